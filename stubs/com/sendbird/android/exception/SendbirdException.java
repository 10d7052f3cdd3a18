// Stand-in for the Sendbird Chat SDK's SendbirdException (the SDK is served by no registry here).
package com.sendbird.android.exception;

/** An error of the in-process chat stand-in, with a numeric code like the SDK's. */
public class SendbirdException extends Exception {
    private final int code;

    public SendbirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public SendbirdException(String message) {
        this(message, 0);
    }

    public int getCode() {
        return code;
    }
}
