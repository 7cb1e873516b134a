/*
 * Holds direct references to the views of an authorization info layout, an outer LinearLayout and
 * five TextViews, so callers can reach them without lookups. No binding variables or expressions
 * exist here. setVariable stores nothing, and executeBindings only takes and clears the dirty
 * flags under the object lock, so a rebind pass never touches a view. invalidateAll uses flag 1 as
 * its only bit.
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

public class AuthorizationInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a layout id to the slot where mapBindings puts that view; slot 0 is kept for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView tvAuthorizationCode;
    @NonNull
    public final TextView tvAuthorizationDate;
    @NonNull
    public final TextView tvAuthorizationName;
    @NonNull
    public final TextView tvOrgName;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvTerminalType;
    @NonNull
    public final LinearLayout llAuth;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvOrgName, 1);
        sViewsWithIds.put(R.id.tvTerminalType, 2);
        sViewsWithIds.put(R.id.tvAuthorizationName, 3);
        sViewsWithIds.put(R.id.tvAuthorizationDate, 4);
        sViewsWithIds.put(R.id.tvAuthorizationCode, 5);
        sViewsWithIds.put(R.id.llAuth, 6);
    }

    public AuthorizationInfoBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus the six ids 1 to 6 registered above.
        Object[] bindings = mapBindings(
                bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llAuth = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views are matched by id rather than by binding
        // tag, so their tags are not touched.
        this.rootLayout.setTag(null);
        this.tvAuthorizationCode = (TextView) bindings[5];
        this.tvAuthorizationDate = (TextView) bindings[4];
        this.tvAuthorizationName = (TextView) bindings[3];
        this.tvOrgName = (TextView) bindings[1];
        this.tvTerminalType = (TextView) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing inside one lock keeps a concurrent invalidateAll from being lost:
        // its flag lands either in this snapshot or in the zeroed field, which then reports
        // pending again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
