package models;

import java.util.ArrayList;

/**
 * One colour of the picture and its regions that are still to paint.
 */
public class BoardLevel {
    public final int color;
    public final ArrayList<BoardRegion> regions;

    public BoardLevel(int color, ArrayList<BoardRegion> regions) {
        this.color = color;
        this.regions = regions;
    }
}
