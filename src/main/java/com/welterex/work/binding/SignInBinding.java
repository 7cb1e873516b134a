/*
 * Finds the sign-in screen's header, remark field, train and location rows and sign button by id
 * and exposes them as fields. One variable, selectedIndex, can be set through setVariable or its
 * setter, but no view reads it. Refresh bookkeeping is only a flag that invalidateAll() sets and
 * executeBindings() clears. The constructor maps the views, clears the root's tag and then calls
 * invalidateAll().
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;

public class SignInBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Typed as plain View, so the cast in the constructor succeeds whatever widget the layout puts
     * at ablHead.
     */
    @Nullable
    public final View ablHead;
    @NonNull
    public final Button btnSign;
    @NonNull
    public final EditText etSignRemark;
    @NonNull
    public final LinearLayout llTrain;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlLocation;
    @NonNull
    public final RelativeLayout rlTrain;
    @NonNull
    public final TextView tvLocationAddress;
    @NonNull
    public final TextView tvTrain;
    @Nullable
    private Integer selectedIndex;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The eight ids fill slots 1 to 8; with the root at 0, this gives the 9 passed to mapBindings(...)
        // in the constructor.
        sViewsWithIds.put(R.id.ablHead, 1);
        sViewsWithIds.put(R.id.etSignRemark, 2);
        sViewsWithIds.put(R.id.rlTrain, 3);
        sViewsWithIds.put(R.id.llTrain, 4);
        sViewsWithIds.put(R.id.tvTrain, 5);
        sViewsWithIds.put(R.id.rlLocation, 6);
        sViewsWithIds.put(R.id.tvLocationAddress, 7);
        sViewsWithIds.put(R.id.btnSign, 8);
    }

    public SignInBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below throws ClassCastException if the layout's view at that slot is of
        // another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ablHead = (android.view.View) bindings[1];
        this.btnSign = (Button) bindings[8];
        this.etSignRemark = (EditText) bindings[2];
        this.llTrain = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the views found by id keep their tags.
        this.rootLayout.setTag(null);
        this.rlLocation = (RelativeLayout) bindings[6];
        this.rlTrain = (RelativeLayout) bindings[3];
        this.tvLocationAddress = (TextView) bindings[7];
        this.tvTrain = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll() sets only bit 0x2, and executeBindings() clears every bit without testing any of them.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Because dirtyFlags starts at -1, this is true from construction until the first
            // executeBindings() clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 74 is accepted; any other id returns false and stores nothing. A null value is
        // stored as is, but a non-Integer value throws on the cast.
        if (74 == variableId) {
            setSelectedIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value. No flag bit is set and executeBindings() reads no field, so this causes no view
     * update.
     */
    public void setSelectedIndex(@Nullable Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, since the constructor gives super 0 observable fields and
        // none is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taken and cleared under the lock, so hasPendingBindings() returns false after this until invalidateAll() runs again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
