/*
 * Binds prompt_dialog_view, a LinearLayout with title and content texts and two TextViews for
 * cancel and OK. A binding is created through inflate or straight through bind. bind finds the
 * four children by id in order and either returns a complete binding or throws, naming the first
 * missing field.
 */
package train.sr.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;

public final class PromptDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Apart from this extra cancel view, the fields match prompt_cancel_dialog_view. In bind, its
   * lookup runs first.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  private PromptDialogViewBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonCancel,
      @NonNull TextView buttonOk, @NonNull TextView textContent, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. Any attachment happens in the next step, so bind sees the
    // layout's own root.
    View root = inflater.inflate(R.layout.prompt_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it
    String missingId;
    // If both button_cancel and button_ok are missing, the error names buttonCancel, because it is
    // checked first.
    missingId: {
      missingId = "buttonCancel";
      TextView buttonCancel = rootView.findViewById(R.id.button_cancel);
      if (buttonCancel == null) {
        break missingId;
      }

      missingId = "buttonOk";
      TextView buttonOk = rootView.findViewById(R.id.button_ok);
      if (buttonOk == null) {
        break missingId;
      }

      missingId = "textContent";
      TextView textContent = rootView.findViewById(R.id.text_content);
      if (textContent == null) {
        break missingId;
      }

      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // All four children are known to be non-null at this point. The root must be a LinearLayout,
      // or the cast throws.
      return new PromptDialogViewBinding((LinearLayout) rootView, buttonCancel, buttonOk,
          textContent, textTitle);
    }
    // Example: a layout lacking text_content fails with "Missing required view with ID:
    // textContent", and textTitle is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
