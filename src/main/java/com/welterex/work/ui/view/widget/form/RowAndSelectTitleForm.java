/*
 * Form row whose left-hand title is itself a picker. Tapping the title area opens a
 * ListChoiceDialog built from dialogItems and dialogTitle; the picked name replaces the title
 * text, and its value is kept in titleValue. onClick builds a second dialog for the value side,
 * filled from options, else from optionsJson, else from an empty list. A pick there stores
 * paramValue and shows the item's name in valueView. Both dialogs are built on first use and then
 * reused, so data assigned after a dialog first opens does not reach it.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.ui.view.widget.dialog.ListChoiceDialog;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.RequestCodeGenerator;

import java.util.ArrayList;
import java.util.List;

public class RowAndSelectTitleForm extends BaseForm implements View.OnClickListener, ListChoiceDialog.OnDialogItemClickListener {

    /**
     * Right-hand text view made by createView; its visible text, not paramValue, is what
     * getNameAndValue reports.
     */
    protected TextView valueView;
    /**
     * Takes precedence over optionsJson when optionDialog is first built.
     */
    private List<BaseDataModel> options;
    /**
     * Used only when options is null and this string is non-empty.
     */
    private String optionsJson;
    /**
     * Both are created lazily on the first tap and then cached. optionDialog serves the value side
     * and itemDialog the title side.
     */
    private ListChoiceDialog optionDialog, itemDialog;

    private String dialogTitle;  // 二级菜单标题
    /**
     * Null until assigned; it is handed to itemDialog as it is when the title is first tapped.
     */
    private List<BaseDataModel> dialogItems = null;

    private String titleParams;  // 二级选择列表参数
    private String titleValue;  // 选中的二级选项

    public RowAndSelectTitleForm(Context context) {
        this(context, null);
    }

    public RowAndSelectTitleForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 左侧标题视图，右下角附带下拉箭头，点击弹出二级选择列表
     */
    @Override
    protected View createLeftView(Context context) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The handler sits on the whole container, so tapping either the title text or the arrow
        // opens the title dialog.
        relativeLayout.setOnClickListener(dialogClickListener);

        TextView titleLeftView = createTitleView(context);
        // RelativeLayout rules refer to siblings by id, so the title gets a fresh id from the
        // generator before the arrow is anchored to it.
        titleLeftView.setId(RequestCodeGenerator.nextRequestCode());
        RelativeLayout.LayoutParams tvLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleLeftView.setLayoutParams(tvLayoutParams);

        // 添加侧边箭头指示
        ImageView arrowView = new ImageView(context);
        RelativeLayout.LayoutParams arrowLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligning the arrow's right and bottom edges to the title, with the -2dp margins below,
        // puts it on the title's lower-right corner, pushed 2dp past each edge.
        arrowLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, titleLeftView.getId());
        arrowLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, titleLeftView.getId());
        arrowLayoutParams.rightMargin = DensityUtils.dpToPx(-2.0F);
        arrowLayoutParams.bottomMargin = DensityUtils.dpToPx(-2.0F);
        arrowView.setLayoutParams(arrowLayoutParams);
        arrowView.setImageResource(R.drawable.ic_spinner_bg);

        relativeLayout.addView(titleLeftView);
        relativeLayout.addView(arrowView);
        return relativeLayout;
    }

    /**
     * 实现 createView 父类方法
     */
    @Override
    protected View createView(Context context) {
        valueView = createArrowEditText(context);
        return valueView;
    }

    @Override
    public void onClick(View v) {
        if (optionDialog == null) {
            if (options != null) {
                // Order of sources: an options list wins, then a non-empty JSON string, else an
                // empty dialog that still opens.
                optionDialog = new ListChoiceDialog(getContext(), options, getTitle());
            } else if (!CommonUtils.isEmpty(optionsJson)) {
                optionDialog = new ListChoiceDialog(getContext(), optionsJson, getTitle());
            } else {
                optionDialog = new ListChoiceDialog(getContext(), new ArrayList<BaseDataModel>(), getTitle());
            }
            optionDialog.setOnDialogItemClickListener(this);
        }
        optionDialog.show();
    }

    /**
     * 重写 getNameAndValue 方法
     */
    @Override
    public String getNameAndValue() {
        String value = valueView.getText().toString(); // 取所见的值即可
        // Empty text yields null rather than a title followed by a colon and nothing else.
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            // For title Area and text 120, this returns Area, then the colon string, then 120.
            return getTitle() + getContext().getString(R.string.colon) + value;
        }
    }


    /***********************************    暴露的公共方法   *************************************/

    /**
     * 值改变的回调
     */
    public interface OnValueChangedListener {
        public void onValueChanged(String name, String value);
    }

    private OnValueChangedListener valueListener;


    /**
     * 点击选择项回调 - 显示选择的内容，并存储值
     *
     * @param item  显示的名称
     * @param value 对应的值
     */
    @Override
    public void onItemClick(String item, String value) {
        // paramValue holds the code value while the view shows the display name, so the two can
        // differ.
        paramValue = value;
        valueView.setText(item);
        hideError(); // 通常用于自动隐藏input error
        if (valueListener != null) {
            valueListener.onValueChanged(item, value);  // 回调处理及业务逻辑
        }
    }

    ////////////////// 此处点击事件处理 ////////////////
    // 点击dialog
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemDialog == null) {
                itemDialog = new ListChoiceDialog(getContext(), dialogItems, dialogTitle);
                itemDialog.setOnDialogItemClickListener(new ListChoiceDialog.OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(String itemName, String itemValue) {
                        // titleValue keeps the chosen code; only the display name is passed on to
                        // the title view.
                        titleValue = itemValue;
                        withTitleValue(itemName);
                    }
                });
            }
            itemDialog.show();
        }
    };


    // 设置二级标题显示的文本
    public RowAndSelectTitleForm withTitleValue(String text) {
        super.setTitleValue(text);
        return this;
    }


    /*
     * ##########################
     *          对外方法
     * ##########################
     */

    // 返回二级标题参数
    public String getTitleParams() {
        return titleParams;
    }

    // 返回二级标题值
    public String getTitleValue() {
        // Null until an item is picked in the title dialog, then that item's value rather than its
        // name.
        return titleValue;
    }



}
