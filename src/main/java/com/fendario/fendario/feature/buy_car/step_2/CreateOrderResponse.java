/*
 * Holds the result of creating an order: its ids, the product's name, image and colour, and four
 * money amounts. It is Parcelable so it can be passed between screens. The BigDecimal amounts go
 * through Java serialization, which keeps their exact value and scale, and the Parcel constructor
 * reads the fields in the same order they are written.
 */
package com.fendario.fendario.feature.buy_car.step_2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class CreateOrderResponse implements Parcelable {
    public String colorName;
    public BigDecimal discountableAmount;
    public BigDecimal downPayment;
    /**
     * orderId is a long and orderTradeId an int, so each needs its matching readLong and readInt.
     */
    public long orderId;
    public int orderTradeId;
    public String spuName;
    public String spuTopImg;
    public BigDecimal totalPayAmount;
    public BigDecimal userBalanceAmount;

    public static final Creator<CreateOrderResponse> CREATOR = new Creator<CreateOrderResponse>() {
        @Override
        public CreateOrderResponse createFromParcel(Parcel in) {
            return new CreateOrderResponse(in);
        }

        @Override
        public CreateOrderResponse[] newArray(int size) {
            return new CreateOrderResponse[size];
        }
    };

    public CreateOrderResponse() {

    }

    protected CreateOrderResponse(Parcel in) {
        colorName = in.readString();
        // Parcel has no BigDecimal method, so the amount travels as a Serializable and is cast
        // back. A null amount round-trips as null.
        discountableAmount = (BigDecimal) in.readSerializable();
        downPayment = (BigDecimal) in.readSerializable();
        orderId = in.readLong();
        orderTradeId = in.readInt();
        spuName = in.readString();
        spuTopImg = in.readString();
        totalPayAmount = (BigDecimal) in.readSerializable();
        userBalanceAmount = (BigDecimal) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(colorName);
        // Amounts are written in the same order the Parcel constructor reads them.
        dest.writeSerializable(discountableAmount);
        dest.writeSerializable(downPayment);
        dest.writeLong(orderId);
        dest.writeInt(orderTradeId);
        dest.writeString(spuName);
        dest.writeString(spuTopImg);
        dest.writeSerializable(totalPayAmount);
        dest.writeSerializable(userBalanceAmount);
    }
}
