/*
 * Single-layout RecyclerView adapter over a list. onCreateViewHolder inflates mLayoutId through
 * ViewHolder. onBindViewHolder installs click and long-click handlers that report the item and its
 * position to the one OnItemClickListener, then hands the holder to convert for the subclass's
 * binding. setDatas only swaps the list reference.
 */
package com.fendario.fendario.custom.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单一布局的通用适配器，子类在 convert 中绑定数据；数据可为 null（视为空列表）。
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Not reached with a null list, since getItemCount reports 0 for it.
        final T t = mDatas.get(position);
        // position 为本适配器内的下标（外层包装了头布局时也不含头布局）
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The parent passed on is the row's current parent view, normally the
                    // RecyclerView itself.
                    mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, t, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener the long press is not consumed, so other handlers still receive
                // it.
                return mOnItemClickListener != null
                        && mOnItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, t, position);
            }
        });
        // 子类在 convert 中设置的监听覆盖上面的默认监听
        convert(holder, t);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setDatas(List<T> datas) {
        // Does not notify the RecyclerView; the caller must call notifyDataSetChanged or a similar
        // method after replacing the list.
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
