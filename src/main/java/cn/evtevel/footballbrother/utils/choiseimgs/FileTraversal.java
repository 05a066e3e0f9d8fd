/*
 * Holds one folder's name and the absolute paths of its images, as filled in by AlbumLoader. The
 * public fields are read and changed directly, and CREATOR rebuilds instances from a Parcel.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个相册（文件夹）：文件夹名和其中图片的路径，作为Parcelable在选择页面之间传递
 */
public class FileTraversal implements Parcelable {

	public String filename;
	public List<String> filecontent = new ArrayList<String>();

	public static final Parcelable.Creator<FileTraversal> CREATOR = new FileTraversalCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	/** Same order as FileTraversalCreator reads: filename, then filecontent. */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(filename);
		dest.writeList(filecontent);
	}
}
