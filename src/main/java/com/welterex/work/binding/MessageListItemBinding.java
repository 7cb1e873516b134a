/*
 * Binds a message row from two inputs: a MessageListModel supplying time and reminder text, and a
 * Boolean that shows or hides the reminder marker view. Each setter sets its own dirty bit (0x1
 * for the model, 0x2 for the flag) and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings tests each group against a mask that includes 0x4, so changing only the flag
 * updates visibility without rewriting the texts, and changing only the model leaves visibility
 * alone.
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

import com.welterex.work.data.model.MessageListModel;

public class MessageListItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

// views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View remindView;
    @NonNull
    public final TextView remindText;
    @NonNull
    public final TextView timeText;
// variables
    @Nullable
    private MessageListModel model;
    @Nullable
    private Boolean showRemind;

    /**
     * Starts at -1 so the binding is pending until invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    public MessageListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Four slots: 0 root, 1 marker view, 2 reminder text, 3 time; the casts below depend on
        // this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.remindView = (View) bindings[1];
        this.remindView.setTag(null);

        this.remindText = (TextView) bindings[2];
        this.remindText.setTag(null);

        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and is part of both masks, 0x5 and 0x6, so one
            // invalidate refreshes the texts and the marker.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 43 and 38 select the model and the flag; other ids return false, and a wrong value
        // type fails the cast.
        if (43 == variableId) {
            setModel((MessageListModel) variable);
        } else
        if (38 == variableId) {
            setShowRemind((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable MessageListModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setShowRemind(@Nullable Boolean showRemind) {
        this.showRemind = showRemind;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter running during this pass sets a fresh bit
        // rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MessageListModel model = this.model;
        Boolean showRemind = this.showRemind;

        java.lang.String modelTim = null;
        java.lang.String modelRemind_content = null;
        int showRemindView = 0;

        // Example: after only setModel the flags are 0x1, so 0x1 & 0x5 passes here and 0x1 & 0x6
        // fails below.
        if ((dirtyFlags & 0x5L) != 0) {

            if (model != null) {
                modelTim = model.getTim();
                modelRemind_content = model.getRemind_content();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag hides the marker with
            // visibility 8, View.GONE.
            boolean showRemindValue = safeUnbox(showRemind);
            if ((dirtyFlags & 0x6L) != 0) {
                if (showRemindValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // the remind marker is hidden unless showRemind is true
            showRemindView = showRemindValue ? 0 : 8;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.remindView.setVisibility(showRemindView);
        }
        // A null model passes null to both text views.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.remindText, modelRemind_content);
            TextViewBindingAdapter.setText(this.timeText, modelTim);
        }
    }
}
