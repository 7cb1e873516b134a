/*
 * Form row whose title is itself a drop-down. Tapping the left title opens a ListChoiceDialog
 * built from dataModels; the chosen item's name replaces the title and its value goes to
 * titleValue. Tapping the right field opens a two-date DatePickerDialog seeded with the last
 * confirmed range, or with today before any confirm. A confirmed range is kept both as shown text
 * and in startDateText and endDateText, which hasValue and getParamValue read. getTitleParams and
 * getTitleValue expose the chosen title option apart from the date range.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.ui.view.widget.dialog.DatePickerDialog;
import com.welterex.work.ui.view.widget.dialog.ListChoiceDialog;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.RequestCodeGenerator;

import java.util.Calendar;
import java.util.List;

/**
 * 两个日期选择器加一个选择框表单控件
 */
public class TwoDateAndSelectTitleForm extends BaseForm implements View.OnClickListener {
    private TextView valueView;

    // 开始时间
    private int startYear;
    private int startMonth;
    private int startDay;

    /**
     * Submitted start date: year, two-digit month and two-digit day joined by the half_line
     * resource. It is empty until a range is confirmed, and again after a cancel.
     */
    private String startDateText = "";

    // 结束时间
    private int endYear;
    private int endMonth;
    private int endDay;

    private String endDateText = "";

    /**
     * Created lazily on the first title tap with the dataModels and dialogTitle held at that
     * moment; later calls to setDataModels or setDialogTitleRes do not reach an existing dialog.
     */
    private ListChoiceDialog selectDialog;
    private List<BaseDataModel> dataModels = null;
    private String dialogTitle;

    private String titleParams;
    /**
     * Value of the selected title option; setDataModels sets it to the first model and each dialog
     * pick replaces it.
     */
    private String titleValue;

    public TwoDateAndSelectTitleForm(Context context) {
        this(context, null);
    }

    public TwoDateAndSelectTitleForm(Context context, AttributeSet attrs) {
        super(context, attrs);

        initDefaultDate();
    }

