package unnamed;

import android.content.Context;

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
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686897829319L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return funName;
    }

    protected void sendRequest(String path, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String prefix = StringDecoder.decode("");
        path = getUrl(prefix + path);
        JSONObject json = new JSONObject();
        requestBuilder().Url(path)
                .Json(json)
                .Success(listener)
                .Fail(errorListener)
                .Method(0)
                .build()
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686897829319L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }
}
