/*
 * Holds typed references to a key-record row: an avatar image and five text views. It accepts a
 * `HouseKeyModel` through `setVariable` id 24. The setter only stores the model, and the bind pass
 * never reads it. `executeBindings` acts only when bit 0x2 is set by `invalidateAll`, and then it
 * only passes a null image address to `ViewStyleUtils.loadImage` for the avatar. The text views
 * are found by id for callers to fill, and this class never writes to them.
 */
package com.welterex.work.binding;

import android.view.View;

import com.welterex.work.R;
import com.welterex.work.data.model.HouseKeyModel;

public class HouseKeyItemBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The five text views are located by view id into slots 2 to 6. Their tags are not
        // cleared, and no binding expression writes to them.
        sViewsWithIds.put(R.id.tvKeyTrends, 2);
        sViewsWithIds.put(R.id.tvStoreName, 3);
        sViewsWithIds.put(R.id.tvRemarks, 4);
        sViewsWithIds.put(R.id.tvEmployeeName, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final com.welterex.work.ui.view.widget.CircleImageView avatarImage;
    @android.support.annotation.NonNull
    public final android.widget.TextView date;
    @android.support.annotation.NonNull
    public final android.widget.TextView employeeName;
    @android.support.annotation.NonNull
    public final android.widget.TextView keyTrends;
    @android.support.annotation.NonNull
    public final android.widget.TextView remarks;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView storeName;
    // variables
    @android.support.annotation.Nullable
    private HouseKeyModel houseKeyModel;

    public HouseKeyItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 root, 1 avatar, 2 key trends, 3 store name, 4 remarks, 5 employee name
        // and 6 date.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatarImage = (com.welterex.work.ui.view.widget.CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.date = (android.widget.TextView) bindings[6];
        this.employeeName = (android.widget.TextView) bindings[5];
        this.keyTrends = (android.widget.TextView) bindings[2];
        this.remarks = (android.widget.TextView) bindings[4];
        this.storeName = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Replaces the starting all-ones mask with 0x2, the only bit `executeBindings` tests, and
        // schedules that pass.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            // Id 24 is accepted and any other id returns false. A wrong value type makes the cast
            // throw.
            if (24 == variableId) {
                setHouseKeyModel((HouseKeyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouseKeyModel(@android.support.annotation.Nullable HouseKeyModel houseKeyModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, so this call
        // alone never changes what the row shows.
        this.houseKeyModel = houseKeyModel;
    }

    // no observable fields are bound
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 is checked, so a pass runs its body only after `invalidateAll` and never
        // because of the model.
        if ((dirtyFlags & 0x2L) != 0) {

            // The cast to `String` selects the string overload of `loadImage` for the null
            // argument.
            com.welterex.work.utils.ViewStyleUtils.loadImage(this.avatarImage, (java.lang.String) null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): houseKeyModel
        flag 1 (0x2L): null
    flag mapping end*/
}
