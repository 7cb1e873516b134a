/*
 * Binds one reply model onto an avatar, a name line, a time line and a content line. The reply
 * view is looked up by id but never written. setModel sets bit 0x1 and requests a rebind. After
 * taking and clearing the flags under the lock, executeBindings reads the model, builds the name
 * from orgName, a spacer string resource and name, and writes all four bound views at once.
 */
package com.welterex.work.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.PostBarReplyListModel;
import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.utils.ViewStyleUtils;

public class PostBarReplyBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The reply view has no binding expression, so it is matched by view id into slot 5 of the
        // six-slot array rather than by binding tag, and the constructor does not clear its tag.
        sViewsWithIds.put(R.id.tvReply, 5);
    }

    @Nullable
    private PostBarReplyListModel.ModelBean model;
    // bit 0 (0x1L): model changed, bit 1 (0x2L): rebind everything
    private long dirtyFlags = -1L;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView replyView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView contentView;
    public PostBarReplyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Tag-matched slots: 0 root, 1 avatar, 2 name, 3 time, 4 content. A change in the layout's
        // view types would make these casts throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.replyView = (TextView) bindings[5];
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.contentView = (TextView) bindings[4];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any rebind bit falls inside the 0x3 mask, so invalidateAll and setModel lead to
                // the same full write.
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
        // Id 44 is the only variable. Other ids return false and leave the state unchanged, and a
        // value that is not a ModelBean throws ClassCastException.
        if (44 == variableId) {
            setModel((PostBarReplyListModel.ModelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable PostBarReplyListModel.ModelBean model) {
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
            // A setModel that runs after this locked step sets bit 0x1 again, so its model is
            // bound in a later pass instead of being erased by the clear.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String nameText = null;
        java.lang.String orgNameWithSeparator = null;
        com.welterex.work.data.model.PostBarReplyListModel.ModelBean model = this.model;
        java.lang.String modelName = null;
        java.lang.String modelHeadImg = null;
        java.lang.String modelTim = null;
        java.lang.String modelCont = null;
        java.lang.String modelOrgName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves every getter result null. Avatar, time and content receive
                // null, and nameText becomes the word null on each side of the spacer through
                // string concatenation.
                if (model != null) {
                    // read model.headImg
                    modelHeadImg = model.getHeadImg();
                    // read model.cont
                    modelCont = model.getCont();
                    // read model.orgName
                    modelOrgName = model.getOrgName();
                    // read model.tim
                    modelTim = model.getTim();
                    // read model.name
                    modelName = model.getName();
                }


                // read (model.orgName) + (((nameView.getResources()).getString(R.string.space_half_line_space)))
                orgNameWithSeparator = (modelOrgName) + (((nameView.getResources()).getString(R.string.space_half_line_space)));

                // read ((model.orgName) + (((nameView.getResources()).getString(R.string.space_half_line_space)))) + (model.name)
                nameText = orgNameWithSeparator + modelName;
        }
        // Example: orgName X, name Y and spacer S give nameText X+S+Y, which is written in the
        // same pass as the avatar, time and content.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewStyleUtils.loadImage(this.avatar, modelHeadImg);
            TextViewBindingAdapter.setText(this.nameView, nameText);
            TextViewBindingAdapter.setText(this.timeView, modelTim);
            TextViewBindingAdapter.setText(this.contentView, modelCont);
        }
    }
}
