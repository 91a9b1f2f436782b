/*
 * DefaultRequestFactory implements it; both methods take only the target URL.
 */
package unnamed;

/**
 * Makes requests: create gives a POST request, get a GET request.
 */
public interface RequestFactory {

    Request create(String url);

    Request get(String url);
}
