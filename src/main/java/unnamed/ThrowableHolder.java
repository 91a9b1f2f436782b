/*
 * An interface with a single method, so a lambda can supply the throwable.
 */
package unnamed;

/**
 * Something that carries a throwable.
 */
public interface ThrowableHolder {

    Throwable getThrowable();
}
