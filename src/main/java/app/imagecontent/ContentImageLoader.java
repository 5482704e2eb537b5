/*
 * Bundles what is needed to read image data from content URIs: the header parsers, a cursor query,
 * a byte-array pool and the content resolver. Every instance takes the same static Factory, built
 * once with argument 1 when the class loads.
 */
package app.imagecontent;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

import shared.Factory;

public class ContentImageLoader {
    public static final Factory DEFAULT_FACTORY;
    public final ArrayPool arrayPool;
    public final Factory factory;
    public final UriCursorQuery cursorOpener;
    public final ContentResolver resolver;
    public final List<ImageHeaderParser> parsers;


    public ContentImageLoader(List<ImageHeaderParser> parsers, UriCursorQuery cursorOpener, ArrayPool arrayPool, ContentResolver resolver) {
        this.factory = DEFAULT_FACTORY;
        this.cursorOpener = cursorOpener;
        this.arrayPool = arrayPool;
        this.resolver = resolver;
        this.parsers = parsers;
    }

    static {
        DEFAULT_FACTORY = new Factory(1);
    }
}
