/*
 * Binds one store ranking row to two independent inputs: a StoreYJRankingListModel for the name
 * and total lines, and a subtitle string for the subtitle line. Each setter owns its own dirty
 * bit, 1 for the model and 2 for the subtitle, and invalidateAll sets bit 4. This lets
 * executeBindings refresh only the views whose input changed. The flags are read and cleared
 * together under the instance lock before any view is touched.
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
import com.welterex.work.data.model.StoreYJRankingListModel;

public class StoreRankingItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private StoreYJRankingListModel ranking;
    @Nullable
    private String subtitle;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView orgNameText;
    @NonNull
    private final TextView totalText;
    @NonNull
    public final TextView subtitleText;

    public StoreRankingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag((Object) null);
        this.orgNameText = ((TextView) bindings[2]);
        this.orgNameText.setTag((Object) null);
        this.totalText = ((TextView) bindings[3]);
        this.totalText.setTag((Object) null);
        this.subtitleText = ((TextView) bindings[1]);
        this.subtitleText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is included in both masks that executeBindings tests (5 and 6), so it
            // refreshes all three text views.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long bits;
        synchronized (this) {
            bits = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StoreYJRankingListModel ranking = this.ranking;
        String subtitle = this.subtitle;
        String totalWithUnit = null;
        String name = null;
        // Mask 5 is the model bit plus the full-refresh bit. For example, setSubtitle alone leaves
        // the flags at 2, 2 & 5 = 0, so the name and total are not recomputed.
        if ((bits & 5L) != 0) {
            String code = null;
            String total = null;
            if (ranking != null) {
                name = ranking.getOrg_name();
                code = ranking.getOrg_code();
                total = ranking.getTotal_moneys();
            }
            // Concatenation turns null parts into "null". With no model, the name reads "null" +
            // separator + "null", and the total reads "null" followed by the unit resource.
            String codePrefix = code + this.orgNameText.getResources().getString(R.string.half_line);
            totalWithUnit = total + this.totalText.getResources().getString(R.string.set_unit);
            // name is reused: it first holds the raw org name and is then replaced by code,
            // separator and org name. For example, code "A1" and name "East" give "A1" + separator
            // + "East".
            name = codePrefix + name;
        }
        if ((bits & 5L) != 0) {
            TextViewBindingAdapter.setText(this.orgNameText, name);
            TextViewBindingAdapter.setText(this.totalText, totalWithUnit);
        }
        // Mask 6 is the subtitle bit plus the full-refresh bit, so a model change alone leaves the
        // subtitle view untouched.
        if ((bits & 6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 75 routes to setRanking and id 62 to setSubtitle; any other id returns false.
        if (75 == variableId) {
            this.setRanking((StoreYJRankingListModel) variable);
        } else {
            if (62 != variableId) {
                return false;
            }
            this.setSubtitle((String) variable);
        }
        return true;
    }

    public void setRanking(@Nullable StoreYJRankingListModel ranking) {
        this.ranking = ranking;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Setting bit 2 leaves the model bit as it was. If both setters run before a pass,
            // that single pass updates all three views.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }
}
