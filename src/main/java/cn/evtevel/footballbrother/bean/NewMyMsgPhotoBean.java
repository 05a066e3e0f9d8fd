/*
 * Serializable image record with URL, name, num, description and date, set only by its
 * five-argument constructor, so no no-argument constructor exists.
 */
package cn.evtevel.footballbrother.bean;

import java.io.Serializable;

public class NewMyMsgPhotoBean implements Serializable {

	public String imgurl;
	public String imgname;
	public String num;
	public String imgdesc;
	public String imgdate;

	public NewMyMsgPhotoBean(String imgurl, String imgname, String num,
			String imgdesc, String imgdate) {
		this.imgurl = imgurl;
		this.imgname = imgname;
		this.num = num;
		this.imgdesc = imgdesc;
		this.imgdate = imgdate;
	}
}
