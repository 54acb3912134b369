/*
 * Message passed over EventBus between the search list activity and its fragments. sourceType
 * names the sender, and the remaining fields hold whatever that sender filled in.
 */
package com.fendario.fendario.feature.search_list;

public class SearchEvent {
	/**
	 * 来源于搜索列表activity
	 */
	public static final int SOURCE_TYPE_SEARCH_LIST_ACTIVITY=0;
	public static final int SOURCE_TYPE_SORT_MENU_FRAGMENT=1;
	public static final int SOURCE_TYPE_BRAND_FRAGMENT=2;
	public static final int SOURCE_TYPE_FILTER_FRAGMENT=3;
	public static final int SOURCE_TYPE_SEARCH_RESULT_FRAGMENT=4;
	
	/**
	 * 排序方向： 0 升序 asc, 1 降序 desc
	 */
	public String direction;
	/**
	 * 排序类型
	 */
	public String sort;
	public int sourceType;
	
	public String brandId;
	
	public String seriesId;
	
	public String levelKey;
	
	public String downPaymentStart;
	
	public String downPaymentEnd;
	
	/**
	 * 显示的搜索框展示的文字
	 */
	public String showText;
	/**
	 * For result-fragment events, this code picks which condition SearchListActivity clears or
	 * reloads. The activity sets it to 10 for tip type 6.
	 */
	public int type;
}
