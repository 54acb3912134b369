package com.fendario.fendario.feature.main.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;
import com.zzh.myframework.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageListAdapter extends BaseQuickAdapter<MessageListEntity, BaseViewHolder> {

    public MessageListAdapter() {
        super(R.layout.item_message_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListEntity item) {
        // Strip HTML tags from the body for the list preview
        Pattern p = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(item.body);

        helper.setText(R.id.tvMessageTime, TimeUtils.millis2String(TimeUtils.string2Millis(item.createTime), new SimpleDateFormat("MM-dd HH:mm")))
                .setText(R.id.tvMessageTitle, item.title)
                .setText(R.id.tvMessageBody, m.replaceAll(""))
                .addOnClickListener(R.id.llMessageContainer);
    }
}
