/*
 * Binds the empty_match_view layout, a FrameLayout root with four TextViews for a title, a tip and
 * two descriptions. inflate creates the view tree detached, attaches it to the parent only on
 * request, and passes it to bind; bind resolves the four labels in order and throws a
 * NullPointerException carrying the resource name of the first one it cannot find.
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

public final class EmptyMatchViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView emptyMatchDesc;

  @NonNull
  public final TextView emptyMatchDesc2;

  @NonNull
  public final TextView emptyMatchTip;

  @NonNull
  public final TextView emptyMatchTitle;

  public EmptyMatchViewBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyMatchDesc,
      @NonNull TextView emptyMatchDesc2, @NonNull TextView emptyMatchTip,
      @NonNull TextView emptyMatchTitle) {
    this.rootView = rootView;
    this.emptyMatchDesc = emptyMatchDesc;
    this.emptyMatchDesc2 = emptyMatchDesc2;
    this.emptyMatchTip = emptyMatchTip;
    this.emptyMatchTitle = emptyMatchTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attaching, so the root gets no
    // parent-based layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_match_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMatchViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when the block is left by break it still identifies
    // the missing label; e.g. a layout lacking only empty_match_tip yields a message naming that
    // id after desc and desc2 were found.
    missingId: {
      id = R.id.empty_match_desc;
      TextView emptyMatchDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyMatchDesc == null) {
        break missingId;
      }

      id = R.id.empty_match_desc2;
      TextView emptyMatchDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyMatchDesc2 == null) {
        break missingId;
      }

      id = R.id.empty_match_tip;
      TextView emptyMatchTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyMatchTip == null) {
        break missingId;
      }

      id = R.id.empty_match_title;
      TextView emptyMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyMatchTitle == null) {
        break missingId;
      }

      return new EmptyMatchViewBinding((FrameLayout) rootView, emptyMatchDesc, emptyMatchDesc2,
          emptyMatchTip, emptyMatchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
