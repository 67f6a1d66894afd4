/*
 * Acts as a banner image loader that treats each item as an Integer resource id and loads it
 * through Picasso, scaled to fit the ImageView; any other item type throws ClassCastException.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        Picasso.with(context).load((Integer)o).fit().into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }
}
