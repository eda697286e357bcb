/*
 * Holds one dive spot's descriptive attributes, bound to JSON keys by Jackson, and moves them
 * between Android components through Parcel as well as out to the API as string parameters.
 * Choice-type attributes are OptionItem or OptionItemList values, while free text and the two
 * depths stay as raw strings. The parcel writer and the parcel constructor must walk the seventeen
 * fields in the same order, and getQueryParameters reuses the JSON key names so data sent back
 * matches what was read in.
 */
package com.torbera.api.model.spot;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.torbera.api.ApiUtils;
import com.torbera.api.model.configuration.OptionItem;
import com.torbera.api.model.configuration.OptionItemList;

import java.util.Map;

public class SpotData implements Parcelable {

    @JsonProperty("spot_freq_week") private OptionItem attendanceWeekDays;
    @JsonProperty("spot_freq_we") private OptionItem attendanceWeekEnd;
    @JsonProperty("spot_access") private OptionItem accessType;
    @JsonProperty("spot_access_time") private OptionItem accessTime;
    @JsonProperty("spot_access_easyness") private OptionItem easeOfAccess;
    @JsonProperty("spot_access_desc") private String accessDescription;
    @JsonProperty("spot_level") private OptionItem level;
    @JsonProperty("spot_bio_interest") private OptionItem bioInterest;
    /**
     * Kept as the raw string the server sent, so getMaxDepth parses on every call and a value that
     * fails to parse still round-trips unchanged through Parcel and query parameters.
     */
    @JsonProperty("spot_max_depth") private String maxDepth;
    @JsonProperty("spot_average_depth") private String averageDepth;
    @JsonProperty("spot_current") private OptionItem currents;
    @JsonProperty("spot_visibility") private OptionItem visibility;
    @JsonProperty("spot_rate") private OptionItem rating;
    @JsonProperty("spot_desc") private String description;
    @JsonProperty("spot_dive_type") private OptionItemList diveType;
    @JsonProperty("spot_dive_activities") private OptionItemList activities;
    @JsonProperty("spot_dive_dangers") private OptionItemList dangers;

    public SpotData() {
    }

