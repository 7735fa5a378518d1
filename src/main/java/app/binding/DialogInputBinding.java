/*
 * Binds the dialog_input layout: a FrameLayout root with a close ImageView, cancel and confirm
 * text, a title, and an EditText for the message. Callers inflate it, optionally attaching to a
 * parent, or bind a tree they already have. bind resolves the five children in order and throws
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wq.bdxq.R;

/**
 * ViewBinding for {@code dialog_input}
 *
 * @noinspection ALL
 */
public final class DialogInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * Bound from R.id.message. A view under that id that is not an EditText fails its assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final EditText messageInput;

  @NonNull
  public final TextView titleText;

  public DialogInputBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView closeButton, @NonNull final TextView cancelText,
      @NonNull final TextView confirmText, @NonNull final EditText messageInput,
      @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.messageInput = messageInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params. The manual addView then attaches the root only when asked.
    final View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull final View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Example: with btn_close, cancel and confirm present but message absent, the break leaves id
    // at R.id.message, so the thrown message ends with that resource's name.
    missingId: {
      id = R.id.btn_close;
      final ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      final TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm;
      final TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.message;
      final EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.title;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every child had to be non-null to get here, which keeps the @NonNull fields true.
      return new DialogInputBinding((FrameLayout) rootView, closeButton, cancelText, confirmText,
          messageInput, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
