/*
 * Robolectric tests for small listener and helper classes that act on Material Components widgets:
 * the bottom app bar's animation listeners, the FAB translator, the chip's outline provider and
 * the swipe-dismiss handler. Each test sets the widget fields the helper reads and calls the
 * helper directly with the shared animator or a test view. It then checks the fields, translation,
 * layout position, alpha and visibility the helper leaves behind.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.bottombar.BottomBarAnimListener;
import app.bottombar.BottomBarFabTranslator;
import app.bottombar.BottomBarMenuSwapListener;
import app.bottombar.BottomBarResetListener;
import app.swipe.SwipeDismissHandler;
import chip.ChipOutlineProvider;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Only passed through as the animation argument; no test starts it.
     */
    private final Animator animator = ValueAnimator.ofFloat(0f, 1f);

    @Test
    public void menuSwapInflatesThePendingMenuOnceThenTranslatesTheMenu() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActionMenuView menu = new ActionMenuView(activity);
        activity.setContentView(menu);
        // Runs the pending layout pass so the menu is attached before its bounds are set below.
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> inflated = new ArrayList<>();
        // Records each id handed to n instead of inflating anything.
        BottomAppBar bar = new BottomAppBar(activity) {
            @Override
            public void n(int menuResId) {
                inflated.add(menuResId);
            }
        };
        bar.layout(0, 0, 300, 56);
        menu.layout(200, 0, 300, 56);

        bar.a0 = 7;
        // A cancel before the end makes the end do nothing: a0 keeps 7 and n is never called.
        BottomBarMenuSwapListener cancelled = new BottomBarMenuSwapListener(bar, menu, 1, true);
        cancelled.onAnimationCancel(animator);
        cancelled.onAnimationEnd(animator);
        assertEquals(7, bar.a0);
        assertTrue(inflated.isEmpty());

        // An uncancelled end calls n once with the 7 from a0 and sets a0 to 0; the menu's
        // translation changes only when the posted work runs on the next idle.
        new BottomBarMenuSwapListener(bar, menu, 1, true).onAnimationEnd(animator);
        assertEquals(List.of(7), inflated);
        assertEquals(0, bar.a0);
        assertEquals(0f, menu.getTranslationX(), 0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-200f, menu.getTranslationX(), 0f);

        // With 0 as the third argument, n is not called again and the menu's translation is back
        // at 0 straight away.
        new BottomBarMenuSwapListener(bar, menu, 0, true).onAnimationEnd(animator);
        assertEquals(1, inflated.size());
        assertEquals(0f, menu.getTranslationX(), 0f);
    }

    @Test
    public void barAnimationListenersCountStartsAndClearTheirAnimatorAtTheEnd() {
        BottomAppBar bar = new BottomAppBar(context);
        // Both fields hold the same animator so the test can see which one each end clears.
        bar.R = animator;
        bar.S = animator;
        BottomBarAnimListener menuAnimation = new BottomBarAnimListener(bar);
        BottomBarResetListener fabAnimation = new BottomBarResetListener(bar);
        // Both starts add one to W; each end takes one off and clears its own field, R for
        // BottomBarAnimListener and S for BottomBarResetListener, leaving the other alone.
        menuAnimation.onAnimationStart(animator);
        fabAnimation.onAnimationStart(animator);
        assertEquals(2, bar.W);

        menuAnimation.onAnimationEnd(animator);
        assertEquals(1, bar.W);
        assertNull(bar.R);
        assertSame(animator, bar.S);
        fabAnimation.onAnimationEnd(animator);
        assertEquals(0, bar.W);
        assertNull(bar.S);
    }

    @Test
    public void hiddenFabMovesToTheBarsOffsetIsShownAndReportsTheEnd() {
        BottomAppBar bar = new BottomAppBar(context);
        bar.layout(0, 0, 300, 56);
        // W starts at 1 so the drop to 0 shows that the translator reported its end.
        bar.W = 1;
        FloatingActionButton fab = new FloatingActionButton(context);
        fab.setVisibility(View.INVISIBLE);

        // 122 is the expected offset for this 300-wide bar, and the invisible FAB is made visible
        // there.
        new BottomBarFabTranslator(bar, 1).a(fab);
        assertEquals(122f, fab.getTranslationX(), 0f);
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(0, bar.W);
    }

    @Test
    public void chipOutlineIsItsDrawablesOrTransparentWithout() {
        Chip chip = new Chip(context);
        // Bounds of 100 by 40 give an outline of the same rect with radius 20, half the height, at
        // full alpha.
        chip.f_4.setBounds(0, 0, 100, 40);
        ChipOutlineProvider provider = new ChipOutlineProvider(chip);
        Outline outline = new Outline();
        provider.getOutline(chip, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 100, 40), rect);
        assertEquals(20f, outline.getRadius(), 0f);
        assertEquals(1f, outline.getAlpha(), 0f);

        // Alpha is preset to 1 so the check shows the provider itself sets 0 when f_4 is null.
        chip.f_4 = null;
        Outline none = new Outline();
        none.setAlpha(1f);
        provider.getOutline(chip, none);
        assertEquals(0f, none.getAlpha(), 0f);
    }

    /**
     * Overriding getLayoutDirection lets each view be LTR (0) or RTL (1) without changing the
     * configuration; the view is laid out 100 wide at left 0.
     */
    private View swipeable(int layoutDirection) {
        View view = new View(context) {
            @Override
            public int getLayoutDirection() {
                return layoutDirection;
            }
        };
        view.layout(0, 0, 100, 50);
        return view;
    }

    @Test
    public void swipeDismissSlidesTheViewOffTowardsItsSideOrRefuses() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        ArrayList<View> dismissed = new ArrayList<>();
        behavior.listener = dismissed::add;
        // swipe direction, layout direction, where the view goes
        int[][] cases = {{0, 0, 100}, {1, 0, -100}, {0, 1, -100}, {1, 1, 100}, {2, 1, 100}};
        for (int[] c : cases) {
            behavior.swipeDirection = c[0];
            View view = swipeable(c[1]);
            // perform must report success, move the view a full width (100) to the side, fade it
            // to alpha 0 and pass it to the listener.
            assertTrue(new SwipeDismissHandler(behavior).perform(view, null));
            assertEquals(c[2], view.getLeft());
            assertEquals(0f, view.getAlpha(), 0f);
            assertSame(view, dismissed.get(dismissed.size() - 1));
        }

        // When canSwipeDismissView refuses, perform returns false and leaves position and alpha
        // untouched.
        SwipeDismissBehavior refusing = new SwipeDismissBehavior() {
            @Override
            public boolean canSwipeDismissView(View view) {
                return false;
            }
        };
        View kept = swipeable(0);
        assertFalse(new SwipeDismissHandler(refusing).perform(kept, null));
        assertEquals(0, kept.getLeft());
        assertEquals(1f, kept.getAlpha(), 0f);
    }
}
