// Stand-in for the Facebook SDK's Open Graph object: keeps the properties it is given.
package com.facebook.share.model;

import java.util.HashMap;
import java.util.Map;

public final class ShareOpenGraphObject {
    private final Map<String, Object> properties;

    ShareOpenGraphObject(Map<String, Object> properties) {
        this.properties = properties;
    }

    public static class Builder {
        private final Map<String, Object> properties = new HashMap<String, Object>();

        public Builder putString(String key, String value) {
            properties.put(key, value);
            return this;
        }

        public ShareOpenGraphObject build() {
            // Shares the builder's map, whereas the SDK copies it on build.
            return new ShareOpenGraphObject(properties);
        }
    }
}
