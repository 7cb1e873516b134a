/*
 * Binds one AddressBookModel to an address-book row made of an avatar, four text views and a phone
 * icon. A caller passes the model to setAddressBook, or to setVariable with id 2, which stores it,
 * sets dirty bit 0x1 and asks the framework to rebind. The framework later calls executeBindings,
 * which reads the getters, runs the text values through CommonUtils.valueOrNotAvailable and writes
 * all five bound views. mDirtyFlags is the state shared between the setters and that pass, guarded
 * by synchronizing on the binding. The constructor's invalidateAll guarantees one full pass even
 * if no model is ever set.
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
import com.welterex.work.data.model.AddressBookModel;
import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.utils.CommonUtils;

public class AddressBookItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The phone icon has no binding expression, so it is registered here by id to land in slot
        // 6. Slots 0 to 5 come from layout tags, which gives the array size of 7 in the
        // constructor.
        sViewsWithIds.put(R.id.imgItemAddressBookPhone, 6);
    }
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView phoneImage;
    // variables
    @Nullable
    private AddressBookModel mAddressBook;
    private long mDirtyFlags = -1L;

    public AddressBookItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each bound view's tag is cleared after mapBindings because the tag only served this
        // lookup. The phone icon was found by id, so it keeps its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatarImage = (CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        this.phoneImage = (ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops bit 0x1. Both bits fall inside the 0x3
                // mask, so the next pass still rebinds everything either way.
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
            // Any other id returns false. A value under id 2 that is not an AddressBookModel
            // throws ClassCastException at the cast.
            if (2 == variableId) {
                setAddressBook((AddressBookModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setAddressBook(@Nullable AddressBookModel AddressBook) {
        this.mAddressBook = AddressBook;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for id 2 hear of the change before the rebind is queued. A null
        // model is stored and bound like any other.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under one lock. A setter called mid-pass therefore sets a
        // fresh bit and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Declarations
        com.welterex.work.data.model.AddressBookModel addressBook = mAddressBook;
        // The model was copied into a local once, so one pass never mixes two models. With a null
        // model, every value here stays null.
        java.lang.String addressBookN = null;
        java.lang.String addressBookDn = null;
        java.lang.String addressBookP = null;
        java.lang.String addressBookG = null;
        java.lang.String addressBookO = null;
        java.lang.String phoneValue = null;
        java.lang.String addressValue = null;
        java.lang.String titleValue = null;
        java.lang.String subtitleValue = null;

        if ((dirtyFlags & 0x3L) != 0) {if (addressBook != null) {
                    // read addressBook
                    addressBookN = addressBook.getN();
                    addressBookDn = addressBook.getDn();
                    addressBookP = addressBook.getP();
                    addressBookG = addressBook.getG();
                    addressBookO = addressBook.getO();
                }
            // Mapping: N to phone, G to address, O to title, Dn to subtitle. P skips valueOrNotAvailable
            // and goes straight to the avatar loader.
            phoneValue = CommonUtils.valueOrNotAvailable(addressBookN);
            addressValue = CommonUtils.valueOrNotAvailable(addressBookG);
            titleValue = CommonUtils.valueOrNotAvailable(addressBookO);
            subtitleValue = CommonUtils.valueOrNotAvailable(addressBookDn);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                com.welterex.work.utils.ViewStyleUtils.loadImage(this.avatarImage, addressBookP);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phoneValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressValue);
        }
    }
}
