/*
 * Makes the withdrawal screen's network calls through RetrofitFactory. Each call is tied to the
 * view's lifecycle binder and reports through a ReplyObserver built on the view, and each reads
 * the token from AccountUtils when it is made. getData starts two independent requests, user info
 * and the withdrawal list, and neither waits for the other. withdraw shows a loading state, posts
 * the amount, and on success shows a toast before reloading.
 */
package com.altavan.zwyt.main_my.request;

import android.content.Context;

import com.altavan.base.BasePresenter;
import com.altavan.base.ReplyObserver;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.MyWithdrawalInfoBean;
import com.altavan.zwyt.bean.WithdrawalInfoListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the balance and the withdrawal records, and submits a withdrawal. After a successful
 * withdrawal both are loaded again.
 */
public class MyWithdrawalPresenter extends BasePresenter<MyWithdrawalContract.View> implements MyWithdrawalContract.Presenter {

    public MyWithdrawalPresenter(Context context, MyWithdrawalContract.View mView) {
        super(context, mView);
    }

    public void getData() {
        RetrofitFactory.getInstance()
                .systemAPI()
                .getUserInfo(AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ReplyObserver<CYLoginBean>(getAttachedView()) {
                    @Override
                    protected void onSuccess(CYLoginBean data) {
                        getAttachedView().setData(data);
                    }
                });
        // Status 0 asks for the records in every state.
        RetrofitFactory.getInstance()
                .systemAPI()
                .withdrawList(1, 0, AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ReplyObserver<MyWithdrawalInfoBean>(getAttachedView()) {
                    @Override
                    protected void onSuccess(MyWithdrawalInfoBean data) {
                        // A fresh list is built on every reply, so the view always gets a non-null
                        // list. A null reply, list or data all give an empty list.
                        List<WithdrawalInfoListBean> list = new ArrayList<>();
                        if (data != null && data.getList() != null && data.getList().getData() != null) {
                            list.addAll(data.getList().getData());
                        }
                        getAttachedView().setList(list);
                    }
                });
    }

    /**
     * Posts {token, money} as JSON. The server checks the amount and answers with the reason when
     * it refuses.
     */
    public void withdraw(String money) {
        // The amount goes out as the field's string, not parsed, so "12.5" is sent as "12.5".
        Map<String, String> map = new HashMap<>();
        map.put("token", AccountUtils.getToken());
        map.put("money", money);
        getAttachedView().showLoading("提交中...");
        RetrofitFactory.getInstance()
                .systemAPI()
                .withdraw(RetrofitFactory.getJSONRequestBodyFromObject(map))
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ReplyObserver<String>(getAttachedView()) {
                    @Override
                    protected void onSuccess(String data) {
                        getAttachedView().toast("提现申请已提交");
                        // Reloading refreshes both the balance and the list from the server
                        // instead of adjusting them locally.
                        getData();
                    }
                });
    }
}
