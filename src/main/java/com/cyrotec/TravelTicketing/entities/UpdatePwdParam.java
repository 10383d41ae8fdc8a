/*
 * Carries the four values sent to reset a password with a phone verification code, each held as
 * given in a private field with a plain getter and setter.
 */
package com.cyrotec.TravelTicketing.entities;

/**
 * <li>AuthCode	string	验证码
 * <li>ConfirmPassword	string	确认密码
 * <li>NewPassword	string	新密码
 * <li>PhoneNumber	string	手机号
 */
public class UpdatePwdParam {

    private String AuthCode;
    /**
     * No check in this class ties ConfirmPassword to NewPassword; the two are stored
     * independently, so any comparison happens wherever the values are used.
     */
    private String ConfirmPassword;
    private String NewPassword;
    private String PhoneNumber;

    public String getAuthCode() {
        return AuthCode;
    }

    public String getConfirmPassword() {
        return ConfirmPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setAuthCode(String AuthCode) {
        this.AuthCode = AuthCode;
    }

    public void setConfirmPassword(String ConfirmPassword) {
        this.ConfirmPassword = ConfirmPassword;
    }

    public void setNewPassword(String NewPassword) {
        this.NewPassword = NewPassword;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }
}
