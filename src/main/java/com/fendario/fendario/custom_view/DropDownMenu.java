package com.fendario.fendario.custom_view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendario.fendario.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs above a content view; tapping a tab drops its popup view over the content,
 * tapping it again, or the shaded area below the popup, closes it.
 */
public class DropDownMenu extends LinearLayout {

    private final List<TextView> tabViews = new ArrayList<>();
    private final List<View> popupViews = new ArrayList<>();
    private FrameLayout popupContainer;
    private View maskView;
    /**
     * Index of the open tab; -1 when every popup is closed.
     */
    private int currentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Builds the tabs and adds the popups and the content at once, so ids set on them can be
     * looked up (and filled with fragments) right after this call. tabTexts and popupViews pair
     * up by position.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Every call adds new views to this layout, so call it once.
        LinearLayout tabBar = new LinearLayout(getContext());
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(getResources().getColor(R.color.white));
        // Tab bar 44 dp high; tabs share its width equally through weight 1 and width 0.
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        for (int i = 0; i < tabTexts.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setTextColor(getResources().getColor(R.color.black_333333));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(position);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tab);
        }
        View line = new View(getContext());
        line.setBackgroundColor(getResources().getColor(R.color.gray_e5e5e5));
        // The divider is 1 px, not 1 dp.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        FrameLayout container = new FrameLayout(getContext());
        // Fills the height left under the tabs and the line.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Child order sets the stacking: content at the bottom, then the shade, then the popups on
        // top.
        maskView = new View(getContext());
        // Black with alpha 0x88, about 53% opacity.
        maskView.setBackgroundColor(Color.parseColor("#88000000"));
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        container.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        popupContainer = new FrameLayout(getContext());
        popupContainer.setVisibility(GONE);
        // Popups wrap their height, so the shade stays visible below them and taps there close the
        // menu.
        container.addView(popupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Already added here, so ids on the popups can be found as soon as this returns.
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            popupContainer.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // switchMenu and closeMenu index tabs and popups by the same position, so tabTexts and
            // popupViews must be the same length.
            this.popupViews.add(popupView);
        }
    }

    /**
     * Opens the popup of the given tab, or closes it when it is the one already open.
     */
    private void switchMenu(int position) {
        // Tapping the open tab again closes it.
        if (currentTab == position) {
            closeMenu();
            return;
        }
        // Switching tabs is one pass: the old popup is hidden and its tab recoloured without
        // closing first.
        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setVisibility(i == position ? VISIBLE : GONE);
            tabViews.get(i).setTextColor(getResources().getColor(
                    i == position ? R.color.orange_fe5a13 : R.color.black_333333));
        }
        popupContainer.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTab = position;
    }

    /**
     * Hides every popup and the shade; does nothing visible when none is open.
     */
    public void closeMenu() {
        if (currentTab == -1) {
            return;
        }
        tabViews.get(currentTab).setTextColor(getResources().getColor(R.color.black_333333));
        popupViews.get(currentTab).setVisibility(GONE);
        popupContainer.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTab = -1;
    }

    private int dp(int value) {
        // Rounds to nearest; 44 dp at density 2.625 is 115.5, giving 116 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
