package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * {@link FetcherFactory} that lazily creates one shared {@link CachingFetcher} from the
 * given {@link CachingFetcher.Factory}. For memory-cache data, or when the flag is false,
 * {@link NoOpFetcher#get()} is returned instead.
 *
 * @param <R> The type of resource handled by the returned fetchers.
 */
public class CacheAwareFetcherFactory<R> implements FetcherFactory<R> {
  private final CachingFetcher.Factory factory;
  private CachingFetcher<R> cache;

  public CacheAwareFetcherFactory(CachingFetcher.Factory factory) {
    this.factory = factory;
  }

  @Override
  public Fetcher<R> build(DataSource dataSource, boolean isScanOnly) {
    if (dataSource == DataSource.MEMORY_CACHE || !isScanOnly) {
      return NoOpFetcher.get();
    } else {
      if (cache == null) {
        cache = new CachingFetcher<>(factory);
      }
      return cache;
    }
  }
}
