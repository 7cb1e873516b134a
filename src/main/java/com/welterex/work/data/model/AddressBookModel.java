/*
 * Stores seven strings and extends BaseListPageModel typed to itself, so it can be passed between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR uses that constructor to rebuild
 * single objects and to size arrays.
 */
package com.welterex.work.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.welterex.work.data.model.base.BaseListPageModel;

public class AddressBookModel extends BaseListPageModel<AddressBookModel> implements Parcelable {

    private String dn;
    private String g;
    private String id;
    private String n;
    private String o;
    private String p;
    private String phone;

    public AddressBookModel() {
    }

    /**
     * Sets only id and p; the other five fields stay null, and a parcel round trip writes and
     * reads them as null.
     */
    public AddressBookModel(String id, String p) {
        this.id = id;
        this.p = p;
    }

    public String getDn() {
        return dn;
    }

    public String getG() {
        return g;
    }

    public String getId() {
        return id;
    }

    public String getN() {
        return n;
    }

    public String getO() {
        return o;
    }

    public String getP() {
        return p;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; changing the order on one
     * side alone would put values into the wrong fields.
     */
    protected AddressBookModel(Parcel in) {
        dn = in.readString();
        g = in.readString();
        id = in.readString();
        n = in.readString();
        o = in.readString();
        p = in.readString();
        phone = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dn);
        dest.writeString(g);
        dest.writeString(id);
        dest.writeString(n);
        dest.writeString(o);
        dest.writeString(p);
        dest.writeString(phone);
    }

    /**
     * Required by the Parcelable contract for unparceling; newArray returns an array of the given
     * size filled with nulls.
     */
    public static final Creator<AddressBookModel> CREATOR = new Creator<AddressBookModel>() {
        @Override
        public AddressBookModel createFromParcel(Parcel in) {
            return new AddressBookModel(in);
        }

        @Override
        public AddressBookModel[] newArray(int size) {
            return new AddressBookModel[size];
        }
    };
}
