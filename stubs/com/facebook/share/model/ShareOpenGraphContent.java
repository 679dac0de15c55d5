// Stand-in for the Facebook SDK's Open Graph share content: keeps its action and preview property.
package com.facebook.share.model;

public final class ShareOpenGraphContent {
    private final String previewPropertyName;
    private final ShareOpenGraphAction action;

    ShareOpenGraphContent(String previewPropertyName, ShareOpenGraphAction action) {
        this.previewPropertyName = previewPropertyName;
        this.action = action;
    }

    public static class a {
        private String previewPropertyName;
        private ShareOpenGraphAction action;

        public a d(String previewPropertyName) {
            this.previewPropertyName = previewPropertyName;
            return this;
        }

        public a a(ShareOpenGraphAction action) {
            this.action = action;
            return this;
        }

        public ShareOpenGraphContent a() {
            return new ShareOpenGraphContent(previewPropertyName, action);
        }
    }
}
