// Stand-in for the NetEase HTProtect anti-cheat SDK, which no registry serves; only the members this project calls.
package com.netease.htprotect.result;

public class AntiCheatResult {
    public int code;
    public String codeStr;
    public String token;
}
