/*
 * Wraps the face layout's view tree in one object with typed fields for its surface view, its
 * AutoRatioImageview and two text views. Both inflate overloads build the tree and pass its root
 * to bind, which finds each child by ID. bind throws if any child is absent; otherwise it stores
 * the root and the four children. A caller that already holds an inflated tree can call bind
 * directly.
 */
package train.sr.android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.megvii.livenesslib.view.AutoRatioImageview;

import train.sr.android.R;

public final class ActivityFaceBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final SurfaceView faceSurfaceview;

  public final AutoRatioImageview headMask;

  public final TextView tvNext;

  public final TextView tvNotice;

  private ActivityFaceBinding(RelativeLayout rootView,
      SurfaceView faceSurfaceview, AutoRatioImageview headMask,
      TextView tvNext, TextView tvNotice) {
    this.rootView = rootView;
    this.faceSurfaceview = faceSurfaceview;
    this.headMask = headMask;
    this.tvNext = tvNext;
    this.tvNotice = tvNotice;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityFaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFaceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind must cast. The parent
    // only supplies layout params here. Because attaching is done by addView below, attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFaceBinding bind(View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break carries the name of the first absent view.
    // For example, with no head_mask ID in the tree, the message ends in headMask.
    missingId: {
      missingId = "faceSurfaceview";
      SurfaceView faceSurfaceview = rootView.findViewById(R.id.face_surfaceview);
      if (faceSurfaceview == null) {
        break missingId;
      }

      missingId = "headMask";
      AutoRatioImageview headMask = rootView.findViewById(R.id.head_mask);
      if (headMask == null) {
        break missingId;
      }

      missingId = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      missingId = "tvNotice";
      TextView tvNotice = rootView.findViewById(R.id.tv_notice);
      if (tvNotice == null) {
        break missingId;
      }

      return new ActivityFaceBinding((RelativeLayout) rootView, faceSurfaceview, headMask, tvNext,
          tvNotice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
