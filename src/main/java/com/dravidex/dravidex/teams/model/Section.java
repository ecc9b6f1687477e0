/*
 * Groups a list of facts under a title, with Lombok-generated accessors.
 */
package com.dravidex.dravidex.teams.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Section {
    private String title;
    private List<Fact> facts;

}
