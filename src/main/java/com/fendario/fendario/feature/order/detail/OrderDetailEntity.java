/*
 * Holds one order's full detail as public fields and lets it pass between Android components as a
 * Parcelable. Gson's SerializedName is imported, so the fields bind to JSON keys of the same name
 * unless annotated otherwise. Each nested bean (payment trades, pickup info, submitted review
 * materials, order comment) parcels itself. The outer writeToParcel writes scalar fields, then the
 * nested lists and objects, and the protected Parcel constructor reads them back in exactly that
 * sequence. Parcel values carry no names, so any added field must be written and read at the same
 * position on both sides.
 */
package com.fendario.fendario.feature.order.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * The parcel layout follows the write order, not the declaration order. spuTopImg is written
 * before spuName, addAmountStatus before reviewStatus, and spuId and refund come last. The Parcel
 * constructor mirrors this write order.
 */
public class OrderDetailEntity implements Parcelable{
    /**
     * Order key; OrderListActivity passes this same value as the "orderId" route extra.
     */
    public long orderId;

    public int spuId;
    public String spuName;
    public String spuTopImg;

    public String colorName;
    public String buyerName;

    public String buyerTel;

    public String buyerIdCarNo;

    public String province;

    public String city;

    public String area;
    /**
     * 上牌所属省份
     */
    public String licenseProvince;

    /**
     * 上牌所属城市
     */
    public String licenseCity;

    /**
     * 上牌所属区县
     */
    public String licenseArea;
    /**
     * 首付
     */
    public BigDecimal downPayment;
    /**
     * 月供
     */
    public BigDecimal monthPayment;
    /**
     * 月数
     */
    public int month;

    public String itemNames;

    public int status;

    public String closeRemark;

    public String reviewRemark;
    /**
     * 客服审核状态
     */
    public int reviewStatus;


    /**
     * Times are kept as the strings received; nothing in this class parses them.
     */
    public String createTime;

    public String closeTime;

    public String acceptCarTime;

    public String payTime;

    public String completeTime;

    /**
     * Parcelled as one byte, 1 for true and 0 for false, and read back as true for any non-zero
     * byte.
     */
    public boolean refund;

    /**
     * Money fields are BigDecimal and go through writeSerializable/readSerializable, so scale and
     * exact digits survive the parcel instead of being rounded through double.
     */
    public BigDecimal totalPayAmount;

    //支付信息列表
    public List<OrderTradeBean> orderTrades;
    //提车信息
    public TakeCarInfoBean takeCarInfo;
    /**
     * 审核资料提交列表
     */
    public List<SubmittedDatasBean> submittedDatas;
    /**
     * 追加预算状态
     */
    public int addAmountStatus;
    /**
     * Written with writeParcelable, which carries a null reference as a null marker, so an order
     * without a comment round-trips as null.
     */
    public OrderCommentBean orderComment;

    /**
     * One payment record of the order. Its writeToParcel and Parcel constructor handle the same
     * nine values in the same sequence.
     */
    public static class OrderTradeBean implements Parcelable{
        public int id;

        public long orderId;

        public BigDecimal totalAmount;

        public BigDecimal useBalanceAmount;

        public String outTradeNo;

        public BigDecimal tradeAmount;

        public int payChannel;

        public int tradeStatus;

        public BigDecimal userTotalAmount;

        public String updateTime;

        /**
         * Zero tells Android the parcel holds no file descriptors; every bean in this file returns
         * the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeLong(this.orderId);
            // BigDecimal is Serializable, so it is embedded as a Java-serialized object inside the
            // parcel and cast back on read.
            dest.writeSerializable(this.totalAmount);
            dest.writeSerializable(this.useBalanceAmount);
            dest.writeString(this.outTradeNo);
            dest.writeSerializable(this.tradeAmount);
            dest.writeInt(this.payChannel);
            dest.writeInt(this.tradeStatus);
            dest.writeSerializable(this.userTotalAmount);
        }

        public OrderTradeBean() {
        }

        /**
         * Used only through CREATOR; each read must match the type and position of the
         * corresponding write above.
         */
        protected OrderTradeBean(Parcel in) {
            this.id = in.readInt();
            this.orderId = in.readLong();
            this.totalAmount = (BigDecimal) in.readSerializable();
            this.useBalanceAmount = (BigDecimal) in.readSerializable();
            this.outTradeNo = in.readString();
            this.tradeAmount = (BigDecimal) in.readSerializable();
            this.payChannel = in.readInt();
            this.tradeStatus = in.readInt();
            this.userTotalAmount = (BigDecimal) in.readSerializable();
        }

