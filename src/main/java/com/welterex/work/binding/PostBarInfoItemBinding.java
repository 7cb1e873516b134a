/*
 * Binds a PostBarInfoModel to a post header with title, author name, create time, contents and an
 * avatar loaded from file_path through ViewStyleUtils.loadImage. It also fills a reward line: a
 * label, the integer reward_integral and a second label. That line is hidden when the reward is
 * below 1. setModel sets dirty bit 0x1 and invalidateAll sets 0x2, and executeBindings reads and
 * clears both under the object's lock before writing the six bound views in one pass. The video
 * URL view and the images layout are found by id only and are not written here.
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
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.PostBarInfoModel;
import com.welterex.work.ui.view.widget.CircleImageView;

public class PostBarInfoItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvVideoUrl, 7);
        sViewsWithIds.put(R.id.llImages, 8);
    }
    // views
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final LinearLayout imagesLayout;
    // variables
    @Nullable
    private PostBarInfoModel model;
    // dirty flag
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView rewardView;
    @NonNull
    public final TextView userNameView;
    @NonNull
    public final TextView createTimeView;
    @NonNull
    public final TextView videoUrlView;

    public PostBarInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root, 1 to 6 are the bound views whose binding tags are cleared,
        // and 7 and 8 are the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatarView = (CircleImageView) bindings[2];
        this.avatarView.setTag(null);
        this.contentView = (TextView) bindings[5];
        this.contentView.setTag(null);
        this.createTimeView = (TextView) bindings[4];
        this.createTimeView.setTag(null);
        this.imagesLayout = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.rewardView = (TextView) bindings[6];
        this.rewardView.setTag(null);
        this.userNameView = (TextView) bindings[3];
        this.userNameView.setTag(null);
        this.videoUrlView = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x2, which passes both 0x3 tests in executeBindings
            // and forces a full rewrite.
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
        // Only id 61 is accepted; other ids return false and a value of another type fails the
        // cast.
        if (61 == variableId) {
            setModel((PostBarInfoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable PostBarInfoModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field listeners exist, so edits made inside the model after setModel appear only on
        // the next setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under one lock lets a concurrent setModel set a new bit that
            // triggers a further pass.
            this.dirtyFlags = 0;
        }
        java.lang.String modelContents = null;
        java.lang.String modelTitle = null;
        java.lang.String modelUserName = null;
        java.lang.String rewardText = null;
        java.lang.String modelCreate_time = null;
        com.welterex.work.data.model.PostBarInfoModel model = this.model;
        java.lang.String modelFile_path = null;
        // Stays 0 for a null model, which counts as below 1 and hides the reward line.
        int modelRewardIntegral = 0;
        boolean rewardLessThanOne = false;
        int rewardVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.contents
                    modelContents = model.getContents();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.file_path
                    modelFile_path = model.getFile_path();
                    // read model.create_time
                    modelCreate_time = model.getCreate_time();
                    // read model.reward_integral
                    modelRewardIntegral = model.getReward_integral();
                    // read model.userName
                    modelUserName = model.getUserName();
                }
            // read model.reward_integral lt 1
            rewardLessThanOne = modelRewardIntegral < 1;
            // Example: reward_integral 20 gives the reward label, then 20, then the integral
            // label, with the line VISIBLE; 0 or a negative value builds the same shape of text
            // but the line is GONE.
            rewardText = this.rewardView.getResources().getString(R.string.post_bar_list_reward_label) + modelRewardIntegral;
            if ((dirtyFlags & 0x3L) != 0) {
                if (rewardLessThanOne) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
                // read model.reward_integral lt 1 ? View.GONE : View.VISIBLE
                rewardVisibility = rewardLessThanOne ? 8 : 0;
                // read reward label + model.reward_integral + integral label
                rewardText = rewardText + this.rewardView.getResources().getString(R.string.post_bar_list_integral);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass that passes the 0x3 test, including with a null file_path when
            // the model is null.
            com.welterex.work.utils.ViewStyleUtils.loadImage(this.avatarView, modelFile_path);
            TextViewBindingAdapter.setText(this.contentView, modelContents);
            TextViewBindingAdapter.setText(this.createTimeView, modelCreate_time);
            TextViewBindingAdapter.setText(this.rewardView, rewardText);
            // Visibility comes from the same reward_integral read as the text, so both always
            // reflect one model.
            this.rewardView.setVisibility(rewardVisibility);
            TextViewBindingAdapter.setText(this.titleView, modelTitle);
            TextViewBindingAdapter.setText(this.userNameView, modelUserName);
        }
    }
}
