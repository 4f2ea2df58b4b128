// Stand-in for the NetEase HTProtect anti-cheat SDK, which no registry serves; only the members this project calls.
package com.netease.htprotect;

import java.util.HashMap;
import java.util.Map;

public class HTProtectConfig {
    String gameKey;
    int serverType;
    String channel;
    final Map<String, String> extraData = new HashMap<>();

    public void setGameKey(String gameKey) {
        this.gameKey = gameKey;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setExtraData(String key, String value) {
        extraData.put(key, value);
    }
}
