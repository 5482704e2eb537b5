/*
 * Turns a picture resource into paintable regions and reports taps on them. The constructor labels
 * every pixel with a flood fill, giving one BoardRegion per 4-connected area of a single exact
 * ARGB value. It then builds each region's path from row runs, scaled so the picture fills the
 * screen's width. A region's index in the list equals its label, which regionAt relies on to go
 * from a pixel back to its region. Drawing and hit-testing both pass through the shared matrix, so
 * panning the board means changing that matrix.
 */
package puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import models.BoardRegion;

/**
 * The board: the picture read into regions, one for each connected area of one colour (the black
 * ones are its outlines), scaled to the screen's width and drawn through matrix.
 */
public class PuzzleView extends View {

    /**
     * Receives the region under a finger when a touch ends; no call is made for touches outside
     * the picture.
     */
    public interface PuzzleListener {
        void onRegionClick(BoardRegion region);
    }

    /**
     * Holds the regions in label order; other classes such as the hint blink walk this list.
     */
    public static class PuzzleData {
        public final ArrayList<BoardRegion> regions = new ArrayList<>();
    }

    public final PuzzleData puzzleData = new PuzzleData();
    public Matrix matrix = new Matrix();
    public PuzzleListener listener;
    // The region index of each pixel of the picture
    public final int[] labels;
    public final int pictureWidth;
    /**
     * Screen width over picture width, e.g. 1080 / 270 = 4, so one picture pixel becomes a 4 by 4
     * square of path while labels stay in picture pixels.
     */
    public final float scale;

    public PuzzleView(Context context, int resId) {
        super(context);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Keeps the bitmap at the resource's own pixel size instead of scaling it for the screen
        // density, so labels line up with the picture's pixels one to one.
        options.inScaled = false;
        Bitmap picture = BitmapFactory.decodeResource(getResources(), resId, options);
        this.pictureWidth = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[pictureWidth * height];
        picture.getPixels(pixels, 0, pictureWidth, 0, 0, pictureWidth, height);
        this.scale = (float) getResources().getDisplayMetrics().widthPixels / pictureWidth;
        this.labels = new int[pixels.length];
        // -1 marks a pixel not yet given to a region; by the end of the loop every pixel has a
        // label.
        Arrays.fill(labels, -1);

        // Each pixel is labelled before it is pushed, so it enters the stack at most once and
        // pixels.length slots always suffice.
        int[] stack = new int[pixels.length];
        for (int start = 0; start < pixels.length; start++) {
            if (labels[start] >= 0) {
                continue;
            }
            // The new region's label is its index in the list; its colour is the start pixel's,
            // and only pixels of exactly that value join it.
            int label = puzzleData.regions.size();
            puzzleData.regions.add(new BoardRegion(pixels[start], new Path()));
            labels[start] = label;
            int size = 0;
            stack[size++] = start;
            while (size > 0) {
                int p = stack[--size];
                int x = p % pictureWidth;
                // Left and right are dropped at the row's edges so a fill can't wrap into the next
                // row; up and down may fall outside the array and are dropped by the bounds check
                // below. For width 4 and p = 4 (x = 0) this gives -1, 5, 0 and 8.
                int[] neighbours = {x > 0 ? p - 1 : -1, x < pictureWidth - 1 ? p + 1 : -1, p - pictureWidth, p + pictureWidth};
                for (int n : neighbours) {
                    if (n >= 0 && n < pixels.length && labels[n] < 0 && pixels[n] == pixels[start]) {
                        labels[n] = label;
                        stack[size++] = n;
                    }
                }
            }
        }

        // Each run of a region's pixels in a row becomes a rectangle of its path
        for (int y = 0; y < height; y++) {
            // x advances by whole runs, so each pixel lands in exactly one rectangle. For a row
            // labelled 0, 0, 1 at scale 4, region 0 gets x from 0 to 8 and region 1 from 8 to 12.
            for (int x = 0; x < pictureWidth; ) {
                int label = labels[y * pictureWidth + x];
                int end = x + 1;
                while (end < pictureWidth && labels[y * pictureWidth + end] == label) {
                    end++;
                }
                puzzleData.regions.get(label).path.addRect(x * scale, y * scale, end * scale, (y + 1) * scale, Path.Direction.CW);
                x = end;
            }
        }
    }

    public void setGameListener(PuzzleListener listener) {
        this.listener = listener;
    }

    /**
     * The region under a point of the view, or null outside the picture.
     */
    public BoardRegion regionAt(float x, float y) {
        Matrix inverse = new Matrix();
        // The inverse maps a view point back to the unscaled path space the regions were built in.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // floor rather than a cast, so a point just left of or above the picture (say -2.5) gives
        // -3 and is rejected instead of truncating to pixel 0.
        int px = (int) Math.floor(point[0] / scale);
        int py = (int) Math.floor(point[1] / scale);
        // The picture's height is labels.length / pictureWidth.
        if (px < 0 || py < 0 || px >= pictureWidth || py >= labels.length / pictureWidth) {
            return null;
        }
        return puzzleData.regions.get(labels[py * pictureWidth + px]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lifting of a finger counts as a tap.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            BoardRegion region = regionAt(event.getX(), event.getY());
            if (region != null) {
                listener.onRegionClick(region);
            }
        }
        // Returning true for every event, the down included, is what keeps the later up event
        // coming to this view.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The matrix applies to the regions only and is undone afterwards, leaving the rest of the
        // canvas as it was.
        canvas.save();
        canvas.concat(matrix);
        // Regions never overlap, since each pixel has one label, so drawing order doesn't change
        // the result.
        for (BoardRegion region : puzzleData.regions) {
            canvas.drawPath(region.path, region.paint);
        }
        canvas.restore();
    }
}
