/*
 * Checks the two fields locally, then posts them as a JSON body to the login endpoint. On success
 * it stores the token before opening MainDuanJuActivity and closing itself. Only the success path
 * of ReplyObserver is overridden here.
 */
package com.altavan.zwyt.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.altavan.R;
import com.altavan.base.CommonBaseActivity;
import com.altavan.base.ReplyObserver;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.MainDuanJuActivity;
import com.altavan.zwyt.bean.CYLoginBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Login with phone number and password. The server's token is kept and the main screen opens; an
 * empty field or a refused login shows why.
 */
public class PhoneLoginActivity extends CommonBaseActivity {
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
    }

    private void login() {
        // The phone is trimmed but the password isn't, so spaces in a password are sent as typed.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Checked in order: with both fields empty only the phone prompt shows, and no request is
        // made.
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast("请输入密码");
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("mobile", phone);
        body.put("password", password);
        RetrofitFactory.getInstance().systemAPI()
                .login(RetrofitFactory.getJSONRequestBodyFromObject(body))
                .compose(RetrofitFactory.normalTrans(this))
                .subscribe(new ReplyObserver<CYLoginBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading prompt goes up as soon as the request is subscribed, before
                        // any reply.
                        showLoading("正在登录");
                    }

                    @Override
                    protected void onSuccess(CYLoginBean data) {
                        // The token is saved before the main screen starts, since that screen's
                        // calls read the stored token.
                        AccountUtils.saveToken(data.getToken());
                        startActivity(new Intent(PhoneLoginActivity.this, MainDuanJuActivity.class));
                        // Finishing removes the login screen, so back from the main screen doesn't
                        // return to it.
                        finish();
                    }
                });
    }
}
