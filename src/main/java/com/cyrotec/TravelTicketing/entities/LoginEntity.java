/*
 * Holds the result of a login: the account's agency and location details, a token with its
 * ExpiresIn value, and three lists of parks, roles and permission strings. The nested
 * PermissionedParksBean and RolesBean describe one list entry each. All members are plain fields
 * with getters and setters; nothing is computed, checked or copied.
 */
package com.cyrotec.TravelTicketing.entities;

import java.util.List;

public class LoginEntity {
    private String AgencyId;
    private String AgencyName;
    private String City;
    /**
     * The accessors drop the field's Is prefix: the getter is isMainAgencyUser and the setter
     * setMainAgencyUser, so code searching for getIsMainAgencyUser will not find them.
     */
    private boolean IsMainAgencyUser;
    /**
     * ExpiresIn is a long with no unit stated in this class; it reads 0 until set.
     */
    private long ExpiresIn;
    private String PhoneNumber;
    private String Province;
    private String Token;
    private String UserId;
    private String UserName;
    /**
     * The three lists are null until their setters run, so callers must check for null before
     * iterating.
     */
    private List<PermissionedParksBean> PermissionedParks;
    private List<RolesBean> Roles;
    private List<String> Permissions;

    public String getAgencyId() {
        return AgencyId;
    }

    public void setAgencyId(String agencyId) {
        AgencyId = agencyId;
    }

    public String getAgencyName() {
        return AgencyName;
    }

    public void setAgencyName(String agencyName) {
        AgencyName = agencyName;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public boolean isMainAgencyUser() {
        return IsMainAgencyUser;
    }

    public void setMainAgencyUser(boolean mainAgencyUser) {
        IsMainAgencyUser = mainAgencyUser;
    }

    public long getExpiresIn() {
        return ExpiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        ExpiresIn = expiresIn;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public List<PermissionedParksBean> getPermissionedParks() {
        // Returns the stored list itself, not a copy, so adding to or removing from the result
        // changes this entity; the same holds for getRoles and getPermissions.
        return PermissionedParks;
    }

    public void setPermissionedParks(List<PermissionedParksBean> permissionedParks) {
        PermissionedParks = permissionedParks;
    }

    public List<RolesBean> getRoles() {
        return Roles;
    }

    public void setRoles(List<RolesBean> roles) {
        Roles = roles;
    }

    public List<String> getPermissions() {
        return Permissions;
    }

    public void setPermissions(List<String> permissions) {
        Permissions = permissions;
    }

    /**
     * One park entry, pairing an int ParkId with a ParkCode string and a ParkName; the setters'
     * parameters share the field names, so this. is needed in each.
     */
    public static class PermissionedParksBean {

        private String ParkCode;
        private int ParkId;
        private String ParkName;

        public String getParkCode() {
            return ParkCode;
        }

        public void setParkCode(String ParkCode) {
            this.ParkCode = ParkCode;
        }

        public int getParkId() {
            return ParkId;
        }

        public void setParkId(int ParkId) {
            this.ParkId = ParkId;
        }

        public String getParkName() {
            return ParkName;
        }

        public void setParkName(String ParkName) {
            this.ParkName = ParkName;
        }
    }

    public static class RolesBean {

        private String DisPlayName;
        /**
         * Id is a long here, while ParkId in PermissionedParksBean is an int.
         */
        private long Id;
        private String Name;

        public String getDisPlayName() {
            return DisPlayName;
        }

        public void setDisPlayName(String DisPlayName) {
            this.DisPlayName = DisPlayName;
        }

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
