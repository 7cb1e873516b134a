/*
 * Binds a reply entry, PostBarReplyListModel.ModelBean, to a row with an avatar from headImg, a
 * name line, time and content text. The name line joins orgName and name around a separator
 * string. Two badges, best and verified, show only when isBest or isTrue equals 1. setModel sets
 * dirty bit 0x1 and invalidateAll sets 0x2, and executeBindings reads and clears them under the
 * object's lock before writing the six bound views in one pass. The reply and delete icons, the
 * second-reply layout and its count view are only located by id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.PostBarReplyListModel;
import com.welterex.work.ui.view.widget.CircleImageView;

public class PostBarReplyItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivReply, 7);
        sViewsWithIds.put(R.id.ivDelete, 8);
        sViewsWithIds.put(R.id.llSecondReply, 9);
        sViewsWithIds.put(R.id.tvSecondCount, 10);
    }
    // views
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView bestView;
    @NonNull
    public final ImageView deleteView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView secondCountView;
    @NonNull
    public final ImageView replyView;
    @NonNull
    public final LinearLayout secondReplyLayout;
    // variables
    @Nullable
    private PostBarReplyListModel.ModelBean model;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView contentView;
    @NonNull
    private final TextView verifiedView;
    @NonNull
    public final TextView timeView;
    public PostBarReplyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 is the root, 1 to 6 are the bound views whose binding tags are cleared,
        // and 7 to 10 are the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.avatarView = (CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.bestView = (TextView) bindings[5];
        this.bestView.setTag(null);
        this.contentView = (TextView) bindings[6];
        this.contentView.setTag(null);
        this.deleteView = (ImageView) bindings[8];
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.secondCountView = (TextView) bindings[10];

        this.replyView = (ImageView) bindings[7];

        this.secondReplyLayout = (LinearLayout) bindings[9];

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.verifiedView = (TextView) bindings[3];
        this.verifiedView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x2, which matches both 0x3 tests and forces a full
            // rewrite.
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
        // Only id 44 is accepted; other ids return false and a value of another type fails the
        // cast.
        if (44 == variableId) {
            setModel((PostBarReplyListModel.ModelBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable PostBarReplyListModel.ModelBean model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field listeners are registered, so edits inside the model after setModel show only on
        // the next setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under one lock means a setModel that arrives during this pass
            // sets a new bit and triggers another pass.
            this.dirtyFlags = 0;
        }
        java.lang.String modelHeadImg = null;
        com.welterex.work.data.model.PostBarReplyListModel.ModelBean model = this.model;
        // isBest and isTrue stay 0 for a null model, which hides both badges.
        int modelIsBest = 0;
        int modelIsTrue = 0;
        java.lang.String modelOrgName = null;
        java.lang.String modelTim = null;
        java.lang.String modelCont = null;
        java.lang.String orgNameModelName = null;
        java.lang.String modelName = null;
        int bestVisibility = 0;
        int verifiedVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.headImg
                    modelHeadImg = model.getHeadImg();
                    // read model.isBest
                    modelIsBest = model.getIsBest();
                    // read model.cont
                    modelCont = model.getCont();
                    // read model.isTrue
                    modelIsTrue = model.getIsTrue();
                    // read model.orgName
                    modelOrgName = model.getOrgName();
                    // read model.tim
                    modelTim = model.getTim();
                    // read model.name
                    modelName = model.getName();
                }

            // read model.isBest == 1
            boolean isBestOne = modelIsBest == 1;
            // read model.isTrue == 1
            boolean isTrueOne = modelIsTrue == 1;
            // The name line is orgName, the separator string, then name, so orgName "A" and name
            // "B" show as A, the separator, B; string concatenation turns a null orgName or name
            // into the word null.
            orgNameModelName = modelOrgName + this.nameView.getResources().getString(R.string.space_half_line_space);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isBestOne) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isTrueOne) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
                // read model.isBest == 1 ? View.VISIBLE : View.GONE
                bestVisibility = isBestOne ? 0 : 8;
                // read model.isTrue == 1 ? View.VISIBLE : View.GONE
                verifiedVisibility = isTrueOne ? 0 : 8;
            orgNameModelName = orgNameModelName + modelName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Called on every pass that passes the 0x3 test, with a null headImg when the model is
            // null.
            com.welterex.work.utils.ViewStyleUtils.loadImage(this.avatarView, modelHeadImg);
            // Any isTrue other than 1, for example 2, hides the verified badge; isBest follows the
            // same rule for the best view.
            this.verifiedView.setVisibility(verifiedVisibility);
            TextViewBindingAdapter.setText(this.nameView, orgNameModelName);
            this.bestView.setVisibility(bestVisibility);
            TextViewBindingAdapter.setText(this.timeView, modelTim);
            TextViewBindingAdapter.setText(this.contentView, modelCont);
        }
    }
}
