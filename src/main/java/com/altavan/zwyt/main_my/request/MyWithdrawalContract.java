/*
 * Pairs the withdrawal screen with its presenter. The Presenter side adds nothing to
 * IBasePresenter, and the View side takes the two results of a load, which can arrive in either
 * order.
 */
package com.altavan.zwyt.main_my.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.WithdrawalInfoListBean;

import java.util.List;

public interface MyWithdrawalContract {
    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView {
        /**
         * The user's data; the balance is userInfo.dealer.money.
         */
        void setData(CYLoginBean data);

        /**
         * The first page of the user's withdrawals, newest first; empty, never null.
         */
        void setList(List<WithdrawalInfoListBean> list);
    }
}
