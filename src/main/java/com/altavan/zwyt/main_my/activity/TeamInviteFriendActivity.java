/*
 * Fetches the user's info once in onCreate and writes the user id into the code view. The copy
 * button reads that same view back, so what gets copied is whatever the view holds at tap time.
 * Until the reply arrives, or if the reply has no userInfo, the view keeps its layout text, and an
 * empty view copies nothing.
 */
package com.altavan.zwyt.main_my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.altavan.R;
import com.altavan.base.CommonBaseActivity;
import com.altavan.base.ReplyObserver;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.bean.CYLoginBean;

/**
 * Invite screen: shows the user's invite code, which is the user id, and copies it.
 */
public class TeamInviteFriendActivity extends CommonBaseActivity {

    private TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_invite_friend);
        tvCode = findViewById(R.id.tv_code);
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            String code = tvCode.getText().toString();
            if (TextUtils.isEmpty(code)) return;
            AccountUtils.CopyText(code);
            toast("邀请码已复制");
        });
        RetrofitFactory.getInstance()
                .systemAPI()
                .getUserInfo(AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(this))
                .subscribe(new ReplyObserver<CYLoginBean>(this) {
                    @Override
                    protected void onSuccess(CYLoginBean data) {
                        // A null reply or a missing userInfo leaves the code view unchanged.
                        if (data != null && data.getUserInfo() != null) {
                            tvCode.setText(String.valueOf(data.getUserInfo().getUser_id()));
                        }
                    }
                });
    }
}
