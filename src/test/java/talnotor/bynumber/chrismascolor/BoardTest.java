/*
 * Robolectric tests of a colouring board from opening to completion. Each test opens a
 * BoardActivity for one picture and waits until its palette adapter exists. It then drives the
 * board through touch events on the board view and clicks on palette chips and toolbar buttons,
 * checking the regions, levels, shader, sound, preferences and started activities. Taps aim at the
 * centre of a region's bounds mapped through the board's matrix, so they follow any panning the
 * board has done. paintAll paints a picture to the end, and the completion tests feed its
 * CompleteActivity intent and results back into the board.
 */
package talnotor.bynumber.chrismascolor;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import models.BoardLevel;
import models.BoardRegion;
import talnotor.bynumber.chrismascolor.activitys.BoardActivity;
import talnotor.bynumber.chrismascolor.activitys.CompleteActivity;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {
    // The colours of ic_1, in the order in which they first appear
    static final int[] IC_1_COLORS = {0xFFE53935, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA};
    /**
     * How many regions each of those colours has in ic_1, which is also what its palette chip
     * shows at the start.
     */
    static final int[] IC_1_COUNTS = {3, 3, 2, 1};

    @Before
    public void setUp() {
        // Without this the shadow media player would not know the app's sounds, and the music and
        // fill sound could not play.
        Media.register();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the activities keep their settings in the file named prefs.
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static BoardActivity openBoard(int position) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class).putExtra("sPosition", position);
        BoardActivity board = Robolectric.buildActivity(BoardActivity.class, intent).setup().get();
        // levelAdapter appears only after the board finishes loading, which can need real time as
        // well as looper idles, so the loop sleeps 5 ms and idles up to 200 times (about a
        // second).
        for (int i = 0; i < 200 && board.levelAdapter == null; i++) {
            Thread.sleep(5);
            idle();
        }
        // One more idle lets anything posted along with the adapter run before the test reads
        // views.
        idle();
        return board;
    }

    static RectF boundsOnScreen(BoardActivity board, BoardRegion region) {
        RectF bounds = new RectF();
        // Bounds come out in the board's own coordinates; mapping through the matrix gives the
        // view coordinates a touch event needs.
        region.path.computeBounds(bounds, true);
        board.boardView.matrix.mapRect(bounds);
        return bounds;
    }

    static void tapAt(BoardActivity board, float x, float y) {
        // A down then an up at the same point, because the board reports a tap only on the up.
        board.boardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        board.boardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void tap(BoardActivity board, BoardRegion region) {
        RectF bounds = boundsOnScreen(board, region);
        tapAt(board, bounds.centerX(), bounds.centerY());
    }

    static TextView chip(BoardActivity board, int position) {
        RecyclerView palette = board.findViewById(R.id.rvBoardId);
        // Assumes the palette has laid out a child for that position.
        return palette.getChildAt(position).findViewById(R.id.itemColor);
    }

    static Intent paintAll(BoardActivity board) {
        // Relies on the board taking a painted region out of its level and a finished level out of
        // levels, so the loop stops once every colour is done.
        while (!board.levels.isEmpty()) {
            tap(board, board.levels.get(board.currentItem).regions.get(0));
        }
        // The board starts CompleteActivity for a result after the last region; the 500 ms lets
        // any delay before that pass.
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        ShadowActivity.IntentForResult complete = shadowOf(board).getNextStartedActivityForResult();
        assertEquals(CompleteActivity.class.getName(), complete.intent.getComponent().getClassName());
        return complete.intent;
    }

    @Test
    public void boardReadsThePictureIntoBlankRegionsGroupedByColour() throws Exception {
        BoardActivity board = openBoard(0);
        // Position 0 shows as the first of two pictures.
        assertEquals("1/2", ((TextView) board.findViewById(R.id.toolBarTitleId)).getText().toString());
        assertEquals(IC_1_COLORS.length, board.levels.size());
        int outlines = 0;
        for (BoardRegion region : board.boardView.puzzleData.regions) {
            outlines += region.color == 0xFF000000 ? 1 : 0;
            // After loading, every region is blank (-1) or black, and ic_1 has exactly one black
            // outline region.
            assertTrue(region.color == -1 || region.color == 0xFF000000);
        }
        assertEquals(1, outlines);
        for (int i = 0; i < IC_1_COLORS.length; i++) {
            BoardLevel level = board.levels.get(i);
            assertEquals(IC_1_COLORS[i], level.color);
            assertEquals(IC_1_COUNTS[i], level.regions.size());
            assertEquals(String.valueOf(IC_1_COUNTS[i]), chip(board, i).getText().toString());
            for (BoardRegion region : level.regions) {
                // Only the current colour, the first, carries the board's pattern.
                assertSame(i == 0 ? board.shader : null, region.shader);
            }
        }
    }

    @Test
    public void tappingAChipMakesItsColourCurrent() throws Exception {
        BoardActivity board = openBoard(0);
        // Clicking a chip moves currentItem and the adapter's selection together, and moves the
        // pattern from the old colour's regions to the new one's.
        chip(board, 1).performClick();
        assertEquals(1, board.currentItem);
        assertEquals(1, board.levelAdapter.selectedPosition);
        for (BoardRegion region : board.levels.get(0).regions) {
            assertNull(region.shader);
        }
        for (BoardRegion region : board.levels.get(1).regions) {
            assertSame(board.shader, region.shader);
        }
    }

    @Test
    public void tappingPaintsOnlyRegionsOfTheCurrentColourAndMovesOnWhenOneIsDone() throws Exception {
        BoardActivity board = openBoard(0);
        ArrayList<BoardRegion> reds = new ArrayList<>(board.levels.get(0).regions);
        BoardRegion green = board.levels.get(1).regions.get(0);

        // A tap on a region of the current colour paints it with that colour, drops its pattern,
        // lowers the chip's count from 3 to 2 and starts the fill sound.
        tap(board, reds.get(0));
        idle();
        assertEquals(IC_1_COLORS[0], reds.get(0).color);
        assertNull(reds.get(0).shader);
        assertEquals("2", chip(board, 0).getText().toString());
        assertTrue(board.fillSound.isPlaying());

        // A region of another colour, the point (0, 0) and a point outside the picture all leave
        // the board as it was: green stays blank and the counts stay 3 and 2.
        tap(board, green);
        tapAt(board, 0, 0);
        tapAt(board, -5, -5);
        assertEquals(-1, green.color);
        assertEquals(3, board.levels.get(1).regions.size());
        assertEquals(2, board.levels.get(0).regions.size());

        // Painting the last two reds empties the first level, which is dropped, so three levels
        // remain, the current colour becomes green with its regions patterned, and chip 0 now
        // shows green's count of 3.
        tap(board, reds.get(1));
        tap(board, reds.get(2));
        idle();
        assertEquals(3, board.levels.size());
        assertEquals(IC_1_COLORS[1], board.levels.get(board.currentItem).color);
        assertSame(board.shader, green.shader);
        assertEquals("3", chip(board, 0).getText().toString());
    }

    @Test
    public void noFillSoundWhileSoundIsOff() throws Exception {
        // With sound off the board never creates the fill player, yet painting still works.
        prefs().edit().putBoolean("soundEnable", false).commit();
        BoardActivity board = openBoard(0);
        BoardRegion red = board.levels.get(0).regions.get(0);
        tap(board, red);
        assertEquals(IC_1_COLORS[0], red.color);
        assertNull(board.fillSound);
    }

    @Test
    public void hintCentresTheFirstBlankRegionBlinksAndCostsOneHint() throws Exception {
        // One hint, so a second press reaches the no-hints path.
        prefs().edit().putInt("noOfHints", 1).commit();
        BoardActivity board = openBoard(0);
        TextView hints = board.findViewById(R.id.toolBarNextButtonId);
        assertEquals("1", hints.getText().toString());
        BoardRegion first = board.levels.get(0).regions.get(0);

        // A press takes one hint, saves and shows the new count, pans the board so the first blank
        // region of the current colour is centred, and starts the blink.
        hints.performClick();
        assertEquals(0, prefs().getInt("noOfHints", -1));
        assertEquals("0", hints.getText().toString());
        // The point halfway along the region's outline goes to the board's centre (Robolectric's
        // legacy PathMeasure gives no real point, so the test measures as the board does)
        PathMeasure measure = new PathMeasure(first.path, false);
        float[] pos = new float[2];
        measure.getPosTan(measure.getLength() * 0.5f, pos, null);
        float[] moved = new float[9];
        board.boardView.matrix.getValues(moved);
        // The translation puts the measured point at the view's centre; a positive MTRANS_X shows
        // the board really moved.
        assertEquals(board.boardView.getWidth() / 2 - pos[0], moved[Matrix.MTRANS_X], 0.01f);
        assertEquals(board.boardView.getHeight() / 2 - pos[1], moved[Matrix.MTRANS_Y], 0.01f);
        assertTrue(moved[Matrix.MTRANS_X] > 0);
        // HintBlinkTask toggles every 250 ms, clearing the pattern on odd steps and restoring it
        // on even ones; it stops after six steps, so the pattern is shown again once the longer
        // wait has passed.
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        assertNull(first.paint.getShader());
        ShadowLooper.idleMainLooper(3000, MILLISECONDS);
        assertSame(board.shader, first.paint.getShader());

        // With no hints left the press only shows a toast, and the matrix keeps the earlier pan.
        hints.performClick();
        assertEquals("No hints.", ShadowToast.getTextOfLatestToast());
        float[] after = new float[9];
        board.boardView.matrix.getValues(after);
        assertEquals(moved[Matrix.MTRANS_X], after[Matrix.MTRANS_X], 0f);
        assertEquals(moved[Matrix.MTRANS_Y], after[Matrix.MTRANS_Y], 0f);
    }

    @Test
    public void backWarnsFirstAndLeavesOnASecondPressWithinTwoSeconds() throws Exception {
        BoardActivity board = openBoard(0);
        // The first back, from the toolbar here, only warns.
        board.findViewById(R.id.toolBarBackButtonId).performClick();
        assertEquals("Please click BACK again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(board.isFinishing());
        // After two seconds the warning has lapsed, so the next press warns again instead of
        // leaving; a press straight after it finishes the board.
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        board.onBackPressed();
        assertFalse(board.isFinishing());
        board.onBackPressed();
        assertTrue(board.isFinishing());
    }

    @Test
    public void finishedPictureOpensCompleteWhoseNextGivesAHintAndTheNextBoard() throws Exception {
        // Two hints, so the one added by Next shows up as 3.
        prefs().edit().putInt("noOfHints", 2).commit();
        BoardActivity board = openBoard(1);
        Intent toComplete = paintAll(board);
        // The completion intent carries the board's position, from which CompleteActivity picks
        // the next picture: position 1, the last of two, wraps to 0.
        assertEquals(1, toComplete.getIntExtra("sPosition", -1));

        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class, toComplete).setup().get();
        complete.findViewById(R.id.goToNextLavelId).performClick();
        assertEquals(3, prefs().getInt("noOfHints", 0));
        Intent next = shadowOf(complete).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("sPosition", -1));
        // Next sets RESULT_OK and closes CompleteActivity, and the board finishes when that result
        // reaches it.
        assertEquals(Activity.RESULT_OK, shadowOf(complete).getResultCode());
        assertTrue(complete.isFinishing());

        shadowOf(board).receiveResult(toComplete, Activity.RESULT_OK, null);
        assertTrue(board.isFinishing());

        // A completion for position 0 leads on to position 1.
        Intent fromFirst = new Intent(complete, CompleteActivity.class).putExtra("sPosition", 0);
        CompleteActivity second = Robolectric.buildActivity(CompleteActivity.class, fromFirst).setup().get();
        second.findViewById(R.id.goToNextLavelId).performClick();
        assertEquals(1, shadowOf(second).getNextStartedActivity().getIntExtra("sPosition", -1));
    }

    @Test
    public void cancelAndBackOnCompleteCloseTheFinishedBoard() throws Exception {
        BoardActivity board = openBoard(1);
        Intent toComplete = paintAll(board);
        assertNotNull(toComplete);

        CompleteActivity cancelled = Robolectric.buildActivity(CompleteActivity.class, toComplete).setup().get();
        // Cancel and back both return RESULT_OK too, so the finished board closes whichever way
        // CompleteActivity is left.
        cancelled.findViewById(R.id.cancelPlayId).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());

        CompleteActivity backed = Robolectric.buildActivity(CompleteActivity.class, toComplete).setup().get();
        backed.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(backed).getResultCode());
        assertTrue(backed.isFinishing());

        // The board ignores a cancelled result and finishes only on RESULT_OK.
        shadowOf(board).receiveResult(toComplete, Activity.RESULT_CANCELED, null);
        assertFalse(board.isFinishing());
        shadowOf(board).receiveResult(toComplete, Activity.RESULT_OK, null);
        assertTrue(board.isFinishing());
    }
}
