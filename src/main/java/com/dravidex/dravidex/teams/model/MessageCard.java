/*
 * Teams message card serialised as JSON, with fixed @type and @context keys, an optional title and
 * text, and a list of sections.
 */
package com.dravidex.dravidex.teams.model;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MessageCard {
    @JsonProperty("@type")
    private final String type = "MessageCard";
    @JsonProperty("@context")
    private final String context = "https://schema.org/extensions";
    private String title;
    private String text;
    private List<Section> sections;
}
