/*
 * A spot's id and name as listed, built by Jackson and parcelled so SpotDetailsActivity can
 * receive it in its launch intent. The parcel holds id, then name.
 */
package com.torbera.api.model.spot;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A spot as listed in its zone.
 */
public class SpotOverview implements Parcelable {
    private final String id;
    private final String name;

    @JsonCreator
    public SpotOverview(@JsonProperty("id") String id, @JsonProperty("name") String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The name is used both for the list rows and for the details screen's title.
     */
    public String getName() {
        return name;
    }

    public static final Creator<SpotOverview> CREATOR = new Creator<SpotOverview>() {
        @Override
        public SpotOverview createFromParcel(Parcel in) {
            // Reads id and then name, matching the order of writeToParcel.
            return new SpotOverview(in.readString(), in.readString());
        }

        @Override
        public SpotOverview[] newArray(int size) {
            return new SpotOverview[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
