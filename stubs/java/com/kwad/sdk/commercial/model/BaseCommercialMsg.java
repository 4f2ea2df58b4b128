// Stand-in for the Kuaishou SDK type BaseCommercialMsg (not served by any registry); only the members this project calls.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONObject;

public class BaseCommercialMsg {
    private transient AdTemplate adTemplate;

    public BaseCommercialMsg setAdTemplate(AdTemplate template) {
        this.adTemplate = template;
        return this;
    }

    // Every public instance field by name; null values are left out.
    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        for (Field field : getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                json.put(field.getName(), field.get(this));
            }
        }
        return json;
    }
}
