/*
 * Pairs the add-or-edit screen's view, which only toggles a loading indicator, with a presenter
 * that creates, updates and deletes a sub-account. Update and delete identify the account by an
 * int id.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.presenter;

import com.cyrotec.TravelTicketing.base.mvp.BasePresenter;
import com.cyrotec.TravelTicketing.base.mvp.BaseView;

public interface AddOrEditContract {
    
    interface AddOrEditView extends BaseView<AddOrEditPresenter>{

        void showLoading();

        void hideLoading();
    }
    
    interface AddOrEditPresenter extends BasePresenter{
        
        void addSubAccount(String name,String tel,String account,String password,String bankAccount);

        void updateSubAccount(int id,String name,String tel,String account);

        void deleteSubAccount(int id);
    }
}
