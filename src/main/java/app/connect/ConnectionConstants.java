/*
 * Holds a single default flags value, fixed at zero.
 */
package app.connect;

public final class ConnectionConstants extends ApiConstants.BaseConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
