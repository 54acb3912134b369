package com.fendario.fendario.feature.search_list.filter;

public class FilterEntity {
    public String text;
    /**
     * Not read by the filter adapter shown.
     */
    public int DrawableRes;
}
