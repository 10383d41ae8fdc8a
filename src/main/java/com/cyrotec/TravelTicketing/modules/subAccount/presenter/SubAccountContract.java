/*
 * Pairs the sub-account list screen's view, which shows and hides loading and displays a list of
 * entities, with a presenter whose only operation is loading that list.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.presenter;

import com.cyrotec.TravelTicketing.base.mvp.BasePresenter;
import com.cyrotec.TravelTicketing.base.mvp.BaseView;
import com.cyrotec.TravelTicketing.entities.SubAccountEntity;

import java.util.List;

public interface SubAccountContract {

    interface SubAccountView extends BaseView<SubAccountPresenter>{

        void showLoading();

        void showSubAccounts(List<SubAccountEntity> data);

        void hideLoading();
    }

    interface SubAccountPresenter extends BasePresenter{

        void loadSubAccounts();
    }
}
