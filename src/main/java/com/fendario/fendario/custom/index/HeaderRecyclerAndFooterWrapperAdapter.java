/*
 * Wraps another adapter and puts header rows before its items. Headers are kept in two sparse
 * arrays keyed by headerPos, whose ascending key order is the display order. Each header's layout
 * id doubles as its view type. The first getHeaderViewCount positions take the header path, and
 * the rest are shifted down by that count for the inner adapter. Header layout ids must not match
 * the inner adapter's view types, or its rows would be inflated as headers.
 */
package com.fendario.fendario.custom.index;

import android.support.annotation.LayoutRes;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 给内部适配器加头布局：头布局排在最前（按 headerPos 从小到大），其后是内部适配器的行。
 * 头布局的 viewType 即其布局 id，数据由子类在 onBindHeaderHolder 中绑定。
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter mInnerAdapter;
    /** headerPos -> 布局 id */
    private final SparseArrayCompat<Integer> mHeaderLayouts = new SparseArrayCompat<>();
    /** headerPos -> 数据 */
    private final SparseArrayCompat<Object> mHeaderDatas = new SparseArrayCompat<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    public void setHeaderView(int headerPos, @LayoutRes int layoutId, Object data) {
        // Reusing an existing headerPos replaces that header instead of adding one; both arrays
        // share the key, so their indexes stay aligned.
        mHeaderLayouts.put(headerPos, layoutId);
        mHeaderDatas.put(headerPos, data);
    }

    public int getHeaderViewCount() {
        return mHeaderLayouts.size();
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    private boolean isHeaderViewType(int viewType) {
        for (int i = 0; i < mHeaderLayouts.size(); i++) {
            // Comparing an Integer with an int unboxes it, so values are compared rather than
            // references.
            if (mHeaderLayouts.valueAt(i) == viewType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewCount()) {
            // Looks up by index, not key: with headers at headerPos 5 and 2, position 0 shows the
            // one at 2.
            return mHeaderLayouts.valueAt(position);
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderViewType(viewType)) {
            return ViewHolder.createViewHolder(parent.getContext(), parent, viewType);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderViewCount()) {
            // The cast holds because onCreateViewHolder creates this package's ViewHolder for
            // every header view type.
            onBindHeaderHolder((ViewHolder) holder, mHeaderLayouts.keyAt(position),
                    mHeaderLayouts.valueAt(position), mHeaderDatas.valueAt(position));
            return;
        }
        // With 2 headers, adapter position 2 becomes inner position 0.
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
