/*
 * Builds a filter sheet of labelled option groups for house type, tag, state, renovation and floor
 * area. Each group is a FilterGroup that creates its own grid of toggle-style check boxes and
 * tracks its selection as the user taps. On OK, every group's selection is turned into query
 * parameters, and keys that were sent before but are now empty are reported as cleared. The full
 * map is then sent through searchListener. selectedParams keeps the last submitted map between
 * confirmations, and resetGroups() unchecks everything without notifying anyone.
 */
package com.welterex.work.ui.view.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.manager.dictionary.BasicDataDbManager;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：带多选的查询条件框
 */
public class FilterMorePopupWindow extends DropDownPopupWindow implements View.OnClickListener {
    /**
     * Groups in display order; onClick walks the same list to build the parameters.
     */
    private List<FilterGroup> groups;
    private Context context;
    // 外面筛选框的图片和文字，需要同步
    private TextView titleView;
    private ImageView arrowView;

    // 存储已经选择的项目
    private Map<String, Object> selectedParams = new HashMap<>();

    /**
     * titleView and arrowView are used without null checks in showAsDropDown and onDismiss, so
     * both must be non-null.
     */
    public FilterMorePopupWindow(Context context, TextView titleView, ImageView arrowView) {
        this.context = context;
        this.titleView = titleView;
        this.arrowView = arrowView;
        View _view = LayoutInflater.from(context).inflate(R.layout.popup_filter_more, null);
        LinearLayout _content = _view.findViewById(R.id.llContent);
        Button _btnOK = _view.findViewById(R.id.btnOK);
        Button _btnCancel = _view.findViewById(R.id.btnCancel);
        _btnOK.setOnClickListener(this);
        _btnCancel.setOnClickListener(this);

        // 设置默认现实
        BasicDataDbManager _manager = new BasicDataDbManager();
        // The type values are fixed codes sent as-is; the tag, state and renovation lists come
        // from the dictionary table by code.
        List<BaseDataModel> types = new ArrayList<>();
        types.add(new BaseDataModel("住宅", "0"));
        types.add(new BaseDataModel("仓库", "1"));
        types.add(new BaseDataModel("店铺", "2"));
        types.add(new BaseDataModel("写字楼", "3"));
        types.add(new BaseDataModel("厂房", "5"));
        types.add(new BaseDataModel("别墅", "6"));
        List<BaseDataModel> tags = _manager.getBaseDataByCode("h_label");
        List<BaseDataModel> status = _manager.getBaseDataByCode("h_state");
        List<BaseDataModel> conditions = _manager.getBaseDataByCode("h_fitment");
        // Each value packs a lower and upper bound joined by "_", which onClick splits to match
        // the two keys of the area group.
        List<BaseDataModel> areas = new ArrayList<>();
        areas.add(new BaseDataModel("50㎡以下", "0_50"));
        areas.add(new BaseDataModel("50~60㎡", "50_60"));
        areas.add(new BaseDataModel("60~70㎡", "60_70"));
        areas.add(new BaseDataModel("70~80㎡", "70_80"));
        areas.add(new BaseDataModel("80~90㎡", "80_90"));
        areas.add(new BaseDataModel("90~100㎡", "90_100"));
        areas.add(new BaseDataModel("100~110㎡", "100_110"));
        areas.add(new BaseDataModel("110~120㎡", "110_120"));
        areas.add(new BaseDataModel("120~130㎡", "120_130"));

        // 添加到列表中
        groups = new ArrayList<>();
        // 有复选，无双参
        groups.add(new FilterGroup("house_type", "类型", types, false, false, true));
        // 有复选，无双参
        groups.add(new FilterGroup("house_tag", "特色", tags, false, false, false));
        // 有复选，无双参
        groups.add(new FilterGroup("state_id", "状态", status, false, false, true));
        groups.add(new FilterGroup("renovation_id", "装修状况", conditions, false, false, true));
        // 无复选，有双参
        groups.add(new FilterGroup("area1#area2", "面积", areas, true, true, true));
        // A divider goes before every group, including the first.
        for (FilterGroup group : groups) {
            _content.addView(createDivider());
            _content.addView(group.createLayout());
        }
        // Called after the groups are built so the finished layout receives the base class window
        // settings.
        setContentView(_view);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first for both buttons; Cancel stops here and leaves the check boxes as the
        // user set them.
        dismiss();
        if (v.getId() == R.id.btnOK && searchListener != null) {
            Map<String, Object> _params = new HashMap<>();
            for (FilterGroup group : groups) {
                String[] keys;
                String[] values;
                String key = group.getKey();
                String value = group.getSelectedText();
                // An unselected group yields null or "", and TextUtils.isEmpty treats both as
                // empty.
                if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
                    // 存在双参数
                    if (group.isMultiParam()) {
                        keys = key.split("#");
                        values = value.split("_");
                        // 出现了不匹配现象，提示异常
                        if (keys.length != values.length) {
                            ToastUtil.showToast("FilterMorePopupWindow 上传多个参数异常");
                            continue;
                        }
                        for (int i = 0; i < keys.length; i++) {
                            _params.put(keys[i], values[i]);
                        }
                    } else {
                        // Multi-select groups send their comma-joined list under one key, such as
                        // house_type = "0,2".
                        _params.put(key, value);
                    }
                } else if (!TextUtils.isEmpty(key) && selectedParams.containsKey(key)) {
                    // 之前选过的条件现在被取消了
                    searchListener.onFilterCleared(key.split("#"));
                }
            }
            // Replaces the remembered selection with exactly what is being sent now.
            selectedParams.clear();
            selectedParams.putAll(_params);
            searchListener.onFilterChanged(_params);
        }
    }

    /**
     * One-pixel-tall full-width line in the divider color.
     */
    private View createDivider() {
        View _view = new View(context);
        LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        _view.setLayoutParams(_params);
        _view.setBackgroundColor(ContextCompat.getColor(context, R.color.defaultDividerLineColor));
        return _view;
    }

    /**
     * Unchecks every box and clears each group's stored state; it does not call searchListener or
     * change selectedParams.
     */
    public void resetGroups() {
        for (FilterGroup group : groups) {
            group.reset();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Recolors the outer title and turns the arrow up; onDismiss restores black text and the
        // down arrow.
        titleView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        arrowView.setImageResource(R.drawable.ic_arrow_drop_up_green_24dp);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
        arrowView.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
    }

    /**
     * 说明：多选组件
     */
    private class FilterGroup {
        private String key;
        private String title;
        /**
         * True means at most one box counts, and it is held in checkedBox and selectedValue. False
         * means each box's state lives in checkedStates.
         */
        private boolean singleSelect;
        /**
         * Marks a group whose key and value split into several parameters.
         */
        private boolean multiParam;
        /**
         * Chooses between sending each model's value or its display name.
         */
        private boolean useValue;
        /**
         * Indexed by each box's tag, which is its position in models; allocated only for
         * multi-select groups.
         */
        private boolean[] checkedStates;
        private List<BaseDataModel> models;
        /**
         * Every box this group created, in order, so reset() can uncheck them all.
         */
        private List<CheckBox> checkBoxes = new ArrayList<>();
        private CheckBox checkedBox; // 记录已经选择的项目
        private String selectedValue;

        FilterGroup(String key, String title, List<BaseDataModel> models, boolean singleSelect, boolean multiParam, boolean useValue) {
            this.key = key;
            this.title = title;
            this.models = models;
            this.singleSelect = singleSelect;
            this.multiParam = multiParam;
            this.useValue = useValue;
            // The length equals models.size(), so each tag index from createOptionGrid fits.
            if (!singleSelect) {
                checkedStates = new boolean[models.size()];
            }
        }

        public String getKey() {
            return key;
        }

        /**
         * Single-select returns the stored value, which may be null. Multi-select joins the
         * checked entries in model order with commas and drops the trailing comma. Example: types
         * 0 and 2 checked give "0,2", and nothing checked gives "".
         */
        public String getSelectedText() {
            if (singleSelect) {
                return selectedValue;
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < checkedStates.length; i++) {
                    if (useValue && checkedStates[i]) {
                        sb.append(models.get(i).getValue());
                        sb.append(",");
                    } else if (checkedStates[i]) {
                        sb.append(models.get(i).getName());
                        sb.append(",");
                    }
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                return sb.toString();
            }
        }

        public boolean isMultiParam() {
            return multiParam;
        }

        /**
         * A vertical block with the title label over the option grid, padded 10dp left and right.
         */
        private View createLayout() {
            LinearLayout _layout = new LinearLayout(context);
            _layout.setOrientation(LinearLayout.VERTICAL);
            _layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            _layout.addView(createLabel(title));
            _layout.addView(createOptionGrid(models));
            _layout.setPadding(DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10), 0);
            return _layout;
        }

        private TextView createLabel(String text) {
            TextView _view = new TextView(context);
            _view.setText(text);
            _view.setTextColor(context.getResources().getColor(R.color.gray));
            LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _params.topMargin = DensityUtils.dpToPx(20);
            _params.bottomMargin = DensityUtils.dpToPx(20);
            _view.setLayoutParams(_params);
            return _view;
        }

        /**
         * Lays the boxes out four per row with equal weights. A new row starts at every index
         * divisible by 4, and that first box gets no left margin while the others get 10dp.
         */
        private LinearLayout createOptionGrid(List<BaseDataModel> models) {
            int leftMargin = 0;
            LinearLayout.LayoutParams _contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(40));
            rowParams.bottomMargin = DensityUtils.dpToPx(10);
            LinearLayout _container = new LinearLayout(context);
            _container.setOrientation(LinearLayout.VERTICAL);
            _container.setLayoutParams(_contentParams);
            LinearLayout _row = null;
            for (int i = 0; i < models.size(); i++) {
                leftMargin = DensityUtils.dpToPx(10);
                if (i % 4 == 0) {
                    leftMargin = 0;
                    _row = new LinearLayout(context);
                    _row.setOrientation(LinearLayout.HORIZONTAL);
                    _container.addView(_row);
                }
                CheckBox _cb = createCheckBox(models.get(i));
                // The tag carries the index that the click listener uses for checkedStates.
                _cb.setTag(i);
                ((LinearLayout.LayoutParams) _cb.getLayoutParams()).leftMargin = leftMargin;
                // Runs after the margin change on the box's own LinearLayout params, which
                // createCheckBox set before this point.
                _row.addView(_cb);
                _row.setLayoutParams(rowParams);
            }
            // 为了显示美观，需要添加占位view
            int _mod = models.size() % 4;
            // Pads a short last row with invisible weight-1 views so its boxes keep a quarter
            // width. Example: the 9 area options leave 1 on the last row, so 3 spacers are added.
            if (_mod != 0) {
                LinearLayout.LayoutParams _p = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                _p.leftMargin = DensityUtils.dpToPx(10);
                // 添加子view
                for (int i = 0; i < 4 - _mod; i++) {
                    View _view = new View(context);
                    _view.setLayoutParams(_p);
                    _view.setVisibility(View.INVISIBLE);
                    _row.addView(_view);
                }
            }
            return _container;
        }

        /**
         * Makes a box with no button graphic, centred text, a selector background and a
         * color-state text color. Its click listener keeps the group's selection state up to date.
         */
        private CheckBox createCheckBox(final BaseDataModel value) {
            LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            CheckBox cb = new CheckBox(context);
            // Registered before anything else so reset() reaches every box.
            checkBoxes.add(cb);
            cb.setLayoutParams(_params);
            cb.setText(value.getName());
            cb.setTextSize(11);
            cb.setGravity(Gravity.CENTER);
            cb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            cb.setTextColor(ContextCompat.getColorStateList(context, R.color.checkbox_text_color));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                cb.setBackground(ContextCompat.getDrawable(context, R.drawable.item_filter_more_popup_window_select));
            } else {
                cb.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.item_filter_more_popup_window_select));
            }
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox _cb = (CheckBox) view;
                    // The box has already toggled by the time onClick runs, so isChecked is the
                    // new state.
                    boolean _checked = _cb.isChecked();
                    if (singleSelect) {
                        if (_checked) {
                            // Unchecks the previously chosen box so only one stays checked in a
                            // single-select group.
                            if (checkedBox != null && checkedBox != _cb) {
                                checkedBox.setChecked(false);
                            }
                            checkedBox = _cb;
                            if (useValue) {
                                selectedValue = value.getValue();
                            } else {
                                selectedValue = value.getName();
                            }
                        } else {
                            // Unchecking the current box clears the value, so the group drops out
                            // of the next submitted map.
                            selectedValue = null;
                        }
                    } else {
                        // Multi-select only mirrors the box state into the array at the box's
                        // index.
                        int _index = (int) _cb.getTag();
                        checkedStates[_index] = _checked;
                    }
                }
            });
            return cb;
        }

        /**
         * Clears the stored selection and the visible checks; the background is set again on each
         * box after unchecking.
         */
        private void reset() {
            checkedStates = new boolean[models.size()];
            checkedBox = null;
            selectedValue = null;
            for (CheckBox cb : checkBoxes) {
                cb.setChecked(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    cb.setBackground(ContextCompat.getDrawable(context, R.drawable.item_filter_more_popup_window_select));
                } else {
                    cb.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.item_filter_more_popup_window_select));
                }
            }
        }
    }
}
