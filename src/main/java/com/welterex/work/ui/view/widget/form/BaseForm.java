/*
 * Base row for form fields: a fixed-width title on the left and a subclass-supplied field view
 * filling the rest, 48 dp high on white. The constructor draws two ids from RequestCodeGenerator
 * and then builds the row, so the right view can be placed RIGHT_OF the left one by id. createView
 * is called from this constructor, before a subclass's own field initializers and constructor body
 * run. Validation combines required with hasValue, which by default tests getParamValue, and
 * showError and setRequired add their marker views the first time they are needed.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.ErrorView;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.RequestCodeGenerator;

public abstract class BaseForm extends RelativeLayout {
    protected final int itemHeight = DensityUtils.dpToPx(48.0F);
    protected final int titleSize = 14;
    protected int leftId;
    protected int rightId;
    protected String paramName;
    protected String paramValue;
    protected String title;
    //required field
    protected boolean required;
    private final int labelWidth = DensityUtils.dpToPx(80.0F);
    private TextView titleView;
    private ErrorView errorView;
    private boolean valueEnabled = true;
    private boolean splitVisible;
    private TextView requiredMark;
    private final int paddingEnd = 15;
    private final int paddingStart = 15;
    private View splitView;

    public BaseForm(Context context) {
        this(context, null);
    }

    public BaseForm(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ids are drawn before initLayout because getRightLayoutParams and the required mark
        // refer to leftId.
        leftId = RequestCodeGenerator.nextRequestCode();
        rightId = RequestCodeGenerator.nextRequestCode();
        initLayout(context);
    }

    private void initLayout(Context context) {
        // Only the end gets padding; the start spacing comes from the title's left margin, which
        // leaves room for the required mark.
        setPadding(0, 0, DensityUtils.dpToPx(paddingEnd), 0);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        View left = createLeftView(context);
        if (left != null) {
            left.setId(leftId);
            // Placement is imposed here whatever params the view came with, and the same happens
            // to the right view below.
            left.setLayoutParams(getLeftLayoutParams());
            addView(left);
        }
        View right = createView(context);
        if (right != null) {
            right.setId(rightId);
            right.setLayoutParams(getRightLayoutParams());
            addView(right);
        }
    }

    /**
     * Subclasses can override this; if they do not call createTitleView, titleView stays null and
     * setTitleValue only stores the text.
     */
    protected View createLeftView(Context context) {
        return createTitleView(context);
    }

    protected TextView createTitleView(Context context) {
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        titleView.setTextColor(Color.parseColor("#394043"));
        return titleView;
    }

    protected LayoutParams getLeftLayoutParams() {
        LayoutParams params = new LayoutParams(labelWidth, LayoutParams.MATCH_PARENT);
        params.leftMargin = DensityUtils.dpToPx(paddingStart);
        return params;
    }

    protected LayoutParams getRightLayoutParams() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.RIGHT_OF, leftId);
        return params;
    }

    protected TextView createArrowEditText(Context context) {
        Drawable drawRight = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_arrow, null);
        if (drawRight != null) {
            // setCompoundDrawables draws only drawables that already have bounds, so the arrow is
            // sized to its minimum size here.
            drawRight.setBounds(0, 0, drawRight.getMinimumWidth(), drawRight.getMinimumHeight());
        }
        TextView dateView = new EditText(context);
        dateView.setCompoundDrawables(null, null, drawRight, null);
        dateView.setCompoundDrawablePadding(DensityUtils.dpToPx(5.0F));
        dateView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        dateView.setMaxLines(1);
        dateView.setSingleLine();
        // Not focusable and without a cursor, so a tap reaches the click listener a subclass sets
        // instead of starting text entry.
        dateView.setFocusable(false);
        dateView.setBackgroundColor(Color.TRANSPARENT);
        dateView.setCursorVisible(false);
        dateView.setTextSize(14);
        return dateView;
    }

    protected abstract View createView(Context context);

    public void showError() {
        if (errorView == null) {
            // The error icon is built once, centred and pinned to the right edge; later calls only
            // toggle its visibility.
            LayoutParams layoutParams = new LayoutParams(ErrorView.SIZE, ErrorView.SIZE);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            errorView = new ErrorView(getContext());
            errorView.setLayoutParams(layoutParams);
            addView(errorView);
        }
        if (errorView.getVisibility() == INVISIBLE) {
            errorView.setVisibility(VISIBLE);
        }
    }

    public void hideError() {
        if (errorView != null && errorView.getVisibility() == VISIBLE) {
            // INVISIBLE rather than GONE matches the check in showError, which only re-shows an
            // INVISIBLE icon.
            errorView.setVisibility(INVISIBLE);
        }
    }

    protected void setTitleValue(@StringRes int titleResourceId) {
        setTitleValue(getContext().getString(titleResourceId));
    }

    protected void setTitleValue(String title) {
        // title must not be null; only two- and three-character titles are padded, other lengths
        // are stored as given, and the padded text is what getTitle returns.
        if (title.length() == 2) {
            //均分4个字符宽度
            StringBuilder builder = new StringBuilder(title);
            builder.insert(1, "\u3000\u3000");
            title = builder.toString();
        } else if (title.length() == 3) {
            //均分3个字符宽度，每两个字符间补2个空格
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                builder.append(title.charAt(i));
                if (i != 2) {
                    builder.append("\u00a0\u00a0");
                }
            }
            title = builder.toString();
        }
        this.title = title;
        // titleView is null when a subclass replaced the left view, and then only the field is
        // updated.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected String getTitle() {
        return title;
    }

    public boolean isValid() {
        // A form is valid when it has a value or is optional, so an empty required form is the
        // only invalid case.
        return hasValue() || !required;
    }

    protected boolean hasValue() {
        // Uses getParamValue, so a subclass that overrides it changes this check too.
        return !TextUtils.isEmpty(getParamValue());
    }

    public String getParamValue() {
        return paramValue;
    }

    public String getParamName() {
        return paramName;
    }

    public boolean isValueEnabled() {
        return valueEnabled;
    }

    public BaseForm setValueEnabled(boolean valueEnabled) {
        this.valueEnabled = valueEnabled;
        return this;
    }

    public BaseForm setSplitVisible(boolean splitVisible) {
        this.splitVisible = splitVisible;
        return this;
    }

    public boolean isSplitVisible() {
        return splitVisible;
    }

    public boolean isRequired() {
        return required;
    }

    public BaseForm setRequired(boolean required) {
        this.required = required;
        // The mark is built only the first time required becomes true and is only shown or hidden
        // afterwards; it is as wide as the title's left margin and spans the title's height, so
        // the star sits in that margin.
        if (requiredMark != null) {
            requiredMark.setVisibility(required ? VISIBLE : GONE);
        } else if (required) {
            LayoutParams layoutParams = new LayoutParams(DensityUtils.dpToPx(paddingStart), LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, leftId);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, leftId);
            requiredMark = new TextView(getContext());
            requiredMark.setLayoutParams(layoutParams);
            requiredMark.setText("*");
            requiredMark.setTextSize(16);
            requiredMark.setTextColor(Color.RED);
            requiredMark.setGravity(Gravity.CENTER);
            addView(requiredMark);
        }
        return this;
    }

    public void setSplitView(View splitView) {
        this.splitView = splitView;
        // splitView must not be null; it starts with this form's current visibility and then
        // follows every setVisibility call.
        splitView.setVisibility(getVisibility());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (splitView != null) {
            splitView.setVisibility(visibility);
        }
    }

    public boolean isEditable(){
        return true;
    }

    public abstract String getNameAndValue();

}
