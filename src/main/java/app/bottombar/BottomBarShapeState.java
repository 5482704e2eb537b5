/*
 * Subclass of e_2, built with argument 0, that adds four edge coordinates and a radius as floats.
 */
package app.bottombar;

import y2.e_2;

public class BottomBarShapeState extends e_2 implements Cloneable {
    public float left;
    public float right;
    public float top;
    public float bottom;

    public float radius;


    protected BottomBarShapeState() {
        super(0);
    }


}
