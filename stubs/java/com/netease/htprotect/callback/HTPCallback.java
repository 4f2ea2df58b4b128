// Stand-in for the NetEase HTProtect anti-cheat SDK, which no registry serves; only the members this project calls.
package com.netease.htprotect.callback;

public interface HTPCallback {
    void onReceive(int code, String msg);
}
