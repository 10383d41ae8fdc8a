package com.cyrotec.TravelTicketing.modules.home.presenter;

import com.cyrotec.TravelTicketing.base.mvp.BasePresenter;
import com.cyrotec.TravelTicketing.base.mvp.BaseView;
import com.cyrotec.TravelTicketing.entities.BannerEntity;
import com.cyrotec.TravelTicketing.entities.OrderEntity;

import java.util.List;

/**
 * HomeView receives data and Presenter starts loads; each load ends in a show call or in the view's
 * onLoadFail.
 */
public interface HomeContract {

    interface HomeView extends BaseView<Presenter>{

        void showBanners(List<BannerEntity> banners);
        void showOrders(List<OrderEntity> orders);

    }

    interface Presenter extends BasePresenter{

        void loadBanners();
        void loadOrders();

    }

}
