/*
 * Sends GET requests through the inherited request builder. sendRequest prepends a decoded prefix
 * to the caller's path, resolves the result with getUrl, and hands the JSON reply to the caller's
 * success or error listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.starbaba.template.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class ApiRequestController extends BaseNetController {
    protected ApiRequestController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    protected void sendRequest(String path, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String prefix = StringDecoder.decode("");
        path = getUrl(prefix + path);
        // Attaches an empty JSON object as the payload, then builds and fires the request. Results
        // reach the caller only through the two listeners, since the method returns nothing.
        requestBuilder().Url(path)
                .Json(new JSONObject())
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.GET)
                .build()
                .request();
    }
}
