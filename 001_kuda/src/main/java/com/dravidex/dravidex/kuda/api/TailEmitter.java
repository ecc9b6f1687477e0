package com.dravidex.dravidex.kuda.api;

import com.dravidex.dravidex.kuda.exception.TailHttpException;
import com.dravidex.dravidex.kuda.model.TailRequest;
import com.dravidex.dravidex.kuda.service.TailClient;

/**
 * One alert made by Tail's helpers; send() posts it to the Tail server.
 */
public class TailEmitter {
    private final TailRequest request;

    TailEmitter(String level, String message) {
        request = TailRequest.builder().level(level).title(message).build();
    }

    public void send() throws TailHttpException {
        new TailClient().send(request);
    }
}
