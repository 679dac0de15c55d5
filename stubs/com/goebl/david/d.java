// Stand-in for an HTTP client under a shortened name: hands on to com.goebl.david.Webb (david-webb).
package com.goebl.david;

public final class d {
    private final Webb webb = Webb.create();

    public static d a() {
        return new d();
    }

    public c a(String url) {
        return new c(webb.get(url));
    }

    public c b(String url) {
        return new c(webb.post(url));
    }

    /** A request: retries, body and options as Webb's Request has them. */
    public static class c {
        private final Request request;

        c(Request request) {
            this.request = request;
        }

        public c a(int retryCount, boolean waitExponential) {
            request.retry(retryCount, waitExponential);
            return this;
        }

        public c a(Object body) {
            request.body(body);
            return this;
        }

        public c a() {
            request.ensureSuccess();
            return this;
        }

        public c a(boolean useCaches) {
            request.useCaches(useCaches);
            return this;
        }

        public c b() {
            request.compress();
            return this;
        }

        /** Runs the request; the response's a() is its body as a JSON array. */
        public e c() {
            return new e(request.asString().getBody());
        }

        /** Runs the request and drops the answer. */
        public void d() {
            request.asVoid();
        }
    }

    public static class e {
        private final String body;

        e(String body) {
            this.body = body;
        }

        public Object a() throws org.json.JSONException {
            return new org.json.JSONArray(body);
        }
    }
}
