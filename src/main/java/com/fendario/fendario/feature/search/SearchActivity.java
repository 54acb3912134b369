/*
 * Runs the search screen: it loads hot searches from the network and past searches from the
 * search_history table, and shows suggestion tips in a dropdown as the user types. Every pick,
 * from hot searches, history, tips or the keyboard search key, ends in navigation. That method
 * either opens the result list or returns the entry to the caller, then finishes the activity.
 * Picks from hot searches or tips are first recorded by insertHistory. insertHistory uses the
 * database handle that querySearchHistory opens during doBusiness, so doBusiness must run before
 * any of those clicks.
 */
package com.fendario.fendario.feature.search;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoActivity;
import com.fendario.fendario.custom_view.ClearableEditText;
import com.fendario.fendario.data.DBHelper;
import com.fendario.fendario.data.DataManager;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/search/SearchActivity")
public class SearchActivity extends LgoActivity{

    /**
     * The tips dropdown is anchored below this container.
     */
    @BindView(R.id.llSearchContainer)
    LinearLayout llSearchContainer;
    @BindView(R.id.etSearchInput)
    ClearableEditText etSearchInput;
    @BindView(R.id.tvSearchCancel)
    TextView tvSearchCancel;
    @BindView(R.id.rvSearchHot)
    RecyclerView rvSearchHot;
    @BindView(R.id.rlLocalSearchContainer)
    RelativeLayout rlLocalSearchContainer;

    @BindView(R.id.rvHistorySearch)
    RecyclerView localRecyclerView;


    private HotSearchAdapter searchAdapter;
    private LocalSearchAdapter localAdapter;

    private SearchTipsAdapter searchTipsAdapter;
    /**
     * Built lazily by showPopup on the first non-empty text change and null until then, which is
     * why afterTextChangedUser and onDestroy check it.
     */
    private PopupWindow customPopWindow;
    /**
     * Null until showPopup first inflates the layout; showPopup uses this check to decide whether
     * to build the popup.
     */
    private View containView;

    /**
     * Set in querySearchHistory and kept open for insertHistory and the history delete button;
     * onDestroy closes the helper.
     */
    private DBHelper mHelper;
    private SQLiteDatabase mDatabase;

    /**
     * Holds the rows read in querySearchHistory; later inserts and the delete change only the
     * table, not this list.
     */
    private List<SearchEntity> localList;
    @Override
    public int bindLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Three columns, with light gray dividers from the decoration builder.
        rvSearchHot.setLayoutManager(new GridLayoutManager(this, 3));
        rvSearchHot.addItemDecoration(new
                RecyclerViewItemDecoration.Builder(mContext)
                .color(mContext.getResources().getColor(R.color.gray_e5e5e5)).create());
        searchAdapter = new HotSearchAdapter();

