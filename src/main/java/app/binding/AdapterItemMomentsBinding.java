/*
 * Binds the adapter_item_moments layout, a FrameLayout holding one DynamicsInfoView. inflate
 * builds the tree, and bind looks up that single child, returning a binding or throwing when it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;
import com.wq.bdxq.dynamics.view.DynamicsInfoView;

public final class AdapterItemMomentsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DynamicsInfoView momentsInfoView;

  public AdapterItemMomentsBinding(@NonNull FrameLayout rootView,
      @NonNull DynamicsInfoView momentsInfoView) {
    this.rootView = rootView;
    this.momentsInfoView = momentsInfoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the optional addView below decides attachment; with attachToParent
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.adapter_item_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMomentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.momentsInfoView;
      DynamicsInfoView momentsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (momentsInfoView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout.
      return new AdapterItemMomentsBinding((FrameLayout) rootView, momentsInfoView);
    }
    // Only reachable when the lookup fails; the ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
