/*
 * Chains the earn tab's calls. getData fetches the user info and starts getSetting from inside its
 * success callback. userSign and get_today_bonus each notify the view first and then call getData,
 * so one claim yields a reward notice, then setData, then setSettingData. Every request goes
 * through RetrofitFactory with the view's lifecycle binder and a ReplyObserver built on the view.
 * Each request uses the token read from AccountUtils at the moment it is made.
 */
package com.altavan.zwyt.request;

import android.content.Context;

import com.altavan.base.BasePresenter;
import com.altavan.base.ReplyObserver;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.bean.CYLoginBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the earn tab's user data and settings, signs in and claims task rewards. Every successful
 * sign-in or claim is followed by a reload, so the balance and counters come from the server.
 */
public class MainZhuanQianPresenter extends BasePresenter<MainZhuanQianContract.View> implements MainZhuanQianContract.Presenter {

    public MainZhuanQianPresenter(Context context, MainZhuanQianContract.View mView) {
        super(context, mView);
    }

    /**
     * The settings are asked for only after the user data has arrived, so setData always runs
     * before setSettingData: the task rows read the user's counters.
     */
    public void getData() {
        RetrofitFactory.getInstance()
                .systemAPI()
                .getUserInfo(AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ReplyObserver<CYLoginBean>(getAttachedView()) {
                    @Override
                    protected void onSuccess(CYLoginBean data) {
                        getAttachedView().setData(data);
                        // If the user-info call fails, onSuccess never runs, so the settings are
                        // not loaded either.
                        getSetting();
                    }
                });
    }

    /**
     * Reached only from getData's success callback, which preserves the order described on
     * getData.
     */
    private void getSetting() {
        RetrofitFactory.getInstance()
                .systemAPI()
                .getSetting(AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ReplyObserver<CYLoginBean>(getAttachedView()) {
                    @Override
                    protected void onSuccess(CYLoginBean data) {
                        getAttachedView().setSettingData(data);
                    }
                });
    }

    public void userSign() {
        RetrofitFactory.getInstance()
                .systemAPI()
                .userSign(AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ReplyObserver<CYLoginBean>(getAttachedView()) {
                    @Override
                    protected void onSuccess(CYLoginBean data) {
                        // The sign-in reply body is not read. The view learns of the reward
                        // through the fixed code "00", and the new balance arrives with the
                        // reload.
                        getAttachedView().get_today_bonus("00");
                        getData();
                    }
                });
    }

    /**
     * Posts {token, type} as JSON; type is the task's reward-type code.
     */
    public void get_today_bonus(String type) {
        // The type is passed on unchecked. The same string is echoed to the view on success, so
        // the view can tell which task paid out.
        Map<String, String> map = new HashMap<>();
        map.put("token", AccountUtils.getToken());
        map.put("type", type);
        RetrofitFactory.getInstance()
                .systemAPI()
                .get_today_bonus(RetrofitFactory.getJSONRequestBodyFromObject(map))
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ReplyObserver<CYLoginBean>(getAttachedView()) {
                    @Override
                    protected void onSuccess(CYLoginBean data) {
                        getAttachedView().get_today_bonus(type);
                        getData();
                    }
                });
    }
}
