/*
 * Wraps a list of items, each with a name, a title and an int age that defaults to 0.
 */
package cn.evtevel.footballbrother.bean;

import java.util.List;

public class Student {

	public List<DataItem> data;

	public class DataItem {
		public String name;
		public int age;
		public String title;
	}
}
