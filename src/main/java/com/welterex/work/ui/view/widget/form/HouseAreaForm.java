/*
 * A tap-to-pick area field: tapping the arrow text view opens a drop-down area popup. The chosen
 * result fills the displayed text and sets the code and name that are sent as the parameter value.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.popup.AreaPopupWindow;

public class HouseAreaForm extends BaseForm implements View.OnClickListener, AreaPopupWindow.AreaSelectListener {

    private TextView valueView;
    /**
     * Both stay empty until an area is chosen, so getParamValue then returns only the underscore
     * string.
     */
    private String areaCode="";
    private String areaName="";
    private AreaPopupWindow areaDialog;
    private View anchorView;

    public HouseAreaForm(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        valueView = createArrowEditText(context);
        valueView.setOnClickListener(this);
        return valueView;
    }

    @Override
    public String getNameAndValue() {
        String valueText = valueView.getText().toString();
        return TextUtils.isEmpty(valueText) ? null : getTitle() + getContext().getString(R.string.colon) + valueText;
    }

    public String getValue(){
        return valueView.getText().toString();
    }

    public HouseAreaForm setTitleRes(@StringRes int res) {
        super.setTitleValue(res);
        return this;
    }

    public HouseAreaForm setName(String name) {
        paramName = name;
        return this;
    }

    @Override
    public String getParamValue() {
        return areaCode + getContext().getString(R.string.underscore) + areaName;
    }

    @Override
    public void onClick(View v) {
        // The popup is built once with this form as its listener and reused on later taps; it
        // drops down from the view passed to setAnchor.
        if (areaDialog == null) {
            areaDialog = new AreaPopupWindow(v.getContext());
            areaDialog.setAreaSelectListener(this);
        }
        areaDialog.showAsDropDown(anchorView);
    }

    public HouseAreaForm setAnchor(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    @Override
    public void onAreaSelected(String province, String city, String pcd, String project) {
        // province becomes the code and pcd the name for getParamValue. The text shows city, with
        // a non-empty project in brackets: city X and project P show X[P].
        areaCode = province;
        areaName = pcd;
        if (project.length() > 0) {
            valueView.setText(city + "[" + project + "]");
        } else {
            valueView.setText(city);
        }
    }
}
