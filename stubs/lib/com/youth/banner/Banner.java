// Stand-in for Banner 1.4's com.youth.banner.Banner (not served here), written from the app's callers: a FrameLayout with
// a ViewPager showing one ImageView per image given to setImages, each loaded through the app's ImageLoader when start()
// is called; a tap reports the page's position to the OnBannerListener. An indicator shows the page: dots (style 1, the
// default) or "page/total" (style 2), at the bottom centre (the default) or right (gravity 7).
// Pages change by swiping only (no timed auto-play).
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int STYLE_DOTS = 1;
    private static final int STYLE_NUMBER = 2;

    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private final TextView numberText;

    private ImageLoader imageLoader;
    private final List<Object> images = new ArrayList<>();
    private final List<ImageView> imageViews = new ArrayList<>();
    private OnBannerListener listener;
    private int bannerStyle = STYLE_DOTS;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        dotsLayout = new LinearLayout(context);
        dotsLayout.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (8 * density);
        dotsLayout.setPadding(pad, pad, pad, pad);
        addView(dotsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        numberText = new TextView(context);
        numberText.setTextColor(Color.WHITE);
        numberText.setBackgroundColor(0x66000000);
        numberText.setPadding(pad, pad / 2, pad, pad / 2);
        LayoutParams numberParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        numberParams.setMargins(pad, pad, pad, pad);
        addView(numberText, numberParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    /**
     * Only styles 1 and 2 show an indicator here. With the library's title styles (3 to 5) this
     * stub shows neither dots nor numbers, and it draws no titles.
     */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /**
     * Only 7, the library's right, moves the indicator, to the end. Any other value, including the
     * library's left (5), centres it here, whereas the library puts it at the left.
     */
    public Banner setIndicatorGravity(int type) {
        switch (type) {
            case 7:
                indicatorGravity = Gravity.END;
                break;
            default:
                indicatorGravity = Gravity.CENTER_HORIZONTAL;
                break;
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages from the images set so far, loading each through the image loader. */
    public Banner start() {
        imageViews.clear();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), imageView);
            }
            imageViews.add(imageView);
        }
        // Pages here run from 0 to count-1 with no wrap-around, unlike the library, which loops
        // from the last page back to the first.
        viewPager.setAdapter(new BannerPagerAdapter());
        ((LayoutParams) dotsLayout.getLayoutParams()).gravity = Gravity.BOTTOM | indicatorGravity;
        ((LayoutParams) numberText.getLayoutParams()).gravity = Gravity.BOTTOM | indicatorGravity;
        dotsLayout.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (6 * density);
        for (int i = 0; i < imageViews.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dotsLayout.addView(dot, params);
        }
        viewPager.setCurrentItem(0, false);
        showIndicator(0);
        requestLayout();
        return this;
    }

    private void showIndicator(int position) {
        int count = imageViews.size();
        dotsLayout.setVisibility(bannerStyle == STYLE_DOTS && count > 1 ? VISIBLE : GONE);
        numberText.setVisibility(bannerStyle == STYLE_NUMBER && count > 0 ? VISIBLE : GONE);
        numberText.setText((position + 1) + "/" + count);
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            dotsLayout.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = imageViews.get(position);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
