package com.cyrotec.TravelTicketing.base.exception;

/**
 * A failure the server reported in its reply, with the server's code and message.
 */
public class ServerApiException extends RuntimeException {

    private final int code;

    public ServerApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
