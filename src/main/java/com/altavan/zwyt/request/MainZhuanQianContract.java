/*
 * Pairs the earn tab with its presenter. The View receives the user data, the settings, a list for
 * ads and a notice that a reward was granted. The Presenter side adds nothing to IBasePresenter.
 */
package com.altavan.zwyt.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.WithdrawalInfoListBean;

import java.util.List;

public interface MainZhuanQianContract {
    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView {
        /**
         * The user's balance, sign-in state, task counters and claim flags (api/user/detail).
         */
        void setData(CYLoginBean data);

        /**
         * Sign-in, bonus and withdrawal settings (api/page/get_setting).
         */
        void setSettingData(CYLoginBean data);

        void setAdData(List<WithdrawalInfoListBean> data);

        /**
         * A reward was granted: "00" for the sign-in, otherwise the task's reward-type code.
         */
        void get_today_bonus(String rewardType);
    }
}
