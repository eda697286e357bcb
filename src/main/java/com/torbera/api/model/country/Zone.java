/*
 * A country's diving zone with its id and name, built by Jackson from JSON and parcelled as two
 * strings, id then name.
 */
package com.torbera.api.model.country;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A diving zone of a country.
 */
public class Zone implements Parcelable {
    private final String id;
    private final String name;

    @JsonCreator
    public Zone(@JsonProperty("id") String id, @JsonProperty("name") String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The id becomes part of the spots request path, zones/<id>/spots.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static final Creator<Zone> CREATOR = new Creator<Zone>() {
        @Override
        public Zone createFromParcel(Parcel in) {
            // Reads id and then name, in the order writeToParcel writes them.
            return new Zone(in.readString(), in.readString());
        }

        @Override
        public Zone[] newArray(int size) {
            return new Zone[size];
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
