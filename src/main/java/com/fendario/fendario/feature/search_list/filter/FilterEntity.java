package com.fendario.fendario.feature.search_list.filter;

public class FilterEntity {
    public String text;
    /**
     * Not read by the app.
     */
    public int DrawableRes;
}
