/*
 * Binds one bargain-list row to a BargainListModel: the constructor collects the row's views,
 * invalidateAll() marks a full rebind, setModel() stores a model and sets bit 0x1, and a later
 * executeBindings() pass reads the model and writes four text views. The dirty bits are the only
 * state that the setters and the rebind pass share, and every read or write of them happens under
 * the instance lock. Three of the written texts start with a string resource followed by model
 * fields. The price text is written exactly as the model returns it.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.data.model.BargainListModel;

public class BargainListItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 and 6 are looked up by id. These two views are not tag-cleared in the
        // constructor, unlike slots 0 to 4, and executeBindings() never writes to them.
        sViewsWithIds.put(R.id.tvContractHouseDic, 5);
        sViewsWithIds.put(R.id.tvPriceLabel, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 of the mapped views. Its tag is cleared, and each rebind pass rewrites it with the
     * code label plus the model code.
     */
    @NonNull
    public final android.widget.TextView codeView;
    @NonNull
    public final android.widget.TextView shopView;
    @NonNull
    public final android.widget.TextView houseDicView;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.widget.TextView priceLabelView;
    // variables
    @Nullable
    private BargainListModel mModel;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public BargainListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings() walks the root once and returns 7 slots. Slots 0 to 4 come from the
        // layout's binding tags and slots 5 and 6 from the id table above. The count must cover
        // the highest slot used below, or the array lookups go out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.codeView = (android.widget.TextView) bindings[1];
        this.codeView.setTag(null);
        this.shopView = (android.widget.TextView) bindings[2];
        this.shopView.setTag(null);
        this.houseDicView = (android.widget.TextView) bindings[5];
        this.dateView = (android.widget.TextView) bindings[4];
        this.dateView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);
        this.priceLabelView = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Called last, after every view field is assigned, so the flags start at 0x2 and a rebind
        // is scheduled only once the fields exist.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2, the full-rebind bit. The next executeBindings() pass then refreshes
     * every bound view even if no model was ever set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set. The field starts at -1L, so this returns true
     * until the first executeBindings() pass.
     */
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
        // Id 7 is the only variable this binding knows. Any other id leaves the model unchanged
        // and returns false, and a value of another type fails the cast with ClassCastException.
        if (7 == variableId) {
            setModel((BargainListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted. Bit 0x1 makes the next executeBindings() pass reread every field.
     */
    public void setModel(@Nullable BargainListModel Model) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also sees this
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for property 7 that the model changed; requestRebind() then
        // schedules the pass that applies it.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs after this point
        // sets its bit again and gets its own pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BargainListModel model = mModel;
        java.lang.String modelContractUserInfo = null;
        java.lang.String modelContractDateStr = null;
        java.lang.String modelContractOrgInfo = null;
        java.lang.String modelCode = null;
        java.lang.String modelBuyPriceInfo = null;
        java.lang.String codeText = null;
        java.lang.String dateText = null;
        java.lang.String shopText = null;

        // 0x3 covers the model bit 0x1 and the full-rebind bit 0x2, so either setModel() or
        // invalidateAll() leads to all texts being rebuilt.
        long temp = dirtyFlags & 0x3L;
        if (temp != 0) {

                // With a null model all five field values stay null, and Java string concatenation
                // then appends the four letters null after each label.
                if (model != null) {
                    // read model.contract_user_info
                    modelContractUserInfo = model.getContract_user_info();
                    // read model.contract_date_str
                    modelContractDateStr = model.getContract_date_str();
                    // read model.contract_org_info
                    modelContractOrgInfo = model.getContract_org_info();
                    // read model.code
                    modelCode = model.getCode();
                    // read model.buy_price_info
                    modelBuyPriceInfo = model.getBuy_price_info();
                }


                // read codeView.getResources().getString(R.string.bargain_list_code_label) + Model.getCode()
                codeText = (codeView.getResources().getString(R.string.bargain_list_code_label)) + (modelCode);
                // read dateView.getResources().getString(R.string.bargain_list_bargain_label) + Model.getContract_user_info() + dateView.getResources().getString(R.string.space) + dateView.getResources().getString(R.string.space) + dateView.getResources().getString(R.string.space) + Model.getContract_date_str()
                dateText = ((((dateView.getResources().getString(R.string.bargain_list_bargain_label)) + (modelContractUserInfo)) + (dateView.getResources().getString(R.string.space))) + (dateView.getResources().getString(R.string.space))) + (dateView.getResources().getString(R.string.space)) + (modelContractDateStr);
                // read shopView.getResources().getString(R.string.bargain_list_shop_label) + Model.getContract_org_info()
                shopText = (shopView.getResources().getString(R.string.bargain_list_shop_label)) + (modelContractOrgInfo);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: if getCode() returns A12, codeView shows the bargain_list_code_label string
            // directly followed by A12. dateView gets, in order, the bargain label, the user info,
            // three copies of the space string and the date string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, codeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopView, shopText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, dateText);
            // priceView gets getBuy_price_info() with no label, or null text when the model is
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, modelBuyPriceInfo);
        }
    }
}
