/*
 * Serializable holder for an image URL, name and date, filled only through its three-argument
 * constructor.
 */
package cn.evtevel.footballbrother.bean;

import java.io.Serializable;

public class MyPhotoListBean implements Serializable{

	public String imgurl;
	public String imgname;
	public String imgdate;
	public MyPhotoListBean(String imgurl, String imgname,String imgdate){
		this.imgurl = imgurl;
		this.imgname = imgname;
		this.imgdate = imgdate;
	}
}
