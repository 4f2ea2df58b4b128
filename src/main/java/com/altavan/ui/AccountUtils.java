/*
 * Wraps the private "account" preferences file, where every save is applied asynchronously and
 * string reads default to an empty string. It also holds two unrelated helpers: a rounding
 * division and a clipboard copy.
 */
package com.altavan.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The signed-in account and its saved values, kept in shared preferences.
 */
public class AccountUtils {
    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /**
     * A missing key yields an empty string rather than null, so callers can test the result with
     * isEmpty.
     */
    private static String get(String key) {
        return prefs().getString(key, "");
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getToken() {
        return get("token");
    }

    public static void saveToken(String token) {
        put("token", token);
    }

    public static String getMoney() {
        return get("money");
    }

    public static void saveMoney(String money) {
        put("money", money);
    }

    /**
     * These three counters are stored as ints, so reading them back needs getInt on the same keys
     * rather than get.
     */
    public static void saveToday_residue_csj_advertisement(int count) {
        prefs().edit().putInt("today_residue_csj_advertisement", count).apply();
    }

    public static void saveFree_visit_number(int count) {
        prefs().edit().putInt("free_visit_number", count).apply();
    }

    public static void saveVisit_ad_unlock_number(int count) {
        prefs().edit().putInt("visit_ad_unlock_number", count).apply();
    }

    public static String getReadAgreement() {
        return get("reed_agreement");
    }

    public static void saveReadAgreement(String value) {
        put("reed_agreement", value);
    }

    /**
     * a / b to two decimals, rounded half up.
     */
    public static double divide(double a, double b) {
        // new BigDecimal(double) keeps the exact binary value, so 1 / 3 gives 0.33 and 2 / 3 gives
        // 0.67. A b of zero throws ArithmeticException.
        return new BigDecimal(a).divide(new BigDecimal(b), 2, RoundingMode.HALF_UP).doubleValue();
    }

    public static void CopyText(String text) {
        ClipboardManager cm = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
