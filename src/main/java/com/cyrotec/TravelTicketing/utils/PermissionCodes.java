package com.cyrotec.TravelTicketing.utils;

/**
 * Permission codes as the server lists them in LoginEntity.getPermissions().
 */
public class PermissionCodes {

    /** 团体预订 */
    public static final String GROUP_RESERVE = "GroupReserve";
    /** 自由行预订 */
    public static final String FREE_RESERVE = "FreeReserve";
    /** 导游信息 */
    public static final String GUIDE = "Guide";
    /** 司陪信息 */
    public static final String DRIVER = "Driver";
}