    /**
     * Seeds both ends with the current day, so the first picker opens on today for start and end;
     * months are Calendar's zero-based index.
     */
    private void initDefaultDate() {
        Calendar calendar = Calendar.getInstance();

        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected View createLeftView(Context context) {
        RelativeLayout layout = new RelativeLayout(context);

        // 添加文字标签
        TextView titleView = createTitleView(context);
        // The RelativeLayout rules below refer to this id; the arrow can only be aligned to a view
        // that has one.
        titleView.setId(RequestCodeGenerator.nextRequestCode());

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);

        titleView.setLayoutParams(titleParams);

        // 添加下三角形标签
        ImageView arrowView = new ImageView(context);
        RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Aligns the arrow's right and bottom edges with the title's; the negative 2dp margins
        // push it slightly past that corner so it overlaps the title.
        ivParams.addRule(RelativeLayout.ALIGN_RIGHT, titleView.getId());
        ivParams.addRule(RelativeLayout.ALIGN_BOTTOM, titleView.getId());
        ivParams.rightMargin = DensityUtils.dpToPx(-2.0F);
        ivParams.bottomMargin = DensityUtils.dpToPx(-2.0F);
        arrowView.setLayoutParams(ivParams);
        arrowView.setImageResource(R.drawable.ic_spinner_bg);

        layout.addView(titleView);
        layout.addView(arrowView);

        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectDialog == null){
                    selectDialog = new ListChoiceDialog(getContext(),dataModels,dialogTitle);
                    selectDialog.setOnDialogItemClickListener(new ListChoiceDialog.OnDialogItemClickListener() {
                        @Override
                        public void onItemClick(String name, String value) {
                            // 重新赋值
                            titleValue = value;

                            setTitleText(name);
                        }
                    });
                }
                selectDialog.show();
            }
        });

        return layout;
    }

    @Override
    protected View createView(Context context) {
        valueView = createArrowEditText(context);
        valueView.setOnClickListener(this);

        return valueView;
    }

    @Override
    public void onClick(View view) {
        // The six seed values are the last confirmed range, or today from initDefaultDate before
        // the first confirm.
        DatePickerDialog.DatePickerDialogBuilder builder = new DatePickerDialog.DatePickerDialogBuilder(view.getContext(), new DatePickerDialog.DatePickerDialogListener() {
            @Override
            public void onCancel() {
                // Cancel clears the shown range with the submitted texts, so hasValue turns false.
                // The seed dates stay.
                valueView.setText("");
                startDateText = "";
                endDateText = "";
            }

            @Override
            public void onConfirm(DatePicker picker, int year1, int month1, int day1, int year2, int month2, int day2) {
                startYear = year1;
                startMonth = month1;
                startDay = day1;

                endYear = year2;
                endMonth = month2;
                endDay = day2;

                final String SEPARATOR = getContext().getString(R.string.half_line);

                StringBuilder builder1 = new StringBuilder();
                builder1.append(startYear).append(SEPARATOR);
                // Months arrive as zero-based indexes, like the Calendar.MONTH seeds, so one is
                // added before padding: index 0 prints as 01 and index 11 as 12.
                builder1.append(padTwoDigits(startMonth + 1)).append(SEPARATOR);
                builder1.append(padTwoDigits(startDay));

                StringBuilder builder2 = new StringBuilder();
                builder2.append(endYear).append(SEPARATOR);
                builder2.append(padTwoDigits(endMonth + 1)).append(SEPARATOR);
                builder2.append(padTwoDigits(endDay));

                // The shown text puts a tilde between the dates, whereas getParamValue joins them
                // with the underscore resource.
                String dateText = builder1.toString() + " ~ " + builder2.toString();

                valueView.setText(dateText);

                // These two fields, not the shown text, decide hasValue and getParamValue.
                startDateText = builder1.toString();
                endDateText = builder2.toString();
            }
        }, startYear, startMonth, startDay, endYear, endMonth, endDay);
        builder.setTitle(getContext().getString(R.string.please_select));
        builder.show();
    }

    @Override
    public String getNameAndValue() {
        String value = valueView.getText().toString();

        // Returns null when no range is shown; otherwise it returns the title, the colon resource
        // and the shown range.
        return TextUtils.isEmpty(value) ? null : getTitle() +getContext().getString(R.string.colon) + value;
    }

    /**
     * Left-pads a one-character result with a zero: 3 gives 03 and 12 stays 12. Anything of two or
     * more characters, including -5, is returned unchanged.
     */
    public static String padTwoDigits(int dateTime){
        String result = String.valueOf(dateTime);

        if(result.length() <= 1){
            result = "0" + result;
        }

        return result;
    }

    public TwoDateAndSelectTitleForm setTitleText(String titleText) {
        super.setTitleValue(titleText);

        return this;
    }

    public TwoDateAndSelectTitleForm setKey(String key) {
        this.paramName = key;

        return this;
    }

    public TwoDateAndSelectTitleForm setTitleParams(String titleParams){
        this.titleParams = titleParams;

        return this;
    }

    public TwoDateAndSelectTitleForm setDialogTitleRes(@StringRes int dialogTitleRes){
        this.dialogTitle = getContext().getString(dialogTitleRes);

        return this;
    }

    /**
     * The list must hold at least one model, because its first entry becomes the default title
     * text and titleValue. Call this before the first title tap, since the dialog is built from
     * the list held at that tap.
     */
    public TwoDateAndSelectTitleForm setDataModels(List<BaseDataModel> dataModels){
        this.dataModels = dataModels;

        BaseDataModel defaultModel = dataModels.get(0);
        titleValue = defaultModel.getValue();
        setTitleText(defaultModel.getName());

        return this;
    }

    @Override
    protected boolean hasValue() {
        return !TextUtils.isEmpty(startDateText) && !TextUtils.isEmpty(endDateText);
    }

    /**
     * Returns start and end joined by the underscore resource; with no range it returns the
     * underscore resource alone, so hasValue is the test for emptiness.
     */
    @Override
    public String getParamValue() {
        return startDateText + getContext().getString(R.string.underscore) + endDateText;
    }

    /**
     * Returns the key given to setTitleParams; nothing else in this class sets it.
     */
    public String getTitleParams() {
        return titleParams;
    }

    public String getTitleValue() {
        return titleValue;
    }
}
