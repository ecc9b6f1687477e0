/*
 * Turns a throwable into a Tail request that carries its simple class name as title, its message,
 * its full stack trace and its class name, plus the reporting thread's name in metadata, then
 * posts it. A TailHttpException from delivery is printed to System.err instead of being thrown to
 * the caller.
 */
package com.dravidex.dravidex.kuda.service;

import java.io.PrintWriter;
import java.io.StringWriter;

import com.dravidex.dravidex.kuda.TailLevel;
import com.dravidex.dravidex.kuda.exception.TailHttpException;
import com.dravidex.dravidex.kuda.model.TailRequest;

/**
 * Sends an exception to Tail; a delivery failure goes to System.err.
 */
public class ExceptionReporter {
    private final TailClient client = new TailClient();

    public void reportException(Throwable throwable, String threadName) {
        // This form fixes the level to the name of TailLevel.ERROR.
        reportException(TailLevel.ERROR.name(), throwable, threadName);
    }

    public void reportException(String level, Throwable throwable, String threadName) {
        StringWriter stackTrace = new StringWriter();
        // The stack trace is captured as text so it can travel in the details field.
        throwable.printStackTrace(new PrintWriter(stackTrace));
        TailRequest request = TailRequest.builder()
                .title(throwable.getClass().getSimpleName())
                .description(throwable.getMessage())
                .details(stackTrace.toString())
                .type(throwable.getClass().getName())
                .level(level)
                .build();
        // put is called directly on the metadata, so build() must already have created a map.
        request.getMetadata().put("thread", threadName);
        try {
            client.send(request);
        } catch (TailHttpException e) {
            // A status of 0 here means the server never answered, as TailClient reports it.
            System.err.println("Tail report not delivered (status " + e.getStatusCode() + "): " + e.getMessage());
        }
    }
}
