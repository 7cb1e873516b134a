/*
 * Binds one home-page entry to three text views: an organisation name, a name and a buy price. A
 * caller sets a `ZhouBean` through `setZhouBean` or `setVariable` with id 86. That marks a dirty
 * bit and asks for a rebind. The later `executeBindings` pass reads the bean and writes all three
 * views together. The `mDirtyFlags` bit mask is shared by every method, guarded by
 * `synchronized(this)`, and it decides whether that pass writes anything.
 */
package com.welterex.work.binding;

import android.view.View;

import com.welterex.work.R;
import com.welterex.work.data.model.HomePageInfoModel;
import com.welterex.work.utils.CommonUtils;

public class HomePageInfoBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so `mapBindings` gets no id-to-slot table here and each view is taken only from its
     * slot in the layout.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView buyPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView name;
    @android.support.annotation.NonNull
    public final android.widget.TextView orgName;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @android.support.annotation.Nullable
    private HomePageInfoModel.ZhouBean zhouBean;

    public HomePageInfoBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root `RelativeLayout`, 1 the org name, 2 the name and 3 the buy
        // price. Each cast below must match the view type at that slot, or a `ClassCastException`
        // is thrown while the binding is built.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orgName = (android.widget.TextView) bindings[1];
        this.orgName.setTag(null);
        this.buyPrice = (android.widget.TextView) bindings[3];
        this.buyPrice.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the first bind pass writes into
        // those fields.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x2 alone. That bit
                // still passes the 0x3 test in `executeBindings`, so a full invalidation rewrites
                // all three texts even when no bean was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, which includes the all-ones starting value of `mDirtyFlags`
            // before the constructor's `invalidateAll` replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            // Only id 86 is accepted. Any other id returns false and changes nothing, and a value
            // of the wrong type makes the cast throw.
            if (86 == variableId) {
                setZhouBean((HomePageInfoModel.ZhouBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setZhouBean(@android.support.annotation.Nullable HomePageInfoModel.ZhouBean zhouBean) {
        // The field is stored before the bit is set, so the next bind pass sees the new bean. The
        // views only change when that pass runs, not during this call.
        this.zhouBean = zhouBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    // no observable fields are bound
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the same lock the setters use. A setter that runs
            // after this point sets its bit again and is handled by the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String zhouBeanOrgName = null;
        java.lang.String zhouBeanName = null;
        java.lang.String zhouBeanOrgNameZhouBean = null;
        com.welterex.work.data.model.HomePageInfoModel.ZhouBean zhouBean = this.zhouBean;
        java.lang.String zhouBeanBuyPrice = null;
        java.lang.String buyPriceResourcesGetStringBuyPriceZhouBeanName = null;

        // Bit 0x1 (bean set) or 0x2 (invalidateAll) triggers a recompute, for example 0x1 & 0x3 =
        // 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three raw strings null. Those nulls still go through the
                // `CommonUtils` helpers, so a missing bean shows whatever those helpers return for
                // null. The price suffix is read from the buy-price view's resources and joined
                // with the raw price by `concatOrNotAvailable`.
                if (zhouBean != null) {
                    // read zhouBean.name
                    zhouBeanName = zhouBean.getName();
                    // read zhouBean.org_name
                    zhouBeanOrgName = zhouBean.getOrg_name();
                    // read zhouBean.buy_price
                    zhouBeanBuyPrice = zhouBean.getBuy_price();
                }


                // read valueOrNotAvailable(zhouBean.name)
                zhouBeanName = CommonUtils.valueOrNotAvailable(zhouBeanName);
                // read valueOrNotAvailable(zhouBean.org_name)
                zhouBeanOrgNameZhouBean = CommonUtils.valueOrNotAvailable(zhouBeanOrgName);
            // read buyPrice.getResources().getString(R.string.million_unit)
                buyPriceResourcesGetStringBuyPriceZhouBeanName = buyPrice.getResources().getString(R.string.million_unit);
            // read concatOrNotAvailable(zhouBean.buy_price,buyPrice.getResources().getString(R.string.million_unit))
            zhouBeanBuyPrice = CommonUtils.concatOrNotAvailable(zhouBeanBuyPrice, buyPriceResourcesGetStringBuyPriceZhouBeanName);
        }
        // Uses the same 0x3 test as the compute block, so the views are only written with values
        // computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The bean's name field goes to `name` and its org name to `orgName`, each after the
            // `valueOrNotAvailable` mapping.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orgName, zhouBeanOrgNameZhouBean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyPrice, zhouBeanBuyPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, zhouBeanName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): zhouBean
        flag 1 (0x2L): null
    flag mapping end*/
}
