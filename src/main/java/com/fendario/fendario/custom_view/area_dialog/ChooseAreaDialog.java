/*
 * Bottom sheet for picking a province, then a city, then an area. Each level is loaded from the
 * data layer, and the three picks are handed to a listener. One list view shows the current level.
 * Which level a tap belongs to depends on which cached lists are non-empty. Tapping the province
 * or city header steps back by emptying the deeper lists and showing an earlier list again.
 */
package com.fendario.fendario.custom_view.area_dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendario.fendario.R;
import com.fendario.fendario.data.DataManager;
import com.zzh.myframework.dialog.DialogUtils;
import com.zzh.myframework.net.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaDialog extends Dialog implements View.OnClickListener {

    private ImageView ivClose;
    private TextView tvProvince;
    private TextView tvCity;
    private TextView tvArea;
    private RecyclerView rvAreaList;
    private Context context;
    /**
     * Children of the first top node in the latest response for each level. cityList and areaList
     * start empty, so the first taps count as province picks.
     */
    private List<AreaEntity.DistrictsBeanX.DistrictsBean> provinceList;
    private List<AreaEntity.DistrictsBeanX.DistrictsBean> cityList;
    private List<AreaEntity.DistrictsBeanX.DistrictsBean> areaList;
    private ChooseAreaAdapter areaAdapter;
    private DialogUtils dialogUtils;
    /**
     * The picks so far, passed to the listener when an area is chosen.
     */
    private AreaEntity.DistrictsBeanX.DistrictsBean province;
    private AreaEntity.DistrictsBeanX.DistrictsBean city;
    private AreaEntity.DistrictsBeanX.DistrictsBean area;
    /**
     * May stay null, in which case an area pick only dismisses the dialog.
     */
    AreaSelectListener listener;

    public ChooseAreaDialog(@NonNull Context context) {

        super(context, R.style.BottomDialog);
        this.context = context;
        initView();
    }

    private void initView() {

        dialogUtils = new DialogUtils();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_area, null, false);
        setContentView(view);

        ivClose = view.findViewById(R.id.ivClose);
        tvProvince = view.findViewById(R.id.tvProvince);
        tvCity = view.findViewById(R.id.tvCity);
        tvArea = view.findViewById(R.id.tvArea);
        tvProvince.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        rvAreaList = view.findViewById(R.id.rvAreaList);
        rvAreaList.setLayoutManager(new LinearLayoutManager(context));
        areaAdapter = new ChooseAreaAdapter();
        rvAreaList.setAdapter(areaAdapter);

        // Checks the deepest list first. A non-empty areaList makes the tap an area pick, a
        // non-empty cityList alone makes it a city pick, and otherwise it is a province pick. For
        // example, after a province tap the response fills cityList while areaList is still empty,
        // so the next tap takes the city branch and requests areas.
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AreaEntity.DistrictsBeanX.DistrictsBean item = areaAdapter.getItem(position);
                if (areaList != null && areaList.size() > 0) {//区
                    area = item;
                    if (listener != null)
                        listener.onSelect(province, city, area);
                    dismiss();
                } else if (cityList != null && cityList.size() > 0) {//city
                    // Shows the picked city in black, moves the underline and placeholder to the
                    // area header, and requests that city's areas by adcode.
                    tvCity.setText(item.name);
                    tvCity.setBackground(null);
                    tvCity.setTextColor(context.getResources().getColor(R.color.black_333333));
                    tvArea.setText("请选择");
                    tvArea.setBackgroundResource(R.drawable.bottom_line);
                    getData(2, item.adcode);
                    city = item;
                } else {
                    // Same pattern one level up: the province is shown and its cities are
                    // requested.
                    tvProvince.setText(item.name);
                    tvProvince.setBackground(null);
                    tvProvince.setTextColor(context.getResources().getColor(R.color.black_333333));
                    tvCity.setText("请选择");
                    tvCity.setBackgroundResource(R.drawable.bottom_line);
                    getData(1, item.adcode);
                    province = item;
                }
            }
        });

        // Anchors the window to the bottom edge at full screen width and 70% of screen height; a
        // 1920 px tall screen gives 1344 px.
        Window window = this.getWindow();

        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(lp);

        // Provinces are requested as soon as the dialog is built.
        getData(0, "100000");
    }

    /**
     * Requests the children of adCode and stores them as the list for type 0 (provinces), 1
     * (cities) or 2 (areas). A progress dialog covers the request and is dismissed on both success
     * and failure.
     */
    private void getData(int type, String adCode) {

        dialogUtils.showProgress(getContext());
        DataManager.getInstance().getAreaList(adCode).subscribe(new DefaultObserver<AreaEntity>() {
            @Override
            public void onSuccess(AreaEntity areaEntity) {

                dialogUtils.dismissProgress();

                // The wanted level sits as the children of the response's first top node, and the
                // stored list also becomes the adapter's data.
                if (type == 1) {//市
                    cityList = areaEntity.districts.get(0).districts;
                    areaAdapter.setNewData(cityList);
                } else if (type == 2) {//区
                    areaList = areaEntity.districts.get(0).districts;
                    areaAdapter.setNewData(areaList);
                } else {
                    provinceList = areaEntity.districts.get(0).districts;
                    areaAdapter.setNewData(provinceList);
                }
            }

            // On failure the lists and adapter are left as they were, so the previous level stays
            // on screen.
            @Override
            public void onFail(String code, String msg) {

                super.onFail(code, msg);
                dialogUtils.dismissProgress();
            }
        });
    }

    public void setOnAreaSelectListener(AreaSelectListener listener) {

        this.listener = listener;
    }

    /**
     * Resets to the province step the same way a province header tap does. Both deeper lists are
     * emptied in place, so the next item tap falls to the province branch, and the cached
     * provinces are shown without a new request.
     */
    public void clear() {

        tvProvince.setText("请选择");
        tvProvince.setBackgroundResource(R.drawable.bottom_line);
        tvCity.setBackground(null);
        tvArea.setBackground(null);
        tvProvince.setTextColor(context.getResources().getColor(R.color.orange_fe5a13));
        tvCity.setTextColor(context.getResources().getColor(R.color.orange_fe5a13));
        tvCity.setText("");
        tvArea.setText("");
        cityList.clear();
        areaList.clear();
        areaAdapter.setNewData(provinceList);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvProvince:
                tvProvince.setText("请选择");
                tvProvince.setBackgroundResource(R.drawable.bottom_line);
                tvCity.setBackground(null);
                tvArea.setBackground(null);
                tvProvince.setTextColor(context.getResources().getColor(R.color.orange_fe5a13));
                tvCity.setTextColor(context.getResources().getColor(R.color.orange_fe5a13));
                tvCity.setText("");
                tvArea.setText("");
                cityList.clear();
                areaList.clear();
                areaAdapter.setNewData(provinceList);
                break;
            // Steps back to cities. Only areaList is emptied, so cityList stays non-empty and the
            // next tap is handled as a city pick.
            case R.id.tvCity:
                tvCity.setText("请选择");
                tvCity.setBackgroundResource(R.drawable.bottom_line);
                tvArea.setBackground(null);
                tvCity.setTextColor(context.getResources().getColor(R.color.orange_fe5a13));
                tvArea.setText("");
                areaList.clear();
                areaAdapter.setNewData(cityList);
        }
    }
}
