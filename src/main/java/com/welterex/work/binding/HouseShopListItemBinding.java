/*
 * Binds one house listing row from four inputs: a HouseShopListModel and three nullable Boolean
 * flags for two buttons and an image. Each setter stores its value, ORs its own bit (model 0x1,
 * button one 0x2, button two 0x4, image 0x8) and requests a rebind, while invalidateAll sets 0x10,
 * which every mask here includes. executeBindings computes texts and visibilities only for dirty
 * inputs and ORs extra local bits that record which branch ran. It then writes only to the views
 * whose mask matched. Text formats come from string resources read through the views' Resources.
 */
package com.welterex.work.binding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.HouseShopListModel;

public class HouseShopListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The two ids get fixed slots 12 and 13; mapBindings fills these by view id rather than by
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEditType, 12);
        sViewsWithIds.put(R.id.tvHouseBaseInfo, 13);
    }

    @NonNull
    public final Button buttonOne;
    @NonNull
    public final Button buttonTwo;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView editTypeText;
    @NonNull
    public final TextView publishStatusText;
    @NonNull
    public final TextView baseInfoText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView housedicNameText;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final TextView totalPriceText;
    @NonNull
    private final TextView classNameText;
    @NonNull
    private final TextView unitPriceText;
    /**
     * A null flag is read as false by safeUnbox in executeBindings, which hides the view it
     * controls.
     */
    @Nullable
    private Boolean buttonOneFlag;
    @Nullable
    private Boolean buttonTwoFlag;
    @Nullable
    private Boolean imageFlag;
    @Nullable
    private HouseShopListModel model;
    // dirty flag
    private long mDirtyFlags = -1L;

    public HouseShopListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: 0 is the root layout, 1 to 11 are tagged views, and 12 and 13 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.buttonOne = (Button) bindings[11];
        this.buttonOne.setTag(null);
        this.buttonTwo = (Button) bindings[9];
        this.buttonTwo.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.divider = (View) bindings[10];
        this.divider.setTag(null);
        this.totalPriceText = (TextView) bindings[4];
        this.totalPriceText.setTag(null);
        this.classNameText = (TextView) bindings[6];
        this.classNameText.setTag(null);
        this.unitPriceText = (TextView) bindings[7];
        this.unitPriceText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[8];
        this.footerLayout.setTag(null);
        // editTypeText and baseInfoText are found by id, so unlike the other views no tag is
        // cleared on them.
        this.editTypeText = (TextView) bindings[12];
        this.publishStatusText = (TextView) bindings[5];
        this.publishStatusText.setTag(null);
        this.baseInfoText = (TextView) bindings[13];
        this.codeText = (TextView) bindings[3];
        this.codeText.setTag(null);
        this.housedicNameText = (TextView) bindings[1];
        this.housedicNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone makes every section of executeBindings run, since each mask used
            // (0x11, 0x12, 0x14, 0x16, 0x18) contains it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Four ids are accepted. A value of the wrong type throws ClassCastException, and a null
        // passes the cast and is stored as is.
        if (27 == variableId) {
            setModel((HouseShopListModel) variable);
        } else if (39 == variableId) {
            setButtonOneFlag((Boolean) variable);
        } else if (40 == variableId) {
            setButtonTwoFlag((Boolean) variable);
        } else if (35 == variableId) {
            setImageFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable HouseShopListModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x1 drives only the six texts; no visibility depends on the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setButtonOneFlag(@Nullable Boolean buttonOneFlag) {
        this.buttonOneFlag = buttonOneFlag;
        synchronized (this) {
            // Bit 0x2 drives button one's visibility and, through mask 0x16, the divider and
            // footer as well.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setButtonTwoFlag(@Nullable Boolean buttonTwoFlag) {
        this.buttonTwoFlag = buttonTwoFlag;
        synchronized (this) {
            // Bit 0x4 drives button two's visibility and, through mask 0x16, the divider and
            // footer as well.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setImageFlag(@Nullable Boolean imageFlag) {
        this.imageFlag = imageFlag;
        synchronized (this) {
            // Bit 0x8 affects only the image's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a setter that runs afterwards
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseShopListModel model = this.model;
        Boolean buttonOneFlag = this.buttonOneFlag;
        Boolean buttonTwoFlag = this.buttonTwoFlag;
        Boolean imageFlag = this.imageFlag;
        // 0x11 is the model bit or the invalidate bit; the texts are computed and written only
        // when one of them is set.
        long modelDirty = dirtyFlags & 0x11L;
        String modelUnit_price = null;
        int visibleValue = 0;
        String modelHousedic_name;
        String modelIs_publish;
        String formattedTotalPrice;
        String modelCode;
        String modelClass_name;
        String formattedUnitPrice;
        if (modelDirty != 0) {
            String modelTotal_price;
            int modelIs_sell;
            // A null model leaves every text null and is_sell at 0, so the row is formatted as not
            // sold.
            if (model != null) {
                modelIs_sell = model.getIs_sell();
                modelHousedic_name = model.getHousedic_name();
                modelUnit_price = model.getUnit_price();
                modelIs_publish = model.getIs_publish();
                modelCode = model.getCode();
                modelClass_name = model.getClass_name();
                modelTotal_price = model.getTotal_price();
            } else {
                modelTotal_price = null;
                modelHousedic_name = null;
                modelIs_publish = null;
                modelCode = null;
                modelClass_name = null;
                modelIs_sell = 0;
            }
            // Only is_sell equal to 1 counts as sold; 0, 2 or any other value takes the other
            // format.
            boolean isSell = modelIs_sell == 1;
            // The raw unit price string is the sole format argument, so how it appears depends
            // entirely on the resource text.
            formattedUnitPrice = String.format(this.unitPriceText.getResources().getString(R.string.format_how_much_per_square_metre_unit), modelUnit_price);
            if (modelDirty != 0) {
                // Bits 0x40 and 0x20 record the sold and unsold branch in the local flags.
                dirtyFlags = isSell ? dirtyFlags | 0x40L : dirtyFlags | 0x20L;
            }
            Resources resources;
            int formatResId;
            // a sold listing shows a monthly price, otherwise the total in millions
            if (isSell) {
                resources = this.totalPriceText.getResources();
                formatResId = R.string.format_how_much_per_month_unit;
            } else {
                resources = this.totalPriceText.getResources();
                formatResId = R.string.format_million_unit;
            }
            // Example: is_sell 1 with total price "3000" fills the per-month resource with "3000",
            // while is_sell 0 fills the million-unit resource instead.
            formattedTotalPrice = String.format(resources.getString(formatResId), modelTotal_price);
        } else {
            // These nulls are never written, because the text block at the end is guarded by the
            // same 0x11 mask.
            modelHousedic_name = null;
            modelIs_publish = null;
            formattedTotalPrice = null;
            modelCode = null;
            modelClass_name = null;
            formattedUnitPrice = null;
        }
        // 0x12 is button one's bit or the invalidate bit.
        long buttonOneDirty = dirtyFlags & 0x12L;
        int buttonOneVisibility;
        boolean buttonOneShown;
        if (buttonOneDirty != 0) {
            // A null flag unboxes to false, giving GONE.
            buttonOneShown = safeUnbox(buttonOneFlag);
            if (buttonOneDirty != 0) {
                dirtyFlags = buttonOneShown ? dirtyFlags | 0x400L : dirtyFlags | 0x200L;
            }
            buttonOneVisibility = buttonOneShown ? View.VISIBLE : View.GONE;
        } else {
            // This 0 is never applied, since the button one write below is skipped under the same
            // mask.
            buttonOneVisibility = 0;
            buttonOneShown = false;
        }
        boolean buttonTwoShown;
        int buttonTwoVisibility;
        // Mask 0x16 also matches a change to button one alone, because the divider and footer need
        // button two's state whenever either button changes.
        if ((dirtyFlags & 0x16L) != 0) {
            buttonTwoShown = safeUnbox(buttonTwoFlag);
            if ((dirtyFlags & 0x14L) != 0) {
                if (buttonTwoShown) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (buttonTwoShown) {
                    // 0x40000 marks button two shown and 0x20000 marks it hidden; the hidden bit
                    // triggers the re-read of button one below.
                    dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                }
            }
            // Only button two's own bit or invalidate produces a visibility for it; if button one
            // alone changed, this stays 0 and the write is skipped.
            if ((dirtyFlags & 0x14L) != 0) {
                buttonTwoVisibility = buttonTwoShown ? View.VISIBLE : View.GONE;
            } else {
                buttonTwoVisibility = 0;
            }
        } else {
            // When neither button nor invalidate is dirty, the divider, footer and button writes
            // below are all skipped, so these defaults are never applied.
            buttonTwoShown = false;
            buttonTwoVisibility = 0;
        }
        // 0x18 is the image bit or the invalidate bit.
        long imageDirty = dirtyFlags & 0x18L;
        int imageVisibility;
        if (imageDirty != 0) {
            boolean imageShown = safeUnbox(imageFlag);
            if (imageDirty != 0) {
                dirtyFlags = imageShown ? dirtyFlags | 0x100000L : dirtyFlags | 0x80000L;
            }
            if (!imageShown) {
                imageVisibility = View.GONE;
            } else {
                imageVisibility = View.VISIBLE;
            }
        } else {
            imageVisibility = 0;
        }
        // button one is read again when button two is hidden
        if ((dirtyFlags & 0x21000L) != 0 && (dirtyFlags & 0x20000L) != 0) {
            // This is needed when only button two changed: buttonOneShown was left false above,
            // and without this read the footer would hide even if button one's flag is true.
            buttonOneShown = safeUnbox(buttonOneFlag);
            if ((dirtyFlags & 0x12L) != 0) {
                if (buttonOneShown) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // Example: setButtonTwoFlag(true) with button one's flag null gives flags 0x4. Button two
        // becomes VISIBLE, the divider GONE because the null unboxes to false, and the footer
        // VISIBLE. Button one's visibility is left unchanged.
        long buttonsDirty = dirtyFlags & 0x16L;
        int dividerVisibility;
        int footerVisibility;
        if (buttonsDirty != 0) {
            // the divider needs both buttons, the footer either one
            Boolean bothButtonsFlag = buttonTwoShown ? buttonOneFlag : false;
            // From here buttonOneShown means either button is shown, not button one's own flag.
            if (buttonTwoShown) {
                buttonOneShown = true;
            }
            if (buttonsDirty != 0) {
                if (buttonOneShown) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // bothButtonsFlag holds button one's flag only when button two is shown, and a null
            // unboxes to false.
            boolean bothButtonsShown = safeUnbox(bothButtonsFlag);
            footerVisibility = buttonOneShown ? View.VISIBLE : View.GONE;
            // visibleValue is 0, the same value as View.VISIBLE.
            dividerVisibility = !bothButtonsShown ? View.GONE : visibleValue;
            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags = bothButtonsShown ? dirtyFlags | 0x4000L : dirtyFlags | 0x2000L;
            }
        } else {
            dividerVisibility = 0;
            footerVisibility = 0;
        }
        // Each write uses the same mask as its computation, so a view keeps its last state while
        // its inputs are clean.
        if ((dirtyFlags & 0x12L) != 0) {
            this.buttonOne.setVisibility(buttonOneVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.buttonTwo.setVisibility(buttonTwoVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.imageView.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.divider.setVisibility(dividerVisibility);
            this.footerLayout.setVisibility(footerVisibility);
        }
        // The texts are written only on a model change or a full invalidate.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.totalPriceText, formattedTotalPrice);
            TextViewBindingAdapter.setText(this.classNameText, modelClass_name);
            TextViewBindingAdapter.setText(this.unitPriceText, formattedUnitPrice);
            TextViewBindingAdapter.setText(this.publishStatusText, modelIs_publish);
            TextViewBindingAdapter.setText(this.codeText, modelCode);
            TextViewBindingAdapter.setText(this.housedicNameText, modelHousedic_name);
        }
    }

}
