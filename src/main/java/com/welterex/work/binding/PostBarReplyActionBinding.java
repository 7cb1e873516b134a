/*
 * Binds one reply model onto an avatar, a name line, a time line and a reply line. setModel sets
 * bit 0x1 and requests a rebind. executeBindings reads every model getter, builds the name from
 * orgName, a spacer string resource and name, and builds the reply text by joining replyName and
 * cont with a colon resource. It then writes all four views together. Because the model is the
 * only variable, any model change or invalidateAll rewrites every bound view.
 */
package com.welterex.work.binding;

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
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.ViewStyleUtils;

public class PostBarReplyActionBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two icons have no binding expressions, so they are matched by view id into slots 5
        // and 6 of the seven-slot array, and the constructor makes no setTag(null) call for them.
        sViewsWithIds.put(R.id.ivReply, 5);
        sViewsWithIds.put(R.id.ivDelete, 6);
    }

    @Nullable
    private PostBarReplyListModel.ModelBean model;
    // bit 0 (0x1L): model changed, bit 1 (0x2L): rebind everything
    private long dirtyFlags = -1L;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView replyIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView replyView;
    public PostBarReplyActionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Tag-matched slots: 0 root, 1 avatar, 2 name, 3 time, 4 reply text.
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.deleteIcon = (ImageView) bindings[6];
        this.replyIcon = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.replyView = (TextView) bindings[4];
        this.replyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 lies inside the 0x3 mask that executeBindings checks, so a full
                // invalidate runs the same path as a model change.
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
        // Only id 44 is accepted. Any other id returns false, and a value that is not a ModelBean
        // throws ClassCastException.
        if (44 == variableId) {
            setModel((PostBarReplyListModel.ModelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable PostBarReplyListModel.ModelBean model) {
        // The model is stored before the bit is set, so the scheduled pass sees this instance.
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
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
            // A setModel that runs after this point sets bit 0x1 again, so its model is bound in a
            // later pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String orgNameWithSeparator = null;
        java.lang.String nameText = null;
        java.lang.String replyText = null;
        com.welterex.work.data.model.PostBarReplyListModel.ModelBean model = this.model;
        java.lang.String modelName = null;
        java.lang.String modelHeadImg = null;
        java.lang.String modelReplyName = null;
        java.lang.String modelTim = null;
        java.lang.String modelCont = null;
        java.lang.String modelOrgName = null;

        // Example: orgName X, name Y and spacer resource S give nameText X+S+Y. The resources are
        // read from the views at bind time on every pass.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model every getter result stays null. Avatar, time and reply receive
                // null or the joined result, while string concatenation turns the null parts of
                // nameText into the word null on each side of the spacer.
                if (model != null) {
                    // read model.headImg
                    modelHeadImg = model.getHeadImg();
                    // read model.replyName
                    modelReplyName = model.getReplyName();
                    // read model.cont
                    modelCont = model.getCont();
                    // read model.orgName
                    modelOrgName = model.getOrgName();
                    // read model.tim
                    modelTim = model.getTim();
                    // read model.name
                    modelName = model.getName();
                }


                // join model.replyName and model.cont with ((replyView.getResources()).getString(R.string.colon))
                replyText = CommonUtils.joinWithSeparator(modelReplyName, modelCont, (replyView.getResources()).getString(R.string.colon));


                // read (model.orgName) + (((nameView.getResources()).getString(R.string.space_half_line_space)))
                orgNameWithSeparator = (modelOrgName) + (((nameView.getResources()).getString(R.string.space_half_line_space)));

                // read ((model.orgName) + (((nameView.getResources()).getString(R.string.space_half_line_space)))) + (model.name)
                nameText = orgNameWithSeparator + modelName;
        }
        // This block uses the same 0x3 mask as the computing block, so the derived strings are
        // never written without being recomputed first.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewStyleUtils.loadImage(this.avatar, modelHeadImg);
            TextViewBindingAdapter.setText(this.nameView, nameText);
            TextViewBindingAdapter.setText(this.timeView, modelTim);
            TextViewBindingAdapter.setText(this.replyView, replyText);
        }
    }
}
