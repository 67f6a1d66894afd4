/*
 * Holds an app list entry as an icon drawable with its name. It is immutable once built, since it
 * has no setters.
 */
package train.sr.android.Model;

import android.graphics.drawable.Drawable;

/**
 * 应用列表项
 */
public class AppFragmentModel {
    private Drawable image;
    private String name;

    public AppFragmentModel(Drawable image, String name) {
        this.image = image;
        this.name = name;
    }

    public Drawable getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
