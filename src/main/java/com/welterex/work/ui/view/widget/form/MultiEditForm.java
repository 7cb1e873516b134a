/*
 * A form whose right side is an empty horizontal row. Builders make equal-width, centred edit
 * fields and separator labels, and record each view in editTexts or textViews as it is made.
 * Building a view does not add it to the row. Neither getParamValue nor getNameAndValue reads the
 * fields: the first defers to BaseForm and the second returns null.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiEditForm extends BaseForm {

    private LinearLayout container;
    private List<EditText> editTexts = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();

    public MultiEditForm(Context context) {
        // Passes null attributes on to the two-argument constructor.
        this(context,null);
    }

    public MultiEditForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createView(Context context) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        return container;
    }

    private EditText getEditText() {
        EditText editText = new EditText(getContext());
        editText.setTextSize(14);
        editText.setGravity(Gravity.CENTER);
        editText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorFormEditBackground));
        editText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFormEdit));
        // Zero width with weight 1 splits the row evenly among all the fields added to it.
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        editText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.colorFormEditHint));
        // Every call appends to editTexts, so two calls for one slot record two fields.
        editTexts.add(editText);
        return editText;
    }

    private TextView getSplitTextView() {
        TextView textView = new TextView(getContext());
        textView.setText(getContext().getString(R.string.space_half_line_space));
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        // The label's width wraps its text and its height fills the row.
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(DensityUtils.dpToPx(2), 0, DensityUtils.dpToPx(2), 0);
        textViews.add(textView);
        return textView;
    }

    @Override
    public String getParamValue() {
        return super.getParamValue();
    }

    @Override
    public String getNameAndValue() {
        return null;
    }
}
