package com.cyrotec.TravelTicketing.entities;

/**
 * A failed request as the views see it: an error code (-1 for network failures) and the text to
 * show.
 */
public class ErrorBean {

    private int errCode;
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }
}
