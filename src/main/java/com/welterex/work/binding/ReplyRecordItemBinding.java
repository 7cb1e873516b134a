/*
 * Binds one reply record model onto three text views: job name, reply date and reply contents.
 * setModel sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags under
 * the lock. When bit 0x1 or the full-rebind bit 0x2 is set, it reads the three getters and writes
 * all three views together. No view is looked up by id, so every view comes from a binding tag.
 */
package com.welterex.work.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.data.model.ReplyRecordListModel;

public class ReplyRecordItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private ReplyRecordListModel model;
    // bit 0 (0x1L): model changed, bit 1 (0x2L): rebind everything
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView jobNameView;
    @NonNull
    private final TextView dateView;
    @NonNull
    public final TextView contentView;
    public ReplyRecordItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots indexed by binding tag: 0 root, 1 contents, 2 job name, 3 date. The casts
        // depend on this order in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.jobNameView = (TextView) bindings[2];
        this.jobNameView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.contentView = (TextView) bindings[1];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 lies inside the 0x3 mask, so a full invalidate takes the same path as a
                // model change.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 66 is the only variable accepted. Other ids return false, and a value of another type
        // throws ClassCastException.
        if (66 == variableId) {
            setModel((ReplyRecordListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ReplyRecordListModel model) {
        // The model is stored before its bit is set, so the scheduled pass reads this instance.
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // A setModel that runs after this clear sets the bit again and gets its own pass.
            this.dirtyFlags = 0;
        }
        java.lang.String modelReply_date_str = null;
        java.lang.String modelReply_contents = null;
        com.welterex.work.data.model.ReplyRecordListModel model = this.model;
        java.lang.String modelJob_num_name = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves all three strings null, so each view is still written, with
                // null, rather than skipped.
                if (model != null) {
                    // read model.reply_date_str
                    modelReply_date_str = model.getReply_date_str();
                    // read model.reply_contents
                    modelReply_contents = model.getReply_contents();
                    // read model.job_num_name
                    modelJob_num_name = model.getJob_num_name();
                }
        }
        // This test repeats the 0x3 mask, so the getters are read and the views written only
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.jobNameView, modelJob_num_name);
            TextViewBindingAdapter.setText(this.dateView, modelReply_date_str);
            TextViewBindingAdapter.setText(this.contentView, modelReply_contents);
        }
    }
}
