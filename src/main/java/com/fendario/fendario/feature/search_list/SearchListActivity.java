/*
 * Hosts the car search list. It fills a three-tab drop-down menu with sort, brand and filter
 * fragments and shows a result fragment below them, all exchanging SearchEvent and
 * SearchResultEvent over EventBus. One shared SearchConditionEntity gathers the active filters. An
 * incoming search tip seeds it, each fragment event updates it, and each change triggers
 * refreshData. refreshData and loadMore track paging in mNextRequestPage and post each outcome
 * back to the result fragment.
 */
package com.fendario.fendario.feature.search_list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoActivity;
import com.fendario.fendario.custom_view.DropDownMenu;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.search.SearchTipEntity;
import com.fendario.fendario.feature.search_list.brand.BrandFragment;
import com.fendario.fendario.feature.search_list.filter.FilterFragment;
import com.fendario.fendario.feature.search_list.result.SearchCarResultEntity;
import com.fendario.fendario.feature.search_list.result.SearchResultFragment;
import com.fendario.fendario.feature.search_list.sort.SortMenuFragment;
import com.fendario.fendario.utils.NumberFormatUtil;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/search/SearchListActivity")
public class SearchListActivity extends LgoActivity {
	private static final int PAGE_SIZE = 20;
	/**
	 * Request code for the search screen started from the input box. onActivityResult matches on
	 * it.
	 */
	private static final int REQUEST_SEARCH = 10001;
	@BindView(R.id.tvSearchInput)
	TextView tvSearchInput;
	@BindView(R.id.tvSearchCancel)
	TextView tvSearchCancel;
	@BindView(R.id.dpmFilter)
	DropDownMenu dpmFilter;
	/**
	 * Injected by ARouter in initView. It may be null when the route was opened without it, and it
	 * is replaced by the tip returned from the search screen.
	 */
	@Autowired
	SearchTipEntity searchTipEntity;
	private SearchConditionEntity conditionEntity;
	/**
	 * Zero-based page to request next. It advances only after a successful response.
	 */
	private int mNextRequestPage = 0;
	
	@Override
	public int bindLayout() {
		return R.layout.activity_search_list;
	}
	
	@Override
	public void initView(Bundle savedInstanceState, View contentView) {
		// Injection has to run before handleSearchMsg reads searchTipEntity. Registering here lets
		// this activity receive the fragments' SearchEvents.
		ARouter.getInstance().inject(this);
		EventBus.getDefault().register(this);
		initDropDownMenu();
		// initDropDownMenu runs first, so the four containers with these ids already exist when
		// the transaction places a fragment in each.
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		//添加排序页面
		Fragment sortMenuFragment = Fragment.instantiate(SearchListActivity.this, SortMenuFragment.class.getName());
		//添加品牌车系页面
		Fragment brandFragment = Fragment.instantiate(SearchListActivity.this, BrandFragment.class.getName());
		//加载筛选页面
		Fragment filterFragment = Fragment.instantiate(SearchListActivity.this, FilterFragment.class.getName());
		//添加搜索结果页面
		Fragment searchResultFragment = Fragment.instantiate(SearchListActivity.this, SearchResultFragment.class.getName());
		fragmentTransaction.replace(R.id.frl_menu_sort, sortMenuFragment);
		fragmentTransaction.replace(R.id.frl_menu_brand, brandFragment);
		fragmentTransaction.replace(R.id.frl_menu_filter, filterFragment);
		fragmentTransaction.replace(R.id.frl_search_result, searchResultFragment);
		fragmentTransaction.commitAllowingStateLoss();
		// Created before handleSearchMsg, which writes the tip's values into it.
		conditionEntity = new SearchConditionEntity();
		handleSearchMsg();
	}
	
	private void initDropDownMenu() {
		List<View> popView = new ArrayList<>();
		FrameLayout frl1 = new FrameLayout(this);
		// The id must match the one used in the fragment transaction. The sort, brand and filter
		// containers are added in the same order as the titles below, so tab i opens container i.
		frl1.setId(R.id.frl_menu_sort);
		popView.add(frl1);
		FrameLayout frl2 = new FrameLayout(this);
		frl2.setId(R.id.frl_menu_brand);
		popView.add(frl2);
		FrameLayout frl3 = new FrameLayout(this);
		frl3.setId(R.id.frl_menu_filter);
		popView.add(frl3);
		
		List<String> titleData = new ArrayList<>();
		titleData.add("排序");
		titleData.add("品牌");
		titleData.add("筛选");
		
		
		// Body container shown under the menu tabs. The search result fragment is placed here.
		View contentList = new FrameLayout(this);
		contentList.setId(R.id.frl_search_result);
		
		dpmFilter.setDropDownMenu(titleData,popView,contentList);
	}
	
