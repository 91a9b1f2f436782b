package unnamed;

/**
 * Extracts the throwable carried by a {@link ThrowableHolder}.
 */
public final class ExceptionUtils {

    private ExceptionUtils() { }

    public static Throwable unwrapError(ThrowableHolder error) {
        return error.getThrowable();
    }
}
