/*
 * An immutable pair of URL and method; the constructor takes both values as given, without
 * checking them.
 */
package unnamed;

/**
 * A request for a URL with its HTTP method.
 */
public class Request {

    public static final String GET = "GET";
    public static final String POST = "POST";

    private final String url;
    private final String method;

    public Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }
}
