/*
 * Pairs a text box with a title that works as a selector. Tapping the title area opens a
 * ListChoiceDialog over options, and the chosen entry's name becomes the title while its data is
 * kept as titleValue. setOptions must run before the first tap, because it preselects the first
 * option and also supplies the list the dialog is built from. The typed text is the form's param
 * value. getTitleValue and getTitleParams return the selected value and an opaque params string
 * alongside it.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.ui.view.widget.dialog.ListChoiceDialog;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.RequestCodeGenerator;

import java.util.List;

/**
 * 输入框加可选择标题的表单视图
 */
public class EditAndSelectTitleForm extends BaseForm implements TextWatcher,
        View.OnClickListener, ListChoiceDialog.OnDialogItemClickListener {

    private EditText editView;
    private TextView valueView;
    private LinearLayout container;
    private ListChoiceDialog selectDialog;
    private List<BaseDataModel> options = null;
    private String dialogTitle;
    private String titleValue;
    private String params;

    public EditAndSelectTitleForm(Context context) {
        this(context, null);
    }

    public EditAndSelectTitleForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createLeftView(Context context) {
        RelativeLayout layout = new RelativeLayout(context);
        // The whole left area is the tap target, not just the title text.
        layout.setOnClickListener(this);

        TextView titleView = createTitleView(context);
        // RelativeLayout rules refer to siblings by id, so the title needs an id before the arrow
        // can be aligned to it.
        titleView.setId(RequestCodeGenerator.nextRequestCode());
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleView.setLayoutParams(titleParams);

        ImageView spinnerImage = new ImageView(context);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, titleView.getId());
        arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, titleView.getId());
        // Negative margins push the arrow 2dp past the title's bottom-right corner so that it sits
        // on the corner.
        arrowParams.rightMargin = DensityUtils.dpToPx(-2.0F);
        arrowParams.bottomMargin = DensityUtils.dpToPx(-2.0F);
        spinnerImage.setLayoutParams(arrowParams);
        spinnerImage.setImageResource(R.drawable.ic_spinner_bg);

        layout.addView(titleView);
        layout.addView(spinnerImage);
        return layout;
    }

    @Override
    protected View createView(Context context) {
        container = new LinearLayout(context);
        editView = new EditText(context);
        editView.setTextSize(14.0F);
        editView.setSingleLine();
        editView.setTextColor(ContextCompat.getColor(context, R.color.colorFormEdit));
        editView.setHintTextColor(ContextCompat.getColor(context, R.color.colorFormEditHint));
        editView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFormEditBackground));
        editView.addTextChangedListener(this);
        // Zero width with weight 1 lets the editor take all the remaining width in the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        editView.setLayoutParams(layoutParams);
        container.addView(editView);
        return container;
    }

    @Override
    protected boolean hasValue() {
        // Only the typed text counts; the selected title does not.
        return !TextUtils.isEmpty(editView.getText().toString());
    }

    @Override
    public String getNameAndValue() {
        String value = editView.getText().toString();
        String value1 = null;
        if(valueView == null){
            // Returns null when nothing was typed. Otherwise it returns the title, the colon
            // string and the text, followed by valueView's text when that view exists.
            value1 = TextUtils.isEmpty(value) ? null: getTitle() + getContext().getString(R.string.colon) + value;
        }else{
            value1 = TextUtils.isEmpty(value) ? null: getTitle() + getContext().getString(R.string.colon) + value + valueView.getText().toString();
        }
        return value1;
    }

    @Override
    public String getParamValue() {
        return editView.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        hideError();
    }

    public EditAndSelectTitleForm setTitleText(String title) {
        super.setTitleValue(title);
        return this;
    }

    public EditAndSelectTitleForm setName(String name) {
        this.paramName = name;
        return this;
    }

    public EditAndSelectTitleForm setParams(String params){
        this.params = params;
        return this;
    }

    public EditAndSelectTitleForm setDialogTitle(@StringRes int resId) {
        this.dialogTitle = getContext().getString(resId);
        return this;
    }

    public EditAndSelectTitleForm setOptions(List<BaseDataModel> models) {
        this.options = models;
        // models must be non-empty. The first entry is preselected: its name is shown as the title
        // and its value is kept.
        BaseDataModel model=models.get(0);
        this.titleValue=model.getValue();
        setTitleText(model.getName());
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built once, with the options list and dialog title current at the first
        // tap. A later setOptions or setDialogTitle does not reach a dialog that already exists.
        if (selectDialog == null) {
            selectDialog = new ListChoiceDialog(getContext(), options, dialogTitle);
            selectDialog.setOnDialogItemClickListener(this);
        }
        selectDialog.show();
    }

    @Override
    public void onItemClick(String title, String data) {
        // data becomes titleValue and title becomes the visible title, the same pair that
        // setOptions takes from its first model.
        titleValue=data;
        setTitleText(title);
    }

    public String getTitleParams(){
        // Returns whatever setParams stored, or null if it was never called.
        return this.params;
    }

    public String getTitleValue(){
        return this.titleValue;
    }
}
