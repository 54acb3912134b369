/*
 * Shows TurnoverContentEntity rows as key/value pairs in item_turnover_detail, and starts with no
 * data.
 */
package com.fendario.fendario.feature.main.my.wallet.turnover;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

public class TurnoverDetailAdapter extends BaseQuickAdapter<TurnoverContentEntity, BaseViewHolder> {

    public TurnoverDetailAdapter(){
        super(R.layout.item_turnover_detail,null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TurnoverContentEntity turnoverContentEntity) {
        // The key goes to textView41 and the value to textView47; setText returns the holder, so
        // the two calls chain.
        baseViewHolder.setText(R.id.textView41,turnoverContentEntity.key).setText(R.id.textView47,turnoverContentEntity.value);
    }
}