    /**
     * Zero because no field carries a file descriptor.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * Field order here is the wire format: it must match the read order in SpotData(Parcel) one
     * for one, or later fields are read from the wrong positions. Nested parcelables get flag 0
     * rather than the incoming flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.attendanceWeekDays, 0);
        dest.writeParcelable(this.attendanceWeekEnd, 0);
        dest.writeParcelable(this.accessType, 0);
        dest.writeParcelable(this.accessTime, 0);
        dest.writeParcelable(this.easeOfAccess, 0);
        dest.writeString(this.accessDescription);
        dest.writeParcelable(this.level, 0);
        dest.writeParcelable(this.bioInterest, 0);
        dest.writeString(this.maxDepth);
        dest.writeString(this.averageDepth);
        dest.writeParcelable(this.currents, 0);
        dest.writeParcelable(this.visibility, 0);
        dest.writeParcelable(this.rating, 0);
        dest.writeString(this.description);
        dest.writeParcelable(this.diveType, 0);
        dest.writeParcelable(this.activities, 0);
        dest.writeParcelable(this.dangers, 0);
    }

    /**
     * Used by Parcel readers, including this class's own enclosing objects, to rebuild SpotData
     * via the package-private constructor below.
     */
    public static final Creator<SpotData> CREATOR = new Creator<SpotData>() {
        @Override
        public SpotData createFromParcel(Parcel source) { return new SpotData(source); }

        @Override
        public SpotData[] newArray(int size) { return new SpotData[size];}
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them, using each nested type's class
     * loader so its CREATOR can be found.
     */
    SpotData(Parcel in) {
        this.attendanceWeekDays = in.readParcelable(OptionItem.class.getClassLoader());
        this.attendanceWeekEnd = in.readParcelable(OptionItem.class.getClassLoader());
        this.accessType = in.readParcelable(OptionItem.class.getClassLoader());
        this.accessTime = in.readParcelable(OptionItem.class.getClassLoader());
        this.easeOfAccess = in.readParcelable(OptionItem.class.getClassLoader());
        this.accessDescription = in.readString();
        this.level = in.readParcelable(OptionItem.class.getClassLoader());
        this.bioInterest = in.readParcelable(OptionItem.class.getClassLoader());
        this.maxDepth = in.readString();
        this.averageDepth = in.readString();
        this.currents = in.readParcelable(OptionItem.class.getClassLoader());
        this.visibility = in.readParcelable(OptionItem.class.getClassLoader());
        this.rating = in.readParcelable(OptionItem.class.getClassLoader());
        this.description = in.readString();
        this.diveType = in.readParcelable(OptionItemList.class.getClassLoader());
        this.activities = in.readParcelable(OptionItemList.class.getClassLoader());
        this.dangers = in.readParcelable(OptionItemList.class.getClassLoader());
    }

    public OptionItem getAttendanceWeekDays() {
        return attendanceWeekDays;
    }

    public void setAttendanceWeekDays(OptionItem attendanceWeekDays) {
        this.attendanceWeekDays = attendanceWeekDays;
    }

    public OptionItem getAttendanceWeekEnd() {
        return attendanceWeekEnd;
    }

    public void setAttendanceWeekEnd(OptionItem attendanceWeekEnd) {
        this.attendanceWeekEnd = attendanceWeekEnd;
    }

    public OptionItem getAccessType() {
        return accessType;
    }

    public void setAccessType(OptionItem accessType) {
        this.accessType = accessType;
    }

    public OptionItem getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(OptionItem accessTime) {
        this.accessTime = accessTime;
    }

    public OptionItem getEaseOfAccess() {
        return easeOfAccess;
    }

    public void setEaseOfAccess(OptionItem easeOfAccess) {
        this.easeOfAccess = easeOfAccess;
    }

    public String getAccessDescription() {
        return accessDescription;
    }

    public void setAccessDescription(String accessDescription) {
        this.accessDescription = accessDescription;
    }

    public OptionItem getLevel() {
        return level;
    }

    public void setLevel(OptionItem level) {
        this.level = level;
    }

    public OptionItem getBioInterest() {
        return bioInterest;
    }

    public void setBioInterest(OptionItem bioInterest) {
        this.bioInterest = bioInterest;
    }

    /**
     * Returns null for a null, empty or unparseable string; otherwise parses as a double and
     * truncates toward zero, so "12.7" gives 12, "-3.9" gives -3 and "1e2" gives 100. A value
     * outside int range is clamped by the cast, so "1e12" gives Integer.MAX_VALUE.
     */
    public Integer getMaxDepth() {
        try {
            if (!Strings.isNullOrEmpty(maxDepth)) {
                return (int) Double.parseDouble(maxDepth);
            }
            return null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Stores the text as given without validation; getMaxDepth decides later whether it is usable.
     */
    public void setMaxDepth(String maxDepth) {
        this.maxDepth = maxDepth;
    }

    /**
     * Integer form of setMaxDepth: 15 is stored as "15", and null clears the field rather than
     * storing the text "null".
     */
    public void setMaxDepthFromInt(Integer maxDepth) {
        this.maxDepth = maxDepth == null ? null : maxDepth.toString();
    }

    /**
     * Same parsing rules as getMaxDepth: "8.9" yields 8, while "" or "deep" yields null.
     */
    public Integer getAverageDepth() {
        try {
            if (!Strings.isNullOrEmpty(averageDepth)) {
                return (int) Double.parseDouble(averageDepth);
            }
            return null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Stores 6 as "6"; null clears the stored depth.
     */
    public void setAverageDepthFromInt(Integer averageDepth) {
        this.averageDepth = averageDepth == null ? null : averageDepth.toString();
    }

    public void setAverageDepth(String averageDepth) {
        this.averageDepth = averageDepth;
    }

    public OptionItem getCurrents() {
        return currents;
    }

    public void setCurrents(OptionItem currents) {
        this.currents = currents;
    }

    public OptionItem getVisibility() {
        return visibility;
    }

    public void setVisibility(OptionItem visibility) {
        this.visibility = visibility;
    }

    public OptionItem getRating() {
        return rating;
    }

    public void setRating(OptionItem rating) {
        this.rating = rating;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public OptionItemList getDiveType() {
        return diveType;
    }

    public void setDiveType(OptionItemList diveType) {
        this.diveType = diveType;
    }

    public OptionItemList getActivities() {
        return activities;
    }

    public void setActivities(OptionItemList activities) {
        this.activities = activities;
    }

    public OptionItemList getDangers() {
        return dangers;
    }

    public void setDangers(OptionItemList dangers) {
        this.dangers = dangers;
    }

    /**
     * Builds one entry per field, seventeen in all, under the same keys as the JSON annotations.
     * Plain strings pass through nullToEmpty, so an unset description or depth is sent as an empty
     * value instead of being omitted; option fields are turned into strings by ApiUtils. The
     * expected size of 20 only sizes the map and leaves room above the seventeen keys.
     */
    public Map<String, String> getQueryParameters() {
        Map<String, String> params = Maps.newHashMapWithExpectedSize(20);
        params.put("spot_freq_week", ApiUtils.convertToQueryParameter(attendanceWeekDays));
        params.put("spot_freq_we", ApiUtils.convertToQueryParameter(attendanceWeekEnd));
        params.put("spot_access", ApiUtils.convertToQueryParameter(accessType));
        params.put("spot_access_time", ApiUtils.convertToQueryParameter(accessTime));
        params.put("spot_access_easyness", ApiUtils.convertToQueryParameter(easeOfAccess));
        params.put("spot_access_desc", Strings.nullToEmpty(accessDescription));
        params.put("spot_level", ApiUtils.convertToQueryParameter(level));
        params.put("spot_bio_interest", ApiUtils.convertToQueryParameter(bioInterest));
        // The raw depth string is sent, not the truncated integer, so "12.7" goes out as "12.7".
        params.put("spot_max_depth", Strings.nullToEmpty(maxDepth));
        params.put("spot_average_depth", Strings.nullToEmpty(averageDepth));
        params.put("spot_current", ApiUtils.convertToQueryParameter(currents));
        params.put("spot_visibility", ApiUtils.convertToQueryParameter(visibility));
        params.put("spot_rate", ApiUtils.convertToQueryParameter(rating));
        params.put("spot_desc", Strings.nullToEmpty(description));
        params.put("spot_dive_type", ApiUtils.convertToQueryParameter(diveType));
        params.put("spot_dive_activities", ApiUtils.convertToQueryParameter(activities));
        params.put("spot_dive_dangers", ApiUtils.convertToQueryParameter(dangers));
        return params;
    }
}
