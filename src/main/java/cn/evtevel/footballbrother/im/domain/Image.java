/*
 * Plain mutable holder for one picture's id, address, details and name. Every field starts null,
 * and each getter returns whatever its matching setter last stored, with no checks or conversion.
 */
package cn.evtevel.footballbrother.im.domain;

public class Image {

	private String id;
	
	/***
	 * 图片的地址
	 */
	private String picUrl;
	/***
	 * 图片的详情
	 */
	private String picInfo;
	/***
	 * 图片的名称
	 */
	private String picName;
	
	public String getId() {
		return id;
	}
	public String getPicInfo() {
		return picInfo;
	}
	public String getPicName() {
		return picName;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPicInfo(String picInfo) {
		this.picInfo = picInfo;
	}
	public void setPicName(String picName) {
		this.picName = picName;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
}
