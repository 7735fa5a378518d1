/*
 * Wraps the activity_moments_publish layout: eleven child views under a RelativeLayout root, kept
 * as final fields. They include an EditText for content, TextViews publish and wordLimit, a
 * RecyclerView, a RoundImageView video with its container videoLayout and the ImageView
 * videlClose, plus back, warn, titlebar and medialayout. Both inflate overloads build the layout
 * and pass its root to bind. bind resolves every child by id in a fixed order and constructs the
 * holder only when all of them are present. Otherwise it throws a NullPointerException that
 * carries the resource name of the first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

public final class MomentsPublishBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText content;

  @NonNull
  public final LinearLayout medialayout;

  @NonNull
  public final TextView publish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final ImageView videlClose;

  @NonNull
  public final RoundImageView video;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final ImageView warn;

  @NonNull
  public final TextView wordLimit;

  /**
   * The constructor only stores what it is given and checks nothing. The NonNull annotations are
   * advisory, so a caller that builds an instance directly bypasses the presence checks that bind
   * performs.
   */
  public MomentsPublishBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull EditText content, @NonNull LinearLayout medialayout, @NonNull TextView publish,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titlebar,
      @NonNull ImageView videlClose, @NonNull RoundImageView video,
      @NonNull RelativeLayout videoLayout, @NonNull ImageView warn, @NonNull TextView wordLimit) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.medialayout = medialayout;
    this.publish = publish;
    this.recyclerView = recyclerView;
    this.titlebar = titlebar;
    this.videlClose = videlClose;
    this.video = video;
    this.videoLayout = videoLayout;
    this.warn = warn;
    this.wordLimit = wordLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentsPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, and addView then attaches it if asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_moments_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentsPublishBinding bind(@NonNull View rootView) {
    // Example: if back and content are found but medialayout is not, id still holds medialayout's
    // id at the break. The message then reads "Missing required view with ID: " followed by the
    // full resource name of medialayout.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.medialayout;
      LinearLayout medialayout = ViewBindings.findChildViewById(rootView, id);
      if (medialayout == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.videlClose;
      ImageView videlClose = ViewBindings.findChildViewById(rootView, id);
      if (videlClose == null) {
        break missingId;
      }

      id = R.id.video;
      // findChildViewById is generic, so the type is fixed by this assignment. A view with this id
      // but of another type fails with ClassCastException here, not with the missing-view message.
      RoundImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.warn;
      ImageView warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      id = R.id.word_limit;
      TextView wordLimit = ViewBindings.findChildViewById(rootView, id);
      if (wordLimit == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. back, videlClose and warn are
      // all ImageViews, publish and wordLimit are both TextViews, and titlebar and videoLayout are
      // both RelativeLayouts. A swap among views of the same type would compile but bind the wrong
      // views.
      return new MomentsPublishBinding((RelativeLayout) rootView, back, content, medialayout,
          publish, recyclerView, titlebar, videlClose, video, videoLayout, warn, wordLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
