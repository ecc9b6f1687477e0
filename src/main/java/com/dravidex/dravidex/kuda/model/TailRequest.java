/*
 * Mutable request data created via its Lombok builder or all-args constructor.
 */
package com.dravidex.dravidex.kuda.model;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Builder
@AllArgsConstructor
@Getter
@Setter
@ToString
public class TailRequest {
    private String title;
    private String description;
    private String details;
    /**
     * If left unset, the builder takes Instant.now() when build() runs.
     */
    @Builder.Default
    private Instant timestamp = Instant.now();
    private String level;
    private String type;
    /**
     * If left unset, each built instance gets its own empty map.
     */
    @Builder.Default
    private Map<String, String> metadata = new HashMap<>();

    private TailRequest() { }
}
