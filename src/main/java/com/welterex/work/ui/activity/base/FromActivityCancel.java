/*
 * An abstract form screen like FormActivity, using the activity_form_cancel layout with an
 * optional cancel button beside the optional search button. onCreate asks the subclass to fill the
 * forms list through provideForms. Each form is then added to the content layout with a divider
 * after each value-enabled one, and the requested buttons are shown. The options menu shows save
 * or search depending on saveMode, and save taps within a second of the last accepted one are
 * ignored. The subclass reacts through onSave, onSearch, onSearchClick and onCancelClick.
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
import com.welterex.work.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * Form 表单
 */
public abstract class FromActivityCancel extends BaseActivity {

    private LinearLayout contentLayout;
    /**
     * Filled once by provideForms before any views are added.
     */
    private List<BaseForm> forms = new ArrayList<>();

    /**
     * Both button flags are read in onCreate after provideForms, so they can be set before
     * super.onCreate or inside provideForms.
     */
    protected boolean showSearchButton;
    protected boolean showCancelButton;
    protected boolean saveMode = true;  // 保存模式, false表示搜索模式
    protected String formText = null;
    protected int searchTextRes = R.string.action_search;
    /**
     * The cancel button's text resource, applied only when showCancelButton is set.
     */
    protected int cancelTextRes = R.string.app_cancel;

    /**
     * Time of the last accepted save tap, used to ignore a quick repeat.
     */
    private long lastSaveTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_form_cancel);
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
        if (showCancelButton) {
            // The cancel button is found at R.id.btnCancel, even though the local variable is
            // named btnSearch.
            Button btnSearch = findViewById(R.id.btnCancel);
            btnSearch.setText(cancelTextRes);
            btnSearch.setVisibility(View.VISIBLE);
            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancelClick(v);
                }
            });
        }
    }

    private void addFormViews(LinearLayout contentLayout) {
        // 添加表单
        for (BaseForm form : this.forms) {
            contentLayout.addView(form);
            // A divider follows only value-enabled forms, and each such form keeps its own divider
            // through setSplitView.
            if (form.isValueEnabled()) {
                View splitView = createDividerView(this, form.isSplitVisible());
                form.setSplitView(splitView);
                contentLayout.addView(splitView);
            }
        }
    }

    /**
     * A 1-pixel line, indented 15dp on the left unless it spans the full width.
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
            // Taps closer than one second to the last accepted save are consumed without calling
            // onSave.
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
     * The first form whose tag equals the given string is returned, or null if none matches.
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

    /**
     * Deliberately empty; subclasses override it to respond to the cancel button.
     */
    protected void onCancelClick(View v) {

    }

}
