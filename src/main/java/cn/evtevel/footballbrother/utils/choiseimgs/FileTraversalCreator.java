/*
 * Rebuilds a FileTraversal from a Parcel by reading the name string first and then the path list.
 * The writing side must write these two values in the same order for the fields to line up.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 创建FileTraversal Parcelable的generator类
 * 
 * 提供创建FileTraversal实例的方法，辅助传值使用
 * 
 */
class FileTraversalCreator implements Parcelable.Creator<FileTraversal> {

	@Override
	public FileTraversal createFromParcel(Parcel source) {
		FileTraversal traversal = new FileTraversal();
		traversal.filename = source.readString();
		traversal.filecontent = source.readArrayList(FileTraversal.class
				.getClassLoader());
		return traversal;
	}

	@Override
	public FileTraversal[] newArray(int size) {
		return null;
	}

}
