// Stand-in for UMP's FormError (com.google.android.ump.FormError).
package com.google.android.ump;

public class FormError {
    private final String message;

    /**
     * The error code is dropped; the SDK keeps it for getErrorCode.
     */
    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
