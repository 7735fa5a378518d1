/*
 * Holds typed references to the image and text views of the chat_input_layout_actoin layout, so
 * callers reach them without repeated id lookups. A caller either inflates the layout through
 * inflate, which hands the new root to bind, or calls bind on an existing root. bind looks up each
 * required id among the root's children, casts the root to LinearLayout and builds the holder, or
 * throws when a view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChatInputActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ChatInputActionBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatInputActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params.
    // Attaching happens in addView below, which throws NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.chat_input_layout_actoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputActionBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ChatInputActionBinding((LinearLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
