/*
 * Abstraction that turns a content URI into a database Cursor.
 */
package app.imagecontent;

import android.database.Cursor;
import android.net.Uri;

public interface UriCursorQuery {
    public Cursor query(Uri uri);
}
