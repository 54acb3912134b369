package com.fendario.fendario.feature.main.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.data.DataManager;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;

import java.util.List;

@Route(path = "/message/MessageListActivity")
public class MessageListActivity extends LgoToolBarActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    MessageListAdapter messageListAdapter;
    @Autowired
    String title;
    @Autowired
    int type;

    @Override
    public int bindLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initData(@NonNull Bundle arguments) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        ARouter.getInstance().inject(this);
        setTitle(title);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        messageListAdapter = new MessageListAdapter();
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_message, null);
        messageListAdapter.setEmptyView(emptyView);
        messageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageListEntity messageListEntity = messageListAdapter.getData().get(position);
                if (messageListEntity.type == 0) {
                    ARouter.getInstance()
                            .build("/order/OrderDetailActivity")
                            .withLong("orderId", messageListEntity.businessId)
                            .navigation();
                } else if (messageListEntity.type == 2)
                    ARouter.getInstance()
                            .build("/message/MessageDetailActivity")
                            .withString("title", messageListEntity.title)
                            .withString("body", messageListEntity.body)
                            .navigation();
            }
        });
        rvList.setAdapter(messageListAdapter);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void doBusiness() {
        DataManager.getInstance().getMessageList(type)
                .compose(this.<List<MessageListEntity>>bindToLifecycle())
                .compose(ProgressUtils.<List<MessageListEntity>>applyProgressBar(this))
                .subscribe(new DefaultObserver<List<MessageListEntity>>() {
                    @Override
                    public void onSuccess(List<MessageListEntity> messageListEntities) {
                        messageListAdapter.setNewData(messageListEntities);
                    }
                });
    }
}
