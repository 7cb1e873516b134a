/*
 * Drop-down listing fixed sort choices for a search screen, which reports the chosen one as an
 * orderBy parameter through the inherited searchListener. A tapped row goes from the adapter to
 * onItemClick and then to selectItem, which dismisses the popup, puts the choice into the title
 * view and notifies the listener. showAsDropDown and onDismiss switch the caller's title colour
 * and arrow icon between the open and closed looks.
 */
package com.welterex.work.ui.view.widget.popup;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.ui.view.adapter.BaseDataListPopupWindowAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排序 弹出框
 */

public class OrderPopupWindow extends DropDownPopupWindow implements BaseListAdapter.OnItemClickListener {

    /**
     * The context is kept so colours can be resolved when the popup opens and closes.
     */
    private Context context;
    private TextView titleView;
    private ImageView arrowView;

    /**
     * titleView and arrowView belong to the caller. This popup changes their text, colour and icon
     * but never creates them.
     */
    public OrderPopupWindow(Context context, TextView titleView, ImageView arrowView) {
        this.context = context;
        this.titleView = titleView;
        this.arrowView = arrowView;

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_base_data_list, null);
        setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.rvBaseDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Passing false means every row, including the first and last, gets a divider gap below
        // it.
        recyclerView.addItemDecoration(new VerticalDividerDecoration(context, false));

        BaseDataListPopupWindowAdapter adapter = new BaseDataListPopupWindowAdapter();

        List<BaseDataModel> datas = new ArrayList<>();

        // Each second argument is the value that later travels as orderBy: a column name,
        // optionally followed by "desc".
        datas.add(new BaseDataModel("按面积降序", "area desc"));
        datas.add(new BaseDataModel("按面积升序", "area"));
        datas.add(new BaseDataModel("按总价降序", "total_price desc"));
        datas.add(new BaseDataModel("按总价升序", "total_price"));
        datas.add(new BaseDataModel("按更新时间降序", "last_update_date desc"));
        datas.add(new BaseDataModel("按更新时间升序", "last_update_date"));

        adapter.addItems(datas);
        recyclerView.setAdapter(adapter);

        // 点击最外边控件时，popup 消失
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The listener is attached after setAdapter. Rows are only tappable once the popup is
        // shown, so the order does not matter here.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(Object model) {
        selectItem((BaseDataModel) model);
    }

    /**
     * The method is public so callers can also apply a choice directly. The value "-1" takes the
     * clearing path: onFilterCleared("orderBy") and then onFilterChanged(null). Any other value is
     * sent as a one-entry map {orderBy: value}.
     */
    public void selectItem(BaseDataModel model) {
        // The popup is dismissed whether or not a listener is set.
        dismiss();
        String value = model.getValue();
        // 为"不限排序"时，将titleView的值设置为"排序"
        if ("-1".equals(value)) {
            titleView.setText("排序");
            if (searchListener != null) {
                searchListener.onFilterCleared("orderBy");
                searchListener.onFilterChanged(null);
            }
        } else {
            titleView.setText(model.getName());
            Map<String, Object> searchParams = new HashMap<>();
            searchParams.put("orderBy", value);
            if (searchListener != null) {
                searchListener.onFilterChanged(searchParams);
            }
        }
    }

    /**
     * Only the label is restored; the listener is not notified.
     */
    public void resetTitle() {
        titleView.setText("排序");
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Only on versions above API 23 (M), the height is set so the popup reaches the screen
        // bottom. For a screen 1920 pixels tall and an anchor whose visible bottom is at 400, the
        // height is 1520.
        if (Build.VERSION_CODES.M < Build.VERSION.SDK_INT) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }

        super.showAsDropDown(anchor);
        // The title and arrow switch to the open look only after the popup is shown.
        titleView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        arrowView.setImageResource(R.drawable.ic_arrow_drop_up_green_24dp);
    }

    /**
     * Restores the closed look: black title text and a downward arrow.
     */
    @Override
    public void onDismiss() {
        titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
        arrowView.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
    }
}
