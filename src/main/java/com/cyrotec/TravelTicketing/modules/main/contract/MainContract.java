/*
 * Declares the contract between the main screen's view and presenter. The view reports the
 * installed app and H5 versions so a presenter can compare them, and it receives setting configs
 * and update notices to show. The presenter side adds nothing beyond BasePresenter.
 */
package com.cyrotec.TravelTicketing.modules.main.contract;

import com.cyrotec.TravelTicketing.base.mvp.BasePresenter;
import com.cyrotec.TravelTicketing.base.mvp.BaseView;
import com.cyrotec.TravelTicketing.entities.SettingConfigEntity;
import com.cyrotec.TravelTicketing.entities.VersionEntity;

public interface MainContract {

    interface MainView extends BaseView<MainPresenter> {

        /**
         * 展示配置信息
         */
        void showSettingConfig(SettingConfigEntity settingConfig);

        /**
         * 获取当前app版本
         */
        String getAndroidVersion();

        /**
         * 获取当前H5版本
         */
        String getH5Version();

        /**
         * 显示app更新
         */
        void showVersion(VersionEntity versionEntity);

        /**
         * 显示H5更新
         */
        void showH5Update(VersionEntity versionEntity, boolean onlyH5);

    }

    interface MainPresenter extends BasePresenter {


    }
}
