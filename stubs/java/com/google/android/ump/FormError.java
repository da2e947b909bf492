/* Stand-in for the User Messaging Platform (UMP) consent SDK: consent is "not required", no form is ever shown. */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getMessage() { return message; }
}
