/*
 * FloatingActionButton callback that shifts the button sideways by bar.B of the stored offset when
 * a is called. It then calls m on the button, passing true and a nested callback whose b calls
 * BottomAppBar.x on the bar.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomBarFabTranslator extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int offset;

    public BottomBarFabTranslator(BottomAppBar bar, int offset) {
        this.bar= bar;
        this.offset= offset;
    }

    @Override
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(bar.B(offset));
        fab.m(new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton fab) {
                BottomAppBar.x(bar);
            }
        }, true);
    }

}
