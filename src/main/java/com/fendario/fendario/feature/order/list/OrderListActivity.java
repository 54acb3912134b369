/*
 * Shows the order list fetched by DataManager.getOrderList in a RecyclerView and sends each row
 * action to another screen by ARouter path. doBusiness starts the first load. A LoadSir
 * LoadService wraps the content view and switches between the list, an empty page and an error
 * page whose reload repeats the same fetch. Row taps open the detail by orderId, while buttons
 * inside a row are dispatched by view id in handleStatusClick. Cancelling goes through a reused
 * single-choice dialog whose selected index, held in cancelChoose, picks the reason string that
 * cancelOrder sends.
 */
package com.fendario.fendario.feature.order.list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.custom.CustomLinearDecoration;
import com.fendario.fendario.custom_view.layout_callback.EmptyCallback;
import com.fendario.fendario.custom_view.layout_callback.ErrorCallback;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.order.cancel.OrderCancelEntity;
import com.fendario.fendario.feature.order.result.OrderResultActivity;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;

import java.util.List;

/**
 * 全部订单
 *
 */
@Route(path = "/order/OrderListActivity")
public class OrderListActivity extends LgoToolBarActivity{

    /**
     * Assigned by OrderListActivity_ViewBinding, which fails if the layout has no R.id.rvList view
     * of this type.
     */
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Every click handler reads its order from this adapter with getItem(position).
     */
    OrderListAdapter orderListAdapter;
    /**
     * Created in initView, and getData switches its state, so the first getData call must come
     * after initView.
     */
    private LoadService loadService;

    @Override
    public int bindLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("我的订单");

