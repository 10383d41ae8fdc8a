/*
 * Gathers Rx subscriptions into one lazily created CompositeSubscription so all of them can be
 * cancelled together through onUnSubscribe.
 */
package com.cyrotec.TravelTicketing.base.mvp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class HttpDelegate{

    private CompositeSubscription mCompositeSubscription;



    public void addSubscription(Subscription subscription){

        if (mCompositeSubscription == null){

            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);

    }

    public void onUnSubscribe(){

        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions())
        {
            // Runs only when a composite exists and still holds subscriptions.
            mCompositeSubscription.unsubscribe();
        }

    }

}
