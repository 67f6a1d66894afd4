/*
 * Binds the fragment_course_intro layout, a LinearLayout root with a single HtmlTextView child, so
 * callers reach that child without doing their own lookup. inflate creates the tree and calls
 * bind, which throws if the content id is absent.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import train.sr.android.R;

public final class FragmentCourseIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView content;

  private FragmentCourseIntroBinding(@NonNull LinearLayout rootView, @NonNull HtmlTextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_intro, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseIntroBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so a failed lookup reports it.
    String missingId;
    missingId: {
      missingId = "content";
      // The view at R.id.content must be an HtmlTextView; a plain TextView there fails this cast
      // with ClassCastException.
      HtmlTextView content = (HtmlTextView) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      // Reached only when content was found. The root must be a LinearLayout for this cast to
      // pass.
      return new FragmentCourseIntroBinding((LinearLayout) rootView, content);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
