/*
 * Holds typed references to the views of an authorization list item, for callers to fill directly;
 * the binding itself pushes no data into them. The dirty-flag cycle still runs. The constructor
 * and invalidateAll set bit 1 and request a rebind. executeBindings only clears the flag, so
 * hasPendingBindings turns false after each pass.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;

public class AuthItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    public final LinearLayout authLayout;
    @NonNull
    public final ImageView authIcon;
    @NonNull
    public final LinearLayout authNameLayout;
    @NonNull
    public final TextView authText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView authorizationNameText;
    @NonNull
    public final TextView cpuIdText;
    @NonNull
    public final TextView terminalTypeText;

    static {
        sViewsWithIds.put(R.id.llAuthName, 1);
        sViewsWithIds.put(R.id.tvAuthorizationName, 2);
        sViewsWithIds.put(R.id.tvTerminalType, 3);
        sViewsWithIds.put(R.id.tvOpercomputerCpuID, 4);
        sViewsWithIds.put(R.id.llAuth, 5);
        sViewsWithIds.put(R.id.ivAuth, 6);
        sViewsWithIds.put(R.id.tvAuth, 7);
    }

    public AuthItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Eight slots: the root plus the seven ids registered in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.authIcon = (ImageView) bindings[6];
        this.authLayout = (LinearLayout) bindings[5];
        this.authNameLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authText = (TextView) bindings[7];
        this.authorizationNameText = (TextView) bindings[2];
        this.cpuIdText = (TextView) bindings[4];
        this.terminalTypeText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it only marks that a pass has been requested.
            this.dirtyFlags = 1;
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
        // There are no layout variables, so every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock is the whole pass; the local copy is never read.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