        /**
         * Android finds this field by its exact name CREATOR when rebuilding the bean, both for
         * single objects and for typed lists.
         */
        public static final Creator<OrderTradeBean> CREATOR = new Creator<OrderTradeBean>() {
            @Override
            public OrderTradeBean createFromParcel(Parcel source) {
                return new OrderTradeBean(source);
            }

            @Override
            public OrderTradeBean[] newArray(int size) {
                return new OrderTradeBean[size];
            }
        };
    }

    /**
     * Pickup details, all nullable strings. It is parcelled as part of the order detail.
     */
    public static class TakeCarInfoBean implements Parcelable {
        public String name;
        public String contactName;
        public String contactTel;
        public String address;
        public String startTakeTime;
        public String endTakeTime;
        public String amapUrl;

        @Override
        public int describeContents() {
            return 0;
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

        public TakeCarInfoBean() {
        }

        /**
         * Seven strings read in the order writeToParcel wrote them; null strings round-trip as
         * null.
         */
        protected TakeCarInfoBean(Parcel in) {
            this.name = in.readString();
            this.contactName = in.readString();
            this.contactTel = in.readString();
            this.address = in.readString();
            this.startTakeTime = in.readString();
            this.endTakeTime = in.readString();
            this.amapUrl = in.readString();
        }

        public static final Creator<TakeCarInfoBean> CREATOR = new Creator<TakeCarInfoBean>() {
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

    /**
     * One submitted review material, shown as a row by OrderSubmitDataAdapter, which falls back to
     * a fixed pass row when name is empty.
     */
    public static class SubmittedDatasBean implements Parcelable {

        public String name;
        public String icon;


        public SubmittedDatasBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.icon);
        }

        protected SubmittedDatasBean(Parcel in) {
            this.name = in.readString();
            this.icon = in.readString();
        }

        public static final Creator<SubmittedDatasBean> CREATOR = new Creator<SubmittedDatasBean>() {
            @Override
            public SubmittedDatasBean createFromParcel(Parcel source) {
                return new SubmittedDatasBean(source);
            }

            @Override
            public SubmittedDatasBean[] newArray(int size) {
                return new SubmittedDatasBean[size];
            }
        };
    }

    /**
     * Comment attached to the order. orderIdX and spuNameX map to the JSON keys orderId and
     * spuName through SerializedName.
     */
    public static class OrderCommentBean implements Parcelable {
        public int id;

        @SerializedName("orderId")
        public long orderIdX;

        @SerializedName("spuName")
        public String spuNameX;

        public int spuId;

        public long userId;

        public String nickName;

        public int star;

        public String content;

        public int parentId;

        public boolean show;

        public boolean reply;

        public String imgs;

        /**
         * Write order here is id, userId, nickName, spuId, spuNameX, orderIdX, and so on, not the
         * declaration order. The two booleans each take one byte.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeLong(this.userId);
            dest.writeString(this.nickName);
            dest.writeInt(this.spuId);
            dest.writeString(this.spuNameX);
            dest.writeLong(this.orderIdX);
            dest.writeInt(this.star);
            dest.writeString(this.content);
            dest.writeInt(this.parentId);
            dest.writeByte(this.show ? (byte) 1 : (byte) 0);
            dest.writeByte(this.reply ? (byte) 1 : (byte) 0);
            dest.writeString(this.imgs);
        }

        public OrderCommentBean() {
        }

        /**
         * Mirrors writeToParcel exactly; swapping any two reads of the same type would silently
         * mix values rather than fail.
         */
        protected OrderCommentBean(Parcel in) {
            this.id = in.readInt();
            this.userId = in.readLong();
            this.nickName = in.readString();
            this.spuId = in.readInt();
            this.spuNameX = in.readString();
            this.orderIdX = in.readLong();
            this.star = in.readInt();
            this.content = in.readString();
            this.parentId = in.readInt();
            this.show = in.readByte() != 0;
            this.reply = in.readByte() != 0;
            this.imgs = in.readString();
        }

