/*
 * A multi-line rich-text form item whose editor sits under the title instead of beside it. The
 * editor's HTML is both the checked and the submitted value. hasValue tests it, isEditable
 * enforces minLength against its length, and getParamValue returns it directly. Any edit clears
 * the shown error.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.os.Build;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.ToastUtil;

import jp.wasabeef.richeditor.RichEditor;

/**
 * 纵向富文本表单项
 */

public class RichEditVerticalForm extends BaseForm implements RichEditor.OnTextChangeListener {

    private RichEditor editor;

    private LinearLayout container;

    private TextView suffixView;

    private int minLength = 0;

    public RichEditVerticalForm(Context context) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is 10dp top and bottom and 15dp right, with none on the left, since the editor
        // itself carries a 15dp left margin.
        setPadding(0, DensityUtils.dpToPx(10f), DensityUtils.dpToPx(15f), DensityUtils.dpToPx(10f));
    }

    @Override
    protected View createView(Context context) {
        container = new LinearLayout(context);
        editor = new RichEditor(context);
        editor.setOnTextChangeListener(this);
        LinearLayout.LayoutParams editorLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(80f));

        editorLayoutParams.leftMargin = DensityUtils.dpToPx(15f);
        editor.setLayoutParams(editorLayoutParams);
        // setForegroundGravity on a plain View is only available from API 23, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editor.setForegroundGravity(Gravity.TOP | Gravity.LEFT);
        }
        container.addView(editor);
        return container;
    }

    @Override
    protected RelativeLayout.LayoutParams getRightLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Placing the content below the view with leftId, rather than to its right, is what stacks
        // the title and editor vertically.
        layoutParams.addRule(RelativeLayout.BELOW, leftId);

        return layoutParams;
    }

    @Override
    protected boolean hasValue() {
        return !TextUtils.isEmpty(editor.getHtml());
    }

    @Override
    public boolean isEditable() {
        // The HTML length is measured with markup included. With minLength 10, "<b>hi</b>" has 9
        // characters, so it fails and shows a toast.
        String content = editor.getHtml() == null ? "" : editor.getHtml();
        if (content.length() < minLength) {
            ToastUtil.showToast(getTitle() + String.format(
                    getContext().getString(R.string.edit_vertical_form_chart_length_format), minLength));
            return false;
        }
        return true;
    }

    @Override
    public String getNameAndValue() {
        // Returns null when the editor is empty; otherwise returns the title, the colon string and
        // the HTML, plus the suffix text when a suffix view exists.
        String value = editor.getHtml() == null ? "" : editor.getHtml();
        if (suffixView == null) {
            if (TextUtils.isEmpty(value)) {
                return null;
            }

            return getTitle() + getContext().getString(R.string.colon) + value;
        } else {
            if (TextUtils.isEmpty(value)) {
                return null;
            }

            return getTitle() + getContext().getString(R.string.colon) + value
                    + suffixView.getText().toString();
        }
    }

    @Override
    public String getParamValue() {
        // Reads the editor rather than paramValue, so text typed after setContent is what gets
        // submitted.
        return editor.getHtml() == null ? "" : editor.getHtml();
    }

    public RichEditVerticalForm setTitleRes(@StringRes int res) {
        super.setTitleValue(res);
        return this;
    }


    public RichEditVerticalForm setName(String name) {
        this.paramName = name;
        return this;
    }


    public RichEditVerticalForm setContent(String html) {
        // Sets both the stored parameter and the editor content, though getParamValue still reads
        // back from the editor.
        this.paramValue = html;
        editor.setHtml(html);

        return this;
    }

    @Override
    public void onTextChange(String text) {
        hideError();
    }
}
