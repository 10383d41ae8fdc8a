/*
 * Generic presenter contract typed by model and view; it declares only unbinding.
 */
package com.cyrotec.TravelTicketing.base.mvp;

public interface IBasePresenter<M,V> {

    void unBindPresent();
}
