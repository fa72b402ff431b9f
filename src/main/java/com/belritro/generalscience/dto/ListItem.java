/*
 * Carries one topic from the list to its details screen. It is Serializable so a whole instance
 * can go into an Intent extra, and its three fields, fixed at construction, are returned exactly
 * as given.
 */
package com.belritro.generalscience.dto;

import java.io.Serializable;

/**
 * The title and description are Base64 of UTF-8 text; titleImage is a drawable's name.
 */
public class ListItem implements Serializable {

    private String title;
    private String description;
    private String titleImage;

    public ListItem(String title, String description, String titleImage) {
        this.title = title;
        this.description = description;
        this.titleImage = titleImage;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTitleImage() {
        return titleImage;
    }
}
