/*
 * Binds one trajectory list row to a SeeHouseTrajectoryListModel. setModel stores the model and
 * sets dirty bit 1. The queued executeBindings pass copies the model's fields into locals. It
 * builds a label from a resource prefix plus the username, and a count line from a resource format
 * string. It then loads the avatar and sets six text views. invalidateAll sets bit 2, so the
 * constructor's first pass fills the row even before a model arrives. The flags are only changed
 * while holding the instance lock.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.SeeHouseTrajectoryListModel;
import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.utils.ViewStyleUtils;

public class SeeHouseTrajectoryItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final LinearLayout locationLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView dictName;
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView createDate;
    @NonNull
    public final TextView labelText;
    @Nullable
    private SeeHouseTrajectoryListModel model;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the location layout is found by id, in slot 8. Slots 1 to 7 come from binding tags,
        // so those views have their tags cleared below.
        sViewsWithIds.put(R.id.llLocation, 8);
    }

    public SeeHouseTrajectoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 root, 1 avatar, 2 dict name, 3 count, 4 address, 5 user name, 6 label, 7
        // create date, 8 location layout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatar = ((CircleImageView) bindings[1]);
        this.avatar.setTag((Object) null);
        this.locationLayout = ((LinearLayout) bindings[8]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag((Object) null);
        this.userName = ((TextView) bindings[5]);
        this.userName.setTag((Object) null);
        this.dictName = ((TextView) bindings[2]);
        this.dictName.setTag((Object) null);
        this.address = ((TextView) bindings[4]);
        this.address.setTag((Object) null);
        this.countText = ((TextView) bindings[3]);
        this.countText.setTag((Object) null);
        this.createDate = ((TextView) bindings[7]);
        this.createDate.setTag((Object) null);
        this.labelText = ((TextView) bindings[6]);
        this.labelText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long bits;
        synchronized (this) {
            bits = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SeeHouseTrajectoryListModel model = this.model;
        String tmppoint = null;
        String name = null;
        String count = null;
        String address = null;
        String createDate = null;
        String label = null;
        String username = null;
        String code = null;
        String countText = null;
        // Mask 3 matches both the model bit and the full-refresh bit. With a null model every
        // local stays null. The label then becomes the prefix followed by "null", and the count
        // line is formatted with a null argument.
        if ((bits & 3L) != 0L) {
            String file_path = null;
            String dic_name = null;
            String num = null;
            String addr = null;
            String create_date = null;
            if (model != null) {
                username = model.getUsername();
                file_path = model.getFile_path();
                dic_name = model.getDic_name();
                num = model.getNum();
                addr = model.getAddr();
                code = model.getCode();
                create_date = model.getCreate_date();
            }
            tmppoint = file_path;
            name = dic_name;
            count = num;
            address = addr;
            createDate = create_date;
            label = this.labelText.getResources().getString(R.string.trajectory_list_see_house_label) + username;
            // num is a String, so the resource's placeholder must accept a string, such as %s. A
            // numeric conversion like %d would make String.format throw here.
            countText = String.format(this.countText.getResources().getString(R.string.trajectory_list_see_house_count), count);
        }
        if ((bits & 3L) != 0L) {
            ViewStyleUtils.loadImage(this.avatar, tmppoint);
            // The userName view shows the model's code. The username value appears only inside
            // labelText.
            TextViewBindingAdapter.setText(this.userName, code);
            TextViewBindingAdapter.setText(this.dictName, name);
            TextViewBindingAdapter.setText(this.address, address);
            TextViewBindingAdapter.setText(this.countText, countText);
            TextViewBindingAdapter.setText(this.createDate, createDate);
            TextViewBindingAdapter.setText(this.labelText, label);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 71 is accepted, matching the id setModel passes to notifyPropertyChanged.
        if (71 != variableId) {
            return false;
        }
        this.setModel((SeeHouseTrajectoryListModel) variable);
        return true;
    }

    public void setModel(@Nullable SeeHouseTrajectoryListModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(71);
        // Observers hear of the new model at once, while the seven views change only on the queued
        // pass.
        super.requestRebind();
    }
}
