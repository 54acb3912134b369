/*
 * Shows one car-purchase order. doBusiness fetches the order by orderId and stores the result in
 * orderDetailEntity, then notifyData fills the header, buyer, payment, pick-up and review sections
 * and picks which bottom buttons to show from the order's status. orderId comes from the router's
 * intent extra, unless a JSON extraMap extra carries a businessId, which replaces it; an extraMap
 * also sets isNotice, which changes what back does. Most click handlers read the stored
 * orderDetailEntity, so they depend on the fetch having succeeded. A countdown timer started for
 * unpaid orders is cancelled in onStop.
 */
package com.fendario.fendario.feature.order.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.custom_view.LabelsView;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.main.MainActivity;
import com.fendario.fendario.feature.order.appraise.OrderAppraisePicEntity;
import com.fendario.fendario.feature.order.cancel.OrderCancelEntity;
import com.fendario.fendario.feature.order.result.OrderResultActivity;
import com.fendario.fendario.utils.NumberFormatUtil;
import com.willy.ratingbar.ScaleRatingBar;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.ActivityUtils;
import com.zzh.myframework.util.IntentUtils;
import com.zzh.myframework.util.SizeUtils;
import com.zzh.myframework.util.TimeUtils;
import com.zzh.myframework.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Registered under this router path; the generated injector fills orderId from the intent when
 * initView calls ARouter's inject.
 */
@Route(path = "/order/OrderDetailActivity")
public class OrderDetailActivity extends LgoToolBarActivity {

    @BindView(R.id.tvBuyCarOrderId)
    TextView tvBuyCarOrderId;
    @BindView(R.id.ivBuyCarPic)
    ImageView ivBuyCarPic;
    @BindView(R.id.tvBuyCarDetail)
    TextView tvBuyCarDetail;
    @BindView(R.id.tvBuyCarDownPayment)
    TextView tvBuyCarDownPayment;
    @BindView(R.id.tvBuyCarColor)
    TextView tvBuyCarColor;
    @BindView(R.id.tvOrderBuyerName)
    TextView tvOrderBuyerName;
    @BindView(R.id.tvOrderBuyerID)
    TextView tvOrderBuyerID;
    @BindView(R.id.tvOrderBuyerArea)
    TextView tvOrderBuyerArea;
    @BindView(R.id.tvOrderLicenseArea)
    TextView tvOrderLicenseArea;
    @BindView(R.id.tvOrderCreateTime)
    TextView tvOrderCreateTime;
    @BindView(R.id.tvOrderFirstPayTime)
    TextView tvOrderFirstPayTime;
    @BindView(R.id.rvOrderAddPriceTime)
    RecyclerView rvOrderAddPriceTime;
    @BindView(R.id.tvOrderTakeCarTime)
    TextView tvOrderTakeCarTime;
    @BindView(R.id.tvOrderCompleteTime)
    TextView tvOrderCompleteTime;
    @BindView(R.id.tvOrderCloseTime)
    TextView tvOrderCloseTime;
    @BindView(R.id.tvOrderTakeCar4SName)
    TextView tvOrderTakeCar4SName;
    @BindView(R.id.tvOrderTakeCar4S)
    TextView tvOrderTakeCar4S;
    @BindView(R.id.tvOrderTakeCar4STime)
    TextView tvOrderTakeCar4STime;
    @BindView(R.id.tvOrderTakeCar4SArea)
    TextView tvOrderTakeCar4SArea;
    @BindView(R.id.tvOrderDownPayment)
    TextView tvOrderDownPayment;
    @BindView(R.id.tvOrderDownPaymentDiscount)
    TextView tvOrderDownPaymentDiscount;
    @BindView(R.id.tvOrderDownPaymentType)
    TextView tvOrderDownPaymentType;
    @BindView(R.id.tvOrderDownPaymentActPay)
    TextView tvOrderDownPaymentActPay;
    @BindView(R.id.rvAddPrice)
    RecyclerView rvAddPrice;
    @BindView(R.id.tvOrderDownPaymentTotal)
    TextView tvOrderDownPaymentTotal;
    @BindView(R.id.tvItemPaymentDownPayment)
    TextView tvItemPaymentDownPayment;
    @BindView(R.id.tvItemPaymentMonthPayment)
    TextView tvItemPaymentMonthPayment;
    @BindView(R.id.tvItemPaymentPeriod)
    TextView tvItemPaymentPeriod;
    @BindView(R.id.tvOrderDetailRefund)
    TextView tvOrderDetailRefund;
    @BindView(R.id.tvOrderDetailHeadTitle)
    TextView tvOrderDetailHeadTitle;
    @BindView(R.id.tvOrderDetailHeadSubText)
    TextView tvOrderDetailHeadSubText;
    @BindView(R.id.tvBuyCarState)
    TextView tvBuyCarState;
    @BindView(R.id.ivOrderDetailState)
    ImageView ivOrderDetailState;
    @BindView(R.id.clOrderCar)
    ConstraintLayout clOrderCar;
    @BindView(R.id.rvOrderDetailPutData)
    RecyclerView rvOrderDetailPutData;
    @BindView(R.id.tvOrderDel)
    TextView tvOrderDel;
    @BindView(R.id.tvOrderCancel)
    TextView tvOrderCancel;
    @BindView(R.id.tvOrderChangeInfo)
    TextView tvOrderUpdate;
    @BindView(R.id.tvOrderAdditional)
    TextView tvOrderAdditional;
    @BindView(R.id.tvOrderAddPrice)
    TextView tvOrderAddPrice;
    @BindView(R.id.tvOrderAppraise)
    TextView tvOrderAppraise;
    @BindView(R.id.tvOrderPay)
    TextView tvOrderPay;
    @BindView(R.id.tvOrderInspect)
    TextView tvOrderInspect;
    @BindView(R.id.tvOrderContact)
    TextView tvOrderContact;
    @BindView(R.id.tvOrderNavigation)
    TextView tvOrderNavigation;
    @BindView(R.id.clOrderPayContainer)
    ConstraintLayout clOrderPayContainer;
    @BindView(R.id.clTakeCarContainer)
    ConstraintLayout clTakeCarContainer;
    @BindView(R.id.llOrderBottomContainer)
    LinearLayout llOrderBottomContainer;

