/*
 * Wraps a response as an int Code, a String Message and a payload of the generic type T, exposed
 * through plain getters and setters.
 */
package com.cyrotec.TravelTicketing.entities;

public class ResultBean<T> {

    private int Code;
    private T Data;
    private String Message;

    public int getCode() {
        return Code;
    }

    public T getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(T data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    @Override
    public String toString() {
        // toString prints only Data; Code and Message are left out, so logging a ResultBean does
        // not show them.
        return "ResultBean{" +
                "data=" + Data +
                '}';
    }
}
