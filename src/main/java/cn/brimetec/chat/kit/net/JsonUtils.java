/*
 * Parses JSON text with org.json into LinkedHashMaps that keep the order keys() yields. Both entry
 * points catch JSONException and NullPointerException, so null input or text of the wrong shape
 * returns null instead of throwing.
 */
package cn.brimetec.chat.kit.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON text to maps and lists. Nested objects and arrays stay JSONObject / JSONArray, so that
 * String.valueOf of a nested value is JSON again; whole numbers stay Integer / Long. Text that is
 * not JSON of the expected kind gives null.
 */
public class JsonUtils {

    public static Map<String, Object> getMapForJson(String json) {
        try {
            // A top-level array passed here is not an object, so it gives null.
            return toMap(new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Every element must be an object. A single element that is not, as in [{"a":1}, 2], makes
     * getJSONObject throw and the whole result null.
     */
    public static List<Map<String, Object>> getlistForJson(String json) {
        try {
            JSONArray array = new JSONArray(json);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toMap(array.getJSONObject(i)));
            }
            return list;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    private static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.opt(key);
            // A JSON null becomes Java null, so get() returns null for both a missing key and a
            // null value; containsKey tells them apart.
            map.put(key, value == JSONObject.NULL ? null : value);
        }
        return map;
    }
}
