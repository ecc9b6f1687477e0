/*
 * Unchecked exception with a message and optional cause; methods throwing it need not declare it.
 */
package com.dravidex.dravidex.kuda.exception;

public class TailConfigException extends RuntimeException {
    public TailConfigException(String message) {
        super(message);
    }

    public TailConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
