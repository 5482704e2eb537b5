package viewactions;

import android.view.View;

/**
 * An action run on a view; perform answers whether it was done.
 */
public interface ViewCommand {

    boolean perform(View view, Arguments arguments);

    class Arguments {
    }
}
