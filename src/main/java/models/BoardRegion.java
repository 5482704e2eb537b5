package models;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/**
 * A connected area of one colour of the picture, in the board's coordinates. Its colour is -1
 * (white) while it is blank; the shader is the tile pattern of the current colour's regions.
 */
public class BoardRegion {
    public int color;
    public final Path path;
    public final Paint paint = new Paint();
    public Shader shader;

    public BoardRegion(int color, Path path) {
        this.color = color;
        this.path = path;
        refresh();
    }

    public void refresh() {
        this.paint.setColor(color);
    }

    public void setShader(Shader shader) {
        this.shader = shader;
        this.paint.setShader(shader);
    }
}
