package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b3.b_2;
import b3.c_2;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.DrawableTextView;

import d.i0_2;
import d.j0_2;

/**
 * Binding for R.layout.activity_invite. The root must be a ConstraintLayout, all ten children are
 * required, and the included toolbar is kept as a SimpleToolbarBinding.
 */
public final class InviteBinding implements b_2 {
  @i0_2
  public final ConstraintLayout root;

  @i0_2
  public final TextView gotVipDay;

  @i0_2
  public final TextView gotWx;

  @i0_2
  public final TextView guifan;

  @i0_2
  public final TextView inviteNum;

  @i0_2
  public final DrawableTextView inviteLink;

  @i0_2
  public final DrawableTextView invitePoster;

  @i0_2
  public final LinearLayout llInviteCount;

  @i0_2
  public final LinearLayout llInviteGot;

  @i0_2
  public final TextView shareProto;

  @i0_2
  public final SimpleToolbarBinding simpleToolbar;

  public InviteBinding(@i0_2 ConstraintLayout root, @i0_2 TextView gotVipDay,
      @i0_2 TextView gotWx, @i0_2 TextView guifan, @i0_2 TextView inviteNum,
      @i0_2 DrawableTextView inviteLink, @i0_2 DrawableTextView invitePoster,
      @i0_2 LinearLayout llInviteCount, @i0_2 LinearLayout llInviteGot,
      @i0_2 TextView shareProto, @i0_2 SimpleToolbarBinding simpleToolbar) {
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
  @i0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @i0_2
  public static InviteBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static InviteBinding inflate(@i0_2 LayoutInflater inflater, @j0_2 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0_2
  public static InviteBinding bind(@i0_2 View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    // Views are checked in the order listed, and the exception names only the first one missing.
    missingId: {
      id = R.id.got_vip_day;
      TextView gotVipDay = c_2.a(rootView, id);
      if (gotVipDay == null) {
        break missingId;
      }

      id = R.id.got_wx;
      TextView gotWx = c_2.a(rootView, id);
      if (gotWx == null) {
        break missingId;
      }

      id = R.id.guifan;
      TextView guifan = c_2.a(rootView, id);
      if (guifan == null) {
        break missingId;
      }

      id = R.id.invite_num;
      TextView inviteNum = c_2.a(rootView, id);
      if (inviteNum == null) {
        break missingId;
      }

      // The ids invitelink, inviteposter and shareproto are all lower case, while their fields are
      // camel case. Search by id, not by field name, when matching the layout.
      id = R.id.invitelink;
      DrawableTextView inviteLink = c_2.a(rootView, id);
      if (inviteLink == null) {
        break missingId;
      }

      id = R.id.inviteposter;
      DrawableTextView invitePoster = c_2.a(rootView, id);
      if (invitePoster == null) {
        break missingId;
      }

      id = R.id.ll_invite_count;
      LinearLayout llInviteCount = c_2.a(rootView, id);
      if (llInviteCount == null) {
        break missingId;
      }

      id = R.id.ll_invite_got;
      LinearLayout llInviteGot = c_2.a(rootView, id);
      if (llInviteGot == null) {
        break missingId;
      }

      id = R.id.shareproto;
      TextView shareProto = c_2.a(rootView, id);
      if (shareProto == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = c_2.a(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // The toolbar is checked last, so its absence is reported only when every other view was
      // found.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      // Throws ClassCastException if the root is not a ConstraintLayout, after all children are
      // found.
      return new InviteBinding((ConstraintLayout) rootView, gotVipDay, gotWx, guifan, inviteNum,
          inviteLink, invitePoster, llInviteCount, llInviteGot, shareProto, binding_simpleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
