/*
 * Drives the search screen against the test backend and reads its local history table directly
 * through DBHelper. The first test types a keyword and picks a tip from the popup. It checks the
 * started result list, the finished screen and the stored row, then reopens the screen, sees the
 * history, and adds a second row with a hot search. The second test checks that a repeated hot
 * choice moves to the end instead of doubling, that a history pick is not written again, and that
 * the delete button empties the table. The third starts with source 1 and searches an empty input,
 * which returns the hint as the result without storing it.
 */
package com.fendario.fendario.feature.search;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.data.DBHelper;
import com.fendario.fendario.feature.search_list.SearchListActivity;
import com.fendario.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hot searches, live tips, local history; each choice leads to the result list.
 */
public class SearchActivityTest extends AppTestCase {

    @Test
    public void tipChoiceIsRememberedAndOpensTheResultList() {
        SearchActivity activity = launch(SearchActivity.class);
        waitUntil("hot searches", () -> texts(activity).contains("卡罗拉"));
        // No history yet, so the local section is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rlLocalSearchContainer).getVisibility());

        ((EditText) activity.findViewById(R.id.etSearchInput)).setText("吉利");
        // The tips live in a popup window, found through the application's shadow rather than
        // among the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView tips = popup.getContentView().findViewById(R.id.rvSearchTips);
        // Both the adapter count and the laid-out children are waited for, so the rows exist
        // before one is clicked.
        waitUntil("tips", () -> tips.getAdapter().getItemCount() == 3 && tips.getChildCount() == 3);
        // The popup's visible texts in order: the typed keyword, a label, then the two car tips.
        assertEquals("[吉利, 品牌, 吉利 帝豪 2023款 1.5L CVT 豪华型, 吉利 博越 2023款 1.5T 自动智享型]",
                Host.visibleTexts(popup.getContentView()).toString());
        // Child 2 is the second car tip.
        click(tips.getChildAt(2));

        // Choosing a tip closes the popup and finishes the screen as the result list starts.
        assertFalse(popup.isShowing());
        assertTrue(activity.isFinishing());
        SearchTipEntity chosen = nextStarted().getParcelableExtra("searchTipEntity");
        // Id, name and type joined: id 7 and type 0 for this car tip.
        assertEquals("7 吉利 博越 2023款 1.5T 自动智享型 0", chosen.id + " " + chosen.name + " " + chosen.type);
        // History rows read type/id/name; the tip is stored as one row.
        assertEquals("[0/7/吉利 博越 2023款 1.5T 自动智享型]", history().toString());

        Activity again = launch(SearchActivity.class);
        assertTrue(texts(again).contains("历史搜索"));
        assertTrue(texts(again).contains("吉利 博越 2023款 1.5T 自动智享型"));
        RecyclerView hot = again.findViewById(R.id.rvSearchHot);
        waitUntil("hot searches", () -> hot.getChildCount() == 3);
        click(hot.getChildAt(2)); // the keyword 博越 is kept beside the tip's keyword
        nextStarted();
        // The hot pick adds a row with type 0 and id 100 after the tip's row.
        assertEquals("[0/7/吉利 博越 2023款 1.5T 自动智享型, 0/100/博越]", history().toString());
    }

    @Test
    public void historyKeepsOneRowPerChoiceAndIsCleared() {
        for (int i = 0; i < 2; i++) {
            SearchActivity activity = launch(SearchActivity.class);
            RecyclerView hot = activity.findViewById(R.id.rvSearchHot);
            waitUntil("hot searches", () -> hot.getChildCount() == 3);
            click(hot.getChildAt(i)); // 大众, then 卡罗拉
            // Each hot pick starts the result list.
            assertEquals(SearchListActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        SearchActivity activity = launch(SearchActivity.class);
        RecyclerView hot = activity.findViewById(R.id.rvSearchHot);
        waitUntil("hot searches", () -> hot.getChildCount() == 3);
        click(hot.getChildAt(0)); // 大众 again: moved to the end, not doubled
        nextStarted();
        // The first pick's row now comes after the second, and there are still only two rows.
        assertEquals("[3/21/卡罗拉, 2/1/大众]", history().toString());

        activity = launch(SearchActivity.class);
        RecyclerView local = activity.findViewById(R.id.rvHistorySearch);
        click(local.getChildAt(0)); // a history pick is not written again
        SearchTipEntity picked = nextStarted().getParcelableExtra("searchTipEntity");
        // The history pick passes on the stored id, name and type of its row.
        assertEquals("21 卡罗拉 3", picked.id + " " + picked.name + " " + picked.type);
        // Unchanged from before, so the history pick wrote nothing.
        assertEquals("[3/21/卡罗拉, 2/1/大众]", history().toString());

        activity = launch(SearchActivity.class);
        click(activity, R.id.tvHistorySearchDelete);
        // Clearing hides the local section and empties the table.
        assertEquals(View.GONE, activity.findViewById(R.id.rlLocalSearchContainer).getVisibility());
        assertTrue(history().isEmpty());
    }

    @Test
    public void emptyInputSearchesTheHintAndReturnsItToTheResultList() {
        Bundle extras = new Bundle();
        // With source 1 the screen returns its choice as a result instead of starting the result
        // list.
        extras.putInt("source", 1);
        SearchActivity activity = launch(SearchActivity.class, extras);
        EditText input = activity.findViewById(R.id.etSearchInput);
        input.setText(""); // cleared before any tip was asked: no popup to dismiss yet
        // The search key on an empty field searches the hint.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertTrue(activity.isFinishing());
        // The choice comes back as an OK result under the "data" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SearchTipEntity entity = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        // The hint text with type 0.
        assertEquals("大众 0", entity.name + " " + entity.type);
        // A hint search is not written to history.
        assertTrue(history().isEmpty());
    }

    /** type/search_id/search_name of each stored row, in table order. */
    private List<String> history() {
        // A new helper on the application opens the same database the screen wrote to.
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        List<String> rows = new ArrayList<>();
        // Rows come out in _id order, the order the assertions list them in; try-with-resources
        // closes the cursor.
        try (Cursor cursor = db.rawQuery("select type_id, search_id, search_name from search_history order by _id", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getInt(0) + "/" + cursor.getString(1) + "/" + cursor.getString(2));
            }
        }
        return rows;
    }
}
