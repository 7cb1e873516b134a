/*
 * Binds one address-book row layout to an AddressBookModel. The constructor pulls the avatar, name
 * text, checkbox and root view out of the inflated layout. setAddressBook stores the model and
 * queues a rebind, and the later executeBindings pass loads the avatar image and writes a composed
 * name string. A long of dirty bits links these steps: value 1 marks a new model and value 2 marks
 * a full refresh. The bits are only read or changed while holding the instance lock.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.AddressBookModel;
import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.utils.ViewStyleUtils;

public class AddressBookItemBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the checkbox's view id to slot 3 of the bindings array, so mapBindings finds it by id;
     * the other slots are filled from binding tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final CircleImageView avatar;
    @Nullable
    private AddressBookModel addressBook;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 2 before any binding
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbSelectAddressBook, 3);
    }

    public AddressBookItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 avatar, 2 name text, 3 checkbox. The casts below must match the
        // view types the layout puts in those slots.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkBox = ((AppCompatCheckBox) bindings[3]);
        this.avatar = ((CircleImageView) bindings[1]);
        // Clearing the tag removes the binding marker that mapBindings used to find the view. The
        // checkbox was found by id, so it has no such marker to clear.
        this.avatar.setTag((Object) null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag((Object) null);
        this.nameText = ((TextView) bindings[2]);
        this.nameText.setTag((Object) null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass fills the views even if no model is ever set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether it came from a setter or from invalidateAll, counts as pending
            // work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long bits;
        // The flags are read and zeroed in one locked step. A setter that runs during the rest of
        // this pass sets its bit again and causes another pass, so its change is not lost.
        synchronized (this) {
            bits = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddressBookModel addressBook = this.addressBook;
        String s = null;
        String tmppoint = null;
        String first_name = null;
        String second_name = null;
        String three_name = null;
        String file_png = null;
        // Mask 3 covers both the model bit (1) and the full-refresh bit (2). For example, after
        // setAddressBook alone the flags are 1, 1 & 3 = 1, and the row is rebuilt.
        if ((bits & 3L) != 0L) {
            if (addressBook != null) {
                first_name = addressBook.getN();
                second_name = addressBook.getG();
                three_name = addressBook.getO();
                file_png = addressBook.getP();
            }
            tmppoint = file_png;
            // The parts are joined by string concatenation. With a null model, each of the three
            // name parts appears as the text "null" between the resource separators.
            s = first_name + this.nameText.getResources().getString(R.string.space_half_line_space) + three_name + this.nameText.getResources().getString(R.string.left_parenthesis) + second_name + this.nameText.getResources().getString(R.string.right_parenthesis);
        }
        if ((bits & 3L) != 0L) {
            ViewStyleUtils.loadImage(this.avatar, tmppoint);
            TextViewBindingAdapter.setText(this.nameText, s);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted. Returning false for any other id tells the caller this
        // binding has no such variable.
        if (2 != variableId) {
            return false;
        }
        this.setAddressBook((AddressBookModel) variable);
        return true;
    }

    public void setAddressBook(@Nullable AddressBookModel addressBook) {
        this.addressBook = addressBook;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Observers of property id 2 are told before the rebind is queued; the views change only
        // when executeBindings runs.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
}
