/*
 * Holds one order message line as three Strings, a time, a state and an info text, set together by
 * the constructor and replaceable one at a time through setters.
 */
package com.cyrotec.TravelTicketing.entities;

public class MessageOrderBean {
    private String message_time;
    private String message_state;
    private String message_info;

    /**
     * The only constructor takes all three values in the order time, state, info, so the class has
     * no no-argument constructor; swapping two arguments compiles but stores each String in the
     * wrong field.
     */
    public MessageOrderBean(String message_time, String message_state, String message_info) {
        this.message_time = message_time;
        this.message_state = message_state;
        this.message_info = message_info;
    }

    public String getMessage_info() {
        return message_info;
    }

    public String getMessage_state() {
        return message_state;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_info(String message_info) {
        this.message_info = message_info;
    }

    public void setMessage_state(String message_state) {
        this.message_state = message_state;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }
}
