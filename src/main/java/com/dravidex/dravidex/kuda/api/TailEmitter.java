/*
 * Builds one alert from a level and a title, then posts it through a new TailClient on each send.
 */
package com.dravidex.dravidex.kuda.api;

import com.dravidex.dravidex.kuda.exception.TailHttpException;
import com.dravidex.dravidex.kuda.model.TailRequest;
import com.dravidex.dravidex.kuda.service.TailClient;

public class TailEmitter {
    private final TailRequest request;

    /**
     * Package-private, so emitters come only from code in this package.
     */
    TailEmitter(String level, String message) {
        request = TailRequest.builder().level(level).title(message).build();
    }

    public void send() throws TailHttpException {
        new TailClient().send(request);
    }
}
