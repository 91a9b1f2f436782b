/*
 * Builds a new Request on every call and passes the URL through unchanged.
 */
package unnamed;

public class DefaultRequestFactory implements RequestFactory {

    @Override
    public Request create(String url) {
        return new Request(url, Request.POST);
    }

    @Override
    public Request get(String url) {
        return new Request(url, Request.GET);
    }
}
