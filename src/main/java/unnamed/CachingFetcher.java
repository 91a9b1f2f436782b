/*
 * Keeps the Factory from its constructor in a final field; it adds nothing to the empty Fetcher
 * interface.
 */
package unnamed;

/**
 * A {@link Fetcher} made from a {@link Factory}.
 */
public class CachingFetcher<R> implements Fetcher<R> {

    private final Factory factory;

    public CachingFetcher(Factory factory) {
        this.factory = factory;
    }

    /**
     * Makes what a {@link CachingFetcher} caches.
     */
    public interface Factory {
    }
}
