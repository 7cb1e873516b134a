/*
 * An abstract form screen built from BaseForm views. onCreate sets activity_form and asks the
 * subclass to fill the forms list through provideForms. It then adds each form, with a divider
 * after each value-enabled form, into the content layout, and shows the optional search button.
 * The options menu shows either save or search depending on saveMode, and repeated save taps
 * within a second are ignored. Subclasses read the entered values with collectFormValues,
 * collectFormValuesWithText or findFormByTag.
 */
package com.welterex.work.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p/>
 * Form 表单
 */
public abstract class FormActivity extends BaseActivity {

    private LinearLayout contentLayout;
    /**
     * Filled once by provideForms; refreshForms rebuilds the views from this same list.
     */
    private List<BaseForm> forms = new ArrayList<>();

    /**
     * Checked in onCreate after provideForms, so it can be set before super.onCreate or inside
     * provideForms.
     */
    protected boolean showSearchButton;
    /**
     * Read when the options menu is created and picks the save menu or the search menu.
     */
    protected boolean saveMode = true;  // 保存模式, false表示搜索模式
    protected String formText = null;  // 所有表单元素的文本描述
    protected int searchTextRes = R.string.action_search;

    /**
     * Time of the last accepted save tap, used to ignore taps that come too soon after it.
     */
    private long lastSaveTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_form);
        contentLayout = findViewById(R.id.llFormContent);
        provideForms(forms);
        addFormViews(contentLayout);

        if (showSearchButton) {
            Button btnSearch = findViewById(R.id.btnSearch);
            btnSearch.setText(searchTextRes);
            btnSearch.setVisibility(View.VISIBLE);
            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSearchClick(v);
                }
            });
        }
    }

    private void addFormViews(LinearLayout contentLayout) {
        // 添加表单
        for (BaseForm form : forms) {
            contentLayout.addView(form);
            // A divider follows only forms whose value is enabled, and the form keeps a reference
            // to it through setSplitView.
            if (form.isValueEnabled()) {
                View splitView = createDividerView(this, form.isSplitVisible());
                form.setSplitView(splitView);
                contentLayout.addView(splitView);
            }
        }
    }

    /**
     * Rebuilds the layout from the current forms list, picking up any change to isValueEnabled or
     * isSplitVisible.
     */
    protected void refreshForms() {
        if (contentLayout != null)
            contentLayout.removeAllViews();
        addFormViews(contentLayout);
    }

    /**
     * A 1-pixel line across the full width; when not full width it is indented 15dp on the left.
     */
    private View createDividerView(Context context, boolean isFullWidth) {
        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.defaultDividerLineColor));
        LinearLayout.LayoutParams linePrams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        if (!isFullWidth) {
            linePrams.leftMargin = DensityUtils.dpToPx(15.0F);
        }
        line.setLayoutParams(linePrams);
        return line;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (saveMode) {
            getMenuInflater().inflate(R.menu.menu_form_save, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_form_search, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_form_save) {
            // For example, a second tap 400 ms after an accepted one is under 1000 ms, so it is
            // consumed without calling onSave.
            if (System.currentTimeMillis() - lastSaveTime < DateUtils.SECOND_IN_MILLIS) {
                return true;
            }
            lastSaveTime = System.currentTimeMillis();
            onSave();
        } else if (item.getItemId() == R.id.action_form_search) {
            onSearch();
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }

    protected abstract void provideForms(List<BaseForm> forms);

    protected void onSave() {

    }

    protected void onSearch() {

    }

    /**
     * The first form whose tag equals the given string is returned, or null if none matches; forms
     * with a null tag never match.
     */
    protected BaseForm findFormByTag(String tag) {
        int length = forms.size();
        for (int i = 0; i < length; i++) {
            if (tag.equals(forms.get(i).getTag())) {
                return forms.get(i);
            }
        }
        return null;
    }

    protected void onSearchClick(View v) {

    }

    protected HashMap<String, Object> collectFormValues() {
        // Gathers the form values into a map through CommonUtils.
        HashMap<String, Object> map = CommonUtils.collectFormParams(forms);
        return map;
    }

    protected HashMap<String, Object> collectFormValuesWithText() {
        StringBuilder stringBuilder = new StringBuilder();
        // The builder collects the forms' names and values as text, which is stored in formText
        // for the subclass to use.
        HashMap<String, Object> map = CommonUtils.collectFormParamsWithNames(forms, stringBuilder);
        formText = stringBuilder.toString();
        return map;
    }
}
