// Stand-in for the NetEase HTProtect anti-cheat SDK, which no registry serves; only the members this project calls.
package com.netease.htprotect.poly;

/**
 * The SDK's internal flag: set once init has called back.
 */
public class a_2 {
    public static boolean a;
}
