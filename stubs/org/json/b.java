// Stand-in for org.json's JSONObject under a shortened name: Android's JSONObject.
package org.json;

public class b extends JSONObject {
    public b() {
    }

    public b(String json) throws JSONException {
        super(json);
    }

    public int d(String name) throws JSONException {
        return getInt(name);
    }

    public String h(String name) throws JSONException {
        return getString(name);
    }

    public b b(String name, int value) throws JSONException {
        put(name, value);
        return this;
    }

    public b a(String name, Object value) throws JSONException {
        put(name, value);
        return this;
    }
}
