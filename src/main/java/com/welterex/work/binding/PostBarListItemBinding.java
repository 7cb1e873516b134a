/*
 * Binds a post list row from two inputs: a PostBarListModel and a nullable Boolean top flag. Each
 * input has its own dirty bit, 0x1 for top and 0x2 for the model, and invalidateAll uses 0x4.
 * executeBindings therefore tests 0x5 for work driven by top and 0x6 for work driven by the model,
 * and can refresh one half without the other. The model fills the avatar, user name, title, time,
 * a formatted type label, reply count, reward text and button label. It also decides whether the
 * delete icon, image strip and reward line show. The top flag alone sets the visibility of the top
 * icon and of the type view.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.PostBarListModel;
import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.ui.view.widget.SquareImageView;

public class PostBarListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvVideoUrl, 12);
        sViewsWithIds.put(R.id.sivFirst, 13);
        sViewsWithIds.put(R.id.sivSecond, 14);
        sViewsWithIds.put(R.id.sivThird, 15);
        sViewsWithIds.put(R.id.rlRewardPostBar, 16);
    }
    // views
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final ImageView deleteIconView;

    @NonNull
    public final ImageView topIconView;
    @NonNull
    public final LinearLayout imagesLayout;
    @NonNull
    public final SquareImageView firstImageView;
    @NonNull
    public final SquareImageView secondImageView;
    @NonNull
    public final SquareImageView thirdImageView;
    @NonNull
    public final TextView createTimeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView typeView;
    @NonNull
    public final TextView videoUrlView;
    // variables
    @Nullable
    private Boolean top;

    @Nullable
    private PostBarListModel model;
    // dirty flag
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView replyCountView;
    @NonNull
    private final TextView rewardButtonView;
    @NonNull
    private final TextView rewardView;
    @NonNull
    public final RelativeLayout rewardLayout;
    @NonNull
    public final TextView userNameView;

    public PostBarListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots: 0 is the root, 1 to 11 are bound views whose binding tags are cleared,
        // and 12 to 16 are the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.avatarView = (CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.deleteIconView = (ImageView) bindings[6];
        this.deleteIconView.setTag(null);
        this.topIconView = (ImageView) bindings[5];
        this.topIconView.setTag(null);
        this.imagesLayout = (LinearLayout) bindings[8];
        this.imagesLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.replyCountView = (TextView) bindings[10];
        this.replyCountView.setTag(null);
        this.rewardButtonView = (TextView) bindings[11];
        this.rewardButtonView.setTag(null);
        this.rewardView = (TextView) bindings[9];
        this.rewardView.setTag(null);
        this.rewardLayout = (RelativeLayout) bindings[16];

        this.firstImageView = (SquareImageView) bindings[13];

        this.secondImageView = (SquareImageView) bindings[14];

        this.thirdImageView = (SquareImageView) bindings[15];

        this.userNameView = (TextView) bindings[2];
        this.userNameView.setTag(null);
        this.createTimeView = (TextView) bindings[4];
        this.createTimeView.setTag(null);
        this.titleView = (TextView) bindings[7];
        this.titleView.setTag(null);
        this.typeView = (TextView) bindings[3];
        this.typeView.setTag(null);
        this.videoUrlView = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both the 0x5 and 0x6 masks, so a full refresh rereads top and the model.
            dirtyFlags = 0x4L;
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
        // Two ids are accepted: 37 goes to setTop and 63 to setModel; any other id returns false,
        // and a value of the wrong type throws ClassCastException from the cast.
        if (37 == variableId) {
            setTop((Boolean) variable);
        }
        else if (63 == variableId) {
            setModel((PostBarListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x1. Example: setTop(true) alone makes the 0x5 test pass and the 0x6 test
     * fail, so only the top icon and type view visibility change.
     */
    public void setTop(@Nullable Boolean top) {
        this.top = top;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Sets only bit 0x2, so the next pass rewrites model-driven views and leaves the top-driven
     * visibilities as they were.
     */
    public void setModel(@Nullable PostBarListModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither input is observed for inner changes; edits inside the model after setModel show
        // only after another setter or invalidateAll call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under one lock means a setter that runs during this
            // pass marks the field again and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean top = this.top;
        com.welterex.work.data.model.PostBarListModel model = this.model;
        int topVisibility = 0;
        int modelSection_type = 0;
        java.lang.String modelImg_file_ids = null;
        int modelDel = 0;
        java.lang.String modelName = null;
        java.lang.String modelTitle = null;
        java.lang.String modelFile_path = null;
        int modelRewardIntegral = 0;
        java.lang.String modelCountReply = null;
        java.lang.String modelCreate_time = null;
        java.lang.String modelUserName = null;
        java.lang.String typeText = null;
        java.lang.String rewardText = null;
        java.lang.String replyCountText = null;
        java.lang.String rewardButtonText = null;
        int deleteIconVisibility = 0;
        int imagesVisibility = 0;
        int rewardVisibility = 0;

        // safeUnbox turns a null top into false, so the icon and type view stay GONE until top is
        // set to true.
        if ((dirtyFlags & 0x5L) != 0) {

                // read top
                boolean topValue = safeUnbox(top);
            if ((dirtyFlags & 0x5L) != 0) {
                if (topValue) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
                // read top ? View.VISIBLE : View.GONE
                topVisibility = topValue ? 0 : 8;
        }
        // With a null model the ints stay 0 and the strings null: section_type 0 selects the
        // post_bar_list_reward label, del 0 hides the delete icon, empty ids hide the image strip
        // and reward 0 hides the reward line.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.section_type
                    modelSection_type = model.getSection_type();
                    // read model.img_file_ids
                    modelImg_file_ids = model.getImg_file_ids();
                    // read model.del
                    modelDel = model.getDel();
                    // read model.name
                    modelName = model.getName();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.file_path
                    modelFile_path = model.getFile_path();
                    // read model.reward_integral
                    modelRewardIntegral = model.getReward_integral();
                    // read model.countReply
                    modelCountReply = model.getCountReply();
                    // read model.create_time
                    modelCreate_time = model.getCreate_time();
                    // read model.userName
                    modelUserName = model.getUserName();
                }

            // read model.section_type == 1
            boolean sectionTypeIsOne = modelSection_type == 1;
            // read TextUtils.isEmpty(model.img_file_ids)
            boolean imgFileIdsEmpty = TextUtils.isEmpty(modelImg_file_ids);
            // read model.del == 1
            boolean delIsOne = modelDel == 1;
            // read String.format(typeView.getResources().getString(R.string.post_bar_list_type), model.name)
            typeText = String.format(this.typeView.getResources().getString(R.string.post_bar_list_type), modelName);
            // read model.reward_integral lt 1
            boolean rewardLessThanOne = modelRewardIntegral < 1;
            // Example: reward_integral 5 gives the reward label followed by 5, and the integral
            // label is appended further down; values below 1 keep the text but hide the view.
            rewardText = this.rewardView.getResources().getString(R.string.post_bar_list_reward_label) + modelRewardIntegral;
            // read String.format(replyCountView.getResources().getString(R.string.post_bar_list_reply_num), model.countReply)
            replyCountText = String.format(this.replyCountView.getResources().getString(R.string.post_bar_list_reply_num), modelCountReply);

            if ((dirtyFlags & 0x6L) != 0) {
                if (sectionTypeIsOne) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (imgFileIdsEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (delIsOne) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (rewardLessThanOne) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
                // read model.section_type == 1 ? post_bar_list_add_reward : post_bar_list_reward
                rewardButtonText = sectionTypeIsOne ? this.rewardButtonView.getResources().getString(R.string.post_bar_list_add_reward) : this.rewardButtonView.getResources().getString(R.string.post_bar_list_reward);
                // read TextUtils.isEmpty(model.img_file_ids) ? View.GONE : View.VISIBLE
                imagesVisibility = imgFileIdsEmpty ? 8 : 0;
                // read model.del == 1 ? View.VISIBLE : View.GONE
                deleteIconVisibility = delIsOne ? 0 : 8;
                // read model.reward_integral lt 1 ? View.GONE : View.VISIBLE
                rewardVisibility = rewardLessThanOne ? 8 : 0;
                // read reward label + model.reward_integral + integral label
                rewardText = rewardText + this.rewardView.getResources().getString(R.string.post_bar_list_integral);
        }
        // Model-driven views are written only when 0x6 matches, so a setTop-only pass neither
        // reloads the avatar nor resets any text.
        if ((dirtyFlags & 0x6L) != 0) {
            com.welterex.work.utils.ViewStyleUtils.loadImage(this.avatarView, modelFile_path);
            this.deleteIconView.setVisibility(deleteIconVisibility);
            this.imagesLayout.setVisibility(imagesVisibility);
            TextViewBindingAdapter.setText(this.replyCountView, replyCountText);
            TextViewBindingAdapter.setText(this.rewardButtonView, rewardButtonText);
            TextViewBindingAdapter.setText(this.rewardView, rewardText);
            this.rewardView.setVisibility(rewardVisibility);
            TextViewBindingAdapter.setText(this.userNameView, modelUserName);
            TextViewBindingAdapter.setText(this.createTimeView, modelCreate_time);
            TextViewBindingAdapter.setText(this.titleView, modelTitle);
            TextViewBindingAdapter.setText(this.typeView, typeText);
        }
        // The top icon and the type view share one visibility, so a row whose top is false or null
        // hides its type label even when the model supplies a name.
        if ((dirtyFlags & 0x5L) != 0) {

            this.topIconView.setVisibility(topVisibility);
            this.typeView.setVisibility(topVisibility);
        }
    }
}
