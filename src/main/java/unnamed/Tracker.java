package unnamed;

/**
 * The SDK's tracker, held by SdkConfig.
 */
public interface Tracker {
}
