/*
 * Checks that the list shows decoded titles in order and that tapping a row starts DetailsActivity
 * with that row's item. startList is also used by DetailsActivityTest, so both open the screen the
 * same way.
 */
package com.belritro.generalscience;

import static com.belritro.generalscience.MoreAppsActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belritro.generalscience.dto.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static ListView startList() {
        return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.list_view);
    }

    @Test
    public void listShowsDecodedTitlesAndATapOpensThatItemsDetails() {
        ListView list = startList();
        // The child count equals the item count only because all three rows are laid out on screen
        // at once.
        assertEquals(3, list.getChildCount());
        assertEquals("Gravity", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Photosynthesis", ((TextView) list.getChildAt(1)).getText().toString());

        shadowOf(list).performItemClick(1);
        Intent intent = nextStarted();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The extra still holds the encoded title, so the expected value is the Base64 form and
        // not the decoded text.
        assertEquals("UGhvdG9zeW50aGVzaXM=", ((ListItem) intent.getSerializableExtra("LIST_ITEM")).getTitle());
    }
}
