/*
 * RecyclerView adapter that shows a grid of square drawable thumbnails from a TypedArray of
 * resource ids. onCreateViewHolder sizes each cell from half the display width. onBindViewHolder
 * builds the image load by hand: it signs it with the night-mode bits plus a per-package version
 * key, derives downsampling and a transformation from the ImageView's scale type, and wraps the
 * view in a target that fits the transcode class. It also attaches a listener that opens
 * BoardActivity for the tapped cell.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Util;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

import talnotor.bynumber.chrismascolor.R;

// Adapter that provides the images to the grid
public class ImageListAdapter extends RecyclerView.Adapter   {

    public Context context;
    /**
     * Indexed by adapter position; each entry is read as a drawable resource id, and its length is
     * the item count.
     */
    public TypedArray images;

    // Length of width and height of each ImageView, and the margin around it.
    public int itemSize, spacing;

    public ImageListAdapter(Context context, TypedArray images) {
        this.context = context;
        this.images = images;
        // Half the display width in pixels, read from the system Resources rather than from
        // context.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2;

        spacing = 14;
        // Integer math removes one fourteenth of that half: a 1080 px wide display gives 540 -
        // 540/14 = 540 - 38 = 502 px; spacing serves both as this divisor and as the margin in
        // pixels.
        itemSize = screenWidth - (screenWidth / spacing);

    }

    @SuppressLint("NewApi") @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        //*****GET RESOURCE ID BASED ON POSITION*****
        int resId = images.getResourceId(position, R.drawable.ic_1);
        h_2 requestManager = com.bumptech.glide.b_2.d(context);
        Integer model = resId;
        g_2 request = new g_2<>(requestManager.b, requestManager, Drawable.class, requestManager.c);
        request.G = model;
        request.I = true;
        Context requestContext = request.B;

        // Version key of the app, cached per package name
        ConcurrentMap<String, Key> versionKeys = y1.b_2.a;
        String packageName = requestContext.getPackageName();
        Key versionKey = versionKeys.get(packageName);
        // On a cache miss the key is the app's versionCode as text, or a random UUID when the
        // package info cannot be read; once stored, that key is reused for this package.
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
                packageInfo = null;
            }
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            ObjectKey newKey = new ObjectKey(version);
            // putIfAbsent keeps whichever key another thread stored first and returns null only
            // when newKey was stored, so both paths end with the cached key.
            versionKey = versionKeys.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // Only the night-mode bits of uiMode go into the signature, so the same resource and
        // version get a different signature in day and night themes.
        int nightMode = requestContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        y1.a_2 signature = new y1.a_2(nightMode, versionKey);
        g_2 signedRequest = request.a(new RequestOptions().signature(signature));

        ImageView target = holder.imageView;
        // Throws unless called on the main thread; the target view must also be non-null before
        // any options are derived from it.
        Util.assertMainThread();
        Objects.requireNonNull(target, "Argument must not be null");

        // Pick the transformation that matches the view's scale type
        v1.a_2 options = signedRequest;
        // Scale-type options are derived only when no transformation is set yet, the request's o
        // flag is on and the view has a scale type; otherwise the signed request's options are
        // used unchanged.
        if (!v1.a_2.e(signedRequest.b, v1.a_2.TRANSFORMATION) && signedRequest.o && target.getScaleType() != null) {
            switch (target.getScaleType()) {
                case CENTER_CROP:
                    options = signedRequest.b_4().f(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                    break;
                case CENTER_INSIDE:
                    options = signedRequest.b_4().f(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                    options.z = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = signedRequest.b_4().f(DownsampleStrategy.FIT_CENTER, new FitCenter());
                    options.z = true;
                    break;
                // FIT_XY uses the same strategy and transformation as CENTER_INSIDE.
                case FIT_XY:
                    options = signedRequest.b_4().f(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                    options.z = true;
                    break;
                // Other scale types, such as CENTER and MATRIX, keep the signed request's options.
                default:
                    break;
            }
        }

        Class transcodeClass = signedRequest.D;
        ImageViewTarget viewTarget;
        // The target follows the transcode class: Bitmap gets a bitmap target, any Drawable
        // subtype gets a drawable target, and anything else throws.
        if (Bitmap.class.equals(transcodeClass)) {
            viewTarget = new BitmapImageViewTarget(target);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            viewTarget = new DrawableImageViewTarget(target);
        }
        // The target, the options chosen above and the main-thread executor are handed to r
        // together.
        signedRequest.r(viewTarget, null, options, Executors.mainThreadExecutor());
        // Each bind installs a fresh listener, replacing the one left from the holder's previous
        // item.
        holder.imageView.setOnClickListener(new ImageOpenListener(this, holder));

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //*****INFLATE LAYOUT*****
        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(context).inflate(R.layout.item_image_list, parent, false);
        // The inflated view's params must be GridLayoutManager.LayoutParams, or the cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams) v.getLayoutParams();
        // Each cell becomes an itemSize square with spacing pixels of margin on every side; this
        // is set once per holder, not on each bind.
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        layoutParams.setMargins(spacing, spacing, spacing, spacing);
        v.setLayoutParams(layoutParams);
        ImageViewHolder holder = new ImageViewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        return images.length();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder  {

        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            //*****DEFINE UI ELEMENTS FROM RECYCLER VIEW ITEM*****
            imageView = (ImageView) itemView.findViewById(R.id.imageViewListId);
            RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(R.id.paramSizeListId);

        }
    }
}
