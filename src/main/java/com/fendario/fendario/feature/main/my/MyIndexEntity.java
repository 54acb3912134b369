/*
 * Carries the "my" page data and writes it to a Parcel, so ARouter can hand it to the profile edit
 * page. writeToParcel and the Parcel constructor must list the fields in the same order and with
 * the same types, or the values shift on reading.
 */
package com.fendario.fendario.feature.main.my;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Data of the "my" page: profile, balance, bound withdrawal accounts and agent review state.
 */
public class MyIndexEntity implements Parcelable {

    /**
     * May be null; MyFragment shows a null total as zero.
     */
    public BigDecimal totalAmount;
    public int type;
    public String nickName;
    public String icon;
    public String address;
    public String aliNickName;
    public boolean bindAli;
    public boolean bindWx;
    public String wxNickName;
    public int applyType;
    public int reviewStatus;

    public MyIndexEntity() {
    }

    protected MyIndexEntity(Parcel in) {
        // The BigDecimal travels as a Serializable, which also carries null.
        totalAmount = (BigDecimal) in.readSerializable();
        type = in.readInt();
        nickName = in.readString();
        icon = in.readString();
        address = in.readString();
        aliNickName = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false.
        bindAli = in.readByte() != 0;
        bindWx = in.readByte() != 0;
        wxNickName = in.readString();
        applyType = in.readInt();
        reviewStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be added at the matching position here and in the
        // constructor above.
        dest.writeSerializable(totalAmount);
        dest.writeInt(type);
        dest.writeString(nickName);
        dest.writeString(icon);
        dest.writeString(address);
        dest.writeString(aliNickName);
        dest.writeByte((byte) (bindAli ? 1 : 0));
        dest.writeByte((byte) (bindWx ? 1 : 0));
        dest.writeString(wxNickName);
        dest.writeInt(applyType);
        dest.writeInt(reviewStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor; the receiving page needs
     * it to read the entity back.
     */
    public static final Creator<MyIndexEntity> CREATOR = new Creator<MyIndexEntity>() {
        @Override
        public MyIndexEntity createFromParcel(Parcel in) {
            return new MyIndexEntity(in);
        }

        @Override
        public MyIndexEntity[] newArray(int size) {
            return new MyIndexEntity[size];
        }
    };
}
