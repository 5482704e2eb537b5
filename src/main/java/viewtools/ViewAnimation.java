package viewtools;

/**
 * An animation running on a view.
 */
public class ViewAnimation {
}
