/*
 * Public-field holder for one video: id, size, duration, path and title.
 */
package cn.evtevel.footballbrother.im.domain;

public class VideoEntity {

	public int ID;

	public int size;

	public int duration;

	public String filePath;

	public String title;

}
