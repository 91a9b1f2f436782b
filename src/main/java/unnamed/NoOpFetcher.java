/*
 * A single instance with its type erased: get casts it to Fetcher of any R, which works because
 * the class holds no state of type R.
 */
package unnamed;

/**
 * A {@link Fetcher} that does nothing; one instance is shared.
 */
public final class NoOpFetcher<R> implements Fetcher<R> {

    private static final NoOpFetcher<?> INSTANCE = new NoOpFetcher<>();

    private NoOpFetcher() {
    }

    @SuppressWarnings("unchecked")
    public static <R> Fetcher<R> get() {
        return (Fetcher<R>) INSTANCE;
    }
}
