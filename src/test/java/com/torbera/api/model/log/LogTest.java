/*
 * Checks a dive log's data model. BasePropertyGroupProvider exposes it as one General group of
 * properties, with different lists for viewing and editing, and writing through a property changes
 * the log's data. It also checks how depth text becomes whole numbers, how query parameters keep
 * the raw text, how end time and duration convert into each other against the start time, and that
 * parceling keeps every field.
 */
package com.torbera.api.model.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.torbera.api.model.configuration.ApiConfiguration;
import com.torbera.api.model.configuration.OptionItem;
import com.torbera.api.model.configuration.OptionItemList;
import com.torbera.property.BaseProperty;
import com.torbera.property.PropertyGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;
import org.joda.time.Minutes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LocalDateTime start = new LocalDateTime(2026, 3, 1, 10, 0);

    /**
     * duration is parsed to an Integer, or left null; maxDepth goes in as raw text for LogData to
     * parse.
     */
    private static LogData data(String duration, String maxDepth) {
        LogData data = new LogData();
        data.setDurationFromInt(duration == null ? null : Integer.valueOf(duration));
        data.setMaxDepth(maxDepth);
        return data;
    }

    private static List<String> labels(List<? extends BaseProperty<?>> properties) {
        List<String> labels = new ArrayList<>();
        for (BaseProperty<?> property : properties) {
            labels.add(property.getLabel());
        }
        return labels;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void generalGroupShowsAndWritesBackTheLogData() {
        Log log = new Log(start, data("45", "18.5"));
        BasePropertyGroupProvider provider = new BasePropertyGroupProvider(context, new ApiConfiguration(), log);

        assertEquals(1, provider.getGroupCount());
        PropertyGroup<Log> group = provider.getGroupAt(0);
        assertEquals("General", group.getName());
        // The viewing list leads with Dive time, where the editing list below has Rating instead.
        assertEquals(List.of("Dive time", "Average depth", "Maximum depth", "Activities"), labels(group.getProperties(false)));
        List<BaseProperty<Log>> editable = group.getProperties(true);
        assertEquals(List.of("Rating", "Average depth", "Maximum depth", "Activities"), labels(editable));
        // "18.5" is truncated to 18.
        assertEquals(18, editable.get(2).getValue());

        OptionItem rating = new OptionItem("4", "Great");
        // Editable index 0 is Rating and index 2 is Maximum depth.
        editable.get(0).applyValue(log, rating);
        editable.get(2).applyValue(log, 30);
        assertSame(rating, log.getData().getRating());
        assertEquals(Integer.valueOf(30), log.getData().getMaxDepth());
        // The property reads back the value it just wrote.
        assertEquals(30, editable.get(2).getValue());
    }

    @Test
    public void logWithoutDataHasNoGroups() {
        // A log whose data is null gets no groups at all.
        assertEquals(0, new BasePropertyGroupProvider(context, new ApiConfiguration(), new Log(start, null)).getGroupCount());
    }

    @Test
    public void numbersAreTruncatedOrNull() {
        // Truncation goes toward zero, so 12.7 becomes 12 and -3.9 becomes -3. Non-numeric or
        // empty text becomes null.
        assertEquals(Integer.valueOf(12), data(null, "12.7").getMaxDepth());
        assertEquals(Integer.valueOf(-3), data(null, "-3.9").getMaxDepth());
        assertNull(data(null, "deep").getMaxDepth());
        assertNull(data(null, "").getMaxDepth());
    }

    @Test
    public void queryParametersHoldRawTextAndOptionIds() {
        LogData data = data("45", "12.7");
        OptionItemList activities = new OptionItemList();
        activities.add(new OptionItem("a", "Photo"));
        activities.add(new OptionItem("b", "Night"));
        data.setActivities(activities);

        Map<String, String> parameters = data.getQueryParameters();
        // All five keys are present even when unset. Depth keeps its raw text "12.7", unset fields
        // give "", and activities are joined by their ids with commas.
        assertEquals(5, parameters.size());
        assertEquals("12.7", parameters.get("lbk_max_depth"));
        assertEquals("45", parameters.get("lbk_dive_time"));
        assertEquals("", parameters.get("lbk_avg_depth"));
        assertEquals("", parameters.get("lbk_rate"));
        assertEquals("a,b", parameters.get("lbk_dive_activity"));
    }

    @Test
    public void endTimeIsComputedAndApplied() {
        // The 10:00 start plus 45 minutes gives 10:45; with no duration the end equals the start.
        assertEquals(new LocalDateTime(2026, 3, 1, 10, 45), data("45", null).computeEndTime(new Log(start, null)));
        assertEquals(start, data(null, null).computeEndTime(new Log(start, null)));
        // With no start time the result is the current time, so it is only checked to within a
        // minute.
        LocalDateTime now = data("45", null).computeEndTime(new Log(null, null));
        assertTrue(Math.abs(Minutes.minutesBetween(now, new LocalDateTime()).getMinutes()) < 1);

        LogData data = data(null, null);
        // 10:00 to 10:45:59 is 45 whole minutes, because the seconds are dropped.
        data.applyEndTime(new Log(start, null), new LocalDateTime(2026, 3, 1, 10, 45, 59));
        assertEquals(Integer.valueOf(45), data.getDuration());
        data.applyEndTime(new Log(null, null), new LocalDateTime());
        // With no start time the duration becomes 0.
        assertEquals(Integer.valueOf(0), data.getDuration());
    }

    @Test
    public void parcelRoundTrip() {
        LogData data = data("45", "18");
        data.setAverageDepthFromInt(9);
        data.setRating(new OptionItem("4", "Great"));
        OptionItemList activities = new OptionItemList();
        activities.add(new OptionItem("a", "Photo"));
        data.setActivities(activities);

        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start so the creator reads from the first written byte.
        parcel.setDataPosition(0);
        LogData copy = LogData.CREATOR.createFromParcel(parcel);

        // Both sides are compared through their query parameters, which cover every field.
        assertEquals(data.getQueryParameters(), copy.getQueryParameters());
    }
}
