/*
 * Checked exception pairing a message with a numeric status code, read through a Lombok-generated
 * getter.
 */
package com.dravidex.dravidex.kuda.exception;

import lombok.Getter;

public class TailHttpException extends Exception {

    @Getter
    private final int statusCode;

    public TailHttpException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
}
