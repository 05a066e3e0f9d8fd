package cn.evtevel.footballbrother.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 相册列表 (a user's or a team's albums)
 */
public class AlbumListBean extends BaseBean {

	public List<AlbumList> data;

	/** One album; passed between screens as an extra, so it is Serializable. */
	public static class AlbumList implements Serializable {
		public String id;
		public String name;// 相册名
		public String info;// 相册描述
		public String coverimg;// 封面地址
		public String nums;// 照片张数
		public String createdate;// 创建时间
	}
}
