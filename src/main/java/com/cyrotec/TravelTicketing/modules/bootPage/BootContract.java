/*
 * Pairs the boot presenter and view interfaces; the presenter adds nothing to BasePresenter, and
 * the view receives a picture URL through showBootPicture.
 */
package com.cyrotec.TravelTicketing.modules.bootPage;

import com.cyrotec.TravelTicketing.base.mvp.BasePresenter;
import com.cyrotec.TravelTicketing.base.mvp.BaseView;

public interface BootContract {

    interface BootPresenter extends BasePresenter {


    }

    interface BootView extends BaseView<BootPresenter>{

        void showBootPicture(String picUrl);
    }

}
