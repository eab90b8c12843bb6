/*
 * Checks the experience grouping screen's drag and drop. The screen is launched directly with an
 * activity id, and its nine-cell grid is read as names. One person is dragged with synthetic touch
 * events, after which both the StubServer grouping record and the redrawn grid are checked. The
 * controller is torn down in finally, so a failing assertion does not leave the screen running
 * into the next test.
 */
package com.lorverix.sportstravel.app.team.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The experience grouping: people in a 3x3 grid of teams, dragged from one team to another. */
@RunWith(RobolectricTestRunner.class)
public class ExpTeamMainActivityTest {

    @Test
    public void draggingOneselfToAnotherTeamMovesOneThere() throws Exception {
        DxHomeActivityTest.logIn();
        // nothing in the app opens it; it reads the activity
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpTeamMainActivity.class).putExtra("actId", "102");
        // setup runs the screen through create, start and resume; the settle after it lets the
        // grouping load land.
        ActivityController<ExpTeamMainActivity> controller = Robolectric.buildActivity(ExpTeamMainActivity.class, intent).setup();
        try {
            Screens.settle();
            RecyclerView grid = controller.get().findViewById(R.id.rv);
            // the newcomer takes the first free seat: the red team's third
            assertEquals(List.of("阿强", "小美", "小旅", "大刘", "空位", "空位", "空位", "空位", "空位"), names(grid));

            // Dragging cell 2 onto cell 4 moves that person into the second troop. The server
            // shows uid 1001 as that troop's second user, and the grid shows an empty seat where
            // the person was.
            drag(grid, 2, 4);
            JSONArray yellow = StubServer.start().teamZs.grouping("102").getJSONArray("troops").getJSONObject(1).getJSONArray("users");
            assertEquals("1001", yellow.getJSONObject(1).getString("uid"));
            assertEquals(List.of("阿强", "小美", "空位", "大刘", "小旅", "空位", "空位", "空位", "空位"), names(grid));
        } finally {
            // Paused, stopped and destroyed in order, then settled, so work the teardown posts
            // runs before the next test.
            controller.pause().stop().destroy();
            Screens.settle();
        }
    }

    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // findViewByPosition returns null for a cell that is not laid out, so the assertion
            // names the cell index instead of failing on a null.
            View cell = grid.getLayoutManager().findViewByPosition(i);
            assertTrue("cell " + i + " shown", cell != null);
            names.add(((TextView) cell.findViewById(R.id.tv_user_name)).getText().toString());
        }
        return names;
    }

    /** Long-presses one cell and drops it just past the other, as a finger does. */
    private static void drag(RecyclerView grid, int from, int to) {
        View a = grid.getLayoutManager().findViewByPosition(from);
        View b = grid.getLayoutManager().findViewByPosition(to);
        // Starts at the source centre; the target point is b's left edge plus half a cell less 5%,
        // and b's top plus 80% of a cell. With 100 px cells, a in column 2 row 0 and b in column 1
        // row 1: dx is -105, dy 130, so the drag runs from (250, 50) to (145, 180).
        float x = a.getLeft() + a.getWidth() / 2f;
        float y = a.getTop() + a.getHeight() / 2f;
        float dx = b.getLeft() - a.getLeft() - a.getWidth() * 0.05f;
        float dy = b.getTop() - a.getTop() + a.getHeight() * 0.3f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for 800 ms of looper time is longer than the platform's default long-press
        // timeout, so the grid's drag begins before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Moves to 20%, 50% and 100% of the way, the last repeated, each followed by 50 ms of
        // idle, so the drag sees gradual motion and then a rest on the target.
        for (float part : new float[]{0.2f, 0.5f, 1f, 1f}) {
            long now = SystemClock.uptimeMillis();
            grid.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, x + dx * part, y + dy * part, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        long up = SystemClock.uptimeMillis();
        // Released at the full offset, then settled so the swap and its server call finish before
        // the caller reads the grid.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        Screens.settle();
    }
}
