// Stand-in for the NetEase HTProtect anti-cheat SDK, which no registry serves; only the members this project calls.
package com.netease.htprotect.callback;

import com.netease.htprotect.result.AntiCheatResult;

public interface GetTokenCallback {
    void onResult(AntiCheatResult result);
}
