/*
 * Carries a cancelled order's display data between screens as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order, and CREATOR rebuilds instances from a Parcel.
 */
package com.fendario.fendario.feature.order.cancel;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class OrderCancelEntity implements Parcelable {

    public String colorName;
    public BigDecimal downPayment;
    public long orderId;
    public String spuName;
    public String spuTopImg;

    public static final Creator<OrderCancelEntity> CREATOR = new Creator<OrderCancelEntity>() {
        @Override
        public OrderCancelEntity createFromParcel(Parcel in) {
            return new OrderCancelEntity(in);
        }

        @Override
        public OrderCancelEntity[] newArray(int size) {
            return new OrderCancelEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(colorName);
        // The BigDecimal travels through Java serialization, and a null down payment is read back
        // as null.
        dest.writeSerializable(downPayment);
        dest.writeLong(orderId);
        dest.writeString(spuName);
        dest.writeString(spuTopImg);
    }

    public OrderCancelEntity() {
    }

    /**
     * Reads fields in the order they are written: colour, payment, id, name, image. Reordering
     * either side corrupts every later field.
     */
    protected OrderCancelEntity(Parcel in) {
        colorName = in.readString();
        downPayment = (BigDecimal) in.readSerializable();
        orderId = in.readLong();
        spuName = in.readString();
        spuTopImg = in.readString();
    }
}
