package com.cyrotec.TravelTicketing.utils;

public class PresenterBinder {

    /**
     * Hands the presenter back, refusing null.
     */
    public static <T> T bind(T presenter) {
        if (presenter == null) {
            throw new NullPointerException("presenter == null");
        }
        return presenter;
    }
}
