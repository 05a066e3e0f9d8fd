package cn.evtevel.footballbrother.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 相册照片列表
 */
public class AlbumImgListBean extends BaseBean {

	public List<AlbumImgList> data;

	/** One photo; the list is passed to the viewer as an extra, so it is Serializable. */
	public static class AlbumImgList implements Serializable {
		public String id;
		public String img;// 照片地址
		public String info;// 照片描述
		public String createdate;// 上传时间
	}
}
