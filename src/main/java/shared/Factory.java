package shared;

/**
 * A factory shared by the image loaders; type tells which kind it makes.
 */
public class Factory {
    public final int type;

    public Factory(int type) {
        this.type = type;
    }
}
