/*
 * Gives typed access to the activity_zhiye_auth layout: a text field, a list, an included toolbar
 * and a submit view. inflate produces the view tree, and bind resolves each child by ID in a fixed
 * order, building the nested toolbar binding along the way, then fills the constructor. Any absent
 * child aborts binding with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class ActivityZhiyeAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText occupation;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The field is named toolbar, but bind fills it from the view with ID simple_toolbar.
   */
  @NonNull
  public final SimpleToolbarBinding toolbar;

  @NonNull
  public final TextView submit;

  public ActivityZhiyeAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText occupation,
      @NonNull RecyclerView recyclerView, @NonNull SimpleToolbarBinding toolbar,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.occupation = occupation;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhiyeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhiyeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is attached by addView
    // just when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zhiye_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhiyeAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.occupation;
      EditText occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      // Found as a plain View and then wrapped, since the included layout has its own binding
      // class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbar = SimpleToolbarBinding.bind(toolbar);

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast to LinearLayout.
      return new ActivityZhiyeAuthBinding((LinearLayout) rootView, occupation, recyclerView,
          binding_toolbar, submit);
    }
    // id still holds the lookup that failed, so its resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
