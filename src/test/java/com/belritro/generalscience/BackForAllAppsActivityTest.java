/*
 * Robolectric tests of the exit screen. Its app cards and rate button must open store links, Exit
 * and Back must finish it, and No must open MoreAppsActivity. Each test gets a freshly set-up
 * activity from the controller field. The helpers tap, nextStarted and assertOpensLink are
 * imported from MoreAppsActivityTest.
 */
package com.belritro.generalscience;

import static com.belritro.generalscience.MoreAppsActivityTest.assertOpensLink;
import static com.belritro.generalscience.MoreAppsActivityTest.nextStarted;
import static com.belritro.generalscience.MoreAppsActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// BackForAllAppsActivity ends the process in onDestroy unless No was pressed or it is recreated: destroy it only then.
@RunWith(RobolectricTestRunner.class)
public class BackForAllAppsActivityTest {

    /**
     * setup() runs create, start and resume, so the views exist before a test body runs; JUnit
     * builds a new test instance, and so a new activity, for every test.
     */
    private ActivityController<BackForAllAppsActivity> controller = Robolectric.buildActivity(BackForAllAppsActivity.class).setup();
    private BackForAllAppsActivity activity = controller.get();

    @Test
    public void cardsAndRateUsOpenTheirLinks() {
        // Position 2 is the third card; it counts attached children, which match adapter positions
        // because the grid starts unscrolled.
        tap((RecyclerView) activity.findViewById(R.id.recycler_view), 2);
        assertOpensLink("https://play.google.com/store/apps/details?id=com.belritro.socialscs9th", nextStarted());

        activity.findViewById(R.id.rateUsBTN).performClick();
        assertOpensLink("market://details?id=com.belritro.generalscience", nextStarted());
    }

    @Test
    public void exitFinishes() {
        activity.findViewById(R.id.exitBTN).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void noOpensTheStartScreenAndItsDestroyKeepsTheProcess() {
        activity.findViewById(R.id.noBTN).performClick();

        assertEquals(MoreAppsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Steps through pause, stop and destroy in the order the system uses after a finish.
        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void rotationRecreatesTheScreenAndKeepsTheProcess() {
        controller.recreate();

        // The old instance kept in activity is the one destroyed; controller.get() now returns the
        // new one, so the view check has to go through it.
        assertTrue(activity.isDestroyed());
        assertTrue(controller.get().findViewById(R.id.recycler_view).isShown());
    }

    @Test
    public void backMustBePressedTwiceWithinTwoSeconds() {
        activity.onBackPressed();
        assertEquals("Press BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Moves the main looper's clock 2001 ms, one past the two-second window, so the next press
        // counts as a first press again and shows a second toast instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        // Comes right after the previous press with no time advanced, so it falls inside the
        // window and finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
