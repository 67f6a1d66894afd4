/*
 * Supplies Matisse's ImageEngine using Glide. Every load, thumbnail or full image, is sized to the
 * requested box, fitted to the centre and given high priority. The placeholder arguments are
 * ignored. Because supportAnimatedGif returns false, the GIF methods load through the same
 * still-image path as the others.
 */
package train.sr.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zhihu.matisse.engine.ImageEngine;

public class MyGlideEngine implements ImageEngine {


    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Squares the thumbnail to resize × resize before fit-centring it, so a 300 resize decodes
        // at most a 300×300 image.
        Glide.with(context)
                .load(uri)
                .override(resize, resize)
                .priority(Priority.HIGH).fitCenter().into(imageView);

    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .override(resize, resize)
                .priority(Priority.HIGH).fitCenter().into(imageView);

    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .override(resizeX, resizeY)
                .priority(Priority.HIGH).fitCenter().into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Identical to loadImage, so a GIF is displayed without animation.
        Glide.with(context)
                .load(uri).override(resizeX, resizeY).priority(Priority.HIGH).fitCenter().into(imageView);

    }

    @Override
    public boolean supportAnimatedGif() {
        // Returning false tells Matisse that this engine does not animate GIFs.
        return false;
    }


}
