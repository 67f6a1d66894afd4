/*
 * Binds the activity_scan layout, whose root is a FrameLayout rather than a LinearLayout. It holds
 * a RelativeLayout back, a ZBarView for scanning, a FrameLayout rela, a RelativeLayout relaPhoto
 * and an ImageView. inflate inflates the layout and delegates to bind. bind looks up the five
 * views by id in order and throws on the first missing one. Because bind casts the root to
 * FrameLayout, getRoot and the constructor use that type.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import train.sr.android.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ZBarView qrCodeView;

  @NonNull
  public final FrameLayout rela;

  @NonNull
  public final RelativeLayout relaPhoto;

  @NonNull
  public final ImageView scanCodeLin;

  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout back,
      @NonNull ZBarView qrCodeView, @NonNull FrameLayout rela, @NonNull RelativeLayout relaPhoto,
      @NonNull ImageView scanCodeLin) {
    this.rootView = rootView;
    this.back = back;
    this.qrCodeView = qrCodeView;
    this.rela = rela;
    this.relaPhoto = relaPhoto;
    this.scanCodeLin = scanCodeLin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own FrameLayout root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingName;
    missingId: {
      missingName = "back";
      RelativeLayout back = (RelativeLayout) rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingName = "qrCodeView";
      // This id is written qrCodeView in the layout rather than in underscore form, so the field
      // name and the id name match.
      ZBarView qrCodeView = (ZBarView) rootView.findViewById(R.id.qrCodeView);
      if (qrCodeView == null) {
        break missingId;
      }

      missingName = "rela";
      FrameLayout rela = (FrameLayout) rootView.findViewById(R.id.rela);
      if (rela == null) {
        break missingId;
      }

      missingName = "relaPhoto";
      RelativeLayout relaPhoto = (RelativeLayout) rootView.findViewById(R.id.rela_photo);
      if (relaPhoto == null) {
        break missingId;
      }

      missingName = "scanCodeLin";
      ImageView scanCodeLin = (ImageView) rootView.findViewById(R.id.scan_code_lin);
      if (scanCodeLin == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after all five lookups succeed. A different root
      // type throws ClassCastException here, not the missing-view exception.
      return new ActivityScanBinding((FrameLayout) rootView, back, qrCodeView, rela, relaPhoto,
          scanCodeLin);
    }
    // For example, if back and qrCodeView are found but rela is absent, the message ends in rela,
    // and rela_photo and scan_code_lin are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
