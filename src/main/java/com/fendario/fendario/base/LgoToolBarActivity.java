/*
 * Replaces LgoActivity's plain content setup with a shared toolbar layout. setBaseView sets
 * activity_toolbar as the content and looks up the toolbar widgets. It inflates the subclass
 * layout into the flToolbarContent container as mContentView. It then installs the toolbar as the
 * support action bar, with an up arrow and no built-in title. LgoActivity calls setBaseView before
 * ButterKnife.bind, so bindings resolve against views in both layouts. The title, right-image and
 * sub-text setters touch those widgets, so they work only once setBaseView has run, that is from
 * initView onward.
 */
package com.fendario.fendario.base;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendario.fendario.R;

/**
 * Base activity with a toolbar above the content: back arrow (home as up), a centred title, and
 * optionally an image or a text on the right. mContentView is the subclass's own layout, placed
 * in a container below the toolbar.
 */
public abstract class LgoToolBarActivity extends LgoActivity {

    protected Toolbar toolbar;
    protected TextView tvToolbarText;
    protected ImageView ivToolbarRight;
    protected TextView tvToolbarSubText;

    @Override
    protected void setBaseView(@LayoutRes int layoutId) {
        setContentView(R.layout.activity_toolbar);
        toolbar = findViewById(R.id.toolbar);
        tvToolbarText = findViewById(R.id.tvToolbarText);
        ivToolbarRight = findViewById(R.id.ivToolbarRight);
        tvToolbarSubText = findViewById(R.id.tvToolbarSubText);
        FrameLayout container = findViewById(R.id.flToolbarContent);
        // Inflated with the container as parent so its layout params fit a FrameLayout, but not
        // attached; addView below attaches it once.
        mContentView = getLayoutInflater().inflate(layoutId, container, false);
        container.addView(mContentView);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title is shown through tvToolbarText instead, so the action bar's own title is
            // turned off to keep it from appearing twice.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    public void setTitle(String title) {
        tvToolbarText.setText(title);
    }

    /**
     * Makes the right image visible and routes its clicks to listener; calling it again replaces
     * the image and listener.
     */
    public void setRightImage(@DrawableRes int resId, View.OnClickListener listener) {
        ivToolbarRight.setImageResource(resId);
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setOnClickListener(listener);
    }

    public void setSubText(String text, View.OnClickListener listener) {
        tvToolbarSubText.setText(text);
        tvToolbarSubText.setVisibility(View.VISIBLE);
        tvToolbarSubText.setOnClickListener(listener);
    }

    /**
     * Empty default, so subclasses that need no work after initView need not implement it.
     */
    @Override
    public void doBusiness() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the up arrow reports; returning true marks the item as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
