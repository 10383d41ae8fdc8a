/*
 * Builds the account page from the logged-in user's data and routes taps on its rows to web pages.
 * onLogicPresenter reads the user info once, sets the agency name, and reveals the guide, driver
 * and sub-account rows from the user's permission codes and main-agency flag. It also shows the
 * unread badge when the host MainActivity reports an unread version. onViewClicked maps each of
 * the eight bound row ids to a page key and opens "index.html" with that key through
 * startActivityLoadHtml and JsCaller. The generated binding class sets the view fields and calls
 * onViewClicked.
 */
package com.cyrotec.TravelTicketing.modules.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.PermissionCodes;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.entities.LoginEntity;
import com.cyrotec.TravelTicketing.modules.main.MainActivity;
import com.cyrotec.TravelTicketing.modules.web.jsCallers.JsCaller;

import java.util.List;

public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_layout_business)
    View mineLayoutBusiness;
    @BindView(R.id.mine_iv_avatar)
    ImageView mineIvAvatar;
    @BindView(R.id.mine_tv_name)
    TextView mineTvName;
    @BindView(R.id.mine_layout_sub)
    RelativeLayout mineLayoutSub;
    @BindView(R.id.mine_layout_guide)
    RelativeLayout mineLayoutGuide;
    @BindView(R.id.mine_layout_driver)
    RelativeLayout mineLayoutDriver;
    @BindView(R.id.pre_nav_unread)
    ImageView preNavUnread;

    public static MineFragment newInstance(){
        return new MineFragment();
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onLogicPresenter() {
        LoginEntity loginEntity = myApplication.getUserInfo();
        mineTvName.setText(loginEntity.getAgencyName());
        List<String> permissions = loginEntity.getPermissions();

        // Rows are only switched to VISIBLE here, never hidden. A code that matches neither
        // constant is ignored, and a repeated code just repeats the same call. An empty list shows
        // neither row.
        for(int i=0;i<permissions.size();i++){
            String permissionCode = permissions.get(i);
            if(permissionCode.equals(PermissionCodes.GUIDE)){
                mineLayoutGuide.setVisibility(View.VISIBLE);
            }else if(permissionCode.equals(PermissionCodes.DRIVER)){
                mineLayoutDriver.setVisibility(View.VISIBLE);
            }
        }

        if(loginEntity.isMainAgencyUser()){
            mineLayoutSub.setVisibility(View.VISIBLE);
        }

        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException here.
        if(((MainActivity)mActivity).hasUnreadVersion){
            preNavUnread.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.mine_layout_business, R.id.mine_layout_sub, R.id.mine_layout_guide, R.id.mine_layout_driver,
            R.id.mine_layout_bill, R.id.mine_layout_message, R.id.mine_layout_feedback, R.id.mine_layout_about})
    public void onViewClicked(View view) {
        // Every id that reaches the launch line gets a key set by its case, so this empty starting
        // value is never passed on.
        String url = "";
        switch (view.getId()) {
            case R.id.mine_layout_business:
                url = "businessInfo";
                break;
            case R.id.mine_layout_sub:
                url = "subAccount";
                break;
            case R.id.mine_layout_guide:
                url = "guideInfo";
                break;
            case R.id.mine_layout_driver:
                url = "driverInfo";
                break;
            case R.id.mine_layout_bill:
                url = "myBill";
                break;
            case R.id.mine_layout_message:
                url = "messageCenter";
                break;
            case R.id.mine_layout_feedback:
                url = "feedBack";
                break;
            case R.id.mine_layout_about:
                url = "about";
                break;
            // An id outside the eight listed returns before anything is launched.
            default:
                return;
        }
        // The page key picks the screen inside the same html entry. For example, tapping the bill
        // row passes "myBill".
        startActivityLoadHtml("index.html", url, JsCaller.class);
    }
}
