/*
 * Shows the seller and buyer sides of a bargain, using the same BargainDetailModel type and
 * variable id 6 as BargainDetailBinding4. setBargainDetail stores the model, sets dirty bit 0x1
 * and requests a rebind. executeBindings reads eight s- and b-prefixed getters and formats them.
 * It writes the s values to the left of each ShowLeftAndRightTitleValue row and the b values to
 * the right, plus two card texts. The two phone layouts are exposed but receive no data here.
 * mDirtyFlags, locked on the binding, connects the setters to the binding pass.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BargainDetailModel;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;
import com.welterex.work.utils.CommonUtils;

public class BargainPartyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // llPhoneOne and llPhoneTwo carry no binding expression, so they are listed by id to be
        // collected into slots 6 and 7. This is why mapBindings is sized 8.
        sViewsWithIds.put(R.id.llPhoneOne, 6);
        sViewsWithIds.put(R.id.llPhoneTwo, 7);
    }
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final LinearLayout phoneOneLayout;
    @NonNull
    public final LinearLayout phoneTwoLayout;
    @NonNull
    private final ShowLeftAndRightTitleValue commisionItem;
    @NonNull
    private final ShowLeftAndRightTitleValue sellerItem;
    @NonNull
    private final ShowLeftAndRightTitleValue buyerItem;
    @NonNull
    private final TextView cardText;
    @NonNull
    private final TextView bcardText;
    // variables
    @Nullable
    private BargainDetailModel mBargainDetail;
    private long mDirtyFlags = -1L;

    public BargainPartyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 1 to 5 are the bound views, and their layout tags are cleared after lookup. The
        // two phone layouts were found by id and keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.phoneOneLayout = (LinearLayout) bindings[6];
        this.phoneTwoLayout = (LinearLayout) bindings[7];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.commisionItem = (ShowLeftAndRightTitleValue) bindings[1];
        this.commisionItem.setTag(null);
        this.sellerItem = (ShowLeftAndRightTitleValue) bindings[2];
        this.sellerItem.setTag(null);
        this.buyerItem = (ShowLeftAndRightTitleValue) bindings[3];
        this.buyerItem.setTag(null);
        this.cardText = (TextView) bindings[4];
        this.cardText.setTag(null);
        this.bcardText = (TextView) bindings[5];
        this.bcardText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate uses bit 0x2 and setBargainDetail ORs in 0x1; executeBindings
                // rebinds on either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 6 is accepted. A model of another type under that id fails at the cast with
            // ClassCastException.
            if (6 == variableId) {
                setBargainDetail((BargainDetailModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setBargainDetail(@Nullable BargainDetailModel BargainDetail) {
        this.mBargainDetail = BargainDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under one lock, so a model set during this pass
            // queues a fresh pass rather than vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Declarations
        com.welterex.work.data.model.BargainDetailModel bargainDetail = mBargainDetail;
        java.lang.String bargainDetailBcommision = null;
        java.lang.String bargainDetailSname = null;
        java.lang.String bargainDetailBcard = null;
        java.lang.String bargainDetailSdeposit = null;
        java.lang.String bargainDetailBname = null;
        java.lang.String bargainDetailScommision = null;
        java.lang.String bargainDetailBdeposit = null;
        java.lang.String bargainDetailScard = null;
        java.lang.String bcommisionText = null;
        java.lang.String snameText = null;
        java.lang.String bcardValue = null;
        java.lang.String sdepositText = null;
        java.lang.String scommisionText = null;
        java.lang.String bdepositText = null;
        java.lang.String scardValue = null;
        java.lang.String bnameText = null;

        if ((dirtyFlags & 0x3L) != 0) {if (bargainDetail != null) {
                    // read bargainDetail
                    bargainDetailBcommision = bargainDetail.getBcommision();
                    bargainDetailSname = bargainDetail.getSname();
                    bargainDetailBcard = bargainDetail.getBcard();
                    bargainDetailSdeposit = bargainDetail.getSdeposit();
                    bargainDetailBname = bargainDetail.getBname();
                    bargainDetailScommision = bargainDetail.getScommision();
                    bargainDetailBdeposit = bargainDetail.getBdeposit();
                    bargainDetailScard = bargainDetail.getScard();
                }
            // Amounts go through concatOrNotAvailable with the yuan_unit string, and names and
            // card numbers go through valueOrNotAvailable. The unit is looked up via sellerItem or
            // buyerItem; both share this layout's resources, so the choice of view does not change
            // the text.
            bcommisionText = CommonUtils.concatOrNotAvailable(bargainDetailBcommision, sellerItem.getResources().getString(R.string.yuan_unit));
            snameText = CommonUtils.valueOrNotAvailable(bargainDetailSname);
            bcardValue = CommonUtils.valueOrNotAvailable(bargainDetailBcard);
            sdepositText = CommonUtils.concatOrNotAvailable(bargainDetailSdeposit, buyerItem.getResources().getString(R.string.yuan_unit));
            scommisionText = CommonUtils.concatOrNotAvailable(bargainDetailScommision, sellerItem.getResources().getString(R.string.yuan_unit));
            bdepositText = CommonUtils.concatOrNotAvailable(bargainDetailBdeposit, buyerItem.getResources().getString(R.string.yuan_unit));
            scardValue = CommonUtils.valueOrNotAvailable(bargainDetailScard);
            bnameText = CommonUtils.valueOrNotAvailable(bargainDetailBname);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The rows pair up as follows: commisionItem shows sname and bname, sellerItem the
                // scommision and bcommision amounts, and buyerItem the sdeposit and bdeposit
                // amounts. In each row the s value is on the left and the b value on the right.
                this.commisionItem.setLeftTitleValue(snameText);
                this.commisionItem.setRightTitleValue(bnameText);
                this.sellerItem.setLeftTitleValue(scommisionText);
                this.sellerItem.setRightTitleValue(bcommisionText);
                this.buyerItem.setLeftTitleValue(sdepositText);
                this.buyerItem.setRightTitleValue(bdepositText);
            // The card numbers go to plain TextViews: scard to cardText and bcard to bcardText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardText, scardValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bcardText, bcardValue);
        }
    }
}
