/*
 * Binds one customer follow-up row to a CustomerKeepUpModel. setModel() stores the model and sets
 * bit 0x1, and invalidateAll() sets bit 0x2. Each executeBindings() pass takes both bits under the
 * instance lock and, when either is set, copies three string fields of the model into three text
 * views. The root and those three views have their tags cleared, while the title view is found by
 * id and only exposed.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.data.model.CustomerKeepUpModel;

public class CustomerKeepUpItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 4, the title view, is looked up by id. It is the only child whose tag is not
        // cleared, and executeBindings() never writes to it.
        sViewsWithIds.put(R.id.tvCustomerKeepUpTitle, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private, like createDateView, so outside code can change its text only through setModel().
     * followContentView and titleView are public.
     */
    @NonNull
    private final android.widget.TextView createUserView;
    @NonNull
    private final android.widget.TextView createDateView;
    @NonNull
    public final android.widget.TextView followContentView;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    @Nullable
    private CustomerKeepUpModel mModel;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public CustomerKeepUpItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: 0 is the root, 1 to 3 are the bound text views from binding tags, and 4 is the
        // title from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.createUserView = (android.widget.TextView) bindings[2];
        this.createUserView.setTag(null);
        this.createDateView = (android.widget.TextView) bindings[3];
        this.createDateView.setTag(null);
        this.followContentView = (android.widget.TextView) bindings[1];
        this.followContentView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 15 is the only id handled. For any other id the model is untouched and false is
        // returned.
        if (15 == variableId) {
            setModel((CustomerKeepUpModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CustomerKeepUpModel Model) {
        // Stored before the flag is raised, so any pass that sees bit 0x1 reads this model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 15 before scheduling the rebind that applies the new
        // model.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setModel() from being lost:
            // its bit is either in this snapshot or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerKeepUpModel model = mModel;
        java.lang.String modelCreateDate = null;
        java.lang.String modelCreateUser = null;
        java.lang.String modelFollowContent = null;

        long temp = dirtyFlags & 0x3L;
        if (temp != 0) {

                // A null model leaves all three values null, and the three views then show empty
                // text.
                if (model != null) {
                    // read model.create_date
                    modelCreateDate = model.getCreate_date();
                    // read model.create_user
                    modelCreateUser = model.getCreate_user();
                    // read model.follow_content
                    modelFollowContent = model.getFollow_content();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: if only setModel() was called since the last pass, the flags are 0x1 and
            // 0x1 & 0x3 is nonzero, so all three views are rewritten. With flags 0 this block is
            // skipped.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createUserView, modelCreateUser);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDateView, modelCreateDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followContentView, modelFollowContent);
        }
    }
}
