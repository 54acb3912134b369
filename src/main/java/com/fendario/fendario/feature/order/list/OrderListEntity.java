/*
 * Carries one order from the order list between screens as a Parcelable, with two nested
 * Parcelable beans: one for the trade amounts owed and the user's balance, one for the car pickup
 * details. Each class's writeToParcel and Parcel constructor must handle the same fields in the
 * same order and with matching types, because a Parcel stores no field names; adding or reordering
 * a field means changing both sides together. BigDecimal amounts travel through writeSerializable
 * and readSerializable, and the nested beans through writeParcelable and readParcelable with their
 * own class loaders.
 */
package com.fendario.fendario.feature.order.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class OrderListEntity implements Parcelable {

    /**
     * Android looks up this static field by name when unparceling; createFromParcel delegates to
     * the protected Parcel constructor further down.
     */
    public static final Parcelable.Creator<OrderListEntity> CREATOR = new Parcelable.Creator<OrderListEntity>() {
        @Override
        public OrderListEntity createFromParcel(Parcel source) {
            return new OrderListEntity(source);
        }

        @Override
        public OrderListEntity[] newArray(int size) {
            return new OrderListEntity[size];
        }
    };


    /**
     * The list adapter shows the add-price button when this is 1 on an order with status 1.
     */
    public int addAmountStatus;
    /**
     * The list adapter shows the additional-info button when this is 2 on an order with status 1.
     */
    public int reviewStatus;
    public long orderId;
    public String spuName;
    public String spuTopImg;
    public String colorName;
    /**
     * Selects the list row's label and actions; the adapter has cases for 0 to 5 and 7.
     */
    public int status;
    public BigDecimal totalPayAmount;
    /**
     * The price-match screen reads id, totalAmount and userTotalAmount from this, so it must be
     * non-null with both amounts set when the entity is passed there.
     */
    public TradeInfoBean tradeInfo;
    public TakeCarInfoBean takeCarInfo;

    public static class TakeCarInfoBean implements Parcelable {

        public String name;
        public String contactName;
        public String contactTel;
        public String address;
        public String startTakeTime;
        public String endTakeTime;
        public String amapUrl;

        /**
         * Reads the seven strings in exactly the order writeToParcel writes them; a null string
         * written by writeString is read back as null.
         */
        protected TakeCarInfoBean(Parcel in) {
            name = in.readString();
            contactName = in.readString();
            contactTel = in.readString();
            address = in.readString();
            startTakeTime = in.readString();
            endTakeTime = in.readString();
            amapUrl = in.readString();
        }
        public TakeCarInfoBean() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.contactName);
            dest.writeString(this.contactTel);
            dest.writeString(this.address);
            dest.writeString(this.startTakeTime);
            dest.writeString(this.endTakeTime);
            dest.writeString(this.amapUrl);
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<TakeCarInfoBean> CREATOR = new Parcelable.Creator<TakeCarInfoBean>() {
            @Override
            public TakeCarInfoBean createFromParcel(Parcel source) {
                return new TakeCarInfoBean(source);
            }

            @Override
            public TakeCarInfoBean[] newArray(int size) {
                return new TakeCarInfoBean[size];
            }
        };
    }

    public static class TradeInfoBean implements Parcelable {

        public int id;
        public int event;
        public BigDecimal totalAmount;
        public int tradeStatus;
        public BigDecimal userTotalAmount;


        /**
         * Reads id, event, totalAmount, tradeStatus, userTotalAmount, mirroring writeToParcel;
         * each cast relies on a BigDecimal having been written at that position.
         */
        protected TradeInfoBean(Parcel in) {
            id = in.readInt();
            event = in.readInt();
            totalAmount = (BigDecimal) in.readSerializable();
            tradeStatus = in.readInt();
            userTotalAmount = (BigDecimal) in.readSerializable();
        }
        public TradeInfoBean() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.event);
            // writeSerializable accepts null, so a missing amount round-trips as null.
            dest.writeSerializable(this.totalAmount);
            dest.writeInt(this.tradeStatus);
            dest.writeSerializable(this.userTotalAmount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<TradeInfoBean> CREATOR = new Parcelable.Creator<TradeInfoBean>() {
            @Override
            public TradeInfoBean createFromParcel(Parcel source) {
                return new TradeInfoBean(source);
            }

            @Override
            public TradeInfoBean[] newArray(int size) {
                return new TradeInfoBean[size];
            }
        };
    }

    public OrderListEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.addAmountStatus);
        dest.writeInt(this.reviewStatus);
        dest.writeLong(this.orderId);
        dest.writeString(this.spuName);
        dest.writeString(this.spuTopImg);
        dest.writeString(this.colorName);
        dest.writeInt(this.status);
        dest.writeSerializable(this.totalPayAmount);
        // writeParcelable writes the bean's class name first; a null tradeInfo or takeCarInfo is
        // written as null and read back as null.
        dest.writeParcelable(this.tradeInfo, flags);
        dest.writeParcelable(this.takeCarInfo, flags);
    }

    /**
     * Must stay in step with writeToParcel: two ints, the long, three strings, an int, the
     * serializable total, then the two nested beans.
     */
    protected OrderListEntity(Parcel in) {
        this.addAmountStatus = in.readInt();
        this.reviewStatus = in.readInt();
        this.orderId = in.readLong();
        this.spuName = in.readString();
        this.spuTopImg = in.readString();
        this.colorName = in.readString();
        this.status = in.readInt();
        this.totalPayAmount = (BigDecimal) in.readSerializable();
        // Each nested bean is read with its own class's loader so readParcelable can find that
        // class's CREATOR.
        this.tradeInfo = in.readParcelable(TradeInfoBean.class.getClassLoader());
        this.takeCarInfo = in.readParcelable(TakeCarInfoBean.class.getClassLoader());
    }


}
