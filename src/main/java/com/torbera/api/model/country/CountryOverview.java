/*
 * A listed country with its id, name and flag image URL, read by Jackson from the "id", "name" and
 * "flag_url" JSON fields. It can be parcelled so it can travel in intents and bundles. The parcel
 * holds three strings in the fixed order id, name, flag URL.
 */
package com.torbera.api.model.country;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A country as listed, with the URL of its flag image.
 */
public class CountryOverview implements Parcelable {
    private final String id;
    private final String name;
    private final String flagUrl;

    @JsonCreator
    public CountryOverview(@JsonProperty("id") String id, @JsonProperty("name") String name, @JsonProperty("flag_url") String flagUrl) {
        this.id = id;
        this.name = name;
        this.flagUrl = flagUrl;
    }

    public String getName() {
        return name;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public static final Creator<CountryOverview> CREATOR = new Creator<CountryOverview>() {
        @Override
        public CountryOverview createFromParcel(Parcel in) {
            // The arguments are evaluated left to right, so the three reads fill id, name and
            // flagUrl in the order writeToParcel wrote them.
            return new CountryOverview(in.readString(), in.readString(), in.readString());
        }

        @Override
        public CountryOverview[] newArray(int size) {
            return new CountryOverview[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in CREATOR; reordering one side without the other mixes
        // up the fields.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(flagUrl);
    }
}
