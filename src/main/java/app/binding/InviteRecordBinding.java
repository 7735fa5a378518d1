/*
 * Binds the activity_invite_record layout: a LinearLayout root with a LinearLayout, a TextView, a
 * RecyclerView and an included toolbar. bind locates the four children in order and wraps the
 * toolbar view in its own SimpleToolbarBinding. It throws naming the first missing id, so toolbar
 * holds a nested binding rather than a view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class InviteRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout inviteData;

  @NonNull
  public final TextView noInviteDate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included toolbar, so its views are reached through this object rather
   * than as fields of this class.
   */
  @NonNull
  public final SimpleToolbarBinding toolbar;

  public InviteRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout inviteData,
      @NonNull TextView noInviteDate, @NonNull RecyclerView recyclerView,
      @NonNull SimpleToolbarBinding toolbar) {
    this.rootView = rootView;
    this.inviteData = inviteData;
    this.noInviteDate = noInviteDate;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. Attaching happens below on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_invite_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.invite_data;
      LinearLayout inviteData = ViewBindings.findChildViewById(rootView, id);
      if (inviteData == null) {
        break missingId;
      }

      id = R.id.no_invite_date;
      TextView noInviteDate = ViewBindings.findChildViewById(rootView, id);
      if (noInviteDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The toolbar is found by the include's id, simple_toolbar, even though the field is named
      // toolbar.
      id = R.id.simple_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the toolbar view is found. Anything SimpleToolbarBinding.bind throws
      // passes out of this method uncaught, not through the missing-id path below.
      SimpleToolbarBinding binding_toolbar = SimpleToolbarBinding.bind(toolbar);

      return new InviteRecordBinding((LinearLayout) rootView, inviteData, noInviteDate, recyclerView,
          binding_toolbar);
    }
    // For example, with no recycler_view present, id is R.id.recycler_view, the toolbar is never
    // searched for, and no nested binding is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
