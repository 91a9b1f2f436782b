/*
 * Takes Glide's DataSource value for where the data came from, plus a scan-only flag, and returns
 * one Fetcher.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * Chooses the {@link Fetcher} for data from a given source.
 *
 * @param <R> The type of resource handled by the returned fetchers.
 */
public interface FetcherFactory<R> {

    Fetcher<R> build(DataSource dataSource, boolean isScanOnly);
}
