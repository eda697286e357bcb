/*
 * Checks a dive spot's data model as shown through BasePropertyGroupProvider. The spot has four
 * property groups in fixed order, and writing through a property changes the spot's SpotData. The
 * file also checks how depth text becomes whole numbers, that parceling keeps all seventeen
 * fields, and how each field maps to its own query key.
 */
package com.torbera.api.model.spot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Parcel;

import com.torbera.api.model.configuration.ApiConfiguration;
import com.torbera.api.model.configuration.OptionItem;
import com.torbera.api.model.configuration.OptionItemList;
import com.torbera.property.PropertyGroup;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpotTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds an option list from ids, each labelled "label" plus its id.
     */
    private static OptionItemList list(String... ids) {
        OptionItemList list = new OptionItemList();
        for (String id : ids) {
            list.add(new OptionItem(id, "label " + id));
        }
        return list;
    }

    @Test
    public void groupsComeInOrderAndWriteBackTheSpotData() {
        SpotDetails spot = new SpotDetails(new SpotData());
        BasePropertyGroupProvider provider = new BasePropertyGroupProvider(context, new ApiConfiguration(), spot);

        assertEquals(4, provider.getGroupCount());
        PropertyGroup<SpotDetails> access = provider.getGroupAt(0);
        PropertyGroup<SpotDetails> characteristics = provider.getGroupAt(1);
        PropertyGroup<SpotDetails> interest = provider.getGroupAt(2);
        PropertyGroup<SpotDetails> moreInfo = provider.getGroupAt(3);
        assertEquals("Access", access.getName());
        assertEquals("Characteristics", characteristics.getName());
        assertEquals("Interest", interest.getName());
        assertEquals("More info", moreInfo.getName());
        // Some groups are counted through their editing list and Characteristics through its
        // viewing list.
        assertEquals(3, access.getProperties(true).size());
        assertEquals(6, characteristics.getProperties(false).size());
        assertEquals(3, interest.getProperties(true).size());
        assertEquals(3, moreInfo.getProperties(true).size());

        OptionItem rating = new OptionItem("5", "Superb");
        OptionItemList dangers = list("boats", "nets");
        // The Access group's description property writes the access description, not the spot
        // description.
        access.getDescriptionProperty().applyValue(spot, "From the beach");
        // Index 1 of the editable Characteristics properties is maximum depth.
        characteristics.getProperties(true).get(1).applyValue(spot, 40);
        interest.getProperties(true).get(0).applyValue(spot, rating);
        // Index 2 of More info is dangers. assertSame below shows the same list object is stored.
        moreInfo.getProperties(true).get(2).applyValue(spot, dangers);

        assertEquals("From the beach", spot.getData().getAccessDescription());
        assertEquals(Integer.valueOf(40), spot.getData().getMaxDepth());
        assertSame(rating, spot.getData().getRating());
        assertSame(dangers, spot.getData().getDangers());
    }

    @Test
    public void spotWithoutDataHasNoGroups() {
        // A spot whose data is null gets no groups.
        assertEquals(0, new BasePropertyGroupProvider(context, new ApiConfiguration(), new SpotDetails(null)).getGroupCount());
    }

    @Test
    public void depthsAreTruncatedOrNull() {
        SpotData data = new SpotData();
        data.setMaxDepth("12.7");
        data.setAverageDepth("1e10");
        assertEquals(Integer.valueOf(12), data.getMaxDepth());
        // "1e10" parses but exceeds the int range, so it is clamped to Integer.MAX_VALUE rather
        // than wrapping.
        assertEquals(Integer.valueOf(Integer.MAX_VALUE), data.getAverageDepth());
        data.setMaxDepth("deep");
        // Non-numeric text gives null.
        assertNull(data.getMaxDepth());
    }

    @Test
    public void parcelKeepsAllSeventeenFieldsAndQueryHasSeventeenKeys() {
        SpotData data = new SpotData();
        // Every field gets a distinct value so that a field lost or swapped in the parcel would
        // change the map.
        data.setAttendanceWeekDays(new OptionItem("1", "Low"));
        data.setAttendanceWeekEnd(new OptionItem("2", "High"));
        data.setAccessType(new OptionItem("3", "Boat"));
        data.setAccessTime(new OptionItem("4", "Short"));
        data.setEaseOfAccess(new OptionItem("5", "Easy"));
        data.setAccessDescription("Ramp");
        data.setLevel(new OptionItem("6", "Open water"));
        data.setBioInterest(new OptionItem("7", "Rich"));
        data.setMaxDepth("30.5");
        data.setAverageDepth("18");
        data.setCurrents(new OptionItem("8", "Weak"));
        data.setVisibility(new OptionItem("9", "Clear"));
        data.setRating(new OptionItem("10", "Superb"));
        data.setDescription("Wreck");
        data.setDiveType(list("11", "12"));
        data.setActivities(list("13"));
        data.setDangers(list("14", "15"));

        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Map<String, String> copied = SpotData.CREATOR.createFromParcel(parcel).getQueryParameters();

        Map<String, String> parameters = data.getQueryParameters();
        // Seventeen fields give seventeen keys. Single options give their id, lists give ids
        // joined with commas, and depths keep their raw text such as "30.5".
        assertEquals(17, parameters.size());
        assertEquals(parameters, copied);
        assertEquals("1", parameters.get("spot_freq_week"));
        assertEquals("2", parameters.get("spot_freq_we"));
        assertEquals("3", parameters.get("spot_access"));
        assertEquals("4", parameters.get("spot_access_time"));
        assertEquals("5", parameters.get("spot_access_easyness"));
        assertEquals("Ramp", parameters.get("spot_access_desc"));
        assertEquals("6", parameters.get("spot_level"));
        assertEquals("7", parameters.get("spot_bio_interest"));
        assertEquals("30.5", parameters.get("spot_max_depth"));
        assertEquals("18", parameters.get("spot_average_depth"));
        assertEquals("8", parameters.get("spot_current"));
        assertEquals("9", parameters.get("spot_visibility"));
        assertEquals("10", parameters.get("spot_rate"));
        assertEquals("Wreck", parameters.get("spot_desc"));
        assertEquals("11,12", parameters.get("spot_dive_type"));
        assertEquals("13", parameters.get("spot_dive_activities"));
        assertEquals("14,15", parameters.get("spot_dive_dangers"));
        // An unset list gives an empty string rather than a missing key.
        assertEquals("", new SpotData().getQueryParameters().get("spot_dive_dangers"));
    }
}
