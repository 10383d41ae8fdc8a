/*
 * View contract: receives its presenter and is told when a load fails.
 */
package com.cyrotec.TravelTicketing.base.mvp;

import android.support.annotation.NonNull;

import com.cyrotec.TravelTicketing.entities.ErrorBean;

public interface BaseView<T> {
    void setPresenter(@NonNull T presenter);

    void onLoadFail(ErrorBean errorBean);
}
