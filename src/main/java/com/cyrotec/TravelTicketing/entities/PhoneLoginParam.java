/*
 * Carries the four values sent for a phone-number login with a verification code, each held as
 * given in a private field with a plain getter and setter and no checks.
 */
package com.cyrotec.TravelTicketing.entities;

/**
 * <li>ApplicationType	int	用户应用系统类型
 * <li>AuthCode	string	验证码
 * <li>PhoneNumber	string	手机号
 * <li>Uuid	string	用户设备的唯一标识
 */
public class PhoneLoginParam {

    private int ApplicationType;
    private String AuthCode;
    private String PhoneNumber;
    private String Uuid;

    public int getApplicationType() {
        return ApplicationType;
    }

    public void setApplicationType(int ApplicationType) {
        // Each setter here takes a parameter named like its field, so this. is what routes the
        // value into the field.
        this.ApplicationType = ApplicationType;
    }

    public String getAuthCode() {
        return AuthCode;
    }

    public void setAuthCode(String AuthCode) {
        this.AuthCode = AuthCode;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public String getUuid() {
        return Uuid;
    }

    public void setUuid(String Uuid) {
        this.Uuid = Uuid;
    }
}
