/*
 * Each public method sends one request with the stored token through the shared call helper. The
 * helper applies the lifecycle binding and routes the reply to a view callback. User and settings
 * replies go to setData and setSettingData. The ad to show goes to openAd, with null on failure.
 * Reward logs and every notify_* report go to openAdReward. Claims and finished episodes don't
 * update the view themselves; they fetch the user again through loginSuccess, so the balance and
 * counts refresh.
 */
package com.altavan.zwyt.login.request;

import android.content.Context;

import com.altavan.base.BasePresenter;
import com.altavan.base.CommonBaseActivity;
import com.altavan.base.ReplyObserver;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.RetrofitFactory;
import com.altavan.net.SystemAPIService;
import com.altavan.ui.AccountUtils;
import com.altavan.ui.MessageEventBus;
import com.altavan.zwyt.bean.MainOpenAdBean;

import org.greenrobot.eventbus.EventBus;

import java.util.function.Consumer;

import io.reactivex.Observable;

/**
 * The main screen's calls: user and settings, the ad to show, reward reports and claims. Every
 * call carries the stored token; a failure code shows the server's message.
 */
public class ZWYTMainPresenter extends BasePresenter<ZWYTMainContract.View> implements ZWYTMainContract.Presenter {

    public ZWYTMainPresenter(Context context, ZWYTMainContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    /**
     * Looked up on every call rather than cached.
     */
    private SystemAPIService api() {
        return RetrofitFactory.getInstance().systemAPI();
    }

    /**
     * Common path for every request. ReplyObserver unwraps the reply: its success hands over the
     * data part, and its failure runs onFailure. The view is fetched for the lifecycle binder and
     * the observer at the moment the request is made.
     */
    private <T> void call(Observable<SystemBaseBean<T>> request, Consumer<T> onSuccess, Runnable onFailure) {
        request.compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ReplyObserver<T>(getAttachedView()) {
                    @Override
                    protected void onSuccess(T data) {
                        onSuccess.accept(data);
                    }

                    @Override
                    protected void onFailure() {
                        onFailure.run();
                    }
                });
    }

    /**
     * Overload for calls with nothing to do on failure; the empty runnable keeps onFailure
     * non-null.
     */
    private <T> void call(Observable<SystemBaseBean<T>> request, Consumer<T> onSuccess) {
        call(request, onSuccess, () -> {
        });
    }

    /**
     * Two independent requests, user then settings. Their replies may land in either order, so
     * setData and setSettingData can't rely on each other.
     */
    public void getData() {
        loginSuccess();
        // A method reference fixes the view when the request is made, not when the reply comes
        // back.
        call(api().getSetting(AccountUtils.getToken()), getAttachedView()::setSettingData);
    }

    /** Fetches the signed-in user again. */
    public void loginSuccess() {
        call(api().getUserInfo(AccountUtils.getToken()), getAttachedView()::setData);
    }

    public void visit_over(String type) {
        // On failure the view still hears back, with openAd(null); this lambda looks up the view
        // only when the failure happens.
        call(api().visit_over(AccountUtils.getToken(), type), getAttachedView()::openAd, () -> getAttachedView().openAd(null));
    }

    public void get_advertisement_log() {
        call(api().get_advertisement_log(AccountUtils.getToken()), getAttachedView()::openAdReward);
    }

    /** Claims a granted reward; the balance is fetched again and the earn tab told. */
    public void send_advertisement_money(String id) {
        // After a claim the user is fetched again for the new balance, and "领取奖励" is posted with
        // the claimed id; on failure neither happens.
        call(api().send_advertisement_money(AccountUtils.getToken(), id), data -> {
            loginSuccess();
            EventBus.getDefault().post(new MessageEventBus("领取奖励", id));
        });
    }

    public void visit_finish(String dramaId, String index) {
        // This endpoint takes the token last, after drama id and index; success only triggers a
        // fresh user fetch.
        call(api().visit_finish(dramaId, index, AccountUtils.getToken()), data -> loginSuccess());
    }

    /**
     * Shared by all notify_* reports: the server's reply to a report goes to openAdReward, the
     * same as a reward log.
     */
    private void report(Observable<SystemBaseBean<MainOpenAdBean>> request) {
        call(request, getAttachedView()::openAdReward);
    }

    /**
     * Each notify_* passes the token first, then the ad's transaction id, user id, extra, sig,
     * ecpm and ydToken, to the endpoint of the same name.
     */
    public void notify_ylh(String transid, int userId, String extra, String sig, int ecpm, String ydToken) {
        report(api().notify_ylh(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, ydToken));
    }

    /**
     * notify_ks alone also sends a timestamp, placed before ydToken.
     */
    public void notify_ks(String transid, int userId, String extra, String sig, int ecpm, String timestamp, String ydToken) {
        report(api().notify_ks(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, timestamp, ydToken));
    }

    public void notify_cateye(String transid, int userId, String extra, String sig, int ecpm, String ydToken) {
        report(api().notify_cateye(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, ydToken));
    }

    public void notify_cateye1(String transid, int userId, String extra, String sig, int ecpm, String ydToken) {
        report(api().notify_cateye1(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, ydToken));
    }

    public void notify_cateye2(String transid, int userId, String extra, String sig, int ecpm, String ydToken) {
        report(api().notify_cateye2(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, ydToken));
    }

    public void notify_cateye3(String transid, int userId, String extra, String sig, int ecpm, String ydToken) {
        report(api().notify_cateye3(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, ydToken));
    }

    /**
     * notify_taku through notify_taku8 are nine endpoints of identical shape; only the endpoint
     * called differs.
     */
    public void notify_taku(String transid, int userId, String extra, String sig, int ecpm, String ydToken) {
        report(api().notify_taku(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, ydToken));
    }

    public void notify_taku1(String transid, int userId, String extra, String sig, int ecpm, String ydToken) {
        report(api().notify_taku1(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, ydToken));
    }

    public void notify_taku2(String transid, int userId, String extra, String sig, int ecpm, String ydToken) {
        report(api().notify_taku2(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, ydToken));
    }

    public void notify_taku3(String transid, int userId, String extra, String sig, int ecpm, String ydToken) {
        report(api().notify_taku3(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, ydToken));
    }

    public void notify_taku4(String transid, int userId, String extra, String sig, int ecpm, String ydToken) {
        report(api().notify_taku4(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, ydToken));
    }

    public void notify_taku5(String transid, int userId, String extra, String sig, int ecpm, String ydToken) {
        report(api().notify_taku5(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, ydToken));
    }

    public void notify_taku6(String transid, int userId, String extra, String sig, int ecpm, String ydToken) {
        report(api().notify_taku6(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, ydToken));
    }

    public void notify_taku7(String transid, int userId, String extra, String sig, int ecpm, String ydToken) {
        report(api().notify_taku7(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, ydToken));
    }

    public void notify_taku8(String transid, int userId, String extra, String sig, int ecpm, String ydToken) {
        report(api().notify_taku8(AccountUtils.getToken(), transid, userId, extra, sig, ecpm, ydToken));
    }
}
