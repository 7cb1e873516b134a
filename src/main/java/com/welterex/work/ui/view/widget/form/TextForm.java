/*
 * Read-only form row that shows right-aligned text and has no picker. The shown text (withValueRes
 * or withValueText) and paramValue (withDataValue) are set separately, so they can differ.
 * getNameAndValue always returns null.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class TextForm extends BaseForm {
	private TextView valueView;

	public TextForm(Context context) {
		this(context, null);
	}

	public TextForm(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createView(Context context) {
		valueView = new TextView(context);
		valueView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		return valueView;
	}

	@Override
	public String getNameAndValue() {
		return null;
	}

	public TextForm withValueRes(@StringRes int valueRes) {
		valueView.setText(valueRes);
		return this;
	}

	public TextForm withValueText(String text) {
		valueView.setText(text);
		return this;
	}

	public TextForm withDataValue(String value) {
		this.paramValue = value;
		return this;
	}

	public TextForm withTitleText(String title) {
		super.setTitleValue(title);
		return this;
	}

	public TextForm withTitleRes(@StringRes int resId) {
		super.setTitleValue(resId);
		return this;
	}

	public TextForm withTag(String tag) {
		// Stores the tag with View.setTag, replacing any tag already set.
		super.setTag(tag);
		return this;
	}

	public TextForm withName(String name) {
		this.paramName = name;
		return this;
	}
}
