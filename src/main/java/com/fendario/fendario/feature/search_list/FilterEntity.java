/*
 * Holds one filter option, a numeric type code and its display text, that can be passed between
 * Android components through a Parcel.
 */
package com.fendario.fendario.feature.search_list;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 筛选项
 */

public class FilterEntity implements Parcelable {
	//0 级别 1变速箱 2排气量 3国别
	public int type;
	public String text;
	
	
	/**
	 * Writes text before type, and the Parcel constructor reads them back in that same order, so
	 * changing either order alone swaps the values.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.text);
		dest.writeInt(this.type);
	}
	
	public FilterEntity() {}
	
	protected FilterEntity(Parcel in) {
		this.text = in.readString();
		this.type = in.readInt();
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Creator<FilterEntity> CREATOR = new Creator<FilterEntity>() {
		@Override
		public FilterEntity createFromParcel(Parcel source) {
			return new FilterEntity(source);
		}
		
		@Override
		public FilterEntity[] newArray(int size) {
			return new FilterEntity[size];
		}
	};
	
}
