/*
 * Subclasses supply a function name through getFunName; getUrl joins the ark.server.address system
 * property, that name and a path, and RequestBuilder turns method, URL, JSON body and listeners
 * into a Volley JsonObjectRequest that NetRequest.request adds to a queue built on the application
 * context.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Stand-in for the network base of an ad SDK, which is not rebuilt: it keeps the members that
 * its controllers call and sends through Volley. The server address is the system property
 * {@value #SERVER_ADDRESS_PROPERTY}, which a run or a test sets.
 */
public abstract class BaseNetController {

    public static final String SERVER_ADDRESS_PROPERTY = "ark.server.address";

    protected final RequestQueue requestQueue;

    protected BaseNetController(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    protected abstract String getFunName();

    protected String getUrl(String path) {
        return System.getProperty(SERVER_ADDRESS_PROPERTY, "") + getFunName() + path;
    }

    protected RequestBuilder requestBuilder() {
        return new RequestBuilder(requestQueue);
    }

    public static final class RequestBuilder {
        private final RequestQueue queue;
        private String url;
        private JSONObject json;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;
        private int method;

        RequestBuilder(RequestQueue queue) {
            this.queue = queue;
        }

        public RequestBuilder Url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder Json(JSONObject json) {
            this.json = json;
            return this;
        }

        public RequestBuilder Success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public RequestBuilder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public RequestBuilder Method(int method) {
            this.method = method;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(queue, new JsonObjectRequest(method, url, json, success, fail));
        }
    }

    public static final class NetRequest {
        private final RequestQueue queue;
        private final JsonObjectRequest request;

        NetRequest(RequestQueue queue, JsonObjectRequest request) {
            this.queue = queue;
            this.request = request;
        }

        public void request() {
            queue.add(request);
        }
    }
}
