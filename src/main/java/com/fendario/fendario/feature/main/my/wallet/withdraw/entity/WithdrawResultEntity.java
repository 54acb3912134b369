/*
 * Carries a withdrawal amount, kept as a string, and an integer channel between Android
 * components. writeToParcel writes both fields to a Parcel, and CREATOR rebuilds the object by
 * reading them back in the same order.
 */
package com.fendario.fendario.feature.main.my.wallet.withdraw.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawResultEntity implements Parcelable {


    public static final Parcelable.Creator<WithdrawResultEntity> CREATOR = new Parcelable.Creator<WithdrawResultEntity>() {
        @Override
        public WithdrawResultEntity createFromParcel(Parcel source) {
            return new WithdrawResultEntity(source);
        }

        @Override
        public WithdrawResultEntity[] newArray(int size) {
            return new WithdrawResultEntity[size];
        }
    };
    public String amount;
    public int channel;

    public WithdrawResultEntity() {
    }

    /**
     * 输出流
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the read order in the Parcel constructor: amount first, then
        // channel.
        dest.writeString(amount);
        dest.writeInt(channel);

    }

    /**
     * 输入流
     */
    protected WithdrawResultEntity(Parcel in) {

        // Reads in the same order as writeToParcel; swapping the two lines would misread the
        // parcel.
        amount = in.readString();
        channel = in.readInt();

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
