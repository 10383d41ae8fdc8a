/*
 * Holds one order summary: identifiers, the park name, the in-park date range and reserve day,
 * numeric type and status codes with a status text, and totals for amount, food and tickets. Each
 * value sits in a private field with a plain getter and setter that stores it as given.
 */
package com.cyrotec.TravelTicketing.entities;

public class OrderEntity {

    /**
     * GroupType is a String, while OrderType and OrderTicketCategory are ints; code comparing them
     * must use equals for the first and == for the others.
     */
    private String GroupType;
    /**
     * All dates and times here are Strings, so no parsing happens, and sorting them as text only
     * orders them correctly if the format puts the year first.
     */
    private String InparkEndDay;
    private String InparkStartDay;
    private String OrderNo;
    private int OrderTicketCategory;
    private String OrderTime;
    private int OrderType;
    /**
     * PWTOrderStatus and PWTOrderStatusText are set independently; nothing here keeps the text in
     * step with the code.
     */
    private int PWTOrderStatus;
    private String PWTOrderStatusText;
    private String ParkName;
    private String ReserveInparkDay;
    /**
     * TotalAmount is a double, so a sum such as 0.1 + 0.2 is held as 0.30000000000000004 rather
     * than exactly 0.3.
     */
    private double TotalAmount;
    private int TotalFood;
    /**
     * TotalFood and TotalTicket are primitive ints, so an unset count reads 0, not null.
     */
    private int TotalTicket;

    public String getGroupType() {
        return GroupType;
    }

    public String getInparkEndDay() {
        return InparkEndDay;
    }

    public String getInparkStartDay() {
        return InparkStartDay;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public int getOrderTicketCategory() {
        return OrderTicketCategory;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public int getOrderType() {
        return OrderType;
    }

    public int getPWTOrderStatus() {
        return PWTOrderStatus;
    }

    public String getPWTOrderStatusText() {
        return PWTOrderStatusText;
    }

    public String getParkName() {
        return ParkName;
    }

    public String getReserveInparkDay() {
        return ReserveInparkDay;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public int getTotalFood() {
        return TotalFood;
    }

    public int getTotalTicket() {
        return TotalTicket;
    }

    public void setGroupType(String groupType) {
        GroupType = groupType;
    }

    public void setInparkEndDay(String inparkEndDay) {
        InparkEndDay = inparkEndDay;
    }

    public void setInparkStartDay(String inparkStartDay) {
        InparkStartDay = inparkStartDay;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setOrderTicketCategory(int orderTicketCategory) {
        OrderTicketCategory = orderTicketCategory;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public void setPWTOrderStatus(int PWTOrderStatus) {
        // The parameter here has the field's exact name, so this. is needed; without it the line
        // would assign the parameter to itself and leave the field unchanged.
        this.PWTOrderStatus = PWTOrderStatus;
    }

    public void setPWTOrderStatusText(String PWTOrderStatusText) {
        this.PWTOrderStatusText = PWTOrderStatusText;
    }

    public void setParkName(String parkName) {
        ParkName = parkName;
    }

    public void setReserveInparkDay(String reserveInparkDay) {
        ReserveInparkDay = reserveInparkDay;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setTotalFood(int totalFood) {
        TotalFood = totalFood;
    }

    public void setTotalTicket(int totalTicket) {
        TotalTicket = totalTicket;
    }
}
