/*
 * Binds the fragment_men_kan_dialog layout, whose FrameLayout root contains one required TextView.
 * inflate produces the tree, and bind fetches that TextView by ID and constructs the binding.
 * getRoot returns the FrameLayout for the caller to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class FragmentMenKanDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView copyThat;

  public FragmentMenKanDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView copyThat) {
    this.rootView = rootView;
    this.copyThat = copyThat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenKanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenKanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only on request; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_men_kan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenKanDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If copy_that is not found, control jumps past the return and the error names this ID.
      id = R.id.copy_that;
      TextView copyThat = ViewBindings.findChildViewById(rootView, id);
      if (copyThat == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentMenKanDialogBinding((FrameLayout) rootView, copyThat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
