/*
 * Binds one NotificationListModel to a list row. The type and content strings go straight into
 * text views, and the time view shows the name and the time joined by two copies of a space
 * string. A divider is hidden when isRead is null. setModel sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. executeBindings reads and clears the bits under the object's
 * lock and writes the four bound views in one pass, while the arrow and title views are only
 * looked up by id and never written.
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

import com.welterex.work.R;
import com.welterex.work.data.model.NotificationListModel;

public class NotificationItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvNotificationTitle, 5);
        sViewsWithIds.put(R.id.ivArrow, 6);
    }
    // views
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView contentView;
    // variables
    @Nullable
    private NotificationListModel model;
    // dirty flag
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View dividerView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView typeView;

    public NotificationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 to 4 are the bound views whose binding tags are cleared
        // below, and 5 and 6 are the id-only views, whose tags are left as they are.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.arrowView = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[1];
        this.dividerView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.typeView = (TextView) bindings[3];
        this.typeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2, which matches the 0x3 mask, so the next pass
            // rewrites every bound view.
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
        // Only id 57 is accepted; any other id returns false without touching the model.
        if (57 == variableId) {
            setModel((NotificationListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable NotificationListModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing registers a field listener, so changes inside the model after setModel appear
        // only on the next setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under one lock, so a setModel racing with this pass
            // marks the field again and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelTyp = null;
        java.lang.String modelName = null;
        java.lang.Object modelIsRead = null;
        java.lang.String modelCont = null;
        com.welterex.work.data.model.NotificationListModel model = this.model;
        java.lang.String modelTim = null;
        boolean modelIsReadIsNull = false;
        java.lang.String timeText = null;
        int dividerVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.cont
                    modelCont = model.getCont();
                    // read model.tim
                    modelTim = model.getTim();
                    // read model.isRead
                    modelIsRead = model.getIsRead();
                    // read model.typ
                    modelTyp = model.getTyp();
                }
            // Built as name, space, space, tim. Java string concatenation turns a null name or
            // time into the word null, so with a null model the view reads null, the two spaces,
            // then null.
            timeText = modelName + this.timeView.getResources().getString(R.string.space);
            // read model.isRead == null
            modelIsReadIsNull = modelIsRead == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelIsReadIsNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read model.name + space + space + model.tim
            timeText = timeText + this.timeView.getResources().getString(R.string.space);
            // read model.isRead == null ? View.GONE : View.VISIBLE
            dividerVisibility = modelIsReadIsNull ? 8 : 0;
            timeText = timeText + modelTim;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Shares the 0x3 test with the reads, so views are touched only when a model change or
            // full refresh is pending.
            this.dividerView.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.timeView, timeText);
            TextViewBindingAdapter.setText(this.contentView, modelCont);
            TextViewBindingAdapter.setText(this.typeView, modelTyp);
        }
    }
}
