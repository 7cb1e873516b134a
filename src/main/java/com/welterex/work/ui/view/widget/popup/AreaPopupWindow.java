/*
 * Shows a two-column district picker: the left list holds the districts read from the local
 * basic-data database, headed by an "any area" placeholder with id "-1". The right list holds the
 * children of the chosen district. Picking a left item stores it in selectedArea and refills the
 * right list. The OK button reports the chosen district and the checked right-hand items, either
 * to the inherited searchListener as query parameters or to the AreaSelectListener as id and name
 * strings, and then dismisses. The title and arrow views, when given, mirror the open or closed
 * state and show the applied filter.
 */
package com.welterex.work.ui.view.widget.popup;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.PlaceTableModel;
import com.welterex.work.manager.dictionary.BasicDataDbManager;
import com.welterex.work.ui.view.adapter.LeftHouseArealPWAdapter;
import com.welterex.work.ui.view.adapter.RightHouseArealPWAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：查询条件选择框
 */
public class AreaPopupWindow extends DropDownPopupWindow implements View.OnClickListener {
    private LeftHouseArealPWAdapter leftAdapter;
    private RightHouseArealPWAdapter rightAdapter;
    /**
     * Set once reload() has filled the lists and cleared by any confirm click, so reload() only
     * re-queries the database after the user has closed the popup through onClick.
     */
    private boolean areaLoaded;
    /**
     * Left-hand item the confirm step reads; it starts as the "-1" placeholder, so confirming
     * without a pick reports "no limit".
     */
    private PlaceTableModel selectedArea;
    private Context context;
    private AreaSelectListener areaListener;
    /**
     * Both views are null when the one-argument constructor is used, which is why every title
     * update is guarded.
     */
    private TextView titleView;
    private ImageView arrowView;

    public void setAreaSelectListener(AreaSelectListener listener) {
        areaListener = listener;
    }

    /**
     * The titleView and arrowView are always set together here, so the code checks only titleView
     * before touching arrowView.
     */
    public AreaPopupWindow(Context context, TextView titleView, ImageView arrowView) {
        this.context = context;
        this.titleView = titleView;
        this.arrowView = arrowView;
        initViews();
    }

    public AreaPopupWindow(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        View _view = LayoutInflater.from(context).inflate(R.layout.popup_tow_listview, null);
        // Goes through DropDownPopupWindow.setContentView, which applies the full-size, dimmed,
        // focusable window settings.
        setContentView(_view);
        // 左边的列表
        RecyclerView _lvLeft = _view.findViewById(R.id.lvLeft);
        _lvLeft.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        _lvLeft.addItemDecoration(new VerticalDividerDecoration(context, false));
        // 右边的列表
        RecyclerView _lvRight = _view.findViewById(R.id.lvRight);
        _lvRight.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        _lvRight.addItemDecoration(new VerticalDividerDecoration(context, false));
        // 确认按钮
        View _btnOK = _view.findViewById(R.id.btnOK);
        _btnOK.setOnClickListener(this);
        // 左边的榜单
        BasicDataDbManager _manager = new BasicDataDbManager();
        // Only rows whose type column is the district marker become left-hand items.
        List<PlaceTableModel> areas = _manager.queryPlaces("basicdata.db", "select id , name , type , pid from place where type = '区'");
        leftAdapter = new LeftHouseArealPWAdapter();
        // The null guard lets the placeholder still be inserted when the query yields nothing, so
        // the left list never starts empty.
        if (areas == null) {
            areas = new ArrayList<>();
        }
        selectedArea = new PlaceTableModel("-1", "不限区域", "-1", "-1");
        selectedArea.setCheck(true);
        // Index 0 keeps the placeholder at the top, above every database row.
        areas.add(0, selectedArea);
        leftAdapter.addItems(areas);

        // 右边的榜单
        rightAdapter = new RightHouseArealPWAdapter();
        List<PlaceTableModel> subAreas = new ArrayList<>();
        // Until a district is picked, the right list offers only a "no limit" entry, also with id
        // "-1".
        subAreas.add(new PlaceTableModel("-1", "不限", "-1", "-1"));
        rightAdapter.addItems(subAreas);

        _lvLeft.setAdapter(leftAdapter);
        _lvRight.setAdapter(rightAdapter);

        leftAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                onPlaceSelected((PlaceTableModel) item);
            }

