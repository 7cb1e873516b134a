/*
 * Binds one report model onto six text views. It formats the reply count through a string resource
 * and hides the reply view when replying is not allowed. setModel sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock, reads every getter, derives
 * the count text and the reply visibility, and writes all views in one block. With a null model
 * the primitive count and can-reply values stay 0, so the count is formatted with 0 and the reply
 * view is hidden.
 */
package com.welterex.work.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.ReportListModel;

public class ReportItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private ReportListModel model;
    // bit 0 (0x1L): model changed, bit 1 (0x2L): rebind everything
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView createDateView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView replyLayout;
    @NonNull
    public final TextView nameView;
    public ReportItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots by binding tag: 0 root, 1 name, 2 contents, 3 reply view, 4 count, 5 title,
        // 6 create date.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.createDateView = (TextView) bindings[6];
        this.createDateView.setTag(null);
        this.countView = (TextView) bindings[4];
        this.countView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        this.replyLayout = (TextView) bindings[3];
        this.replyLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so the next pass
                // rewrites every view.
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
        // Id 67 is the only variable. Other ids return false, and a value that is not a
        // ReportListModel throws ClassCastException.
        if (67 == variableId) {
            setModel((ReportListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ReportListModel model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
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
            // A setModel that runs after this clear sets bit 0x1 again, so its model is bound in a
            // later pass.
            this.dirtyFlags = 0;
        }
        java.lang.String countText = null;
        int modelReply_count = 0;
        java.lang.String modelCreate_date_str = null;
        com.welterex.work.data.model.ReportListModel model = this.model;
        java.lang.String modelName = null;
        int modelCan_reply = 0;
        java.lang.String modelContents = null;

        // The visibility starts as VISIBLE on every pass and becomes GONE only below, so a row
        // that was hidden is shown again once can_reply is nonzero.
        int replyLayoutVisibility = View.VISIBLE;
        java.lang.String modelJob_num_name = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.reply_count
                    modelReply_count = model.getReply_count();
                    // read model.create_date_str
                    modelCreate_date_str = model.getCreate_date_str();
                    // read model.can_reply
                    modelCan_reply = model.getCan_reply();
                    // read model.contents
                    modelContents = model.getContents();
                    // read model.job_num_name
                    modelJob_num_name = model.getJob_num_name();
                }


                // read String.format(report_platform_list_count_format, model.reply_count)
                countText = String.format((countView.getResources()).getString(R.string.report_platform_list_count_format), modelReply_count);


                // read model.can_reply == 0
                boolean modelCanReplyZero = modelCan_reply == 0;
                if ((dirtyFlags & 0x3L) != 0) {
                    if (modelCanReplyZero) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }
                // the reply view is hidden when replying is not allowed
                if (modelCanReplyZero) {
                    replyLayoutVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title view shows job_num_name and the name view shows name; the other views take
            // their matching getters.
            TextViewBindingAdapter.setText(this.titleView, modelJob_num_name);
            TextViewBindingAdapter.setText(this.createDateView, modelCreate_date_str);
            TextViewBindingAdapter.setText(this.countView, countText);
            TextViewBindingAdapter.setText(this.contentView, modelContents);
            // Example: can_reply 0 gives GONE, while any other value, such as 1 or -1, leaves
            // VISIBLE.
            this.replyLayout.setVisibility(replyLayoutVisibility);
            TextViewBindingAdapter.setText(this.nameView, modelName);
        }
    }
}
