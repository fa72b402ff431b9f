/*
 * Holds one card of the app grid: a title, a drawable resource id and a url, all set once in the
 * constructor and only read afterwards.
 */
package com.belritro.generalscience.dto;

public class AppCard {

    private String title;
    private int drawable;
    private String url;

    public AppCard(String title, int drawable, String url) {
        this.title = title;
        this.drawable = drawable;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getUrl() {
        return url;
    }
}