        rvSearchHot.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                     // Copies the hot entry into a SearchTipEntity,
                                                     // mapping searchId to id, so recording and
                                                     // navigation take the same type as a tip pick.
                                                     SearchEntity item = searchAdapter.getItem(position);
                                                     SearchTipEntity entity = new SearchTipEntity();
                                                     entity.type = item.type;
                                                     entity.id = item.searchId;
                                                     entity.name = item.searchName;
                                                     insertHistory(entity);
                                                     navigation(entity);

                                                 }
                                             });

        // Handles only the keyboard search key; other editor actions return false so their default
        // handling still runs.
        etSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // This entity keeps id null and type 0, and it is not written to history.
                    SearchTipEntity entity = new SearchTipEntity();
                    String name = etSearchInput.getText().toString().trim();
                    // an empty input searches for the hint text
                    if(TextUtils.isEmpty(name)){
                        entity.name = etSearchInput.getHint().toString();
                    }else{
                        entity.name = name;
                    }
                    navigation(entity);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void doBusiness() {
        // getHotSearch only subscribes and returns, so querySearchHistory has opened mDatabase
        // before any hot item can be shown and clicked.
        getHotSearch();
        querySearchHistory();
    }


    private void getHotSearch(){
        // bindToLifecycle ties the request to the activity's lifecycle and the progress composer
        // shows a progress bar while it runs; on success the whole hot list is replaced.
        DataManager.getInstance().getHotSearch()
                .compose(this.<List<SearchEntity>>bindToLifecycle())
                .compose(ProgressUtils.<List<SearchEntity>>applyProgressBar(this))
                .subscribe(new DefaultObserver<List<SearchEntity>>() {
                    @Override
                    public void onSuccess(List<SearchEntity> res) {
                        searchAdapter.setNewData(res);
                    }
                });
    }

    private void querySearchHistory(){
        mHelper = new DBHelper(this);
        // Writable because the same handle is later used to insert and delete history rows.
        mDatabase = mHelper.getWritableDatabase();
        // Reads every row, with no filter and no order clause, taking three columns.
        Cursor cursor = mDatabase.query("search_history", new String[]{"type_id", "search_id", "search_name"},
                null, null, null, null,null);
        localList = new ArrayList<>();
        while (cursor.moveToNext()) {
            SearchEntity entity = new SearchEntity();
            entity.type = cursor.getInt(cursor.getColumnIndex("type_id"));
            entity.searchId = cursor.getString(cursor.getColumnIndex("search_id"));
            entity.searchName = cursor.getString(cursor.getColumnIndex("search_name"));
            localList.add(entity);
        }
        cursor.close();
        // With no rows the adapter is never created and the section keeps its layout visibility,
        // so localAdapter stays null.
        if(localList.size()>0){
            rlLocalSearchContainer.setVisibility(View.VISIBLE);
            localRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            localAdapter = new LocalSearchAdapter();
            localRecyclerView.setAdapter(localAdapter);

            findViewById(R.id.tvHistorySearchDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes every history row and hides the section; the adapter's list itself
                    // is not cleared.
                    mDatabase.delete("search_history", null, null);
                    rlLocalSearchContainer.setVisibility(View.GONE);
                }
            });
            localAdapter.setNewData(localList);
            localAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // History picks navigate without being recorded again.
                    SearchEntity item = localAdapter.getItem(position);
                    SearchTipEntity entity = new SearchTipEntity();
                    entity.type = item.type;
                    entity.id = item.searchId;
                    entity.name = item.searchName;
                    navigation(entity);
                }
            });
        }
    }


    // removes an existing entry first so the search is stored again as the latest one
    private void insertHistory(SearchTipEntity entity){
        // Example: picking an entry with search_id 7 and type 1 a second time finds its row,
        // deletes it and inserts a fresh one, so the table holds one row per id and type pair; the
        // int type is passed as a string selection argument.
        Cursor cursor = mDatabase.query("search_history",
                new String[]{"search_id"}, "search_id=? and type_id=?",
                new String[]{entity.id,entity.type+""}, null, null, null);
        if(cursor.moveToNext()){
            mDatabase.delete("search_history", "search_id=? and type_id=?", new String[]{entity.id,entity.type+""});
        }
        cursor.close();

        ContentValues cv = new ContentValues();
        cv.put("type_id", entity.type);
        cv.put("search_id", entity.id);
        cv.put("search_name", entity.name);
        // insertOrThrow raises SQLException when the insert fails instead of returning -1.
        mDatabase.insertOrThrow("search_history", null, cv);
    }

    private void showPopup() {
        // The popup is built once; later calls only show it again below the search bar.
        if(containView==null){
            containView = LayoutInflater.from(this).inflate(R.layout.popup_search,null);
            RecyclerView recyclerView = containView.findViewById(R.id.rvSearchTips);

            LinearLayoutManager manager = new LinearLayoutManager(this);

            recyclerView.addItemDecoration(
                    new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);

            // Kept in a field so getSearchTips can replace its data on each response.
            searchTipsAdapter = new SearchTipsAdapter();
            recyclerView.setAdapter(searchTipsAdapter);

            searchTipsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The popup is dismissed before the pick is recorded and navigation finishes
                    // the activity.
                    customPopWindow.dismiss();
                    insertHistory(searchTipsAdapter.getItem(position));
                    navigation(searchTipsAdapter.getItem(position));
                }
            });

            customPopWindow = new PopupWindow(containView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            customPopWindow.setContentView(containView);
            // The popup is neither focusable nor closed by outside touches, so the edit text keeps
            // the keyboard and typing continues while tips show. The input mode settings let it
            // sit alongside the soft keyboard, and the window resizes for the keyboard.
            customPopWindow.setFocusable(false);
            customPopWindow.setOutsideTouchable(false);
            customPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            customPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        customPopWindow.showAsDropDown(llSearchContainer);


    }

    private void getSearchTips(String inputText){
        // The popup is shown before the request, so it can still list the previous tips until
        // onSuccess replaces them.
        showPopup();
        // Each text change starts its own request, tied to the activity lifecycle and shown
        // without a progress bar.
        DataManager.getInstance().getSearchTips(inputText).compose(this.<List<SearchTipEntity>>bindToLifecycle())
                .subscribe(new DefaultObserver<List<SearchTipEntity>>() {
                    @Override
                    public void onSuccess(List<SearchTipEntity> res) {

                        searchTipsAdapter.setNewData(res);
                    }
                });

    }

    // source 0 opens the result list, any other source returns the entity to the caller
    private void navigation(SearchTipEntity entity){
        if(getIntent().getIntExtra("source", 0)==0){
            ARouter.getInstance().build("/search/SearchListActivity")
                    .withParcelable("searchTipEntity",entity)
                    .navigation();
        }else{
             // Returns the entry under the data extra, placed on the same intent that started this
             // screen.
             setResult(RESULT_OK, getIntent().putExtra("data", entity));
        }

        // Both branches close the search screen.
        finish();
    }

    @OnClick(R.id.tvSearchCancel)
    void onMyClick(View view){
        onClick(view);
    }

    @Override
    public void onWidgetClick(View view) {
        // Only the cancel view is handled; it closes the screen without setting a result and
        // without recording anything.
        switch(view.getId()){
            case R.id.tvSearchCancel:
                finish();
                break;

        }
    }

    @OnTextChanged(value = R.id.etSearchInput, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedUser(Editable editable) {
        // The popup exists only after the first tip request, so clearing the text before that
        // has nothing to dismiss.
        if(editable.toString().length()==0){
            if(customPopWindow!=null) customPopWindow.dismiss();
        }else{
            // Any non-empty text, including only spaces, requests tips for the untrimmed text.
            getSearchTips(editable.toString());
        }
    }

    /**
     * Closes the tips popup left showing by cancel or a keyboard search, and the database opened
     * by querySearchHistory.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(customPopWindow!=null) customPopWindow.dismiss();
        // mHelper is created by querySearchHistory during doBusiness, so this close depends on
        // that having run.
        mHelper.close();
    }
}
