/*
 * Binds one point-of-interest row. A Boolean shows or hides the icon, and a PoiInfoListModel
 * supplies the name and address labels. Bit 1 of dirtyFlags marks visible, bit 2 marks poiInfo and
 * bit 4 marks a full refresh. executeBindings reads mask 5 for the icon and mask 6 for the texts,
 * so each setter updates only its own views.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.data.model.PoiInfoListModel;

public class PoiItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Null is allowed and is treated as false when bound.
     */
    @Nullable
    private Boolean visible;
    @Nullable
    private PoiInfoListModel poiInfo;
    /**
     * Bit 1 means visible, bit 2 means poiInfo and bit 4 means full refresh. Bits 8 and 16 appear
     * only in executeBindings' local copy.
     */
    private long dirtyFlags;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView nameText;

    public PoiItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[3];
        this.icon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, so the icon and both labels are rewritten on the next pass.
            this.dirtyFlags = 4;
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
        // Id 32 takes the Boolean and id 60 the model; other ids return false and change nothing.
        if (32 == variableId) {
            setVisible((Boolean) variable);
        } else if (60 == variableId) {
            setPoiInfo((PoiInfoListModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setPoiInfo(@Nullable PoiInfoListModel poiInfo) {
        this.poiInfo = poiInfo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String poiInfoAddressStr = null;
        Boolean visible = this.visible;
        int iconVisibility = 0;
        String poiInfoName = null;
        PoiInfoListModel poiInfo = this.poiInfo;
        boolean dirtyFlagsVisible = (dirtyFlags & 5) != 0;
        boolean dirtyFlagsPoiInfo = (dirtyFlags & 6) != 0;
        boolean visibleBooleanValue = false;
        if (dirtyFlagsVisible) {
            // safeUnbox turns a null Boolean into false, so a null visible hides the icon.
            visibleBooleanValue = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 5) != 0) {
                // Record which branch of the visibility expression was taken
                if (visibleBooleanValue) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. Example: setVisible(true) gives flags 1; 1 &
            // 5 is nonzero, so the icon is shown, while 1 & 6 is 0, so the labels are untouched.
            iconVisibility = visibleBooleanValue ? 0 : 8;
        }
        // A null model with its bit set leaves both strings null, and both labels are still set,
        // to null.
        if (dirtyFlagsPoiInfo && poiInfo != null) {
            poiInfoAddressStr = poiInfo.getAddressStr();
            poiInfoName = poiInfo.getName();
        }
        if (dirtyFlagsVisible) {
            this.icon.setVisibility(iconVisibility);
        }
        if (dirtyFlagsPoiInfo) {
            TextViewBindingAdapter.setText(this.addressText, poiInfoAddressStr);
            TextViewBindingAdapter.setText(this.nameText, poiInfoName);
        }
    }
}
