/*
 * An id and label pair that Jackson builds from JSON and that can be put in a Parcel. The parcel
 * holds two strings, id then label, and CREATOR reads them back in that order.
 */
package com.torbera.api.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One choice of an option set.
 */
public class OptionItem implements Parcelable {
    private final String id;
    private final String label;

    @JsonCreator
    public OptionItem(@JsonProperty("id") String id, @JsonProperty("label") String label) {
        this.id = id;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public static final Creator<OptionItem> CREATOR = new Creator<OptionItem>() {
        @Override
        public OptionItem createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the first readString fills id and the
            // second fills label. This matches writeToParcel; swapping either side would swap the
            // two fields.
            return new OptionItem(in.readString(), in.readString());
        }

        @Override
        public OptionItem[] newArray(int size) {
            return new OptionItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
    }
}
