/*
 * Text/value pair of Strings that can travel through an Android Parcel. writeToParcel writes text
 * and then value, and the Parcel constructor reads them back in that same order, so the two
 * methods must change together.
 */
package com.welterex.work.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseDicModel implements Parcelable {

    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    /**
     * The class's only constructor, so instances come from CREATOR or from code that bypasses
     * constructors.
     */
    protected HouseDicModel(Parcel in) {
        text = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(value);
    }

    /**
     * Parcelable requires this static field; Android calls it to rebuild single instances and
     * arrays when unparcelling.
     */
    public static final Creator<HouseDicModel> CREATOR = new Creator<HouseDicModel>() {
        @Override
        public HouseDicModel createFromParcel(Parcel in) {
            return new HouseDicModel(in);
        }

        @Override
        public HouseDicModel[] newArray(int size) {
            return new HouseDicModel[size];
        }
    };
}
