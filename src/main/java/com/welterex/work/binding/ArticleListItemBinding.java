/*
 * Binds an article list row in which one string, the image URL, is the only bound variable.
 * setImageUrl, or setVariable with id 83, stores the URL, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the lock, sets the image view's
 * visibility and hands the URL to ViewStyleUtils.loadImage. The title, type, date, name and
 * share-count text views are assigned once in the constructor and never written here, so whoever
 * holds this binding fills them directly.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.ViewStyleUtils;

public class ArticleListItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns; slots 0 and 1 have no entry,
     * so the root and the image view are filled without this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlArticleImgTitle, 2);
        sViewsWithIds.put(R.id.tvArticleTitle, 3);
        sViewsWithIds.put(R.id.tvArticleType, 4);
        sViewsWithIds.put(R.id.tvArticleDate, 5);
        sViewsWithIds.put(R.id.tvArticleName, 6);
        sViewsWithIds.put(R.id.tvArticleShareNum, 7);
    }
// views
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout imageTitleLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView shareNumText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView typeText;
// variables
    @Nullable
    private String imageUrl;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until invalidateAll in
     * the constructor replaces it with the single bit 0x2.
     */
    private long dirtyFlags = -1;

    public ArticleListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Eight slots: 0 is the root, 1 is the image view and 2 to 7 come from the ids in
        // sViewsWithIds; each cast below relies on that index matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.imageTitleLayout = (RelativeLayout) bindings[2];
        this.dateText = (TextView) bindings[5];
        this.nameText = (TextView) bindings[6];
        this.shareNumText = (TextView) bindings[7];
        this.titleText = (TextView) bindings[3];
        this.typeText = (TextView) bindings[4];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means rebind everything and 0x1 is set by setImageUrl; 0x2 alone passes every
            // 0x3 test in executeBindings.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 83 is accepted; any other id returns false, and a value that is not a String
        // fails the cast with ClassCastException.
        if (83 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so that a setter called during this pass sets a fresh bit
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String imageUrl = this.imageUrl;

        boolean nullImageUrl = false;
        int showImageView = 0;

        // Any pending bit, 0x1 or 0x2, recomputes visibility; with both clear, nothing below
        // touches the image view.
        if ((dirtyFlags & 0x3L) != 0) {

            // Whatever CommonUtils.isEmpty reports as empty leads to showImageView 8, which is
            // View.GONE; otherwise it stays 0, View.VISIBLE.
            boolean emptyImageUrl = CommonUtils.isEmpty(imageUrl);

            if (imageUrl != null) {
                nullImageUrl = false;
            } else {
                nullImageUrl = true;
            }

            if ((dirtyFlags & 0x3L) != 0) {

                if (emptyImageUrl) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                if (nullImageUrl) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // the image is hidden when there is no URL to show
            if (emptyImageUrl) {
                showImageView = 8;
            }
        }

        String newImageUrl = null;

        // newImageUrl ends up equal to imageUrl in both branches: the URL when it is non-null, and
        // null otherwise.
        if ((dirtyFlags & 0x3L) != 0) {

            if (!nullImageUrl) {
                newImageUrl = imageUrl;
            }
        }
        // Visibility is set before the load, so a hidden view still gets the loadImage call with
        // its URL, even a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setVisibility(showImageView);
            ViewStyleUtils.loadImage(this.imageView, newImageUrl);
        }
    }
}
