/*
 * Contract between the main screen and ZWYTMainPresenter: the view receives user data, settings,
 * the ad to show and reward replies.
 */
package com.altavan.zwyt.login.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.MainOpenAdBean;

public interface ZWYTMainContract {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {
        /**
         * Both setters take CYLoginBean: setData gets the user-info reply and setSettingData the
         * settings reply.
         */
        void setData(CYLoginBean userInfo);

        void setSettingData(CYLoginBean config);

        /** The ad to show, or null when none could be had. */
        void openAd(MainOpenAdBean bean);

        void openAdReward(MainOpenAdBean bean);
    }
}
