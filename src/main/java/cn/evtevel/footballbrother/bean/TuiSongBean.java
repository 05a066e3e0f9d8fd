package cn.evtevel.footballbrother.bean;

//这是推送实体类
public class TuiSongBean {
}
