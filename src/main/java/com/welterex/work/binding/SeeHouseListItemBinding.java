/*
 * Binds one house-viewing list row to a SeeHouseModel. The root and three text views come from
 * binding tags, while a fourth text view, codeView, comes from the id table and is only exposed.
 * setModel() sets bit 0x1 and invalidateAll() sets bit 0x2. executeBindings() takes both bits
 * under the lock and, when either is set, writes the model's viewing content, house code and
 * create date into the three bound views.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.data.model.SeeHouseModel;

public class SeeHouseListItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 4, codeView, is looked up by id. It is not tag-cleared, and executeBindings() never writes to it.
        sViewsWithIds.put(R.id.tvItemCustomerSeeHouseListCode, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView codeView;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final android.widget.TextView hCodeView;
    @NonNull
    public final android.widget.TextView dateView;
    // variables
    @Nullable
    private SeeHouseModel mModel;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public SeeHouseListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: root 0, content 1, house code 2, date 3, and codeView at 4 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.codeView = (android.widget.TextView) bindings[4];
        this.contentView = (android.widget.TextView) bindings[1];
        this.contentView.setTag(null);
        this.hCodeView = (android.widget.TextView) bindings[2];
        this.hCodeView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[3];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L with 0x2, so the first pass writes all three texts even
                // without a model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the only id handled. Any other id returns false and leaves the model as it was,
        // and a value of another type fails the cast.
        if (71 == variableId) {
            setModel((SeeHouseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SeeHouseModel Model) {
        // Stored before the bit is set, so a pass that sees 0x1 also sees this model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a model change. The executeBindings() mask 0x3 covers it together with the
            // full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 71 are notified before the rebind is scheduled.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because copy and clear are one locked step, a setModel() that races with this pass
        // either lands in this snapshot or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeeHouseModel model = mModel;
        java.lang.String modelCreateDate = null;
        java.lang.String modelHCode = null;
        java.lang.String modelSeeContent = null;

        long temp = dirtyFlags & 0x3L;
        if (temp != 0) {

                // A null model keeps all three values null, so the three views are emptied.
                if (model != null) {
                    // read model.create_date
                    modelCreateDate = model.getCreate_date();
                    // read model.h_code
                    modelHCode = model.getH_code();
                    // read model.see_content
                    modelSeeContent = model.getSee_content();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setModel() with flags at 0 gives 0x1, and 0x1 & 0x3 = 0x1, so all three
            // views are rewritten. A later invalidateAll() gives 0x2, and 0x2 & 0x3 = 0x2 rewrites
            // them again from the current model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, modelSeeContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hCodeView, modelHCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, modelCreateDate);
        }
    }
}
