package unnamed;

/**
 * The SDK's callback, held by SdkConfig.
 */
public interface SdkCallback {
}
