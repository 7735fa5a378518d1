package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b3.b_2;
import b3.c_2;

import com.wq.bdxq.R;

import d.i0_2;
import d.j0_2;

/**
 * Binding for R.layout.chat_input_layout_actoin. The root must be a LinearLayout holding imageView
 * and textView.
 */
public final class ChatInputActionBinding implements b_2 {
  @i0_2
  public final LinearLayout root;

  @i0_2
  public final ImageView imageView;

  @i0_2
  public final TextView textView;

  public ChatInputActionBinding(@i0_2 LinearLayout root, @i0_2 ImageView imageView,
      @i0_2 TextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @i0_2
  public LinearLayout getRoot() {
    return root;
  }

  @i0_2
  public static ChatInputActionBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static ChatInputActionBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so bind sees the layout's
    // own root.
    View root = inflater.inflate(R.layout.chat_input_layout_actoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0_2
  public static ChatInputActionBinding bind(@i0_2 View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    // imageView is checked before textView, so if both are missing the exception names imageView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = c_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = c_2.a(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after both children are
      // found.
      return new ChatInputActionBinding((LinearLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
