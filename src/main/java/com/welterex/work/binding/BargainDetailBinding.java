/*
 * Shows a BargainDetailModel's remarks and balance remarks in two TextViews under one
 * LinearLayout. Setting the model or calling invalidateAll sets a bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, then rewrites both
 * texts when either bit is set.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.data.model.BargainDetailModel;
import com.welterex.work.utils.CommonUtils;

public class BargainDetailBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;
	/**
	 * Bit 1 means the model changed and bit 2 means a full refresh; the mask 3 in executeBindings
	 * covers both.
	 */
	private long dirtyFlags;
	@Nullable
	private BargainDetailModel bargainDetail;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final TextView remarksText;
	@NonNull
	private final TextView balanceRemarksText;

	static {
		INCLUDES = null;
		VIEWS_WITH_IDS = null;
	}

	public BargainDetailBinding(@NonNull DataBindingComponent bindable,
			@NonNull View root) {
		super(bindable, root, 0);
		// Every bit starts set, but invalidateAll below replaces the value with 2, so the first
		// pass writes both texts.
		this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
		Object[] objs = mapBindings(bindable, root,
				3, INCLUDES, VIEWS_WITH_IDS);
		this.rootLayout = (LinearLayout) objs[0];
		this.rootLayout.setTag(null);
		this.remarksText = (TextView) objs[1];
		this.remarksText.setTag(null);
		this.balanceRemarksText = (TextView) objs[2];
		this.balanceRemarksText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}

		}

		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 6 is the only id this binding accepts; any other id returns false, and a value that is
		// not a BargainDetailModel under id 6 throws ClassCastException.
		if (6 == variableId) {
			setBargainDetail((BargainDetailModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setBargainDetail(@Nullable BargainDetailModel bargainDetail) {
		this.bargainDetail = bargainDetail;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	    return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Because the field is cleared under the lock, a setter that runs during this pass
			// sets its bit again and causes another pass.
			this.dirtyFlags = 0;
		}
		BargainDetailModel bargainDetail = this.bargainDetail;
		String balanceRemarksValue = null;
		String remarksValue = null;
		if ((dirtyFlags & 3) != 0) {

			// With a null model both values stay null and still go through valueOrNotAvailable, so
			// the views are rewritten rather than keeping old text.
			if (bargainDetail != null) {
				balanceRemarksValue = bargainDetail.getBalance_remarks();
				remarksValue = bargainDetail.getRemarks();
			}

			balanceRemarksValue = CommonUtils
					.valueOrNotAvailable(balanceRemarksValue);
			remarksValue = CommonUtils
					.valueOrNotAvailable(remarksValue);
		}
		if ((dirtyFlags & 3) != 0) {
			TextViewBindingAdapter.setText(this.remarksText, remarksValue);
			TextViewBindingAdapter.setText(this.balanceRemarksText, balanceRemarksValue);
		}
	}
}
