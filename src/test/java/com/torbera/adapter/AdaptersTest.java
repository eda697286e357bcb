/*
 * Checks the country and media list adapters under Robolectric. The checks cover which row views
 * they create, what those rows show before any image loads, whether passed-in views are reused,
 * and the country name filter. The image URLs point at localhost port 1, so no flag or media image
 * is loaded during the test.
 */
package com.torbera.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbera.api.model.base.Media;
import com.torbera.api.model.country.CountryOverview;
import com.torbera.widget.CountryCollectionItem;
import com.torbera.widget.MediaCollectionItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ViewGroup parent = new FrameLayout(context);

    /**
     * Relies on CountryCollectionItem adding the name TextView as its second child.
     */
    private static String name(View row) {
        return ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString();
    }

    @Test
    public void countryRowsShowNameAndMissingFlagAndFilter() throws InterruptedException {
        CountryCollectionAdapter adapter = new CountryCollectionAdapter(context);
        adapter.addItems(List.of(new CountryOverview("eg", "Egypt", null),
                new CountryOverview("fr", "France", "http://localhost:1/fr.png"),
                new CountryOverview("mt", "Malta", null)));

        assertEquals(3, adapter.getCount());
        View row = adapter.getView(0, null, parent);
        assertTrue(row instanceof CountryCollectionItem);
        assertEquals("Egypt", name(row));
        // Egypt has no flag URL, so the row shows the adapter's missing-flag drawable.
        assertSame(adapter.missingFlagDrawable, ((ImageView) ((ViewGroup) row).getChildAt(0)).getDrawable());
        // Passing the row as the convertView returns that same view, now bound to France.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("France", name(row));

        // Only France contains "ra". The test expects it to match the uppercase "RA", so matching
        // ignores case.
        adapter.getFilter().filter("RA");
        // Filtering finishes asynchronously, so this loop waits up to 200 × 10 ms while idling the
        // main looper until results are published.
        for (int i = 0; i < 200 && adapter.getCount() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, adapter.getCount());
        assertEquals("France", name(adapter.getView(0, null, parent)));
    }

    @Test
    public void mediaItemsShowPlaceholderAndAreReused() {
        MediaCollectionAdapter adapter = new MediaCollectionAdapter(context);
        adapter.addMedia(List.of(new Media("http://localhost:1/a.jpg"), new Media("http://localhost:1/b.jpg")));

        View item = adapter.getView(0, null, parent);
        assertTrue(item instanceof MediaCollectionItem);
        // No image has loaded, so the item still shows the adapter's placeholder drawable.
        assertSame(adapter.placeholderDrawable, ((ImageView) item).getDrawable());
        // Reusing the view for position 1 returns the same item rather than a new one.
        assertSame(item, adapter.getView(1, item, parent));
        assertEquals(2, adapter.getCount());
    }
}
