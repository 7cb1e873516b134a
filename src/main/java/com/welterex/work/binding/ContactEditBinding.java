/*
 * Gives typed access to a contact edit form inside a ScrollView: the phone-list LinearLayout, two
 * EditTexts and two ImageViews. Nothing is bound from data. setVariable stores no variable, and
 * each executeBindings pass only clears the dirty flags, so the code holding the binding fills
 * these views itself.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.welterex.work.R;

public class ContactEditBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The ids listed here fix the slot order 1 to 5 that the constructor's casts depend on; if an
     * index changes without the matching cast, a view of another type lands in that slot and the
     * cast throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText etDesc;
    @NonNull
    public final LinearLayout llPhones;
    @NonNull
    public final EditText etWeChat;
    @NonNull
    public final ImageView ivUploadQrCode;
    @NonNull
    private final ScrollView rootLayout;
    @NonNull
    public final ImageView ivClose;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.llPhones, 1);
        sViewsWithIds.put(R.id.etWeChat, 2);
        sViewsWithIds.put(R.id.etDesc, 3);
        sViewsWithIds.put(R.id.ivUploadQrCode, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
    }

    public ContactEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(
                bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etDesc = (EditText) bindings[3];
        this.etWeChat = (EditText) bindings[2];
        this.ivClose = (ImageView) bindings[5];
        this.ivUploadQrCode = (ImageView) bindings[4];
        this.llPhones = (LinearLayout) bindings[1];
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough with no variables; hasPendingBindings stays true until the
            // next executeBindings clears it.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
