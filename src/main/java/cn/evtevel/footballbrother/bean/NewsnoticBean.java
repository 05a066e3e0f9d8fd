/*
 * Wraps a data list of NewsNotic entries holding title image, title, content and URL strings.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

/**
 * 首页新闻通知
 * 
 * 
 */
public class NewsnoticBean {
	public List<NewsNotic> data;

	public class NewsNotic {

		public String titleimage;
		public String newstitle;
		public String content;
		public String newurl;

	}
}