	private void handleSearchMsg() {
		final SearchEvent searchEvent=new SearchEvent();
		searchEvent.sourceType= SearchEvent.SOURCE_TYPE_SEARCH_LIST_ACTIVITY;
		// With no tip, the event keeps only its source type and the refresh runs with an empty
		// condition.
		if (searchTipEntity != null) {
			if (searchTipEntity.type != 0) {
				switch (searchTipEntity.type) {
					//品牌
					case 2:
						conditionEntity.brandId = searchTipEntity.id;
						searchEvent.brandId=searchTipEntity.id;
						searchEvent.showText=searchTipEntity.name;
						break;
					//车系
					case 3:
						conditionEntity.seriesId = searchTipEntity.id;
						searchEvent.seriesId=searchTipEntity.id;
						searchEvent.showText=searchTipEntity.name;
						break;
					//首付筛选  格式为 最小值,最大值
					case 5:
						// "0,30000" splits into start "0" and end "30000". "5000" gives only a
						// start, and downPaymentEnd keeps whatever value it already had.
						String[] prices = searchTipEntity.name.split(",");
						conditionEntity.downPaymentStart = prices[0];
						if (prices.length>1){
							conditionEntity.downPaymentEnd = prices[1];
							searchEvent.downPaymentEnd=conditionEntity.downPaymentEnd;
						}
						searchEvent.downPaymentStart=conditionEntity.downPaymentStart;
						// A minimum of "0" with a maximum is shown as "within max", e.g. "0,30000"
						// shows the converted 30000 plus 以内; "5000" or "0" alone shows 以上.
						if (conditionEntity.downPaymentStart.equals("0") && !TextUtils.isEmpty(conditionEntity.downPaymentEnd)){
							//只有最大值
							searchEvent.showText=NumberFormatUtil.UniConversiontString(conditionEntity.downPaymentEnd)+"以内";
						}else if (TextUtils.isEmpty(conditionEntity.downPaymentEnd)){
							//只有最小值
							searchEvent.showText=NumberFormatUtil.UniConversiontString(conditionEntity.downPaymentStart)+"以上";
						}else {
							//最小值 和最大值
							searchEvent.showText=NumberFormatUtil.UniConversiontString(conditionEntity.downPaymentStart)+"-"+NumberFormatUtil.UniConversiontString(conditionEntity.downPaymentEnd);
						}
						break;
					// Tip type 6 changes no condition field. Only the event's type is set.
					case 6:
						//车辆类型 传10
						searchEvent.type = 10;
						break;
				}
			} else {
				//0 普通搜索
				conditionEntity.keyword = searchTipEntity.name;
				searchEvent.showText=searchTipEntity.name;
			}
			
		}
		// The event goes out on the main looper 300 ms later, while refreshData below starts at
		// once. This activity also receives it, but getFragmentMsg has no case for its own source
		// type, so it only closes the menu.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				EventBus.getDefault().post(searchEvent);
			}
		},300);
		refreshData(conditionEntity);
	}
	
	/**
	 * 首次请求数据或刷新数据
	 */
	private void refreshData(SearchConditionEntity conditionEntity) {
		// Restarting at page 0 means the first successful response moves the counter to 1, so the
		// next loadMore asks for page 1.
		mNextRequestPage = 0;
		DataManager.getInstance().getSearchCarList(mNextRequestPage, conditionEntity)
				.compose(this.<SearchCarResultEntity>bindToLifecycle())
				.compose(ProgressUtils.<SearchCarResultEntity>applyProgressBar(SearchListActivity.this))
				.subscribe(new DefaultObserver<SearchCarResultEntity>() {
					@Override
					public void onSuccess(SearchCarResultEntity searchCarResultEntity) {
						mNextRequestPage += 1;
						// isRefresh true tells the result subscriber to replace its list rather
						// than append.
						SearchResultEvent searchResultEvent=new SearchResultEvent();
						searchResultEvent.isRefresh=true;
						searchResultEvent.isSuccess=true;
						searchResultEvent.entity=searchCarResultEntity;
						EventBus.getDefault().post(searchResultEvent);
					}
					
					@Override
					public void onError(Throwable e) {
						// The failure event carries no entity, so subscribers should check
						// isSuccess before reading it.
						super.onError(e);
						SearchResultEvent searchResultEvent=new SearchResultEvent();
						searchResultEvent.isRefresh=true;
						searchResultEvent.isSuccess=false;
						EventBus.getDefault().post(searchResultEvent);
					}
				});
	}
	
	/**
	 * 继续加载
	 */
	private void loadMore() {
		// Reuses the current page and condition without resetting. The counter rises only in
		// onSuccess, so a failed page is requested again on the next load-more. For example, after
		// a refresh the counter is 1, a success takes it to 2, and a failure leaves it at 2.
		DataManager.getInstance().getSearchCarList(mNextRequestPage, conditionEntity)
				.compose(this.<SearchCarResultEntity>bindToLifecycle())
				.compose(ProgressUtils.<SearchCarResultEntity>applyProgressBar(SearchListActivity.this))
				.subscribe(new DefaultObserver<SearchCarResultEntity>() {
					@Override
					public void onSuccess(SearchCarResultEntity searchCarResultEntity) {
						mNextRequestPage += 1;
						SearchResultEvent searchResultEvent=new SearchResultEvent();
						searchResultEvent.isRefresh=false;
						searchResultEvent.isSuccess=true;
						searchResultEvent.entity=searchCarResultEntity;
						EventBus.getDefault().post(searchResultEvent);
					}
					
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						SearchResultEvent searchResultEvent=new SearchResultEvent();
						searchResultEvent.isRefresh=false;
						searchResultEvent.isSuccess=false;
						EventBus.getDefault().post(searchResultEvent);
					}
				});
	}
	
	/**
	 * Runs on the main thread for every SearchEvent, including those this activity posts itself.
	 * The menu is closed before any source-specific handling.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getFragmentMsg(SearchEvent event) {
		dpmFilter.closeMenu();
		switch (event.sourceType) {
			case SearchEvent.SOURCE_TYPE_SORT_MENU_FRAGMENT:
				conditionEntity.direction = event.direction;
				conditionEntity.sort = event.sort;
				refreshData(conditionEntity);
				break;
			case SearchEvent.SOURCE_TYPE_BRAND_FRAGMENT:
				conditionEntity.brandId = event.brandId;
				// Choosing a brand drops any series chosen earlier, so the two cannot disagree.
				conditionEntity.seriesId = "";
				refreshData(conditionEntity);
				break;
			case SearchEvent.SOURCE_TYPE_FILTER_FRAGMENT:
				// Both bounds are copied as sent, so a null bound from the filter fragment clears
				// that side of the range.
				conditionEntity.downPaymentStart = event.downPaymentStart;
				conditionEntity.downPaymentEnd = event.downPaymentEnd;
				refreshData(conditionEntity);
				break;
			case SearchEvent.SOURCE_TYPE_SEARCH_RESULT_FRAGMENT:
				handlerResultFragment(event);
				break;
			
		}
	}
	
	private void handlerResultFragment(SearchEvent event) {
		// Event types other than those listed are ignored and send no request.
		switch (event.type) {
			//清空keyword
			case 0:
				conditionEntity.keyword = "";
				refreshData(conditionEntity);
				break;
			case 1:
				//清空sort direction
				conditionEntity.direction = "";
				conditionEntity.sort = "";
				refreshData(conditionEntity);
				break;
			case 2:
				//清空 车系 品牌
				conditionEntity.brandId = "";
				conditionEntity.seriesId = "";
				refreshData(conditionEntity);
				break;
			case 3:
				//清空 首付范围
				conditionEntity.downPaymentStart = "";
				conditionEntity.downPaymentEnd = "";
				refreshData(conditionEntity);
				break;
			case 4:
				//清空 车辆级别
				conditionEntity.levelKey="";
				refreshData(conditionEntity);
				break;
			case 5:
				//清空 车系
				conditionEntity.seriesId="";
				refreshData(conditionEntity);
				break;
			case 10:
				//筛选条件全部清空
				conditionEntity = new SearchConditionEntity();
				refreshData(conditionEntity);
				break;
			case 11:
				//重新刷新搜索列表 下拉刷新
				refreshData(conditionEntity);
				break;
			case 12:
				//加载更多
				loadMore();
				break;
			
		}
	}
	
	@Override
	public void doBusiness() {
	
	}
	
	@Override
	public void initData(@NonNull Bundle bundle) {
	
	}
	
	@Override
	public void onWidgetClick(View view) {
		switch (view.getId()) {
			case R.id.tvSearchCancel:
				finish();
				break;
			case R.id.tvSearchInput:
				// The input box opens the search screen for a result. The chosen tip comes back
				// through onActivityResult.
				ARouter.getInstance().build("/search/SearchActivity").withInt("source", 1).navigation(this, REQUEST_SEARCH);
				break;
		}
	}
	
	@OnClick({R.id.tvSearchInput, R.id.tvSearchCancel})
	void onMyClick(View view) {
		// Hands the click to onClick from LgoActivity rather than handling it here.
		onClick(view);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// conditionEntity is not reset here, so the new tip's values are added to the filters
		// already in effect, and a new keyword tip leaves an earlier brand in place.
		if (resultCode==RESULT_OK&&requestCode==REQUEST_SEARCH){
			searchTipEntity=data.getParcelableExtra("data");
			handleSearchMsg();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the register call in initView, so no events reach a destroyed activity.
		EventBus.getDefault().unregister(this);
	}
}
