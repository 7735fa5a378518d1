/*
 * Binds the view_moments_empty layout, a LinearLayout root with a single TextView named wording.
 * inflate inflates detached, optionally attaches, and calls bind, which looks up that one child
 * and either wraps it with the root or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class MomentsEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView wording;

  public MomentsEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView wording) {
    this.rootView = rootView;
    this.wording = wording;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_moments_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentsEmptyBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; the null check and the exception are
    // written inline.
    int id = R.id.wording;
    TextView wording = ViewBindings.findChildViewById(rootView, id);
    if (wording == null) {
      // The message carries the resource name, in the form package:id/wording, rather than the raw
      // integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MomentsEmptyBinding((LinearLayout) rootView, wording);
  }
}
