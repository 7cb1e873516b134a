/*
 * Carries a parameter map through a Parcel by writing the whole map as one Serializable value. The
 * Parcel constructor, called by CREATOR, reads it back.
 */
package com.welterex.work.data.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

public class BundleParamsData implements android.os.Parcelable {

    private Map<String, Object> params;

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The cast throws ClassCastException unless the map implementation is Serializable, as
        // HashMap is; its values must be serializable too.
        dest.writeSerializable((Serializable) params);
    }

    protected BundleParamsData(Parcel in) {
        // Unchecked cast. The map read back is a deserialized copy, not the instance that was
        // written.
        this.params = (Map<String, Object>) in.readSerializable();
    }

    public static final Creator<BundleParamsData> CREATOR = new Creator<BundleParamsData>() {
        @Override
        public BundleParamsData createFromParcel(Parcel in) {
            return new BundleParamsData(in);
        }

        @Override
        public BundleParamsData[] newArray(int size) {
            return new BundleParamsData[size];
        }
    };

    public BundleParamsData() {
    }
}
