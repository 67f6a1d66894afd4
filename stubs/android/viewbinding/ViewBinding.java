// Stand-in for the view-binding runtime interface android.viewbinding.ViewBinding (published
// with the Android build tools, not by any registry): a binding gives the root of its layout.
package android.viewbinding;

import android.support.annotation.NonNull;
import android.view.View;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
