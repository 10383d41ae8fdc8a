/*
 * Shows the home screen: a banner carousel, two booking entries, a news line and the first page of
 * recent orders. onLogicPresenter injects dependencies, with presenterContract expected to arrive
 * through setPresenter. It then loads the banners, builds the views and applies the user's booking
 * permissions, and onResume reloads the orders on every resume. Results come back through
 * showBanners and showOrders, and failures through onLoadFail. Clicks open HTML pages through
 * JsCaller or switch MainActivity to its order tab. onDetachView releases the presenter.
 */
package com.cyrotec.TravelTicketing.modules.home.view;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.DensityUtils;
import com.cyrotec.TravelTicketing.utils.PermissionCodes;
import com.cyrotec.TravelTicketing.base.fragment.BaseHttpFragment;
import com.cyrotec.TravelTicketing.entities.BannerEntity;
import com.cyrotec.TravelTicketing.entities.ErrorBean;
import com.cyrotec.TravelTicketing.entities.OrderEntity;
import com.cyrotec.TravelTicketing.modules.glide.GlideFactory;
import com.cyrotec.TravelTicketing.modules.home.adapter.HomeOrderAdapter;
import com.cyrotec.TravelTicketing.modules.home.di.HomeModule;
import com.cyrotec.TravelTicketing.modules.home.presenter.HomeContract;
import com.cyrotec.TravelTicketing.modules.home.presenter.HomePresenter;
import com.cyrotec.TravelTicketing.modules.main.MainActivity;
import com.cyrotec.TravelTicketing.modules.web.jsCallers.JsCaller;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseHttpFragment implements HomeContract.HomeView  {
    @BindView(R.id.home_banner)
    XBanner homeBanner;
    @BindView(R.id.home_group_reserve)
    RelativeLayout homeGroupReserve;
    @BindView(R.id.home_free_reserve)
    RelativeLayout homeFreeReserve;
    @BindView(R.id.home_news_point)
    ImageView homeNewsPoint;
    @BindView(R.id.home_news_info)
    TextView homeNewsInfo;
    @BindView(R.id.home_news_more)
    LinearLayout homeNewsMore;
    @BindView(R.id.home_new_order_more)
    TextView homeNewOrderMore;
    @BindView(R.id.home_rv)
    RecyclerView homeRv;
    @BindView(R.id.group_tv)
    TextView groupTv;
    @BindView(R.id.free_tv)
    TextView freeTv;
    @BindView(R.id.group_iv)
    ImageView groupIv;
    @BindView(R.id.free_iv)
    ImageView freeIv;

    /**
     * HomeFragmentInjector fills this field, but every call in this class goes through
     * presenterContract instead.
     */
    HomePresenter presenter;

    private HomeOrderAdapter orderAdapter;

    /**
     * setPresenter fills this, and every load and the detach step use it. It must be non-null from
     * injection until onDetachView, which sets it to null.
     */
    private HomeContract.Presenter presenterContract;

    /**
     * Both flags start false and become true only in applyPermissions, when the user holds the
     * matching code. The reserve clicks check them.
     */
    private boolean groupPermitted = false;
    private boolean freePermitted = false;

    /**
     * The adapter holds this same list object, so showOrders edits it in place rather than
     * replacing it. The item click also indexes into it.
     */
    private List<OrderEntity> orders = new ArrayList<>();

    public HomeFragment() { }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onLogicPresenter() {
        // presenterContract must be set by this injection, because loadBanners is called on it
        // straight afterwards.
        getApiServiceComponent().homeComponet(new HomeModule(this)).inject(this);

        presenterContract.loadBanners();

        homeNewsInfo.setSelected(true);
        initViews();
        applyPermissions();
    }

    private void initViews() {
        // The cast holds only while the banner's parent is a LinearLayout. The top margin is the
        // status bar height plus the 3dp padding from calculateStatusBarInset.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) homeBanner.getLayoutParams();
        params.setMargins(0,calculateStatusBarInset(),0,0);

        homeBanner.setPageTransformer(Transformer.Default);
        homeBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imgView = (ImageView) view;
                imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                // A null model becomes "" so that toString cannot throw, and banner_default covers
                // the image while it loads.
                if (model == null) model = "";
                GlideFactory.with(mContext)
                        .load(model.toString())
                        .placeholder(R.mipmap.banner_default)
                        .into(imgView);
            }
        });

        // The adapter wraps the orders list itself, so later edits to orders appear after
        // notifyDataSetChanged.
        orderAdapter = new HomeOrderAdapter(orders);
        // An icon footer follows the last order row. Its 15 top margin is in pixels, because
        // setMargins takes pixels.
        ImageView iocnView = new ImageView(mContext);
        iocnView.setImageResource(R.mipmap.icon);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0,15,0,0);
        iocnView.setLayoutParams(layoutParams);
        orderAdapter.addFooterView(iocnView);
        homeRv.setLayoutManager(new LinearLayoutManager(mContext));
        homeRv.setAdapter(orderAdapter);
        // Shown while the adapter has no rows. It is inflated against homeRv's parent to get its
        // layout params.
        orderAdapter.setEmptyView(R.layout.order_empty_view, (ViewGroup) homeRv.getParent());
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No header is added, so position indexes orders directly. The URL uses teamTravel
                // for type 1 and freeTravel for any other type; for example, type 2 with order
                // number N gives ?type=android&orderType=freeTravel&orderNo=N.
                OrderEntity order = orders.get(position);
                String url = "?type=android&orderType="+(order.getOrderType() == 1 ? "teamTravel" : "freeTravel")+"&orderNo="+order.getOrderNo();
                startActivityLoadHtmlFullScreen("index.html",
                        "orderDetail"+url,JsCaller.class);
            }
        });
    }

    private void applyPermissions() {
        // With no user, no permission list or an empty one, both entries keep their locked look
        // and their flags stay false.
        if (myApplication.getUserInfo() == null || myApplication.getUserInfo().getPermissions() == null
                || myApplication.getUserInfo().getPermissions().size() == 0) return;

        List<String> permissions = myApplication.getUserInfo().getPermissions();
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);

            // The two checks are separate ifs, so each permission string is compared against both
            // codes, and a repeated code simply repeats the same setup.
            if (permission.equals(PermissionCodes.GROUP_RESERVE)) {
                groupTv.setText("团体预订");
                groupPermitted = true;
                homeGroupReserve.setBackgroundResource(R.mipmap.group_bg);
                groupTv.setTextColor(getResources().getColor(R.color.white));
                groupIv.setImageResource(R.mipmap.group);
            }

            if (permission.equals(PermissionCodes.FREE_RESERVE)) {
                homeFreeReserve.setBackgroundResource(R.mipmap.free_bg);
                freeTv.setText("自由行预订");
                freePermitted = true;
                homeFreeReserve.setBackgroundResource(R.mipmap.free_bg);
                freeTv.setTextColor(getResources().getColor(R.color.white));
                freeIv.setImageResource(R.mipmap.free);
            }
        }
    }

    public void bindPresenter(@NonNull HomeContract.Presenter presenterContract) {
        this.presenterContract = presenterContract;
    }

    /**
     * Makes the more-news row visible and puts the given text in it.
     */
    public void showNewsInfo(String info) {
        homeNewsMore.setVisibility(View.VISIBLE);
        homeNewsInfo.setText(info);
    }

    @Override
    public void showBanners(List<BannerEntity> banners) {
        // A null list leaves the carousel unchanged. Otherwise each entry adds its picture URL in
        // order, and loadBanner later receives those URLs one per page as its model.
        if (banners == null) return;

        List<String> bannernUrls = new ArrayList<>();

        for (int i = 0; i < banners.size(); i++) {
            BannerEntity bannerEntity = banners.get(i);

            bannernUrls.add(bannerEntity.getPicUrl());

        }

        homeBanner.setData(bannernUrls,null);
    }

    public void requestOrders(){
        presenterContract.loadOrders();
    }

    @Override
    public void showOrders(List<OrderEntity> orderEntities) {

        // Clearing and refilling keeps orders the same object the adapter holds. A null
        // orderEntities would throw in addAll after the clear, leaving the list empty.
        orders.clear();
        orderAdapter.notifyDataSetChanged();

        orders.addAll(orderEntities);
        orderAdapter.notifyDataSetChanged();

    }

    @OnClick({R.id.home_group_reserve, R.id.home_free_reserve, R.id.home_news_more,
            R.id.home_new_order_more})
    public void onViewClicked(View view) {

        // The reserve entries open their page only if applyPermissions unlocked them, and
        // otherwise show a toast. The order link casts mActivity, so the host must be a
        // MainActivity or the cast throws ClassCastException.
        switch (view.getId()) {
            case R.id.home_group_reserve:
                if (groupPermitted) {
                    startActivityLoadHtml("index.html","teamTravel", JsCaller.class);
                } else {
                    showToastTip(getString(R.string.no_group_permission));
                }
                break;
            case R.id.home_free_reserve:
                if (freePermitted) {
                    startActivityLoadHtml("index.html","freeTravel", JsCaller.class);
                } else {
                    showToastTip(getString(R.string.no_free_permission));
                }
                break;
            case R.id.home_news_more:

                startActivityLoadHtml("index.html","messageCenter", JsCaller.class);

                break;
            case R.id.home_new_order_more:
                ((MainActivity)mActivity).showOrderTab(true);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Orders reload on every resume, so coming back from an order page refreshes the list.
        // showOrders needs the orderAdapter that initViews creates.
        requestOrders();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started, and onStop pairs it with
        // stopAutoPlay.
        homeBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        homeBanner.stopAutoPlay();
    }

    // 沉浸式
    public int calculateStatusBarInset() {
        // Looks up the platform dimension status_bar_height by name. If it is not found, resId is
        // 0 and only the 3dp padding is returned.
        Resources resources = getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (resId > 0) {
            result = resources.getDimensionPixelSize(resId);
        }
        return result + DensityUtils.dp2px(getContext(),3);
    }

    @Override
    public void setPresenter(@NonNull HomeContract.Presenter presenter) {
        // bindView in the presenter calls this, and it only stores the reference.
        bindPresenter(presenter);
    }

    @Override
    public void onLoadFail(ErrorBean errorBean) {
        // Only the error message is shown; errorBean must not be null.
        showSnackbarTip(errorBean.getErrMessage());
    }

    @Override
    public void onDetachView() {
        // unBindPresent must run before the reference is cleared. Any later call through
        // presenterContract, such as from a resume, would throw NullPointerException.
        presenterContract.unBindPresent();
        presenterContract = null;
    }

}
