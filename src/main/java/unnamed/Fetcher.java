package unnamed;

/**
 * A fetcher of resources of type R.
 */
public interface Fetcher<R> {
}
