/*
 * Presenter contract with one method for unbinding from its view.
 */
package com.cyrotec.TravelTicketing.base.mvp;

public interface BasePresenter {

    /**
     * 断开绑定
     */
    void unBindPresent();

}
