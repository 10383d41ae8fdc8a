/*
 * Holds one sub-account, two int identifiers, a name, phone number, user name and a Roles value of
 * any type, and implements Parcelable so it can move between Android components. writeToParcel and
 * the Parcel constructor must handle the six fields in the same order. toString prints all six
 * fields.
 */
package com.cyrotec.TravelTicketing.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class SubAccountEntity implements Parcelable {

    private int Id;
    /**
     * Id and UserId are separate ints; both read 0 until set.
     */
    private int UserId;
    private String Name;
    private String PhoneNumber;
    private String UserName;
    /**
     * Roles is typed Object: Gson fills it with lists and maps, which the Parcel writes as values.
     */
    private Object Roles;

    public int getId() {
        return Id;
    }

    public int getUserId() {
        return UserId;
    }

    public String getName() {
        return Name;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getUserName() {
        return UserName;
    }

    public Object getRoles() {
        return Roles;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setRoles(Object Roles) {
        this.Roles = Roles;
    }

    @Override
    public String toString() {
        // The output includes PhoneNumber and UserName, so anything that logs this object also
        // logs those values.
        return "SubAccountEntity{" +
                "Id=" + Id +
                ", UserId=" + UserId +
                ", Name='" + Name + '\'' +
                ", PhoneNumber='" + PhoneNumber + '\'' +
                ", UserName='" + UserName + '\'' +
                ", Roles=" + Roles +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is Id, UserId, Name, PhoneNumber, UserName, Roles, matched one-for-one by
        // the Parcel constructor; a field added in one place but not the other shifts every later
        // read.
        dest.writeInt(this.Id);
        dest.writeInt(this.UserId);
        dest.writeString(this.Name);
        dest.writeString(this.PhoneNumber);
        dest.writeString(this.UserName);
        // writeValue records a type tag before the data, so Roles can hold a list, map, String or
        // null and still be read back by readValue.
        dest.writeValue(this.Roles);
    }

    /**
     * Empty constructor for code that creates the object and fills it through setters.
     */
    public SubAccountEntity() {
    }

    protected SubAccountEntity(Parcel in) {
        this.Id = in.readInt();
        this.UserId = in.readInt();
        this.Name = in.readString();
        this.PhoneNumber = in.readString();
        this.UserName = in.readString();
        // readValue needs a class loader to resolve any Parcelable classes tagged in Roles; this
        // class's own loader is passed for that.
        this.Roles = in.readValue(SubAccountEntity.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR by name to rebuild a SubAccountEntity; createFromParcel
     * delegates to the protected constructor and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<SubAccountEntity> CREATOR = new Parcelable.Creator<SubAccountEntity>() {
        @Override
        public SubAccountEntity createFromParcel(Parcel source) {
            return new SubAccountEntity(source);
        }

        @Override
        public SubAccountEntity[] newArray(int size) {
            return new SubAccountEntity[size];
        }
    };

}
