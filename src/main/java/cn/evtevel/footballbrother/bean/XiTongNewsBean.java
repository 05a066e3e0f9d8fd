/*
 * Holds one page of system news entries plus paging counts, a return code and a message, all as
 * Strings.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class XiTongNewsBean {

	public List<NewsListBean> data;
	public String message;
	public String pageCount;
	public String pageNo;
	public String retcode;
	public String total;
	
	public class NewsListBean{
		public String addtime;
		public String descr;
		public String htmlurl;
		public String id;
		public String title;
	}
}
