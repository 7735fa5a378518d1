/*
 * Binds the activity_invite layout, a ConstraintLayout that holds five TextViews, two
 * DrawableTextViews, two LinearLayouts and an included toolbar. inflate builds the tree and passes
 * the root to bind. bind looks up ten ids in a fixed order and wraps the toolbar view, the last
 * one, in a SimpleToolbarBinding. It returns the holder, or throws a NullPointerException naming
 * the first id it could not find. Callers get the toolbar's inner views only through
 * simpleToolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.DrawableTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView gotVipDay;

  @NonNull
  public final TextView gotWx;

  @NonNull
  public final TextView guifan;

  @NonNull
  public final TextView inviteNum;

  /**
   * The field name is camel-cased, but its id is invitelink with no separator, so the XML must use
   * that spelling.
   */
  @NonNull
  public final DrawableTextView inviteLink;

  /**
   * Resolved from the id inviteposter, which is also spelled without a separator.
   */
  @NonNull
  public final DrawableTextView invitePoster;

  @NonNull
  public final LinearLayout llInviteCount;

  @NonNull
  public final LinearLayout llInviteGot;

  /**
   * Comes from the id shareproto, all lower case.
   */
  @NonNull
  public final TextView shareProto;

  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  public InviteBinding(@NonNull ConstraintLayout root, @NonNull TextView gotVipDay,
      @NonNull TextView gotWx, @NonNull TextView guifan, @NonNull TextView inviteNum,
      @NonNull DrawableTextView inviteLink, @NonNull DrawableTextView invitePoster,
      @NonNull LinearLayout llInviteCount, @NonNull LinearLayout llInviteGot,
      @NonNull TextView shareProto, @NonNull SimpleToolbarBinding simpleToolbar) {
    this.root = root;
    this.gotVipDay = gotVipDay;
    this.gotWx = gotWx;
    this.guifan = guifan;
    this.inviteNum = inviteNum;
    this.inviteLink = inviteLink;
    this.invitePoster = invitePoster;
    this.llInviteCount = llInviteCount;
    this.llInviteGot = llInviteGot;
    this.shareProto = shareProto;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself for bind. The
    // parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    // If invitelink and shareproto are both missing, the message names invitelink, because its
    // check comes earlier.
    missingId: {
      id = R.id.got_vip_day;
      TextView gotVipDay = ViewBindings.findChildViewById(rootView, id);
      if (gotVipDay == null) {
        break missingId;
      }

      id = R.id.got_wx;
      TextView gotWx = ViewBindings.findChildViewById(rootView, id);
      if (gotWx == null) {
        break missingId;
      }

      id = R.id.guifan;
      TextView guifan = ViewBindings.findChildViewById(rootView, id);
      if (guifan == null) {
        break missingId;
      }

      id = R.id.invite_num;
      TextView inviteNum = ViewBindings.findChildViewById(rootView, id);
      if (inviteNum == null) {
        break missingId;
      }

      id = R.id.invitelink;
      DrawableTextView inviteLink = ViewBindings.findChildViewById(rootView, id);
      if (inviteLink == null) {
        break missingId;
      }

      id = R.id.inviteposter;
      DrawableTextView invitePoster = ViewBindings.findChildViewById(rootView, id);
      if (invitePoster == null) {
        break missingId;
      }

      id = R.id.ll_invite_count;
      LinearLayout llInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (llInviteCount == null) {
        break missingId;
      }

      id = R.id.ll_invite_got;
      LinearLayout llInviteGot = ViewBindings.findChildViewById(rootView, id);
      if (llInviteGot == null) {
        break missingId;
      }

      id = R.id.shareproto;
      TextView shareProto = ViewBindings.findChildViewById(rootView, id);
      if (shareProto == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // Toolbar binding happens last, so anything SimpleToolbarBinding.bind throws is raised only
      // after the other nine views are found.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      return new InviteBinding((ConstraintLayout) rootView, gotVipDay, gotWx, guifan, inviteNum,
          inviteLink, invitePoster, llInviteCount, llInviteGot, shareProto, binding_simpleToolbar);
    }
    // This is reached only through a break. id then holds the failed lookup's id, which
    // getResourceName expands to package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