            // Updates the shared selectedArea and swaps the right list's content. Example: picking
            // a district with id "7" loads every place whose pid is "7"; picking the placeholder
            // loads only the "no limit" entry.
            public void onPlaceSelected(PlaceTableModel selectedArea) {
                AreaPopupWindow.this.selectedArea = selectedArea;
                List<PlaceTableModel> _selected = new ArrayList<>();
                if ("-1".equals(selectedArea.getId())) {
                    _selected.add(new PlaceTableModel("-1", "不限", "-1", "-1"));
                } else {
                    _selected = new BasicDataDbManager().queryPlaces("basicdata.db", String.format("select id , name , type , pid from place where pid = '%s'", selectedArea.getId()));
                }
                // Clearing before adding replaces the old children instead of appending to them.
                rightAdapter.clearItems();
                rightAdapter.addItems(_selected);
            }
        });
        // The root view covers the whole dimmed window, so a tap that no list or button consumes
        // closes the popup without applying anything.
        _view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Resets both lists to their initial state: fresh districts with the placeholder checked on
     * the left, and a lone "no limit" entry on the right. It also sets the title back to the
     * generic label. A repeat call does nothing until a confirm click clears areaLoaded.
     */
    public void reload() {
        // 如果已加载过右边的栏目，则不再加载
        if (areaLoaded) {
            return;
        }
        areaLoaded = true;
        if (titleView != null) {
            titleView.setText("区域");
        }
        List<PlaceTableModel> _areas = new BasicDataDbManager().queryPlaces("basicdata.db", "select id , name , type , pid from place where type = '区'");
        if (_areas == null) {
            _areas = new ArrayList<>();
        }
        selectedArea = new PlaceTableModel("-1", "不限区域", "-1", "-1");
        selectedArea.setCheck(true);
        _areas.add(0, selectedArea);
        List<PlaceTableModel> _subAreas = new ArrayList<>();
        _subAreas.add(new PlaceTableModel("-1", "不限", "-1", "-1"));
        leftAdapter.clearItems();
        leftAdapter.addItems(_areas);
        rightAdapter.clearItems();
        rightAdapter.addItems(_subAreas);
    }

    /**
     * Highlights the outer title and flips the arrow up while the popup is shown; onDismiss
     * reverses both.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        if (titleView != null) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            arrowView.setImageResource(R.drawable.ic_arrow_drop_up_green_24dp);
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (titleView != null) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
            arrowView.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
        }
    }

    @Override
    public void onClick(View view) {
        // Cleared for any click so the next reload() rebuilds the lists from the database.
        areaLoaded = false;
        if (view.getId() == R.id.btnOK) {
            // 若有查询监听，则以查询监听为主
            if (searchListener != null) {
                applyAreaFilter();
            } else if (areaListener != null) {
                notifyAreaSelected();
            }
        }
        dismiss();
    }

    /**
     * With the placeholder selected, it reports empty ids and the "any area" label. Otherwise it
     * joins the checked right-hand items, in list order, into comma-separated strings. Example:
     * checked children 12 "A" and 15 "B" give "12,15" and "A,B".
     */
    private void notifyAreaSelected() {
        if ("-1".equals(selectedArea.getId())) {
            areaListener.onAreaSelected("", "不限区域", "", "");
        } else {
            StringBuilder _sbParentIds = new StringBuilder();
            StringBuilder _sbParentNames = new StringBuilder();
            for (PlaceTableModel model : rightAdapter.getItems()) {
                if (model.isCheck()) {
                    _sbParentIds.append(model.getId());
                    _sbParentIds.append(",");
                    _sbParentNames.append(model.getName());
                    _sbParentNames.append(",");
                }
            }
            // Trims only the trailing comma; with nothing checked, both strings stay empty and are
            // passed on as such.
            if (_sbParentIds.length() > 0) {
                _sbParentIds.delete(_sbParentIds.length() - 1, _sbParentIds.length());
                _sbParentNames.delete(_sbParentNames.length() - 1, _sbParentNames.length());
            }
            areaListener.onAreaSelected(selectedArea.getId(), selectedArea.getName(), _sbParentIds.toString(), _sbParentNames.toString());
        }
    }

    /**
     * 以下使用了查询监听
     */
    private void applyAreaFilter() {
        Map<String, Object> _params = new HashMap<>();
        String _frontText = "区域";
        // The placeholder removes both area keys and then sends a null map, so the listener must
        // accept null. The title stays at the generic label.
        if ("-1".equals(selectedArea.getId())) {
            searchListener.onFilterCleared("area_id", "sanjak_id");
            searchListener.onFilterChanged(null);
        } else {
            _params.put("area_id", selectedArea.getId());
            StringBuilder _sbParentIds = new StringBuilder();
            StringBuilder _sbParentNames = new StringBuilder();
            for (PlaceTableModel model : rightAdapter.getItems()) {
                if (model.isCheck()) {
                    _sbParentIds.append(model.getId());
                    _sbParentIds.append(",");
                    _sbParentNames.append(model.getName());
                    _sbParentNames.append(",");
                }
            }
            if (_sbParentIds.length() > 0) {
                _sbParentIds.delete(_sbParentIds.length() - 1, _sbParentIds.length());
                _sbParentNames.delete(_sbParentNames.length() - 1, _sbParentNames.length());
                // Example: district "X" with checked children 12 "A" and 15 "B" yields sanjak_id
                // "12,15" and the title "X[A,B]".
                _params.put("sanjak_id", _sbParentIds.toString());
                StringBuilder _sbFrontText = new StringBuilder();
                _sbFrontText.append(selectedArea.getName());
                _sbFrontText.append("[");
                _sbFrontText.append(_sbParentNames);
                _sbFrontText.append("]");
                _frontText = _sbFrontText.toString();
            } else {
                // With no child checked, only area_id is sent and any earlier sanjak_id is
                // cleared, so a stale sub-area filter does not linger.
                _frontText = selectedArea.getName();
                searchListener.onFilterCleared("sanjak_id");
            }
            searchListener.onFilterChanged(_params);
        }
        if (titleView != null) {
            titleView.setText(_frontText);
        }
    }

    /**
     * parentId is empty for "no limit"; childrenIds and childrenNames are comma-joined and may be
     * empty.
     */
    public interface AreaSelectListener {
        void onAreaSelected(String parentId, String parentName, String childrenIds, String childrenNames);
    }
}
