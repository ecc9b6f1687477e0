/*
 * One name-value pair shown in a card section; Lombok generates the accessors.
 */
package com.dravidex.dravidex.teams.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Fact {
    private String name;
    private String value;
}
