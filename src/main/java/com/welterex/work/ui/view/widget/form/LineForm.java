/*
 * A spacer row with no content: a full-width band 30dp high in the form background colour, with
 * the split line shown, that adds nothing to the form summary.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.utils.DensityUtils;

public class LineForm extends BaseForm {

    public LineForm(Context context) {
        super(context);
        super.setSplitVisible(true);
        // getLayoutParams() has to be non-null here, set during super(context), or these
        // assignments would throw.
        getLayoutParams().width = LayoutParams.MATCH_PARENT;
        getLayoutParams().height = DensityUtils.dpToPx(30);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorFormBackColor));
    }

    @Override
    protected View createView(Context context) {
        // Neither a right nor a left view is created; both factories return null.
        return null;
    }

    @Override
    protected View createLeftView(Context context) {
        return null;
    }

    @Override
    public String getNameAndValue() {
        return null;
    }

}
