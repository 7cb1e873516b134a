/*
 * Exposes the views of a terminal authorization detail screen as final fields that callers fill
 * directly. These cover owner code, terminal type and term, creator, creation date, authorization
 * code and remarks. No data passes through the binding: the constructor and invalidateAll set a
 * single dirty bit and request a rebind. executeBindings only clears that bit, so
 * hasPendingBindings reports false afterwards.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;

public class TerminalAuthDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit 1 is used; it marks that a pass is pending.
     */
    private long dirtyFlags;
    @NonNull
    public final TextView terminalTypeText;
    @NonNull
    public final LinearLayout authLayout;
    @NonNull
    public final LinearLayout remarksLayout;
    @NonNull
    public final TextView ownerCodeText;
    @NonNull
    public final TextView authCodeText;
    @NonNull
    public final TextView terminalTermText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView createDateText;
    @NonNull
    public final LinearLayout authRemarksLayout;
    @NonNull
    public final TextView createUserText;
    @NonNull
    public final TextView remarksText;

    static {
        sViewsWithIds.put(R.id.tvOwnerCodeName, 1);
        sViewsWithIds.put(R.id.tvTerminalType, 2);
        sViewsWithIds.put(R.id.tvTerminalTerm, 3);
        sViewsWithIds.put(R.id.tvCreateUserName, 4);
        sViewsWithIds.put(R.id.tvCreateDateStr, 5);
        sViewsWithIds.put(R.id.tvAuthorizationCode, 6);
        sViewsWithIds.put(R.id.llRemarks, 7);
        sViewsWithIds.put(R.id.tvRemarks, 8);
        sViewsWithIds.put(R.id.llAuth, 9);
        sViewsWithIds.put(R.id.llAuthRemarks, 10);
    }

    public TerminalAuthDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // The count has to cover the highest slot in sViewsWithIds, which is 10, so it is 11.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.authLayout = (LinearLayout) bindings[9];
        this.authRemarksLayout = (LinearLayout) bindings[10];
        this.remarksLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authCodeText = (TextView) bindings[6];
        this.createDateText = (TextView) bindings[5];
        this.createUserText = (TextView) bindings[4];
        this.ownerCodeText = (TextView) bindings[1];
        this.remarksText = (TextView) bindings[8];
        this.terminalTermText = (TextView) bindings[3];
        this.terminalTypeText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables are declared, so any id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; since no views are bound, clearing is all the pass
        // does.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
