/*
 * Base for fragments that report request errors to their host. On attach the host activity must
 * implement DataErrDelegate or a RuntimeException is thrown.
 */
package com.cyrotec.TravelTicketing.base.fragment;

import android.content.Context;

import com.cyrotec.TravelTicketing.base.delegate.DataErrDelegate;

public abstract class BaseHttpFragment extends BaseFragment {

    protected DataErrDelegate mDataErrDelegate;

    @Override
    public void onAttach(Context context){
        super.onAttach(context);

        if(context instanceof DataErrDelegate){
            mDataErrDelegate = (DataErrDelegate) context;

        }else{

            throw new RuntimeException(context.toString()

                    + " must implement DataErrDelegate");

        }
    }

    @Override
    public void onDetach(){
        // Subclasses remove their views first, while the delegate is still set, and only then is
        // the reference dropped.
        onDetachView();
        mDataErrDelegate = null;
        super.onDetach();

    }

    /**
     * 移除此fragment时，移除fragment里的view
     */
    public abstract void onDetachView();

}
