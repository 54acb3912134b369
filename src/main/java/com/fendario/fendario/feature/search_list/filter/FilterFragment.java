/*
 * Lets the user pick a down-payment range from a grid of six preset labels or from a two-thumb
 * slider, and posts it as a SearchEvent of type 3 with start and end amounts as strings. A preset
 * tap sets the bounds and posts at once. Moving the slider only rewrites the bounds and its label,
 * and the confirm button posts them. Both inputs write the same downPaymentStart and
 * downPaymentEnd fields, so whichever acted last decides what sendEvent sends.
 */
package com.fendario.fendario.feature.search_list.filter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoFragment;
import com.fendario.fendario.feature.search_list.SearchEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 筛选fragment.
 */
public class FilterFragment extends LgoFragment {
    @BindView(R.id.rvDownPayment)
    RecyclerView rvDownPayment;
    @BindView(R.id.tvRcbPrice)
    TextView tvRcbPrice;
    @BindView(R.id.rsbPrice)
    RangeSeekBar rsbPrice;
    @BindView(R.id.tvClearFilter)
    TextView tvClearFilter;
    @BindView(R.id.tvConfirmFilter)
    TextView tvConfirmFilter;


    List<FilterEntity> priceList;
    FilterAdapter priceAdapter;
    /**
     * Whole amounts as decimal strings, or empty when the current choice leaves that side unset.
     */
    String downPaymentStart;
    String downPaymentEnd;
    String showText;
    /**
     * Kept in step with the grid click switch: label i here must match case i there, and the loop
     * below reads exactly six entries.
     */
    String[] price={"不限","1万以内","1万-1.5万","1.5万-2万","2万-2.5万","2.5万-3万"};
    /**
     * Rounds slider values to one decimal before scaling, e.g. 1.46 becomes "1.5" and then 15000.
     */
    DecimalFormat fnum = new DecimalFormat("##0.0");

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        priceList=new ArrayList<>();
        for (int i = 0; i <6 ; i++) {
            FilterEntity filterEntity=new FilterEntity();
            filterEntity.text=price[i];
            priceList.add(filterEntity);
        }
        rvDownPayment.setLayoutManager(new GridLayoutManager(getContext(), 3));
        priceAdapter=new FilterAdapter(priceList);
        rvDownPayment.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each preset spans 5000 from its start, except the first, which empties both
                // bounds.
                switch (position){
                    case 0:
                        downPaymentStart="";
                        downPaymentEnd="";
                        break;
                    case 1:
                        downPaymentStart="0";
                        downPaymentEnd="10000";
                        break;
                    case 2:
                        downPaymentStart="10000";
                        downPaymentEnd="15000";
                        break;
                    case 3:
                        downPaymentStart="15000";
                        downPaymentEnd="20000";
                        break;
                    case 4:
                        downPaymentStart="20000";
                        downPaymentEnd="25000";
                        break;
                    case 5:
                        downPaymentStart="25000";
                        downPaymentEnd="30000";
                        break;
                }
                showText=priceAdapter.getItem(position).text;
                sendEvent();
            }
        });

        // 0 to 5 is the full slider span; onRangeChanged treats exactly these two ends as the case
        // with both bounds empty, and the clear button restores them.
        rsbPrice.setValue(0,5);
        rsbPrice.setIndicatorTextDecimalFormat("0.0");
        rsbPrice.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Chooses by which thumbs sit at the ends. Both at 0 and 5 empties both bounds;
                // left at 0 sets only the end; right at 5 sets only the start; any other position
                // sets both. E.g. left 0, right 1.46 gives start "" and end "15000".
                if (leftValue==0&&rightValue==5){
                    tvRcbPrice.setText("不限价格");
                    downPaymentStart="";
                    downPaymentEnd="";
                }else if (leftValue==0&&rightValue>=0){
                    String downPayment=fnum.format(rightValue);
                    tvRcbPrice.setText(downPayment+"万以下");
                    downPaymentStart="";
                    // The formatted string, not the raw float, is parsed back, so the amount
                    // matches the label the user sees.
                    downPaymentEnd=""+(int) (10000*Float.valueOf(downPayment));
                }else if(leftValue>0&&rightValue==5){
                    String downPayment=fnum.format(leftValue);
                    tvRcbPrice.setText(downPayment+"万以上");
                    downPaymentStart=""+(int) (10000*Float.valueOf(downPayment));
                    downPaymentEnd="";
                }else {
                    String startValue = fnum.format(leftValue);
                    String endValue = fnum.format(rightValue);
                    tvRcbPrice.setText(startValue+"万-"+endValue+"万");
                    downPaymentStart=""+(int) (10000*Float.valueOf(startValue));
                    downPaymentEnd=""+(int) (10000*Float.valueOf(endValue));
                }
                Log.d("value","leftValue:"+leftValue+",rightValue:"+rightValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    @Override
    public void onWidgetClick(View v) {
        // Clear only moves the slider back and posts nothing here. Confirm posts the current
        // bounds with the slider label as showText, even if a grid tap set those bounds last.
        switch (v.getId()){
            case R.id.tvClearFilter:
                rsbPrice.setValue(0,5);
                break;
            case R.id.tvConfirmFilter:
                showText=tvRcbPrice.getText().toString();
                sendEvent();
                break;
        }
    }
    /**
     * Hands both button clicks to the inherited onClick; onWidgetClick handles the same two ids.
     */
    @OnClick({R.id.tvClearFilter,R.id.tvConfirmFilter})
    void onMyClick(View view) {
        onClick(view);
    }
    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_filter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFragmentMsg(SearchEvent msg){

    }
    private void sendEvent(){
        SearchEvent event=new SearchEvent();
        event.sourceType=SearchEvent.SOURCE_TYPE_FILTER_FRAGMENT;
        // The filter source tag and type 3 mark these events for subscribers; BrandFragment
        // ignores them, since it reacts only to search result events.
        event.type=3;
        event.showText=showText;
        event.downPaymentStart=downPaymentStart;
        event.downPaymentEnd=downPaymentEnd;

        EventBus.getDefault().post(event);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
