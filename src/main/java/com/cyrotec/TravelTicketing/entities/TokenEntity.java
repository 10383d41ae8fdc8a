/*
 * Holds a token String and its ExpiresIn value as a long field, read and written through plain
 * getters and setters.
 */
package com.cyrotec.TravelTicketing.entities;

/**
 * <li>ExpiresIn	有效期
 * <li>Token	string	用户令牌
 */
public class TokenEntity {

    private long ExpiresIn;
    private String Token;

    public long getExpiresIn() {
        return ExpiresIn;
    }

    public String getToken() {
        return Token;
    }

    public void setExpiresIn(int ExpiresIn) {
        this.ExpiresIn = ExpiresIn;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