        // Wrapping mContentView lets LoadSir replace the content with status pages; the reload
        // listener runs getData again.
        loadService = LoadSir.getDefault().register(mContentView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getData();
            }
        });
        // Runs against the empty page's view and sets its text to "暂无订单", the same text used
        // elsewhere for no orders.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tvEmptyText= view.findViewById(R.id.tvEmptyText);
                tvEmptyText.setText("暂无订单");
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new CustomLinearDecoration(this, 1));
        orderListAdapter=new OrderListAdapter();
        LayoutInflater inflater = LayoutInflater.from(this);
        View emptyView = inflater.inflate(R.layout.layout_empty_view, null);
        TextView tvEmpty=emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无订单");
        rvList.setAdapter(orderListAdapter);

        // A row tap passes only the orderId to the detail screen.
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ARouter.getInstance().build("/order/OrderDetailActivity")
                        .withLong("orderId",orderListAdapter.getItem(position).orderId)
                        .navigation();

            }
        });
        // Buttons inside a row arrive here with the tapped view, and handleStatusClick decides by
        // its id.
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                handleStatusClick(view,position);
            }
        });
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {
         // The first load runs here, after initView has created loadService and the adapter.
         getData();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    private void getData(){
        // bindToLifecycle ties the request to the activity lifecycle, and applyProgressBar shows a
        // progress indicator while the request runs.
        DataManager.getInstance().getOrderList()
                .compose(bindToLifecycle())
                .compose(ProgressUtils.<List<OrderListEntity>>applyProgressBar(this))
                .subscribe(new DefaultObserver<List<OrderListEntity>>() {
            @Override
            public void onSuccess(List<OrderListEntity> orders) {
                // A non-empty list reveals the content, and an empty one shows the empty page.
                // setNewData runs in both cases, so a reload that returns nothing also clears old
                // rows.
                if (orders.size()>0) {
                    loadService.showSuccess();
                }else {
                    loadService.showCallback(EmptyCallback.class);
                }
                orderListAdapter.setNewData(orders);
            }

            @Override
            public void onError(Throwable e) {
                // Shows the error page, whose reload retries, before the base observer handles the
                // error.
                loadService.showCallback(ErrorCallback.class);
                super.onError(e);
            }
        });
    }

    /**
     * An id with no matching case does nothing. Routes that need the whole row pass the list
     * entity as a Parcelable, and the others pass only its orderId.
     */
    private void handleStatusClick(View view, final int position) {
        switch (view.getId()){
            case R.id.tvItemOrderAddPrice:
                ARouter.getInstance().build("/order/OrderPriceMatchActivity")
                        .withParcelable("orderListEntity",orderListAdapter.getItem(position))
                        .navigation();
                break;
            case R.id.tvItemOrderPay:
                ARouter.getInstance().build("/order/OrderPayActivity")
                        .withParcelable("orderListEntity",orderListAdapter.getItem(position))
                        .navigation();

                break;
            case R.id.tvItemOrderAppraise:

                ARouter.getInstance().build("/order/OrderAppraiseActivity")
                        .withLong("orderId",orderListAdapter.getItem(position).orderId)
                        .navigation();
                break;
            case R.id.tvItemOrderChangeInfo:
                ARouter.getInstance().build("/order/OrderChangeInfoActivity")
                        .withLong("orderId",orderListAdapter.getItem(position).orderId)
                        .navigation();
                break;
            case R.id.tvItemOrderAdditionalInfo:
                ARouter.getInstance().build("/order/OrderAdditionalInfoActivity")
                        .withLong("orderId",orderListAdapter.getItem(position).orderId)
                        .navigation();
                break;
            case R.id.tvItemOrderCancel:
                showCancelDialog(orderListAdapter.getItem(position).orderId);
                break;
            // Pickup confirmation: only the positive button calls acceptTakeCar, and on success
            // the result screen opens in the TAKE_CAR_SUCCESS state for this order.
            case R.id.tvItemOrderInspectCar:
                new AlertDialog.Builder(this)
                        .setTitle("是否确认提车")
                        .setMessage("请确认车辆是否无问题，若无问题，请确认提车")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DataManager.getInstance().acceptTakeCar(orderListAdapter.getItem(position).orderId)
                                        .compose(bindToLifecycle())
                                        .compose(ProgressUtils.<BaseResponse>applyProgressBar(OrderListActivity.this))
                                        .subscribe(new DefaultObserver<BaseResponse>() {
                                            @Override
                                            public void onSuccess(BaseResponse baseResponse) {
                                                ARouter.getInstance().build("/result/OrderResultActivity")
                                                        .withLong("orderId",orderListAdapter.getItem(position).orderId)
                                                        .withInt("state", OrderResultActivity.TAKE_CAR_SUCCESS)
                                                        .navigation();
                                            }
                                        });
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
                break;
            // Passes only the row's pickup info, not the whole row.
            case R.id.tvItemOrderTakeCarInfo:
                ARouter.getInstance().build("/order/OrderTakeCarInfoActivity")
                        .withParcelable("takeCarInfoBean",orderListAdapter.getItem(position).takeCarInfo)
                        .navigation();
                break;
        }
    }

    /**
     * Built once, on the first cancel. Title, choices and negative button are set only then; later
     * calls reuse it.
     */
    private AlertDialog.Builder cancelDialog;
    /**
     * The text at index cancelChoose is what cancelOrder sends. For example, ticking the third
     * entry sets cancelChoose to 2 and sends "我不想买了".
     */
    final String[] items = { "购车人信息有误",
            "有更优惠的购车方案", "我不想买了","对廉购车信任度不够","审核不通过","其他原因"};

    /**
     * Index into items, updated by the single-choice listener on every tap.
     */
    int cancelChoose=0;

    private void showCancelDialog(final long orderId){
        if (cancelDialog==null){
            cancelDialog=new AlertDialog.Builder(this);
            cancelDialog.setTitle("请选择取消订单的原因");
            cancelDialog.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelChoose=which;
                }
            });
            cancelDialog.setNegativeButton("再考虑一下", null);
        }
        // Each shown dialog starts with the first reason checked and targets the current order
        cancelChoose=0;
        // Set again on every call so the listener captures this call's orderId, not the one from
        // the first dialog.
        cancelDialog.setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelOrder(orderId);
                    }
        });
        // Builder.show() creates a fresh AlertDialog from the cached builder each time.
        cancelDialog.show();
    }

    private void cancelOrder(final long orderId){
        // Sends the reason text, not its index. On success the returned OrderCancelEntity is
        // handed to the cancel screen.
        DataManager.getInstance().cancelOrder(orderId,items[cancelChoose])
                .compose(bindToLifecycle())
                .compose(ProgressUtils.<OrderCancelEntity>applyProgressBar(this))
                .subscribe(new DefaultObserver<OrderCancelEntity>() {
                    @Override
                    public void onSuccess(OrderCancelEntity orderCancelEntity) {
                        ARouter.getInstance().build("/order/OrderCancelActivity")
                                .withParcelable("orderCancelEntity",orderCancelEntity)
                                .navigation();
                    }
                });
    }
}
