/*
 * Carries the four values sent for a username-and-password login, each held as given in a private
 * field with a plain getter and setter and no checks.
 */
package com.cyrotec.TravelTicketing.entities;

/**
 * <li>ApplicationType	int	用户应用系统类型
 * <li>Password	string	用户密码
 * <li>UserName	string	用户名
 * <li>Uuid	string	用户设备的唯一标识
 */
public class LoginParam {

    /**
     * ApplicationType is an int with no range check; it reads 0 until set.
     */
    private int ApplicationType;
    /**
     * Password is stored exactly as passed in; this class neither trims nor validates it.
     */
    private String Password;
    private String UserName;
    private String Uuid;

    public int getApplicationType() {
        return ApplicationType;
    }

    public void setApplicationType(int applicationType) {
        ApplicationType = applicationType;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUuid() {
        return Uuid;
    }

    public void setUuid(String uuid) {
        Uuid = uuid;
    }
}
