/*
 * Carries one page of search results, or a failure, from SearchListActivity; entity stays null on
 * failure.
 */
package com.fendario.fendario.feature.search_list;

import com.fendario.fendario.feature.search_list.result.SearchCarResultEntity;

/**
 * 搜索结果event
 */

public class SearchResultEvent {
	public SearchCarResultEntity entity;
	/**
	 * 是否刷新（true:刷新 false:添加）
	 */
	public boolean isRefresh;
	/**
	 * 是否成功（true:成功 false:失败）
	 */
	public boolean isSuccess;
}
