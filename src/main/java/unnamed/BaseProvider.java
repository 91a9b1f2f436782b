package unnamed;

/**
 * The base type of providers.
 */
public interface BaseProvider {
}
