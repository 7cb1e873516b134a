/*
 * Binds one NewHouseSeeHouseModel to a row of five text views under a RelativeLayout. The
 * constructor maps the views into fields and calls invalidateAll. setModel, or setVariable with
 * the matching id, stores the model and marks it dirty. executeBindings later copies the five
 * getter results into the views. A long bit field, guarded by the object's lock, records pending
 * work: bit 0x1 for a new model and 0x2 for a full refresh.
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

import com.welterex.work.data.model.NewHouseSeeHouseModel;

public class NewHouseSeeHouseItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView checkedView;

    @NonNull
    public final TextView createDateView;
    @NonNull
    public final TextView dicNameView;
    @NonNull
    public final TextView seeContentView;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView userNameView;
    // variables
    @Nullable
    private NewHouseSeeHouseModel model;
    // dirty flag
    private long dirtyFlags = -1L;

    public NewHouseSeeHouseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: index 0 is the root layout and 1 to 5 are the text views taken below; each
        // setTag(null) clears the binding tag once the view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkedView = (TextView) bindings[2];
        this.checkedView.setTag(null);
        this.createDateView = (TextView) bindings[5];
        this.createDateView.setTag(null);
        this.dicNameView = (TextView) bindings[4];
        this.dicNameView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seeContentView = (TextView) bindings[3];
        this.seeContentView.setTag(null);
        this.userNameView = (TextView) bindings[1];
        this.userNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any earlier bits; 0x2 alone still passes the 0x3
            // test in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 54 is the only id accepted; any other id returns false and leaves the model alone, and a
        // value of another type makes the cast throw ClassCastException.
        if (54 == variableId) {
            setModel((NewHouseSeeHouseModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable NewHouseSeeHouseModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field listeners are registered, so edits made inside the model after setModel show
        // only when setModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a setModel that arrives mid-bind sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelIs_checked = null;
        com.welterex.work.data.model.NewHouseSeeHouseModel model = this.model;
        java.lang.String modelSee_content = null;
        java.lang.String modelDicName = null;
        java.lang.String modelCreate_date = null;
        java.lang.String modelSee_user_name = null;

        // Passes after setModel (0x1) or invalidateAll (0x2); with a null model all five strings
        // stay null and the views get null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.is_checked
                    modelIs_checked = model.getIs_checked();
                    // read model.see_content
                    modelSee_content = model.getSee_content();
                    // read model.dicName
                    modelDicName = model.getDicName();
                    // read model.create_date
                    modelCreate_date = model.getCreate_date();
                    // read model.see_user_name
                    modelSee_user_name = model.getSee_user_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.checkedView, modelIs_checked);
            TextViewBindingAdapter.setText(this.dicNameView, modelDicName);
            TextViewBindingAdapter.setText(this.createDateView, modelCreate_date);
            TextViewBindingAdapter.setText(this.seeContentView, modelSee_content);
            TextViewBindingAdapter.setText(this.userNameView, modelSee_user_name);
        }
    }
}
