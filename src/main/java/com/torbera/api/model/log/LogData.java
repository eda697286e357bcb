/*
 * Holds a log's general dive data in the form the API sends it: depths and duration as text,
 * rating and activities as option values. The numeric getters parse that text into whole numbers
 * and return null when it is absent or unreadable. The FromInt setters write numbers back as text.
 * The same fields are written to API query parameters and to a Parcel. Two helpers convert between
 * a start time plus duration and an end time.
 */
package com.torbera.api.model.log;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.torbera.api.ApiUtils;
import com.torbera.api.model.configuration.OptionItem;
import com.torbera.api.model.configuration.OptionItemList;
import com.torbera.util.JodaUtils;

import java.util.Map;

import org.joda.time.LocalDateTime;
import org.joda.time.Minutes;

public class LogData implements Parcelable {

    public static final Parcelable.Creator<LogData> CREATOR
            = new Parcelable.Creator<LogData>() {
        public LogData createFromParcel(Parcel in) {
            return new LogData(in);
        }
        public LogData[] newArray(int size) {
            return new LogData[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor below, field for field.
     */
    @Override public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(maxDepth);
        parcel.writeString(averageDepth);
        parcel.writeString(duration);
        parcel.writeParcelable(rating, flags);
        parcel.writeParcelable(activities, flags);
    }

    LogData(Parcel parcel) {
        maxDepth = parcel.readString();
        averageDepth = parcel.readString();
        duration = parcel.readString();
        // Both option fields are read with the same class loader.
        rating = parcel.readParcelable(OptionItemList.class.getClassLoader());
        activities = parcel.readParcelable(OptionItemList.class.getClassLoader());
    }

    public LogData() {
    }

    @JsonProperty("lbk_max_depth")
    private String maxDepth;
    @JsonProperty("lbk_avg_depth")
    private String averageDepth;
    @JsonProperty("lbk_dive_time")
    private String duration;

    @JsonProperty("lbk_rate")
    private OptionItem rating;
    @JsonProperty("lbk_dive_activity")
    private OptionItemList activities;

    public Integer getMaxDepth() {
        Integer value = null;
        try {
            if (!Strings.isNullOrEmpty(maxDepth)) {
                // Parsed as a double and truncated toward zero, so "12.7" gives 12 and "-3.5"
                // gives -3. Empty or unparseable text gives null.
                value = (int) Double.parseDouble(maxDepth);
            }
        } catch (NumberFormatException e) {
            // Silence pitiful exceptions
        }
        return value;
    }

    public void setMaxDepth(String maxDepth) {
        this.maxDepth = maxDepth;
    }

    public void setMaxDepthFromInt(Integer value) {
        // Null clears the field, and getMaxDepth then returns null.
        this.maxDepth = value == null ? null : value.toString();
    }

    public Integer getAverageDepth() {
        Integer value = null;
        try {
            if (!Strings.isNullOrEmpty(averageDepth)) {
                value = (int) Double.parseDouble(averageDepth);
            }
        } catch (NumberFormatException e) {
            // Silence pitiful exceptions
        }
        return value;
    }

    public void setAverageDepthFromInt(Integer value) {
        this.averageDepth = value == null ? null : value.toString();
    }

    public Integer getDuration() {
        Integer value = null;
        try {
            if (!Strings.isNullOrEmpty(duration)) {
                // Fractions are dropped, so "45" and "45.9" both give 45 minutes.
                value =  (int) Double.parseDouble(duration);
            }
        } catch (NumberFormatException e) {
            // Silence pitiful exceptions
        }
        return value;
    }

    public void setDurationFromInt(Integer value) {
        this.duration = value == null ? null : value.toString();
    }

    public OptionItemList getActivities() {
        return activities;
    }

    public void setActivities(OptionItemList activities) {
        this.activities = activities;
    }

    public OptionItem getRating() {
        return rating;
    }

    public void setRating(OptionItem rating) {
        this.rating = rating;
    }

    public Map<String, String> getQueryParameters() {
        Map<String, String> parameters = Maps.newHashMapWithExpectedSize(5);
        // Option values are converted through ApiUtils, and null text fields are sent as empty
        // strings, so all five keys are always present.
        parameters.put("lbk_rate", ApiUtils.convertToQueryParameter(rating));
        parameters.put("lbk_max_depth", Strings.nullToEmpty(maxDepth));
        parameters.put("lbk_avg_depth", Strings.nullToEmpty(averageDepth));
        parameters.put("lbk_dive_time", Strings.nullToEmpty(duration));
        parameters.put("lbk_dive_activity", ApiUtils.convertToQueryParameter(activities));

        return parameters;
    }

    public LocalDateTime computeEndTime(Log log) {
        LocalDateTime startTime = log.getStartTimestamp();
        Integer duration = getDuration();

        LocalDateTime endTime;
        if (JodaUtils.isValid(startTime)) {
            // A missing or zero duration makes the end equal the start; a negative duration puts
            // the end before the start.
            if (duration == null || duration == 0) {
                endTime = startTime;
            } else {
                // For example, a start of 10:00 with a duration of "45" gives 10:45.
                endTime = startTime.plusMinutes(duration);
            }
        } else {
            // Without a valid start, the current local time is used.
            endTime = new LocalDateTime();
        }

        return endTime;
    }

    public void applyEndTime(Log log, LocalDateTime endTime) {
        LocalDateTime startTime = log.getStartTimestamp();
        if (!JodaUtils.isValid(startTime) || !JodaUtils.isValid(endTime)) {
            // An invalid start or end resets the stored duration to "0".
            setDurationFromInt(0);
            return;
        }

        // Counts whole minutes only: 10:00 to 10:45:30 stores "45", and an end before the start
        // stores a negative number.
        setDurationFromInt(Minutes.minutesBetween(startTime, endTime).getMinutes());
    }
}
