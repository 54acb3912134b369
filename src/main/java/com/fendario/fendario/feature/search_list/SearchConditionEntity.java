/*
 * Carries the current car search query as strings: brand, series, model, level, keyword,
 * down-payment range and sort settings. It can be passed through a Parcel, and SearchListActivity
 * hands it to the list request on every refresh and load-more.
 */
package com.fendario.fendario.feature.search_list;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * brandId	品牌
 direction	排序方向 0升序 1降序
 downPaymentEnd	最高首付
 downPaymentStart	最低首付
 keyword	关键字
 levelKey	级别
 seriesId	车系
 sort	排序类型
 */

public class SearchConditionEntity implements Parcelable {
	/**
	 * A new instance leaves every field null. SearchListActivity clears a single filter to an
	 * empty string instead, so a request can see either form for an unset condition.
	 */
	public String brandId;
	public String direction;
	public String downPaymentEnd;
	public String downPaymentStart;
	public String keyword;
	public String levelKey;
	public String seriesId;
	public String sort;
	public String modelId;
	
	
	/**
	 * The nine strings are written in a fixed order that the Parcel constructor reads back
	 * identically. A new field must go in at the same position in both methods, or every later
	 * field is misread.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.brandId);
		dest.writeString(this.direction);
		dest.writeString(this.downPaymentEnd);
		dest.writeString(this.downPaymentStart);
		dest.writeString(this.keyword);
		dest.writeString(this.levelKey);
		dest.writeString(this.seriesId);
		dest.writeString(this.sort);
		dest.writeString(this.modelId);
	}
	
	public SearchConditionEntity() {
	}
	
	protected SearchConditionEntity(Parcel in) {
		this.brandId = in.readString();
		this.direction = in.readString();
		this.downPaymentEnd = in.readString();
		this.downPaymentStart = in.readString();
		this.keyword = in.readString();
		this.levelKey = in.readString();
		this.seriesId = in.readString();
		this.sort = in.readString();
		this.modelId = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Creator<SearchConditionEntity> CREATOR = new Creator<SearchConditionEntity>() {
		@Override
		public SearchConditionEntity createFromParcel(Parcel source) {
			return new SearchConditionEntity(source);
		}
		
		@Override
		public SearchConditionEntity[] newArray(int size) {
			return new SearchConditionEntity[size];
		}
	};
}
