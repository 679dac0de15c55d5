// Stand-in for the Facebook SDK's Open Graph action: keeps its type and the objects it is given.
package com.facebook.share.model;

import java.util.HashMap;
import java.util.Map;

public final class ShareOpenGraphAction {
    private final String type;
    private final Map<String, ShareOpenGraphObject> objects;

    ShareOpenGraphAction(String type, Map<String, ShareOpenGraphObject> objects) {
        this.type = type;
        this.objects = objects;
    }

    public static class Builder {
        private String type;
        private final Map<String, ShareOpenGraphObject> objects = new HashMap<String, ShareOpenGraphObject>();

        public Builder setActionType(String type) {
            this.type = type;
            return this;
        }

        public Builder putObject(String key, ShareOpenGraphObject object) {
            objects.put(key, object);
            return this;
        }

        public ShareOpenGraphAction build() {
            // The built action shares the builder's map, so later putObject calls change it; the
            // SDK's copies its values on build.
            return new ShareOpenGraphAction(type, objects);
        }
    }
}
