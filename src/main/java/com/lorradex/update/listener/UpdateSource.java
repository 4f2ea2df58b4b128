/*
 * Describes a named update provider that turns a map of JSON responses into a parsed value and
 * exposes an UpdateResult.
 */
package com.lorradex.update.listener;

import com.lorradex.result.UpdateResult;

import java.util.Map;

import org.json.JSONObject;

public interface UpdateSource {
    String getName();
    Object parseResponse(Map<String, JSONObject> response);
    UpdateResult getResult();
}
