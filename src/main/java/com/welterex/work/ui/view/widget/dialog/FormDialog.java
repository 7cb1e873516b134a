/*
 * Builds an AlertDialog on each show call from a list of form views, stacked in a scrolling
 * vertical layout with optional divider lines between them. The OK button gathers the forms'
 * values through CommonUtils.collectAllFormParams and passes the map to FormSubmitListener; cancel
 * only closes the dialog. A null list shows a toast instead of a dialog.
 */
package com.welterex.work.ui.view.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表单dialog，接收一个表单列表，显示成dialog
 * */
public class FormDialog {
	
	private Context context;
	
	private String title;
	
	private List<BaseForm> forms;
	
	private FormSubmitListener listener;
	
	public FormDialog(Context context, String title, List<BaseForm> forms) {
		this.context = context;
		this.title = title;
		this.forms = forms;
	}
	
	public void show() {
		if (forms != null) {
			ScrollView scrollView = new ScrollView(context);
			LinearLayout mContainer = new LinearLayout(context);
			mContainer.setOrientation(LinearLayout.VERTICAL);
			scrollView.addView(mContainer);
			
			for (BaseForm baseForm : forms) {
				// The form views are added directly, and an Android view can have only one parent,
				// so the forms must not already be attached elsewhere when show runs.
				mContainer.addView(baseForm);
				if (baseForm.isValueEnabled()) {
					// A divider follows each form whose value is enabled. It is inset 15dp on the
					// left when the form's split is not visible.
					mContainer.addView(createDivider(context, baseForm.isSplitVisible()));
				}
			}
			
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(title);
			builder.setView(scrollView);
			builder.setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The listener is read at click time, so setOnClickListener may also be called
					// after show. A null map from the collector skips the callback.
					if (listener != null) {
						HashMap<String, Object> paramsMap = CommonUtils.collectAllFormParams(forms);
						if (paramsMap != null) {
							listener.onSubmit(paramsMap);
						}
					}
				}
			});
			builder.setNegativeButton(R.string.app_cancel, null);
			AlertDialog dialog = builder.show();
			// Clearing FLAG_ALT_FOCUSABLE_IM once the window exists lets the soft keyboard open
			// for editable fields in the forms.
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		}
		else {
			ToastUtil.showToast(R.string.no_obtain_date);
		}
	}
	
	private View createDivider(Context context, boolean isMarginEnabled) {
		View v = new View(context);
		v.setBackgroundColor(ContextCompat.getColor(context, R.color.defaultDividerLineColor));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
		if (!isMarginEnabled)
			lp.leftMargin = DensityUtils.dpToPx(15.0F);
		v.setLayoutParams(lp);
		return v;
	}
	
	public void setOnClickListener(FormSubmitListener listener) {
		this.listener = listener;
	}
	
	public interface FormSubmitListener {
		void onSubmit(Map<String, Object> params);
	}
	
}
