/*
 * Wraps a list of video news items, each holding a title, summary, title image, video address and
 * page address as Strings.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class VideoBean {
	
	
	public List<Video> data;
	
	public class Video{
		//新闻标题
		public String newstitle;
		//新闻简介
		public String content;
		//标题图片
		public String titleimage;
		//视频地址
		public String videourl;
		//新闻网址
		public String newurl;
		
	}
}
