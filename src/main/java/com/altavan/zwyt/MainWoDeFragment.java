/*
 * Shows the account balance and opens four screens from their text views. The balance refreshes
 * when the fragment resumes or is shown again after being hidden: first the saved value, then the
 * one the server returns for the saved token. The host activity must implement IBaseView, because
 * ReplyObserver is given it.
 */
package com.altavan.zwyt;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.altavan.R;
import com.altavan.base.IBaseView;
import com.altavan.base.ReplyObserver;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.main_my.activity.CustomerServiceActivity;
import com.altavan.zwyt.main_my.activity.MyWithdrawalActivity;
import com.altavan.zwyt.shop_mfl.OrderListActivity;
import com.altavan.zwyt.shop_mfl.address.MyAddressActivity;

/**
 * The "我的" tab: the balance and the entries to orders, addresses, withdrawal and customer service.
 */
public class MainWoDeFragment extends Fragment {
    private TextView tvMoney;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_wo_de, container, false);
        tvMoney = view.findViewById(R.id.tv_money);
        open(view, R.id.tv_orders, OrderListActivity.class);
        open(view, R.id.tv_address, MyAddressActivity.class);
        open(view, R.id.tv_withdrawal, MyWithdrawalActivity.class);
        open(view, R.id.tv_service, CustomerServiceActivity.class);
        return view;
    }

    private void open(View view, int id, Class<?> activity) {
        // Each entry starts its activity with a plain intent that carries no extras.
        view.findViewById(id).setOnClickListener(v -> startActivity(new Intent(getContext(), activity)));
    }

    @Override
    public void onResume() {
        super.onResume();
        showMoney();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Switching tabs by hide and show doesn't resume the fragment, so this catches a return to
        // this tab.
        if (!hidden) showMoney();
    }

    /** Shows the stored balance, then the one the server holds (asked as TeamInviteFriendActivity does). */
    private void showMoney() {
        // The saved value shows at once, or an empty string if nothing was saved.
        tvMoney.setText(AccountUtils.getMoney());
        RetrofitFactory.getInstance()
                .systemAPI()
                .getUserInfo(AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(this))
                .subscribe(new ReplyObserver<CYLoginBean>((IBaseView) requireActivity()) {
                    @Override
                    protected void onSuccess(CYLoginBean data) {
                        // Any missing level leaves the saved value on screen, and the server value
                        // is not written back to storage here.
                        if (data != null && data.getUserInfo() != null && data.getUserInfo().getDealer() != null) {
                            tvMoney.setText(data.getUserInfo().getDealer().getMoney());
                        }
                    }
                });
    }
}
