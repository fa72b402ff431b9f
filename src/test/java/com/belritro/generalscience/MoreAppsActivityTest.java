/*
 * Robolectric tests of the launcher screen, a grid of six app cards with Start and More Apps
 * buttons. The file also holds static helpers that the other screen tests import. nextStarted
 * takes the next Intent the application recorded as started, tap fakes a finger press on a grid
 * cell, and assertOpensLink checks an Intent that opens a store link. The tests check what each
 * button or card starts, not the screen that then opens.
 */
package com.belritro.generalscience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

    /**
     * Each call removes the Intent it returns, so two calls in a row give two different starts,
     * and null once nothing more was started.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the grid cell at this position with a down and an up touch event. */
    static void tap(RecyclerView grid, int position) {
        // getChildAt counts attached cells, so the index matches the adapter position only while
        // the grid is unscrolled.
        View cell = grid.getChildAt(position);
        // Aims at the cell's centre in grid coordinates; a cell at x 0 with width 120 gives x 60.
        float x = cell.getX() + cell.getWidth() / 2f, y = cell.getY() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, with no movement and well before a
        // long press, so GestureDetector reports a single tap up.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void assertOpensLink(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        // Only these two bits are compared through the mask, so an Intent carrying extra flags
        // still passes as long as both of these are set.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        assertEquals(flags, intent.getFlags() & flags);
    }

    private MoreAppsActivity start() {
        return Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
    }

    private static String title(View cell) {
        return ((TextView) cell.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void launcherIntentOpensTheGridOfSixCardsThreeToARow() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belritro.generalscience");
        assertEquals(MoreAppsActivity.class.getName(), launch.getComponent().getClassName());
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class, launch).setup().get();

        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(6, grid.getChildCount());
        assertEquals("NCERT 10th All Subject [Hindi Medium] FREE", title(grid.getChildAt(0)));
        assertEquals("NCERT 10th Maths [ Hindi Medium ]", title(grid.getChildAt(5)));
        ImageView picture = grid.getChildAt(0).findViewById(R.id.thumbnail);
        assertEquals(R.drawable.all10th_hin_logo, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // Cells 0 and 2 sharing a y shows three cells to a row; the next check has cell 3 opening
        // a second row 5 pixels below the first row's bottom.
        assertEquals(grid.getChildAt(0).getY(), grid.getChildAt(2).getY(), 0);
        assertEquals(grid.getChildAt(0).getBottom() + 5, grid.getChildAt(3).getTop());
        assertTrue(activity.findViewById(R.id.startBTN).isShown());
        assertTrue(activity.findViewById(R.id.moreAppsBTN).isShown());
    }

    @Test
    public void tappingACardOpensItsLink() {
        tap((RecyclerView) start().findViewById(R.id.recycler_view), 4);

        assertOpensLink("https://play.google.com/store/apps/details?id=com.belritro.hindi10thscience", nextStarted());
    }

    @Test
    public void startOpensTheListAndFinishes() {
        MoreAppsActivity activity = start();
        activity.findViewById(R.id.startBTN).performClick();

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        start().findViewById(R.id.moreAppsBTN).performClick();

        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example Developer&hl=en", intent.getDataString());
    }

    @Test
    public void backFinishesAndOpensTheExitScreen() {
        MoreAppsActivity activity = start();
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(BackForAllAppsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
