/*
 * Binds the default_titlebar resource, whose root is itself a CommonTitleBar with no child views
 * to look up. bind therefore only checks for a null root and casts it.
 */
package dalviro.com.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.lorvinix.widget.CommonTitleBar;

import dalviro.com.mvvm.R;

public final class DefaultTitlebarBinding implements ViewBinding {
  private final CommonTitleBar rootView;

  private DefaultTitlebarBinding(CommonTitleBar rootView) {
    this.rootView = rootView;
  }

  @Override
  public CommonTitleBar getRoot() {
    return rootView;
  }

  public static DefaultTitlebarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DefaultTitlebarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DefaultTitlebarBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException rather than the
    // NullPointerException used for a null root.
    return new DefaultTitlebarBinding((CommonTitleBar) rootView);
  }
}
