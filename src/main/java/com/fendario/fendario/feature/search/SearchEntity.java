package com.fendario.fendario.feature.search;

/**
 * Holds one hot search or history entry; callers set its fields directly.
 */
public class SearchEntity {

    public int type;//类型
    public String actionUrl;
    public int sort;
    public int action;

    public String searchId;
    public String searchName;
}
