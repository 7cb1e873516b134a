/*
 * Binds one area ranking row. A rank string goes straight to the rank label. An
 * AreaYJRankingListModel is formatted into an org label (code, separator, name) and a money label
 * (total plus unit). Bit 1 of dirtyFlags tracks the model, bit 2 the rank and bit 4 a full
 * refresh. executeBindings tests mask 5 for the model labels and mask 6 for the rank label, so
 * each setter rewrites only its own labels.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.AreaYJRankingListModel;

public class AreaRankingItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table: all four slots are tagged views, and each one's tag is cleared after
     * mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private AreaYJRankingListModel model;
    @Nullable
    private String rank;
    /**
     * Bit 1 means model, bit 2 means rank and bit 4 means full refresh.
     */
    private long dirtyFlags;
    @NonNull
    public final TextView rankText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView moneyText;
    @NonNull
    private final TextView orgNameText;

    public AreaRankingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyText = (TextView) bindings[3];
        this.moneyText.setTag(null);
        this.orgNameText = (TextView) bindings[2];
        this.orgNameText.setTag(null);
        this.rankText = (TextView) bindings[1];
        this.rankText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls in both mask 5 and mask 6, so every label is rewritten on the next pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 5 takes the model and id 62 the rank. Any other id returns false without touching
        // state, and a value of the wrong type fails its cast.
        if (5 == variableId) {
            setModel((AreaYJRankingListModel) variable);
        } else if (62 == variableId) {
            setRank((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setModel(@Nullable AreaYJRankingListModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setRank(@Nullable String rank) {
        this.rank = rank;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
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
            this.dirtyFlags = 0;
        }
        String moneyTextAndroidStringOrgNameTextResourcesGetStringR = null;
        String orgNameTextAndroidStringSetUnitMoneyText = null;
        String modelOrgName = null;
        String modelOrgCode = null;
        String modelTotalMoneys = null;
        AreaYJRankingListModel model = this.model;
        String rank = this.rank;
        // Example: after setRank alone the flags are 2. 2 & 5 is 0, so the org and money labels
        // are left alone; 2 & 6 is 2, so the rank label is set.
        boolean dirtyFlagsModel = (dirtyFlags & 5) != 0;
        boolean dirtyFlagsRank = (dirtyFlags & 6) != 0;
        if (dirtyFlagsModel) {
            // With a null model the three parts stay null, and string concatenation then writes
            // them as the text "null" in both labels.
            if (model != null) {
                modelOrgName = model.getOrg_name();
                modelOrgCode = model.getOrg_code();
                modelTotalMoneys = model.getTotal_moneys();
            }
            // "<org code><separator><org name>" and "<total><unit>"
            orgNameTextAndroidStringSetUnitMoneyText = modelOrgCode + this.orgNameText.getResources().getString(R.string.half_line);
            moneyTextAndroidStringOrgNameTextResourcesGetStringR = modelTotalMoneys + this.moneyText.getResources().getString(R.string.set_unit);
            // The name is appended last, so from here on modelOrgName holds the full
            // code-separator-name label, not the raw name.
            modelOrgName = orgNameTextAndroidStringSetUnitMoneyText + modelOrgName;
        }
        if (dirtyFlagsModel) {
            TextViewBindingAdapter.setText(this.orgNameText, modelOrgName);
            TextViewBindingAdapter.setText(this.moneyText, moneyTextAndroidStringOrgNameTextResourcesGetStringR);
        }
        if (dirtyFlagsRank) {
            TextViewBindingAdapter.setText(this.rankText, rank);
        }
    }
}
