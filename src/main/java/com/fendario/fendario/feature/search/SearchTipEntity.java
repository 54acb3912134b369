/*
 * Carries a chosen search, made of id, name and type, between screens as a Parcelable extra.
 * SearchActivity builds it from tips, hot entries, history rows or typed text.
 */
package com.fendario.fendario.feature.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchTipEntity implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order id, name, type must match the read order in the Parcel constructor, or the
        // fields receive swapped values.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
    }
    public SearchTipEntity() {
    }

    protected SearchTipEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
    }
    public static final Creator<SearchTipEntity> CREATOR = new Creator<SearchTipEntity>() {
        @Override
        public SearchTipEntity createFromParcel(Parcel source) {
            return new SearchTipEntity(source);
        }

        @Override
        public SearchTipEntity[] newArray(int size) {
            return new SearchTipEntity[size];
        }
    };


    public String id;
    public String name;
    public int type;
}
