/*
 * Loads the banners and the newest orders for the home view, and passes each result or error back
 * to it. Both loads run the request under SchedulersCompat.applyIoSchedulers and register the
 * subscription through HttpDelegate.addSubscription. unBindPresent calls onUnSubscribe on that
 * same delegate. bindView has to run after construction so that the view holds this presenter.
 */
package com.cyrotec.TravelTicketing.modules.home.presenter;

import com.google.gson.Gson;
import com.cyrotec.TravelTicketing.base.mvp.HttpDelegate;
import com.cyrotec.TravelTicketing.base.rx.ResultSubscriber;
import com.cyrotec.TravelTicketing.base.rx.SchedulersCompat;
import com.cyrotec.TravelTicketing.entities.BannerEntity;
import com.cyrotec.TravelTicketing.entities.ErrorBean;
import com.cyrotec.TravelTicketing.entities.OrderEntity;
import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.modules.home.api.HomeApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomePresenter extends HttpDelegate
        implements HomeContract.Presenter
{

    private HomeContract.HomeView view;
    private HomeApi api;

    public HomePresenter(HomeContract.HomeView view, HomeApi api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void loadBanners() {

        // No body is sent. Whatever list the ResultBean carries, null included, goes to
        // showBanners, which returns early on null.
        addSubscription(api.getBanners()
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new ResultSubscriber<ResultBean<List<BannerEntity>>>() {
                    @Override
                    public void onData(ResultBean<List<BannerEntity>> listResultBean) {
                        view.showBanners(listResultBean.getData());
                    }

                    @Override
                    public void onError(ErrorBean bean) {
                        // The failure arrives as an ErrorBean, and the view shows its message.
                        view.onLoadFail(bean);
                    }
                }));

    }

    @Override
    public void loadOrders() {

        // Requests page 1 with 3 orders, the same number of rows the adapter gives distinct
        // backgrounds. Gson turns the map into a JSON object with PageIndex 1 and PageSize 3.
        Map<String,Object> params = new HashMap<>();
        params.put("PageIndex",1);
        params.put("PageSize",3);
        String bodyContent = new Gson().toJson(params);
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json;charset=UTF-8"),bodyContent);

        addSubscription(api.queryOrders(body)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new ResultSubscriber<ResultBean<List<OrderEntity>>>() {
                    @Override
                    public void onData(ResultBean<List<OrderEntity>> listResultBean) {
                        // showOrders copies this list into the fragment's rows, and a null data
                        // list would make its addAll throw.
                        view.showOrders(listResultBean.getData());
                    }

                    @Override
                    public void onError(ErrorBean bean) {
                        view.onLoadFail(bean);
                    }
                }));
    }

    /**
     * Gives the view a reference back to this presenter. HomePresenter_MembersInjector calls it
     * right after construction.
     */
    public void bindView() {
        view.setPresenter(this);
    }

    @Override
    public void unBindPresent() {

        // The fragment's onDetachView calls this before it drops its presenter reference.
        onUnSubscribe();

    }
}
