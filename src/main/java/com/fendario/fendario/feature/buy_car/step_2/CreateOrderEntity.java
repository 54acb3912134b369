/*
 * Holds the data for creating a car order: buyer name, ID number, phone, domicile and household
 * register, the ID card's two side strings, product and installment ids, and names and codes for
 * the purchase location and the licence location. It is Parcelable so it can be passed in Intents
 * or Bundles. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them.
 */
package com.fendario.fendario.feature.buy_car.step_2;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateOrderEntity implements Parcelable {
    public String area;
    public String areaCode;
    public String buyerDomicile;
    public String buyerIdCarNo;
    public String buyerName;
    public String buyerTel;
    public String city;
    public String cityCode;
    public String idCardBackSide;
    public String idCardFrontSide;
    public int installmentId;
    public String province;
    public String provinceCode;
    public int skuId;
    public int spuId;
    public String licenseArea;
    public String licenseAreaCode;
    public String licenseCity;
    public String licenseCityCode;
    public String licenseProvince;
    public String licenseProvinceCode;
    public String buyerHouseRegister;

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the Parcel
     * constructor.
     */
    public static final Creator<CreateOrderEntity> CREATOR = new Creator<CreateOrderEntity>() {
        @Override
        public CreateOrderEntity createFromParcel(Parcel in) {
            return new CreateOrderEntity(in);
        }

        @Override
        public CreateOrderEntity[] newArray(int size) {
            return new CreateOrderEntity[size];
        }
    };

    /**
     * Starts with all strings null and all ints 0; callers fill in the public fields directly.
     */
    public CreateOrderEntity() {

    }

    /**
     * The reads must stay in the same order and use the same types as writeToParcel. A field added
     * in one place and not the other shifts every later value.
     */
    protected CreateOrderEntity(Parcel in) {
        area = in.readString();
        areaCode = in.readString();
        buyerDomicile = in.readString();
        buyerIdCarNo = in.readString();
        buyerName = in.readString();
        buyerTel = in.readString();
        city = in.readString();
        cityCode = in.readString();
        idCardBackSide = in.readString();
        idCardFrontSide = in.readString();
        // The int fields sit between string fields, so a read of the wrong type here would
        // misalign everything after it.
        installmentId = in.readInt();
        province = in.readString();
        provinceCode = in.readString();
        skuId = in.readInt();
        spuId = in.readInt();
        licenseArea = in.readString();
        licenseAreaCode = in.readString();
        licenseCity = in.readString();
        licenseCityCode = in.readString();
        licenseProvince = in.readString();
        licenseProvinceCode = in.readString();
        buyerHouseRegister = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written and read back as null, so fields the form leaves unset survive
        // the round trip.
        dest.writeString(area);
        dest.writeString(areaCode);
        dest.writeString(buyerDomicile);
        dest.writeString(buyerIdCarNo);
        dest.writeString(buyerName);
        dest.writeString(buyerTel);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(idCardBackSide);
        dest.writeString(idCardFrontSide);
        dest.writeInt(installmentId);
        dest.writeString(province);
        dest.writeString(provinceCode);
        dest.writeInt(skuId);
        dest.writeInt(spuId);
        dest.writeString(licenseArea);
        dest.writeString(licenseAreaCode);
        dest.writeString(licenseCity);
        dest.writeString(licenseCityCode);
        dest.writeString(licenseProvince);
        dest.writeString(licenseProvinceCode);
        dest.writeString(buyerHouseRegister);
    }
}
