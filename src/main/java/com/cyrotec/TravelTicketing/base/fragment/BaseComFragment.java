/*
 * Base fragment that takes the application singleton, child fragment manager and a progress HUD in
 * onCreate. It calls the subclass's onLogicPresenter once the host activity exists and hands the
 * fragment to LeakCanary on destroy. It also offers toast, snackbar and progress helpers. Its
 * loading and HTML-page helpers cast the host to BaseComActivity, so the fragment must be hosted
 * by one.
 */
package com.cyrotec.TravelTicketing.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.cyrotec.TravelTicketing.base.activity.BaseComActivity;
import com.cyrotec.TravelTicketing.base.api.ApiServiceComponent;
import com.cyrotec.TravelTicketing.base.app.MyApplication;
import com.squareup.leakcanary.RefWatcher;

public abstract class BaseComFragment extends Fragment {

    protected Activity mActivity;
    protected MyApplication myApplication;
    protected FragmentManager mChildFragmentManager;

    protected SVProgressHUD svProgressHUD;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // mActivity is stored here so the HTML helpers below can use it without calling
        // getActivity() again.
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = MyApplication.getInstance();
        mChildFragmentManager = getChildFragmentManager();
        // The HUD is created in onCreate, so show() and dismiss() must not be called before then.
        svProgressHUD = new SVProgressHUD(getActivity());
    }

    public abstract void onLogicPresenter();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclass logic runs here rather than in onCreate, when the host activity's own creation
        // has finished.
        onLogicPresenter();
    }

    public View getRootView()
    {
        // Uses the first child of the activity's content frame as the snackbar anchor; this needs
        // the fragment to be attached.
        return ((ViewGroup)getActivity().findViewById(android.R.id.content)).getChildAt(0);
    }

    public void showSnackbarTip(String text)
    {
        Snackbar.make(getRootView(), text, Snackbar.LENGTH_SHORT).show();
    }

    public void showSnackbarTip(int resId)
    {
        Snackbar.make(getRootView(), resId, Snackbar.LENGTH_SHORT).show();
    }

    public void showToastTip(String text)
    {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }
    public void showToastTip(int resId)
    {
        Toast.makeText(getActivity(), getString(resId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication myApplication = MyApplication.getInstance();
        RefWatcher refWatcher = myApplication.getRefWatcher();
        // Asks LeakCanary to watch this fragment after destruction and report it if it is still
        // reachable.
        refWatcher.watch(this);
    }

    protected ApiServiceComponent getApiServiceComponent(){

        return myApplication.getApiServiceComponent();

    }


    protected void showProgressDialog(String message){

        show(message);
    }

    protected void dismiss(){

        if(svProgressHUD.isShowing()){

            svProgressHUD.dismiss();

        }
    }

    public void startLoadding(){
        ((BaseComActivity)getActivity()).startLoadding();
    }

    public void stopLoadding(){
        ((BaseComActivity)getActivity()).stopLoadding();
    }

    protected void show(String message) {

        // Skips the call while a HUD is already visible, so a second call does not replace the
        // first message.
        if(!svProgressHUD.isShowing()) {
            svProgressHUD.showWithStatus(message);
        }

    }



    protected void startActivityLoadHtml(String htmlUrl,String htmlTitle, Class<?> cls){

        ((BaseComActivity)mActivity).startActivityLoadHtml(htmlUrl,htmlTitle,cls);
    }

    protected void startActivityLoadHtmlFullScreen(String htmlUrl,String htmlTitle, Class<?> cls){

        ((BaseComActivity)mActivity).startActivityLoadHtmlFullScreen(htmlUrl,htmlTitle,cls);
    }
}
