/*
 * Tips dialog with a title, a message and a list of picture items, closed by its close icon. More
 * than one item is laid out in a two-column grid showing picture and caption. One or zero items
 * use a single column showing the picture only.
 */
package com.fendario.fendario.custom_view.example_dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fendario.fendario.R;

import java.util.List;

public class ExampleDialog extends Dialog {

    private ExampleSingleDialogAdapter exampleSingleDialogAdapter;
    private Context context;

    public ExampleDialog(@NonNull Context context, String title, String msg, List<ExampleBean> list) {

        super(context, R.style.Theme_dialog);
        this.context = context;
        initView(title, msg, list);

    }

    private void initView(String title, String msg, List<ExampleBean> list) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null, false);
        setContentView(view);

        TextView tvTitle = view.findViewById(R.id.tvTipsTitle);
        TextView tvMsg = view.findViewById(R.id.tvTipsMsg);
        RecyclerView rvTips = view.findViewById(R.id.rvTips);
        tvTitle.setText(title);
        tvMsg.setText(msg);

        // Only sizes above one take the grid, so an empty list also goes to the single-column
        // adapter.
        if (list.size() > 1) {

            rvTips.setLayoutManager(new GridLayoutManager(context, 2));
            rvTips.setAdapter(new ExampleDialogAdapter(list));
        } else {
            rvTips.setLayoutManager(new LinearLayoutManager(context));
            rvTips.setAdapter(new ExampleSingleDialogAdapter(list));
        }

        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Only the width is set, to 90% of the screen; a 1080 px wide screen gives 972 px. The
        // height stays as the layout asks.
        lp.width = (int) (dm.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);

    }
}