        public static final Creator<OrderCommentBean> CREATOR = new Creator<OrderCommentBean>() {
            @Override
            public OrderCommentBean createFromParcel(Parcel source) {
                return new OrderCommentBean(source);
            }

            @Override
            public OrderCommentBean[] newArray(int size) {
                return new OrderCommentBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Scalars first, then the nested data: two typed lists and two parcelables interleaved,
        // then spuId and refund.
        dest.writeLong(this.orderId);
        dest.writeString(this.spuTopImg);
        dest.writeString(this.spuName);
        dest.writeString(this.colorName);
        dest.writeString(this.buyerName);
        dest.writeString(this.buyerTel);
        dest.writeString(this.buyerIdCarNo);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.licenseProvince);
        dest.writeString(this.licenseCity);
        dest.writeString(this.licenseArea);
        dest.writeSerializable(this.downPayment);
        dest.writeSerializable(this.monthPayment);
        dest.writeInt(this.month);
        dest.writeString(this.itemNames);
        dest.writeInt(this.status);
        dest.writeString(this.closeRemark);
        dest.writeString(this.reviewRemark);
        dest.writeInt(this.addAmountStatus);
        dest.writeInt(this.reviewStatus);
        dest.writeString(this.createTime);
        dest.writeString(this.closeTime);
        dest.writeString(this.acceptCarTime);
        dest.writeString(this.payTime);
        dest.writeString(this.completeTime);
        dest.writeSerializable(this.totalPayAmount);
        // A typed list writes its size, or -1 for a null list, then each item without a class
        // name. The reader must therefore supply the matching CREATOR.
        dest.writeTypedList(this.orderTrades);
        // writeParcelable stores the class name before the contents, which is why the reading side
        // needs a class loader.
        dest.writeParcelable(this.takeCarInfo, flags);
        dest.writeTypedList(this.submittedDatas);
        dest.writeParcelable(this.orderComment, flags);
        dest.writeInt(this.spuId);
        dest.writeByte(this.refund ? (byte) 1 : (byte) 0);
    }

    public OrderDetailEntity() {
    }

    /**
     * Rebuilds the entity field by field in the write order of writeToParcel.
     */
    protected OrderDetailEntity(Parcel in) {
        this.orderId = in.readLong();
        this.spuTopImg = in.readString();
        this.spuName = in.readString();
        this.colorName = in.readString();
        this.buyerName = in.readString();
        this.buyerTel = in.readString();
        this.buyerIdCarNo = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.licenseProvince = in.readString();
        this.licenseCity = in.readString();
        this.licenseArea = in.readString();
        this.downPayment = (BigDecimal) in.readSerializable();
        this.monthPayment = (BigDecimal) in.readSerializable();
        this.month = in.readInt();
        this.itemNames = in.readString();
        this.status = in.readInt();
        this.closeRemark = in.readString();
        this.reviewRemark = in.readString();
        this.addAmountStatus = in.readInt();
        this.reviewStatus = in.readInt();
        this.createTime = in.readString();
        this.closeTime = in.readString();
        this.acceptCarTime = in.readString();
        this.payTime = in.readString();
        this.completeTime = in.readString();
        this.totalPayAmount = (BigDecimal) in.readSerializable();
        // createTypedArrayList returns null when the writer stored a null list, so orderTrades and
        // submittedDatas can come back null.
        this.orderTrades = in.createTypedArrayList(OrderTradeBean.CREATOR);
        // The nested class's own loader resolves the class name that writeParcelable stored.
        this.takeCarInfo = in.readParcelable(TakeCarInfoBean.class.getClassLoader());
        this.submittedDatas = in.createTypedArrayList(SubmittedDatasBean.CREATOR);
        this.orderComment = in.readParcelable(OrderCommentBean.class.getClassLoader());
        this.spuId = in.readInt();
        this.refund = in.readByte() != 0;
    }

    /**
     * Lets the entity be put into an Intent or Bundle and recreated on the receiving screen.
     */
    public static final Parcelable.Creator<OrderDetailEntity> CREATOR = new Parcelable.Creator<OrderDetailEntity>() {
        @Override
        public OrderDetailEntity createFromParcel(Parcel source) {
            return new OrderDetailEntity(source);
        }

        @Override
        public OrderDetailEntity[] newArray(int size) {
            return new OrderDetailEntity[size];
        }
    };
}
