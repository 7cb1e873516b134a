/*
 * Price filter drop-down offering preset ranges loaded from local basic data for a given code,
 * plus a custom min/max entry. It reports its bounds as price1 and price2 through searchListener.
 * A "不限价格" row with value "-1" is always inserted first, and choosing it clears both keys. The OK
 * button builds the bounds from whichever fields are filled and writes a label such as "5-10万"
 * into the title. Opening and dismissing switch the title colour and arrow icon.
 */
package com.welterex.work.ui.view.widget.popup;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.manager.dictionary.BasicDataDbManager;
import com.welterex.work.ui.view.adapter.BaseDataListPopupWindowAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PricePopupWindow extends DropDownPopupWindow implements View.OnClickListener, BaseListAdapter.OnItemClickListener {
    private Context context;
    private TextView titleView;
    private ImageView arrowView;
    private EditText minPriceEdit;
    private EditText maxPriceEdit;

    public PricePopupWindow(Context context, TextView titleView, ImageView arrowView, String code) {
        this.context = context;
        this.titleView = titleView;
        this.arrowView = arrowView;

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_base_data_list_tow, null);

        setContentView(contentView);

        minPriceEdit = contentView.findViewById(R.id.etCustomStart);
        maxPriceEdit = contentView.findViewById(R.id.etCustomEnd);
        // The OK button is the only view wired to this class's onClick.
        contentView.findViewById(R.id.btnCustomOK).setOnClickListener(this);

        RecyclerView recyclerView = contentView.findViewById(R.id.rvBaseDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new VerticalDividerDecoration(context, false));

        // code selects which dictionary rows are loaded. A null result becomes an empty list, so
        // the list still shows the no-limit row.
        List<BaseDataModel> datas = new BasicDataDbManager().getBaseDataByCode(code);

        if (null == datas) {
            datas = new ArrayList<>();
        }

        // 添加到最开始的位置（添加不限价格）
        datas.add(0, new BaseDataModel("不限价格", "-1"));

        BaseDataListPopupWindowAdapter adapter = new BaseDataListPopupWindowAdapter();
        adapter.setOnItemClickListener(this);
        adapter.addItems(datas);
        recyclerView.setAdapter(adapter);

        // 点击最外边控件时，popup 消失
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onItemClick(Object model) {
        selectItem((BaseDataModel) model);
    }

    public void selectItem(BaseDataModel model) {
        dismiss();

        String value = model.getValue();
        // 为"不限价格"时，将titleView的值设置为"价格"
        if ("-1".equals(value)) {
            titleView.setText("价格");
            if (searchListener != null) {
                searchListener.onFilterCleared("price1", "price2");
                searchListener.onFilterChanged(null);
            }
        } else {
            titleView.setText(model.getName());
            // Preset values are expected as "low-high": "100-200" gives price1 "100" and price2
            // "200". A value without "-" leaves a one-element array, and values[1] then throws
            // ArrayIndexOutOfBoundsException. Both bounds are kept as strings.
            String[] values = value.split("-");
            Map<String, Object> params = new HashMap<>();
            params.put("price1", values[0]);
            params.put("price2", values[1]);

            if (searchListener != null) {
                searchListener.onFilterChanged(params);
            }
        }
    }

    /**
     * The popup is dismissed first. When no listener is set, nothing else happens, so the fields
     * and title stay as they are.
     */
    @Override
    public void onClick(View v) {
        dismiss();

        if (searchListener != null) {
            Map<String, Object> params = new HashMap<>();

            String price1 = minPriceEdit.getText().toString();
            String price2 = maxPriceEdit.getText().toString();
            StringBuilder priceText = new StringBuilder();

            // If only min "50" is filled, params holds {price1: "50"} and the title becomes
            // "50万以上". If only max "80" is filled, params holds {price2: "80"} and the title
            // becomes "80万以下". In each single-bound case only one key is put.
            if (!TextUtils.isEmpty(price1) && !TextUtils.isEmpty(price2)) {
                priceText.append(price1).append("-").append(price2).append("万");

                params.put("price1", price1);
                params.put("price2", price2);

            } else if (!TextUtils.isEmpty(price1)) {
                params.put("price1", price1);

                priceText.append(price1).append("万以上");
            } else if (!TextUtils.isEmpty(price2)) {
                params.put("price2", price2);

                priceText.append(price2).append("万以下");
            }

            // If both fields are empty, the label falls back to "价格" and both keys are cleared,
            // matching the no-limit row.
            if (0 == priceText.length()) {
                priceText.append("价格");
                searchListener.onFilterCleared("price1", "price2");
                searchListener.onFilterChanged(null);
            } else {
                searchListener.onFilterChanged(params);
            }

            titleView.setText(priceText.toString());
            // The fields are emptied so the next opening starts blank.
            minPriceEdit.setText("");
            maxPriceEdit.setText("");
        }
    }

    /**
     * Only the label is restored; the listener is not notified.
     */
    public void resetTitle() {
        titleView.setText("价格");
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Only above API 23, the height reaches from the anchor's visible bottom to the screen
        // bottom. For example, 1920 minus 400 gives 1520.
        if (Build.VERSION_CODES.M < Build.VERSION.SDK_INT) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }

        super.showAsDropDown(anchor);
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
