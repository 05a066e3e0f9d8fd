/*
 * Wraps a data list of news entries with seven string fields; toString prints all of them in id,
 * title, htmlurl, opdate, newsLabel, coverImg, content order.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class NewsNoticeBean {

	public List<NewsNotice> data;

	public class NewsNotice {

		public String newsLabel;
		public String coverImg;
		public String id;
		public String htmlurl;
		public String title;
		public String content;
		public String opdate;

		@Override
		public String toString() {
			return "NewsNotice [id=" + id + ", title=" + title + ", htmlurl="
					+ htmlurl + ", opdate=" + opdate + ", newsLabel=" + newsLabel
					+ ", coverImg=" + coverImg + ", content=" + content + "]";
		}

	}

}
