/*
 * Checks phone and password login on PhoneLoginActivity against TestServer. submit fills both
 * fields, clears the recorded toasts and taps login, so each assertion reads only the toast of
 * that attempt. A correct login must start the main activity and store a 32-character token. An
 * empty field is refused with a toast right away, and a wrong password shows the server's message,
 * stores no token and leaves the screen open.
 */
package com.altavan.zwyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.altavan.Host;
import com.altavan.R;
import com.altavan.TestServer;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.login.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A2: phone login through the server. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    private PhoneLoginActivity login;

    private void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // After this reset the latest toast is null until this attempt answers, which the wait for
        // the refused login relies on.
        ShadowToast.reset();
        login.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void loginKeepsTheTokenAndOpensTheMainScreen() {
        TestServer.get();
        login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        submit("13800000002", "abc123");
        assertEquals(MainDuanJuActivity.class.getName(), Host.nextIntent(login).getComponent().getClassName());
        // Only the token's length is checked, since its value comes from the server.
        assertEquals(32, AccountUtils.getToken().length());
    }

    @Test
    public void anEmptyFieldOrARefusedLoginShowsWhy() {
        TestServer.get();
        login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // The empty-field toasts are asserted straight after the click, with no wait, so these
        // checks happen before any request.
        submit("", "abc123");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        submit("13800000002", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        submit("13800000002", "wrong");
        // A wrong password needs a server round trip, so the test waits for a toast before reading
        // it.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", AccountUtils.getToken());
        assertFalse(login.isFinishing());
    }
}
