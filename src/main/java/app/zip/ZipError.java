/*
 * An error type that keeps an int error code and a long offset beside BaseError's id and message.
 */
package app.zip;

import app.error.BaseError;

public final class ZipError extends BaseError {

    public final int errorCode;
    public final long offset;

    public ZipError(int id, String message, int errorCode, long offset) {
        super(id, message);

        this.errorCode = errorCode;
        this.offset = offset;
    }
}
