// Stand-in for the NetEase HTProtect anti-cheat SDK, which no registry serves; only the members this project calls.
package com.netease.htprotect;

import android.content.Context;

import com.netease.htprotect.callback.GetTokenCallback;
import com.netease.htprotect.callback.HTPCallback;
import com.netease.htprotect.poly.a_2;
import com.netease.htprotect.result.AntiCheatResult;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * init accepts a business id that matches the config's game key (code 200) and refuses others;
 * getTokenAsync answers on another thread with a new token for an initialised business id, signed
 * for it as nonce.sha256(nonce:business id) so that the app's server can check it.
 */
public class HTProtect {
    private static String businessId;

    public static void init(Context context, String businessId, HTPCallback callback, HTProtectConfig config) {
        boolean ok = businessId != null && !businessId.isEmpty() && businessId.equals(config.gameKey);
        HTProtect.businessId = ok ? businessId : null;
        a_2.a = true;
        callback.onReceive(ok ? 200 : 401, ok ? "init success" : "invalid business id");
    }

    public static void getTokenAsync(int timeoutMillis, String businessId, GetTokenCallback callback) {
        new Thread(() -> {
            AntiCheatResult result = new AntiCheatResult();
            if (businessId != null && businessId.equals(HTProtect.businessId)) {
                result.code = 200;
                result.codeStr = "OK";
                String nonce = UUID.randomUUID().toString();
                result.token = nonce + "." + sha256(nonce + ":" + businessId);
            } else {
                result.code = 401;
                result.codeStr = "not initialised";
            }
            callback.onResult(result);
        }).start();
    }

    private static String sha256(String text) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
