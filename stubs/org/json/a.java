// Stand-in for org.json's JSONArray under a shortened name: Android's JSONArray.
package org.json;

public class a extends JSONArray {
    public a(String json) throws JSONException {
        super(json);
    }

    public int a() {
        return length();
    }

    public b e(int index) throws JSONException {
        return new b(getJSONObject(index).toString());
    }
}
