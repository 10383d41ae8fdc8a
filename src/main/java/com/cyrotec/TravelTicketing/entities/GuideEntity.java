/*
 * Holds one companion's three strings. writeToParcel and the Parcel constructor must keep the same
 * order, name then tel then idCard, because a Parcel is read back by position and not by field
 * name.
 */
package com.cyrotec.TravelTicketing.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A guide or driver companion: name, phone number and ID card number. Parcelable so it can be
 * handed to the edit screen.
 */
public class GuideEntity implements Parcelable {

    private String name;
    private String tel;
    private String idCard;

    public GuideEntity(String name, String tel, String idCard) {
        this.name = name;
        this.tel = tel;
        this.idCard = idCard;
    }

    protected GuideEntity(Parcel in) {
        name = in.readString();
        tel = in.readString();
        idCard = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getIdCard() {
        return idCard;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(tel);
        dest.writeString(idCard);
    }

    @Override
    public int describeContents() {
        // 0 says the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the object when unparcelling;
     * newArray builds typed arrays of it.
     */
    public static final Creator<GuideEntity> CREATOR = new Creator<GuideEntity>() {
        @Override
        public GuideEntity createFromParcel(Parcel in) {
            return new GuideEntity(in);
        }

        @Override
        public GuideEntity[] newArray(int size) {
            return new GuideEntity[size];
        }
    };
}
