/*
 * Robolectric tests of the details screen for the first list item: the decoded title and
 * description, its picture, the share button and the up arrow. The activity is opened with the
 * exact Intent the list starts, so these tests also cover what MainActivity passes along.
 */
package com.belritro.generalscience;

import static com.belritro.generalscience.MoreAppsActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /**
     * The decoded description expected for the first item, shared by the display test and the
     * share test.
     */
    private static final String DESCRIPTION = "Gravity is the force by which every mass pulls every other mass."
            + " It keeps the Moon around the Earth and makes things fall.";

    // Opened as the program opens it: from the first row of the list.
    private DetailsActivity activity = open();

    private static DetailsActivity open() {
        shadowOf(MainActivityTest.startList()).performItemClick(0);
        // nextStarted() takes the Intent recorded by the row click, so it must follow
        // performItemClick; once taken, later nextStarted calls see only what the details screen
        // itself starts.
        return Robolectric.buildActivity(DetailsActivity.class, nextStarted()).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDecodedItemAndItsPicture() {
        assertEquals("Gravity", activity.getSupportActionBar().getTitle());
        assertEquals("Gravity", text(R.id.titleTV));
        assertEquals(DESCRIPTION, text(R.id.descriptionTV));
        ImageView backdrop = activity.findViewById(R.id.backdrop);
        assertEquals(R.drawable.item_gravity, shadowOf(backdrop.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fabSharesTitleAndDescription() {
        activity.findViewById(R.id.fab).performClick();

        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the title, one blank line, then the description.
        assertEquals("Gravity\n\n" + DESCRIPTION, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upArrowFinishes() {
        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
    }
}
