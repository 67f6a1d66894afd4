/*
 * Generated view binding for R.layout.activity_camera_idcard, holding thirteen child views under a
 * LinearLayout root, among them a SurfaceView, several ImageViews and several TextViews. inflate
 * creates the view tree and passes it to bind. bind looks up each child by ID in a fixed order and
 * builds the binding only once all are present. Otherwise it throws a NullPointerException that
 * names the first absent field.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import train.sr.android.R;

/**
 * A view binding class for the layout R.layout.activity_camera_idcard.
 */
@SuppressWarnings("all")
public final class ActivityCameraIdcardBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById also matches the view it is called on, so if the root itself carries
   * R.id.activity_camera, this field and rootView are the same object.
   */
  @NonNull
  public final LinearLayout activityCamera;

  @NonNull
  public final RelativeLayout activityLinearLayout;

  @NonNull
  public final TextView again;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView camera;

  /**
   * bind only looks this SurfaceView up; it adds no holder callback to it.
   */
  @NonNull
  public final SurfaceView captureSurfaceview;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageLin;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView nextStep;

  /**
   * Private; bind is its only caller and passes each view already null-checked.
   */
  private ActivityCameraIdcardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCamera, @NonNull RelativeLayout activityLinearLayout,
      @NonNull TextView again, @NonNull ImageView backBtn, @NonNull ImageView backImg,
      @NonNull LinearLayout bottom, @NonNull TextView camera,
      @NonNull SurfaceView captureSurfaceview, @NonNull ImageView frameImage,
      @NonNull ImageView image, @NonNull RelativeLayout imageLin, @NonNull LinearLayout lin,
      @NonNull TextView nextStep) {
    this.rootView = rootView;
    this.activityCamera = activityCamera;
    this.activityLinearLayout = activityLinearLayout;
    this.again = again;
    this.backBtn = backBtn;
    this.backImg = backImg;
    this.bottom = bottom;
    this.camera = camera;
    this.captureSurfaceview = captureSurfaceview;
    this.frameImage = frameImage;
    this.image = image;
    this.imageLin = imageLin;
    this.lin = lin;
    this.nextStep = nextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false here; attaching, when asked for, happens on the next lines through
    // addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_camera_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraIdcardBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found, used in the exception message
    String missingId;
    // Thirteen lookups run in field order; the first null result jumps past the constructor call
    // to the throw.
    missingId: {
      missingId = "activityCamera";
      LinearLayout activityCamera = (LinearLayout) rootView.findViewById(R.id.activity_camera);
      if (activityCamera == null) {
        break missingId;
      }

      missingId = "activityLinearLayout";
      RelativeLayout activityLinearLayout = (RelativeLayout) rootView.findViewById(R.id.activity_linearLayout);
      if (activityLinearLayout == null) {
        break missingId;
      }

      missingId = "again";
      TextView again = (TextView) rootView.findViewById(R.id.again);
      if (again == null) {
        break missingId;
      }

      missingId = "backBtn";
      ImageView backBtn = (ImageView) rootView.findViewById(R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "backImg";
      ImageView backImg = (ImageView) rootView.findViewById(R.id.back_img);
      if (backImg == null) {
        break missingId;
      }

      missingId = "bottom";
      LinearLayout bottom = (LinearLayout) rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      missingId = "camera";
      TextView camera = (TextView) rootView.findViewById(R.id.camera);
      if (camera == null) {
        break missingId;
      }

      missingId = "captureSurfaceview";
      SurfaceView captureSurfaceview = (SurfaceView) rootView.findViewById(R.id.capture_surfaceview);
      if (captureSurfaceview == null) {
        break missingId;
      }

      missingId = "frameImage";
      ImageView frameImage = (ImageView) rootView.findViewById(R.id.frame_image);
      if (frameImage == null) {
        break missingId;
      }

      missingId = "image";
      // For example, if R.id.image is missing but all earlier views exist, missingId is "image"
      // when the block exits, and the thrown message ends in "image".
      ImageView image = (ImageView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "imageLin";
      RelativeLayout imageLin = (RelativeLayout) rootView.findViewById(R.id.image_lin);
      if (imageLin == null) {
        break missingId;
      }

      missingId = "lin";
      LinearLayout lin = (LinearLayout) rootView.findViewById(R.id.lin);
      if (lin == null) {
        break missingId;
      }

      missingId = "nextStep";
      TextView nextStep = (TextView) rootView.findViewById(R.id.next_step);
      if (nextStep == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new ActivityCameraIdcardBinding((LinearLayout) rootView, activityCamera,
          activityLinearLayout, again, backBtn, backImg, bottom, camera, captureSurfaceview,
          frameImage, image, imageLin, lin, nextStep);
    }
    // This exception reports a missing view; a view of the wrong type fails earlier, at its cast,
    // with ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
