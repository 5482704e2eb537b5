package puzzle;

import models.BoardRegion;

/**
 * Makes the patterned regions (the hinted colour's unpainted ones) blink a few times, ending with
 * the pattern shown.
 */
public class HintBlinkTask implements Runnable {
    public static final int BLINKS = 3;
    public final PuzzleView view;
    public int step;

    public HintBlinkTask(PuzzleView view) {
        this.view = view;
    }

    @Override
    public void run() {
        step++;
        for (BoardRegion region : view.puzzleData.regions) {
            if (region.shader != null) {
                region.paint.setShader(step % 2 == 1 ? null : region.shader);
            }
        }
        view.invalidate();
        if (step < 2 * BLINKS) {
            view.postDelayed(this, 250L);
        }
    }
}
