// Stand-in for the AnyThink SDK type ATInitMediation (not served by any registry); only the members this project calls.
package com.anythink.core.api;

import java.util.Map;

public class ATInitMediation {
    // The value read as an int, or the default when it is missing or no whole number.
    public static int getIntFromMap(Map<String, Object> map, String key, int defaultValue) {
        try {
            return Integer.parseInt(String.valueOf(map.get(key)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String getStringFromMap(Map<String, Object> map, String key, String defaultValue) {
        Object value = map.get(key);
        return value == null ? defaultValue : value.toString();
    }
}
