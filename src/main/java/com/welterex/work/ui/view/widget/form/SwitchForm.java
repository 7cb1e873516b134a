/*
 * Form row with a switch whose state is kept in paramValue as the string true or false, starting
 * at false. Each toggle rewrites paramValue and sends paramName with the new value to an optional
 * listener as a BaseDataModel. The row never contributes to getNameAndValue.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.welterex.work.data.model.BaseDataModel;

public final class SwitchForm extends BaseForm implements CompoundButton.OnCheckedChangeListener {
	private Switch switchView;
	private String checkedValue = "true";
	private String uncheckedValue = "false";

	public SwitchForm(Context context) {
		this(context, null);
	}

	public SwitchForm(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The switch starts unchecked, so the parameter starts with the matching false string.
		paramValue = uncheckedValue;
	}

	@Override
	protected View createView(Context context) {
		switchView = new Switch(context);
		switchView.setLayoutParams(getRightLayoutParams());
		switchView.setOnCheckedChangeListener(this);
		return switchView;
	}

	@Override
	public String getNameAndValue() {
		return null;
	}

	/*
	 * #####################
	 *      展示内容
	 * #####################
	 */

	public SwitchForm withTitleRes(@StringRes int titleRes) {
		super.setTitleValue(titleRes);
		return this;
	}

	public SwitchForm withName(String name) {
		this.paramName = name;
		return this;
	}

	private OnItemSelectedListener changeListener;

	public SwitchForm withChangeListener(OnItemSelectedListener changeListener) {
		this.changeListener = changeListener;
		return this;
	}

	public SwitchForm withValue(String value) {
		this.paramValue = value;
		// Only the exact string true checks the switch. If the state changes, onCheckedChanged
		// replaces paramValue with true or false; if it does not, the given value stays as it is.
		switchView.setChecked(checkedValue.equals(value));
		return this;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		paramValue = isChecked ? checkedValue : uncheckedValue;
		if (changeListener != null) {
			changeListener.onItemSelected(new BaseDataModel(paramName, paramValue));
		}
	}
}