    private AlertDialog.Builder cancelDialog;
    /**
     * Set by the router injector from the "orderId" extra. It stays 0 when neither that extra nor
     * an extraMap businessId is present, and the fetch, cancel and delete calls all send this
     * value.
     */
    @Autowired
    long orderId;

    /**
     * Cancel reasons, sent to the server as text rather than as an index. Their positions are the
     * indexes the single-choice dialog reports, so reordering changes which text a given click
     * sends.
     */
    final String[] items = {"购车人信息有误", "有更优惠的购车方案", "我不想买了", "对廉购车信任度不够", "审核不通过", "其他原因"};
    /**
     * Index into items. It is set to 0 on each showing, to match the dialog's preselected item,
     * and changed by the choice clicked.
     */
    int cancelChoose = 0;
    /**
     * True only when the launching intent carried an extraMap string; onBackPressed reads it.
     */
    boolean isNotice;

    @Override
    public int bindLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Must run before the extraMap check, so a businessId from extraMap overrides the injected
        // orderId instead of being overwritten by it.
        ARouter.getInstance().inject(this);
        String extraMap = getIntent().getStringExtra("extraMap");
        if (extraMap != null) {
            isNotice = true;
            // Gson turns the JSON object into a generic Map, so businessId must arrive as a JSON
            // string of digits: {"businessId":"1024"} gives orderId 1024, while a JSON number
            // would come back as a Double and fail the String cast.
            Map noticeMap = new Gson().fromJson(extraMap, Map.class);
            if (noticeMap.containsKey("businessId")) {
                orderId = Long.parseLong((String) noticeMap.get("businessId"));
            }
        }
        setTitle("订单详情");
        // A four-column grid for the cells that submitData supplies, with 16dp of white vertical
        // spacing between rows.
        rvOrderDetailPutData.setLayoutManager(new GridLayoutManager(this, 4));
        rvOrderDetailPutData.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(Color.WHITE)
                .gridVerticalSpacing(SizeUtils.dp2px(16))
                .create());

        // Pictures from showAppraiseData show three per row with 10dp row spacing. They are set up
        // once here, because showAppraiseData only sets an adapter.
        rvAppraisePic.setLayoutManager(new GridLayoutManager(this, 3));
        rvAppraisePic.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(Color.WHITE)
                .gridVerticalSpacing(SizeUtils.dp2px(10))
                .create());
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void doBusiness() {
        // Each call fetches the order again. bindToLifecycle ties the subscription to this
        // activity's lifecycle, and the progress transformer shows a bar while the request runs.
        DataManager.getInstance().getOrderDetail(orderId)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<OrderDetailEntity>() {
                    @Override
                    public void onSuccess(OrderDetailEntity orderDetailEntity) {
                        // Stored before rendering, because showPayData and the click handlers read
                        // this field, not the parameter.
                        OrderDetailActivity.this.orderDetailEntity = orderDetailEntity;
                        notifyData(orderDetailEntity);
                    }
                });

    }

    private void notifyData(OrderDetailEntity orderDetailEntity) {
        tvBuyCarOrderId.setText(String.format("订单编号：%d", orderDetailEntity.orderId));
        Glide.with(this).load(orderDetailEntity.spuTopImg).into(ivBuyCarPic);
        tvBuyCarDetail.setText(orderDetailEntity.spuName);
        tvBuyCarDownPayment.setText(NumberFormatUtil.UniConversiontString(orderDetailEntity.totalPayAmount));
        tvBuyCarColor.setText(orderDetailEntity.colorName);
        tvOrderBuyerName.setText(String.format("%s    %s", orderDetailEntity.buyerName, orderDetailEntity.buyerTel));
        tvOrderBuyerID.setText(orderDetailEntity.buyerIdCarNo);
        tvOrderBuyerArea.setText(String.format("%s %s %s", orderDetailEntity.province, orderDetailEntity.city, orderDetailEntity.area));
        tvOrderLicenseArea.setText(String.format("%s %s %s", orderDetailEntity.licenseProvince, orderDetailEntity.licenseCity, orderDetailEntity.licenseArea));
        handleItem(orderDetailEntity.itemNames);

        tvItemPaymentDownPayment.setText(NumberFormatUtil.UniConversiontString(orderDetailEntity.totalPayAmount));
        // intValue drops the fraction instead of rounding, so a monthly payment of 2345.99 shows
        // as 2345元.
        tvItemPaymentMonthPayment.setText(orderDetailEntity.monthPayment.intValue() + "元");
        tvItemPaymentPeriod.setText(orderDetailEntity.month + "期");
        tvOrderCreateTime.setText(String.format("创建时间：%s", orderDetailEntity.createTime));
        // All ten action buttons start hidden, so each status branch below only turns on the ones
        // it needs. A status with no case, such as 6, gets only the common fields filled above.
        hideBottomButton();

        switch (orderDetailEntity.status) {
            case 0://待付款
                // The unpaid order closes on its own at closeTime. The timer runs from now until
                // then and ticks once a second.
                long closeTime = TimeUtils.string2Millis(orderDetailEntity.closeTime);
                long now = TimeUtils.getNowMills();
                tvBuyCarState.setText("待付款");
                ivOrderDetailState.setImageResource(R.drawable.icon_order_wait_pay);
                tvOrderDetailHeadTitle.setText("等待您付款");
                // Kept in the field so onStop can cancel it. If closeTime has already passed, the
                // duration is zero or negative, and Android's CountDownTimer finishes at once
                // without a tick, so the subtitle is never set.
                countDownTimer = new CountDownTimer(closeTime - now, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick recomputes the remaining span from closeTime and the current
                        // time, with 4 as the precision argument, instead of using
                        // millisUntilFinished.
                        String time = TimeUtils.getFitTimeSpanByNow(closeTime, 4);
                        tvOrderDetailHeadSubText.setText(time + "后订单自动关闭");
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                countDownTimer.start();
                submitData(orderDetailEntity);

                // Status 0 is the only branch that shows cancel, change-info and pay.
                tvOrderCancel.setVisibility(View.VISIBLE);
                tvOrderUpdate.setVisibility(View.VISIBLE);
                tvOrderPay.setVisibility(View.VISIBLE);
                break;
            case 1://待审核
                tvBuyCarState.setText("待审核");
                ivOrderDetailState.setImageResource(R.drawable.icon_order_wait_verify);
                tvOrderDetailHeadTitle.setText("廉购车正在审核中");
                tvOrderDetailHeadSubText.setVisibility(View.GONE);
                submitData(orderDetailEntity);
                showPayData(orderDetailEntity);
                // showPayData has already made the bottom bar and the matching buttons visible
                // under these same two conditions. Here the header switches to the review-failed
                // title with the server's reviewRemark, and the price-difference label appears
                // only in this branch. When both conditions hold, both set the same title and
                // remark, and both buttons show.
                if (orderDetailEntity.addAmountStatus == 1) {
                    tvOrderDetailHeadTitle.setText("审核不通过");
                    tvOrderDetailHeadSubText.setText(orderDetailEntity.reviewRemark);
                    tvOrderDetailHeadSubText.setVisibility(View.VISIBLE);
                    tvOrderAddPrice.setVisibility(View.VISIBLE);
                    tvOrderAddPriceText.setVisibility(View.VISIBLE);
                }

                if (orderDetailEntity.reviewStatus == 2) {
                    tvOrderDetailHeadTitle.setText("审核不通过");
                    tvOrderDetailHeadSubText.setText(orderDetailEntity.reviewRemark);
                    tvOrderDetailHeadSubText.setVisibility(View.VISIBLE);
                    tvOrderAdditional.setVisibility(View.VISIBLE);
                }


                break;
            case 2://待提车(验车中)
                tvBuyCarState.setText("待提车");
                ivOrderDetailState.setImageResource(R.drawable.icon_order_wait_pick_car);
                tvOrderDetailHeadTitle.setText("廉购车正在帮您验车中");
                tvOrderDetailHeadSubText.setVisibility(View.GONE);
                submitData(orderDetailEntity);
                showPayData(orderDetailEntity);
                break;
            case 3://待提车(4s)
                tvBuyCarState.setText("待提车");
                ivOrderDetailState.setImageResource(R.drawable.icon_order_wait_pick_car);
                tvOrderDetailHeadTitle.setText("等待您提车");
                tvOrderDetailHeadSubText.setVisibility(View.VISIBLE);
                // substring(0, 10) keeps the first ten characters, which is the yyyy-MM-dd part of
                // a yyyy-MM-dd HH:mm:ss time. It needs takeCarInfo to be non-null and both times
                // to be at least ten characters long.
                tvOrderDetailHeadSubText.setText(String.format("提车时间：%s 至 %s",
                        orderDetailEntity.takeCarInfo.startTakeTime.substring(0, 10),
                        orderDetailEntity.takeCarInfo.endTakeTime.substring(0, 10)
                ));
                submitData(orderDetailEntity);
                showPayData(orderDetailEntity);
                showTakeCarInfo(orderDetailEntity.takeCarInfo);

                // Must come after showPayData, which hides the bottom bar unless a
                // price-difference or failed-review condition holds. Only this status shows
                // contact, navigation and confirm-pickup.
                llOrderBottomContainer.setVisibility(View.VISIBLE);
                tvOrderContact.setVisibility(View.VISIBLE);
                tvOrderNavigation.setVisibility(View.VISIBLE);


                tvOrderInspect.setVisibility(View.VISIBLE);
                break;
            case 4://待评价
                tvBuyCarState.setText("待评价");
                ivOrderDetailState.setImageResource(R.drawable.icon_order_pick_car);
                tvOrderDetailHeadTitle.setText("完成交易");
                tvOrderDetailHeadSubText.setText("等待您的评价哦~");
                submitData(orderDetailEntity);
                showPayData(orderDetailEntity);
                showTakeCarInfo(orderDetailEntity.takeCarInfo);

                tvOrderTakeCarTime.setVisibility(View.VISIBLE);
                tvOrderTakeCarTime.setText(String.format("提车时间：%s", orderDetailEntity.acceptCarTime));

                // The review button is the only action for status 4; the bar is shown again after
                // showPayData hid it.
                tvOrderAppraise.setVisibility(View.VISIBLE);

                llOrderBottomContainer.setVisibility(View.VISIBLE);
                break;
            case 5://完成
                tvBuyCarState.setText("交易成功");
                tvOrderDetailHeadTitle.setText("交易成功");
                ivOrderDetailState.setImageResource(R.drawable.icon_order_succeed);
                tvOrderDetailHeadSubText.setVisibility(View.GONE);
                submitData(orderDetailEntity);
                showPayData(orderDetailEntity);
                showTakeCarInfo(orderDetailEntity.takeCarInfo);
                // Only completed orders show the review block, which needs orderComment to be
                // non-null.
                showAppraiseData(orderDetailEntity.orderComment);

                tvOrderTakeCarTime.setVisibility(View.VISIBLE);
                tvOrderTakeCarTime.setText(String.format("提车时间：%s", orderDetailEntity.acceptCarTime));
                tvOrderCompleteTime.setVisibility(View.VISIBLE);
                tvOrderCompleteTime.setText(String.format("完成时间：%s", orderDetailEntity.completeTime));

                // Completed orders offer no actions, so the bar stays hidden even if showPayData
                // turned it on for a pending condition.
                llOrderBottomContainer.setVisibility(View.GONE);
                break;
            case 7://关闭
                tvBuyCarState.setText("交易关闭");
                tvOrderDetailHeadTitle.setText("交易关闭");
                tvOrderDetailRefund.setVisibility(View.VISIBLE);
                // refund true shows the full-refund label, and false shows the no-refund label.
                tvOrderDetailRefund.setText(orderDetailEntity.refund ? "全额退" : "不退款");
                tvOrderDetailHeadSubText.setText(orderDetailEntity.closeRemark);
                ivOrderDetailState.setImageResource(R.drawable.icon_order_fail);
                submitData(orderDetailEntity);
                // showPayData reads orderTrades.get(0) without a check, so a closed order shows
                // the payment block only when it has at least one trade.
                if (orderDetailEntity.orderTrades != null && orderDetailEntity.orderTrades.size() > 0) {
                    showPayData(orderDetailEntity);
                }
                tvOrderCloseTime.setVisibility(View.VISIBLE);
                tvOrderCloseTime.setText(String.format("关闭时间：%s", orderDetailEntity.closeTime));

                // Delete is offered only for closed orders. The bar is made visible after
                // showPayData, which may have hidden it.
                tvOrderDel.setVisibility(View.VISIBLE);
                llOrderBottomContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * For statuses 2 to 6, this appends one empty bean to the entity's own list. The adapter
     * shows it as the review-passed cell. Because the list is mutated in place, calling this
     * twice on the same entity appends a second bean.
     */
    private void submitData(OrderDetailEntity orderDetailEntity) {
        List<OrderDetailEntity.SubmittedDatasBean> submittedDatas = orderDetailEntity.submittedDatas;
        if (orderDetailEntity.status > 1 && orderDetailEntity.status < 7) {
            // Statuses 0, 1 and 7 show only the server's items; status 3 with two submitted items
            // shows three cells.
            submittedDatas.add(new OrderDetailEntity.SubmittedDatasBean());
        }

        // A new adapter is built on each call and bound straight to the entity's list, including
        // any appended bean.
        submitDataAdapter = new OrderSubmitDataAdapter(submittedDatas);
        rvOrderDetailPutData.setAdapter(submitDataAdapter);
    }

    OrderSubmitDataAdapter submitDataAdapter;
    /**
     * Null until doBusiness succeeds; every click handler except cancel and delete dereferences
     * it.
     */
    OrderDetailEntity orderDetailEntity;
    /**
     * Created only for status 0, so it stays null for other statuses, which is why onStop checks
     * it.
     */
    CountDownTimer countDownTimer;

    private void showPayData(OrderDetailEntity orderDetailEntity) {
        clOrderPayContainer.setVisibility(View.VISIBLE);
        // The first trade fills the down-payment fields and the first-payment time. Callers must
        // pass an entity whose orderTrades is non-null and non-empty.
        OrderDetailEntity.OrderTradeBean bean = orderDetailEntity.orderTrades.get(0);
        tvOrderDownPayment.setText(String.format("￥%s", bean.totalAmount.toString()));
        tvOrderDownPaymentDiscount.setText(String.format("￥%s", bean.useBalanceAmount.toString()));
        // Paid trades on channels 0, 1 and 2 each get their own label. A paid trade on another
        // channel leaves the type text as the layout set it. Any unpaid trade shows the unpaid
        // label.
        if (bean.tradeStatus == 1) {
            if (bean.payChannel == 0) {
                tvOrderDownPaymentType.setText("微信");
            } else if (bean.payChannel == 1) {
                tvOrderDownPaymentType.setText("支付宝");
            } else if (bean.payChannel == 2) {
                tvOrderDownPaymentType.setText("余额");
            }

        } else {
            tvOrderDownPaymentType.setText("未支付");
        }
        tvOrderDownPaymentActPay.setText(String.format("￥%s", bean.tradeAmount.toString()));

        // Hidden by default. The two checks below turn it on for a pending price difference or a
        // failed review, and the notifyData branches for statuses 3, 4 and 7 set it again after
        // this call.
        llOrderBottomContainer.setVisibility(View.GONE);
        if (orderDetailEntity.addAmountStatus == 1) {
            llOrderBottomContainer.setVisibility(View.VISIBLE);
            tvOrderAddPrice.setVisibility(View.VISIBLE);
        }

        if (orderDetailEntity.reviewStatus == 2) {
            llOrderBottomContainer.setVisibility(View.VISIBLE);
            tvOrderAdditional.setVisibility(View.VISIBLE);
        }

        if (orderDetailEntity.orderTrades.get(0).tradeStatus == 1) {
            tvOrderFirstPayTime.setVisibility(View.VISIBLE);
            tvOrderFirstPayTime.setText(String.format("首付款时间：%s", bean.updateTime));
        }

        // Trades after the first are extra payments. For example, with three trades of which the
        // first and third are paid, trades 2 and 3 go into the price list and only trade 3 into
        // the time list.
        if (orderDetailEntity.orderTrades.size() > 1) {
            // Copies the list from the stored field so that removing the first trade leaves the
            // entity's own list untouched.
            List<OrderDetailEntity.OrderTradeBean> list = new ArrayList<>(this.orderDetailEntity.orderTrades);
            list.remove(0);
            addPriceAdapter = new AddPriceAdapter(list);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_gray_1));
            rvAddPrice.addItemDecoration(dividerItemDecoration);
            rvAddPrice.setLayoutManager(new LinearLayoutManager(this));
            rvAddPrice.setAdapter(addPriceAdapter);

            // rvOrderAddPriceTime briefly gets addPriceAdapter here, then ends up with
            // priceTimeAdapter, which holds only the paid extra trades.
            rvOrderAddPriceTime.setLayoutManager(new LinearLayoutManager(this));
            rvOrderAddPriceTime.setAdapter(addPriceAdapter);
            rvOrderAddPriceTime.setVisibility(View.VISIBLE);
            List<OrderDetailEntity.OrderTradeBean> newList = new ArrayList<>();
            for (int i = 1; i < orderDetailEntity.orderTrades.size(); i++) {
                if (orderDetailEntity.orderTrades.get(i).tradeStatus == 1) {
                    newList.add(orderDetailEntity.orderTrades.get(i));
                }
            }

            priceTimeAdapter = new MatchPriceTimeAdapter(newList);
            rvOrderAddPriceTime.setAdapter(priceTimeAdapter);

        } else {
            // With a single trade there are no extra payments, so the divider before that section
            // is hidden.
            findViewById(R.id.divider8).setVisibility(View.GONE);
        }
        // Sums tradeAmount over every trade, paid or not, using BigDecimal so that 0.10 + 0.20
        // gives exactly 0.30. Every tradeAmount must be non-null. toString keeps the scale the
        // server sent.
        BigDecimal totalMoney = new BigDecimal(0);
        for (OrderDetailEntity.OrderTradeBean trade : orderDetailEntity.orderTrades) {
            totalMoney = totalMoney.add(trade.tradeAmount);
        }
        tvOrderDownPaymentTotal.setText(String.format("￥%s", totalMoney.toString()));
    }

    AddPriceAdapter addPriceAdapter;
    MatchPriceTimeAdapter priceTimeAdapter;


    private void showTakeCarInfo(OrderDetailEntity.TakeCarInfoBean bean) {
        // Fills the pick-up section. bean must be non-null and both take times at least ten
        // characters long, or substring(0, 10) throws.
        clTakeCarContainer.setVisibility(View.VISIBLE);
        tvOrderTakeCar4SName.setText(String.format("%s    %s", bean.contactName, bean.contactTel));
        tvOrderTakeCar4S.setText(bean.name);
        tvOrderTakeCar4STime.setText(String.format("%s 至 %s", bean.startTakeTime.substring(0, 10), bean.endTakeTime.substring(0, 10)));
        tvOrderTakeCar4SArea.setText(bean.address);
    }

    @BindView(R.id.scaleRatingBar)
    ScaleRatingBar scaleRatingBar;
    @BindView(R.id.tvOrderAppraiseRateText)
    TextView tvOrderAppraiseRateText;
    @BindView(R.id.tvOrderAppraiseText)
    TextView tvOrderAppraiseText;
    @BindView(R.id.rvAppraisePic)
    RecyclerView rvAppraisePic;
    @BindView(R.id.clOrderAppraise)
    ConstraintLayout clOrderAppraise;
    /**
     * Label list filled by handleItem from the comma-separated item names.
     */
    @BindView(R.id.lvItems)
    LabelsView lvItems;


    private void showAppraiseData(OrderDetailEntity.OrderCommentBean bean) {
        clOrderAppraise.setVisibility(View.VISIBLE);
        scaleRatingBar.setRating(bean.star);
        String text = "";
        // Ratings 1 to 5 map to five captions of rising praise. Any other value, 0 included, falls
        // to default and gets the same caption as 5.
        switch (bean.star) {
            case 1:
                text = "有待改进";
                break;
            case 2:
                text = "继续加油";
                break;
            case 3:
                text = "一般";
                break;
            case 4:
                text = "很棒";
                break;
            case 5:
                text = "非常棒";
                break;
            default:
                text = "非常棒";
                break;
        }
        tvOrderAppraiseRateText.setText(text);
        tvOrderAppraiseText.setText(String.format("评价：%s", bean.content));
        // An empty or null image string leaves the picture grid as the layout set it, with no
        // adapter.
        if (TextUtils.isEmpty(bean.imgs)) {
            return;
        }

        // split drops trailing empty strings, so "a.jpg" gives one element, while ",," gives an
        // empty array and reaches the else branch that hides the grid.
        String[] pics = bean.imgs.split(",");


        if (pics.length > 0) {
            List<OrderAppraisePicEntity> list = new ArrayList<>();
            for (String pic : pics) {
                OrderAppraisePicEntity entity = new OrderAppraisePicEntity();
                // Each piece is stored unchanged, so "a.jpg, b.jpg" keeps the leading space in "
                // b.jpg".
                entity.localPath = pic;
                list.add(entity);
            }

            OrderAppraiseAdapter orderAppraiseAdapter = new OrderAppraiseAdapter(list);
            rvAppraisePic.setAdapter(orderAppraiseAdapter);
        } else {
            rvAppraisePic.setVisibility(View.GONE);
        }
    }

    private void handleItem(String itemNames) {
        // On null or empty input the labels view keeps whatever labels it already had.
        if (TextUtils.isEmpty(itemNames)) {
            return;
        }
        // "A,B" becomes two labels, A and B.
        String[] results = itemNames.split(",");
        lvItems.setLabels(Arrays.asList(results));
    }

    private void showCancelDialog() {
        // The builder is built once and reused. Each show creates a new dialog with item 0
        // preselected, so cancelChoose is reset to match it.
        if (cancelDialog == null) {
            cancelDialog = new AlertDialog.Builder(this);
            cancelDialog.setTitle("请选择取消订单的原因");
            // The listener only records the index; nothing is sent until the confirm button is
            // pressed.
            cancelDialog.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelChoose = which;
                }
            });
            // A null listener makes this button just dismiss the dialog.
            cancelDialog.setNegativeButton("再考虑一下", null);
            cancelDialog.setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelOrder();
                }
            });
        }
        cancelChoose = 0;
        cancelDialog.show();
    }

    private void cancelOrder() {
        // Sends the reason text for the recorded index: picking the third reason sets cancelChoose
        // to 2 and sends items[2]. On success the server's result goes to the cancel screen as a
        // Parcelable, and this activity does not finish.
        DataManager.getInstance().cancelOrder(orderId, items[cancelChoose])
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<OrderCancelEntity>() {
                    @Override
                    public void onSuccess(OrderCancelEntity orderCancelEntity) {
                        ARouter.getInstance().build("/order/OrderCancelActivity")
                                .withParcelable("orderCancelEntity", orderCancelEntity)
                                .navigation();
                    }
                });
    }

    private void hideBottomButton() {
        // Hides the ten action buttons but not the bottom bar or the price-difference label; the
        // status branches set those.
        tvOrderDel.setVisibility(View.GONE);
        tvOrderCancel.setVisibility(View.GONE);
        tvOrderUpdate.setVisibility(View.GONE);
        tvOrderAdditional.setVisibility(View.GONE);
        tvOrderAddPrice.setVisibility(View.GONE);
        tvOrderAppraise.setVisibility(View.GONE);
        tvOrderPay.setVisibility(View.GONE);
        tvOrderInspect.setVisibility(View.GONE);
        tvOrderContact.setVisibility(View.GONE);
        tvOrderNavigation.setVisibility(View.GONE);
    }

    /**
     * Made visible only for status 1 with addAmountStatus 1.
     */
    @BindView(R.id.tvOrderAddPriceText)
    TextView tvOrderAddPriceText;

    @Override
    public void onWidgetClick(View view) {
        // Handles the same eleven view ids that onMyClick binds. Every case except cancel and
        // delete reads orderDetailEntity, so those cases rely on a completed fetch.
        switch (view.getId()) {
            case R.id.clOrderCar://车辆详情
                ARouter.getInstance().build("/detail/CarDetailActivity").withInt("carId", orderDetailEntity.spuId).navigation();
                break;
            case R.id.tvOrderContact://联系人
                startActivity(IntentUtils.getDialIntent(orderDetailEntity.takeCarInfo.contactTel));
                break;
            case R.id.tvOrderNavigation://导航
                // Opens amapUrl with ACTION_VIEW, so any installed app registered for that URI
                // handles it. takeCarInfo is present for status 3, the only status that shows this
                // button.
                Uri uri = Uri.parse(orderDetailEntity.takeCarInfo.amapUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.tvOrderCancel://取消订单
                showCancelDialog();
                break;
            case R.id.tvOrderPay://付款去
                // Passes the whole fetched entity as a Parcelable, not just its id.
                ARouter.getInstance().build("/order/OrderPayActivity").
                        withParcelable("orderDetailEntity", orderDetailEntity).navigation();
                break;
            case R.id.tvOrderAddPrice: //补差价
                ARouter.getInstance().build("/order/OrderPriceMatchActivity")
                        .withParcelable("orderDetailEntity", orderDetailEntity).navigation();
                break;
            case R.id.tvOrderInspect: //确认提车
                // The accept call runs only on the positive button. On success it opens the result
                // screen with the TAKE_CAR_SUCCESS state, and this screen is neither refreshed nor
                // finished.
                new AlertDialog.Builder(this).setTitle("是否确认提车")
                        .setMessage("请确认车辆是否无问题，若无问题，请确认提车")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DataManager.getInstance().acceptTakeCar(orderDetailEntity.orderId)
                                        .compose(bindToLifecycle())
                                        .compose(ProgressUtils.applyProgressBar(OrderDetailActivity.this))
                                        .subscribe(new DefaultObserver<BaseResponse>() {
                                            @Override
                                            public void onSuccess(BaseResponse o) {
                                                ARouter.getInstance().build("/result/OrderResultActivity")
                                                        .withLong("orderId", orderDetailEntity.orderId)
                                                        .withInt("state", OrderResultActivity.TAKE_CAR_SUCCESS)
                                                        .navigation();
                                            }
                                        });
                            }
                        }).setNegativeButton("取消", null).create().show();
                break;
            case R.id.tvOrderAppraise://评价
                ARouter.getInstance().build("/order/OrderAppraiseActivity")
                        .withLong("orderId", orderDetailEntity.orderId)
                        .navigation();
                break;
            case R.id.tvOrderAdditional://补充信息
                ARouter.getInstance().build("/order/OrderAdditionalInfoActivity")
                        .withLong("orderId", orderDetailEntity.orderId)
                        .navigation();
                break;
            case R.id.tvOrderDel://删除订单
                // On success the activity shows a toast and finishes itself, so the screen that
                // launched it shows again.
                DataManager.getInstance().deleteOrder(orderId)
                        .compose(bindToLifecycle())
                        .compose(ProgressUtils.applyProgressBar(this))
                        .subscribe(new DefaultObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse o) {
                                ToastUtils.showShort("删除成功");
                                finish();
                            }
                        });
                break;
            case R.id.tvOrderChangeInfo://修改信息
                ARouter.getInstance()
                        .build("/order/OrderChangeInfoActivity")
                        .withLong("orderId", orderDetailEntity.orderId)
                        .navigation();
                break;
        }
    }

    /**
     * ButterKnife binds these eleven ids to this method, which passes the view on to onClick.
     */
    @OnClick({R.id.tvOrderDel, R.id.tvOrderAdditional, R.id.tvOrderAddPrice, R.id.tvOrderContact, R.id.tvOrderCancel,
            R.id.tvOrderPay, R.id.tvOrderAppraise, R.id.tvOrderInspect, R.id.tvOrderChangeInfo, R.id.tvOrderNavigation,
            R.id.clOrderCar})
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with an extraMap and MainActivity is not in the stack, back
        // opens the main screen and leaves this activity unfinished; otherwise back works as
        // usual.
        if (isNotice && !ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            ARouter.getInstance().build("/main/MainActivity").navigation();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the per-second updates once the screen is no longer visible. Nothing in this class
        // starts the timer again on return, so the countdown text stays as it was.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
