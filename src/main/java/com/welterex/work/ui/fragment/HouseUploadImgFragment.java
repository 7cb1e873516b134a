/*
 * Builds a form screen. A subclass fills the form list in setupForms, and onCreateView then adds
 * each form to the content column, with a divider after some of them, and shows the optional
 * search and cancel buttons. The buttons and the save and search menu items call protected hooks
 * that do nothing until a subclass overrides them. The button flags and text resources are read
 * only in onCreateView, so they must be set before the view is created.
 */
package com.welterex.work.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welterex.work.R;
import com.welterex.work.ui.fragment.base.BaseFragment;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class HouseUploadImgFragment extends BaseFragment{

    protected boolean enabled = true;

    private LinearLayout formContainer;

    /**
     * Filled by setupForms and then searched by findFormByTag; forms appear on screen in the order
     * they sit in this list.
     */
    private List<BaseForm> forms = new ArrayList<>();

    protected String sourceTag = null;

    protected boolean showCancelButton;

    protected boolean showSearchButton;

    protected int searchTextRes = R.string.action_search;

    protected int cancelTextRes = R.string.app_cancel;

    /**
     * Time in milliseconds of the last save click that was let through; 0 means none has been
     * accepted yet.
     */
    private long lastSaveTime = 0;

    private View rootView = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_form_cancel, container, false);
        formContainer = rootView.findViewById(R.id.llFormContent);
        setupForms(forms);
        addForms(formContainer);
        if (showSearchButton) {
            Button btnSearch = rootView.findViewById(R.id.btnSearch);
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
            Button btnCancel = rootView.findViewById(R.id.btnCancel);
            btnCancel.setText(cancelTextRes);
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onCancelClick(v);
                }
            });
        }
        return rootView;
    }

    /**
     * A linear search that returns the first form whose tag equals the given one, or null when
     * none matches. The tag must not be null, because equals is called on it.
     */
    protected BaseForm findFormByTag(String tag) {
        int size = forms.size();
        for (int i = 0; i < size; i++) {
            if (tag.equals(forms.get(i).getTag())) {
                return forms.get(i);
            }
        }
        return null;
    }

    protected abstract void setupForms(List<BaseForm> forms);

    private void addForms(LinearLayout container) {
        for (BaseForm form : forms) {
            container.addView(form);
            // Only forms whose value is enabled get a divider, and each such form keeps a
            // reference to its divider through setSplitView.
            if (form.isValueEnabled()) {
                View splitView = createDivider(getActivity(), form.isSplitVisible());
                form.setSplitView(splitView);
                container.addView(splitView);
            }
        }
    }

    private View createDivider(Context context, boolean visible) {
        View view = new View(context);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.defaultDividerLineColor));
        // The line fills the width and is 1 pixel high; when the form's split is not marked
        // visible, the line is still drawn but inset 15dp from the left.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        if (!visible) {
            lp.leftMargin = DensityUtils.dpToPx(15.0F);
        }
        view.setLayoutParams(lp);
        return view;
    }

    protected void onSave() {

    }

    protected void onCancelClick(View v) {

    }

    protected void onSearch() {

    }

    protected void onSearchClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_form_save) {
            // 拦截短时间内的多次快速点击
            if (System.currentTimeMillis() - lastSaveTime < 1000) {
                return true;
            }
            lastSaveTime = System.currentTimeMillis();
            onSave();
        } else if (item.getItemId() == R.id.action_form_search) {
            onSearch();
        }
        // Every item is reported as handled, including ids that neither branch recognises.
        return true;
    }
}
