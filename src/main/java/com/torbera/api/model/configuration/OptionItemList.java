/*
 * A list of options that travels through a Parcel as a typed list. Each item is written and read
 * through OptionItem's own parcel form.
 */
package com.torbera.api.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Several choices of an option set, or the whole set.
 */
public class OptionItemList extends ArrayList<OptionItem> implements Parcelable {

    public static final Creator<OptionItemList> CREATOR = new Creator<OptionItemList>() {
        @Override
        public OptionItemList createFromParcel(Parcel in) {
            OptionItemList list = new OptionItemList();
            // readTypedList fills the new list from data written by writeTypedList, so the two
            // calls must stay paired.
            in.readTypedList(list, OptionItem.CREATOR);
            return list;
        }

        @Override
        public OptionItemList[] newArray(int size) {
            return new OptionItemList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list's size, then each item through OptionItem.writeToParcel.
        dest.writeTypedList(this);
    }
}
