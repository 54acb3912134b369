package com.fendario.fendario.feature.search_list.sort;

/**
 * 排序项: the text shown and the sort key and direction sent with the search.
 */
public class SortEntity {
    public String text;
    /**
     * Empty for the default entry, together with an empty direction.
     */
    public String sort;
    /**
     * 排序方向： 0 升序 asc, 1 降序 desc
     */
    public String direction;

    public SortEntity(String text, String sort, String direction) {
        this.text = text;
        this.sort = sort;
        this.direction = direction;
    }
}
