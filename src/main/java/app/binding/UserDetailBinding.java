/*
 * Gives typed access to the user detail screen, whose view tree comes from the
 * activity_user_detail layout, by resolving forty-three child views once and keeping them in final
 * fields. inflate creates the tree, adds it to a parent only when asked, and passes the root to
 * bind. bind looks up the children one after another below the root and returns an instance only
 * when every one of them is found; the first gap ends the search with an exception naming that
 * view. The constructor only stores references, so the same instance can be reused for the
 * screen's lifetime without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.DrawableTextView;

/**
 * Instances are built with every field set in the constructor and none reassigned, so code holding
 * a binding can read any field without null checks.
 */
public final class UserDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout albumLock;

  @NonNull
  public final RecyclerView albumRv;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout chatBtn;

  @NonNull
  public final TextView copyWechat;

  @NonNull
  public final ImageView coverIv;

  /**
   * Both this and detailEnable are required at once; bind fails if either id is missing from the
   * layout, whichever one a caller shows or hides.
   */
  @NonNull
  public final ConstraintLayout detailDisable;

  @NonNull
  public final ConstraintLayout detailEnable;

  @NonNull
  public final ImageView goddess;

  /**
   * Here the heart is a plain ImageView, whereas ItemFriendWomanBinding types its heart_iv as
   * LikeButton; code shared between the two must not assume either type.
   */
  @NonNull
  public final ImageView heartIv;

  @NonNull
  public final TextView height;

  @NonNull
  public final LinearLayout jobLl;

  @NonNull
  public final TextView jobTv;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout locationLl;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView manAgeTv;

  @NonNull
  public final LinearLayout manLl;

  /**
   * Typed as the app's own DrawableTextView, so the XML element with id manpay must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final DrawableTextView manpay;

  @NonNull
  public final ImageView momentsMoreIv;

  @NonNull
  public final TextView momentsMoreTv;

  /**
   * Both RecyclerViews here, momentsRv and albumRv, are returned bare; adapters and layout
   * managers still have to be attached by the caller.
   */
  @NonNull
  public final RecyclerView momentsRv;

  @NonNull
  public final RelativeLayout momentsRvLayout;

  @NonNull
  public final TextView momentsTitle;

  @NonNull
  public final RelativeLayout momentsTitleLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView occupation;

  @NonNull
  public final TextView openVip;

  @NonNull
  public final TextView openVipAlbum;

  @NonNull
  public final ImageView overflowIv;

  @NonNull
  public final TextView realMan;

  @NonNull
  public final TextView reportUserTips;

  @NonNull
  public final TextView selfIntro;

  @NonNull
  public final ImageView svipIv;

  @NonNull
  public final LinearLayout tagsLl;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final LinearLayout wechatContent;

  @NonNull
  public final TextView wechatTitle;

  @NonNull
  public final TextView weight;

  @NonNull
  public final LinearLayout weightLayout;

  @NonNull
  public final TextView womanAgeTv;

  @NonNull
  public final LinearLayout womanLl;

  /**
   * Parameter order matches the field order and the argument list in bind; many neighbouring
   * parameters share a type, so a reordering that still compiles can silently wire the wrong view
   * to a field.
   */
  public UserDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout albumLock,
      @NonNull RecyclerView albumRv, @NonNull TextView albumTitle, @NonNull ImageView backIv,
      @NonNull LinearLayout chatBtn, @NonNull TextView copyWechat, @NonNull ImageView coverIv,
      @NonNull ConstraintLayout detailDisable, @NonNull ConstraintLayout detailEnable,
      @NonNull ImageView goddess, @NonNull ImageView heartIv, @NonNull TextView height,
      @NonNull LinearLayout jobLl, @NonNull TextView jobTv, @NonNull TextView likeNum,
      @NonNull LinearLayout locationLl, @NonNull TextView locationTv, @NonNull TextView manAgeTv,
      @NonNull LinearLayout manLl, @NonNull DrawableTextView manpay,
      @NonNull ImageView momentsMoreIv, @NonNull TextView momentsMoreTv,
      @NonNull RecyclerView momentsRv, @NonNull RelativeLayout momentsRvLayout,
      @NonNull TextView momentsTitle, @NonNull RelativeLayout momentsTitleLayout,
      @NonNull TextView nameTv, @NonNull TextView occupation, @NonNull TextView openVip,
      @NonNull TextView openVipAlbum, @NonNull ImageView overflowIv, @NonNull TextView realMan,
      @NonNull TextView reportUserTips, @NonNull TextView selfIntro, @NonNull ImageView svipIv,
      @NonNull LinearLayout tagsLl, @NonNull TextView wechat,
      @NonNull LinearLayout wechatContent, @NonNull TextView wechatTitle, @NonNull TextView weight,
      @NonNull LinearLayout weightLayout, @NonNull TextView womanAgeTv,
      @NonNull LinearLayout womanLl) {
    this.rootView = rootView;
    this.albumLock = albumLock;
    this.albumRv = albumRv;
    this.albumTitle = albumTitle;
    this.backIv = backIv;
    this.chatBtn = chatBtn;
    this.copyWechat = copyWechat;
    this.coverIv = coverIv;
    this.detailDisable = detailDisable;
    this.detailEnable = detailEnable;
    this.goddess = goddess;
    this.heartIv = heartIv;
    this.height = height;
    this.jobLl = jobLl;
    this.jobTv = jobTv;
    this.likeNum = likeNum;
    this.locationLl = locationLl;
    this.locationTv = locationTv;
    this.manAgeTv = manAgeTv;
    this.manLl = manLl;
    this.manpay = manpay;
    this.momentsMoreIv = momentsMoreIv;
    this.momentsMoreTv = momentsMoreTv;
    this.momentsRv = momentsRv;
    this.momentsRvLayout = momentsRvLayout;
    this.momentsTitle = momentsTitle;
    this.momentsTitleLayout = momentsTitleLayout;
    this.nameTv = nameTv;
    this.occupation = occupation;
    this.openVip = openVip;
    this.openVipAlbum = openVipAlbum;
    this.overflowIv = overflowIv;
    this.realMan = realMan;
    this.reportUserTips = reportUserTips;
    this.selfIntro = selfIntro;
    this.svipIv = svipIv;
    this.tagsLl = tagsLl;
    this.wechat = wechat;
    this.wechatContent = wechatContent;
    this.wechatTitle = wechatTitle;
    this.weight = weight;
    this.weightLayout = weightLayout;
    this.womanAgeTv = womanAgeTv;
    this.womanLl = womanLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root FrameLayout has no layout params until the caller
    // attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource used is activity_user_detail; renaming that layout file or changing its
    // root away from FrameLayout requires matching changes here and in the cast at the end of
    // bind.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      // addView runs only when asked, and with a null parent it throws NullPointerException before
      // bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is assigned before every lookup and the block is left with break on the first null, so
    // the code after the block always sees the id that failed; the return inside the block is the
    // only way to skip the exception.
    missingId: {
      id = R.id.album_lock;
      // Lookups run in a fixed order starting with album_lock; when several views are missing only
      // the earliest in this sequence is reported, so fixing one may reveal the next on the
      // following run.
      LinearLayout albumLock = ViewBindings.findChildViewById(rootView, id);
      if (albumLock == null) {
        break missingId;
      }

      id = R.id.album_rv;
      RecyclerView albumRv = ViewBindings.findChildViewById(rootView, id);
      if (albumRv == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.chat_btn;
      LinearLayout chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.copy_wechat;
      TextView copyWechat = ViewBindings.findChildViewById(rootView, id);
      if (copyWechat == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.detail_disable;
      // The unchecked generic return of findChildViewById means a view with this id but a
      // different class, such as a LinearLayout, fails with ClassCastException at this assignment
      // rather than at the null check.
      ConstraintLayout detailDisable = ViewBindings.findChildViewById(rootView, id);
      if (detailDisable == null) {
        break missingId;
      }

      id = R.id.detail_enable;
      ConstraintLayout detailEnable = ViewBindings.findChildViewById(rootView, id);
      if (detailEnable == null) {
        break missingId;
      }

      id = R.id.goddess;
      ImageView goddess = ViewBindings.findChildViewById(rootView, id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.heart_iv;
      ImageView heartIv = ViewBindings.findChildViewById(rootView, id);
      if (heartIv == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.job_ll;
      LinearLayout jobLl = ViewBindings.findChildViewById(rootView, id);
      if (jobLl == null) {
        break missingId;
      }

      id = R.id.job_tv;
      TextView jobTv = ViewBindings.findChildViewById(rootView, id);
      if (jobTv == null) {
        break missingId;
      }

      // This id is written as likeNum, not in snake case like its neighbours, so the XML id must
      // match it exactly or this reference will not compile.
      id = R.id.likeNum;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.location_ll;
      LinearLayout locationLl = ViewBindings.findChildViewById(rootView, id);
      if (locationLl == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.man_age_tv;
      TextView manAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (manAgeTv == null) {
        break missingId;
      }

      id = R.id.man_ll;
      LinearLayout manLl = ViewBindings.findChildViewById(rootView, id);
      if (manLl == null) {
        break missingId;
      }

      id = R.id.manpay;
      // As with every lookup here, a view whose id matches but whose class differs, anything not a
      // DrawableTextView, throws ClassCastException on assignment instead of taking the
      // missing-view path.
      DrawableTextView manpay = ViewBindings.findChildViewById(rootView, id);
      if (manpay == null) {
        break missingId;
      }

      id = R.id.moments_more_iv;
      ImageView momentsMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (momentsMoreIv == null) {
        break missingId;
      }

      id = R.id.moments_more_tv;
      TextView momentsMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (momentsMoreTv == null) {
        break missingId;
      }

      id = R.id.moments_rv;
      RecyclerView momentsRv = ViewBindings.findChildViewById(rootView, id);
      if (momentsRv == null) {
        break missingId;
      }

      // momentsRvLayout, momentsTitleLayout and weightLayout keep camel-case ids, so renaming them
      // in the XML breaks these R.id references at compile time.
      id = R.id.momentsRvLayout;
      RelativeLayout momentsRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentsRvLayout == null) {
        break missingId;
      }

      id = R.id.moments_title;
      TextView momentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (momentsTitle == null) {
        break missingId;
      }

      id = R.id.momentsTitleLayout;
      RelativeLayout momentsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentsTitleLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.open_vip;
      TextView openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.open_vip_album;
      TextView openVipAlbum = ViewBindings.findChildViewById(rootView, id);
      if (openVipAlbum == null) {
        break missingId;
      }

      id = R.id.overflow_iv;
      ImageView overflowIv = ViewBindings.findChildViewById(rootView, id);
      if (overflowIv == null) {
        break missingId;
      }

      // The search looks only below rootView; if the root itself carried this id it would not be
      // found and bind would report it as missing.
      id = R.id.real_man;
      TextView realMan = ViewBindings.findChildViewById(rootView, id);
      if (realMan == null) {
        break missingId;
      }

      id = R.id.report_user_tips;
      TextView reportUserTips = ViewBindings.findChildViewById(rootView, id);
      if (reportUserTips == null) {
        break missingId;
      }

      id = R.id.self_intro;
      TextView selfIntro = ViewBindings.findChildViewById(rootView, id);
      if (selfIntro == null) {
        break missingId;
      }

      id = R.id.svip_iv;
      ImageView svipIv = ViewBindings.findChildViewById(rootView, id);
      if (svipIv == null) {
        break missingId;
      }

      id = R.id.tags_ll;
      LinearLayout tagsLl = ViewBindings.findChildViewById(rootView, id);
      if (tagsLl == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_content;
      LinearLayout wechatContent = ViewBindings.findChildViewById(rootView, id);
      if (wechatContent == null) {
        break missingId;
      }

      id = R.id.wechat_title;
      TextView wechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (wechatTitle == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weightLayout;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.woman_age_tv;
      TextView womanAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (womanAgeTv == null) {
        break missingId;
      }

      id = R.id.woman_ll;
      LinearLayout womanLl = ViewBindings.findChildViewById(rootView, id);
      if (womanLl == null) {
        break missingId;
      }

      // Reached only after all forty-three lookups returned non-null; the root must be a
      // FrameLayout, otherwise this cast throws ClassCastException even though every child was
      // found.
      return new UserDetailBinding((FrameLayout) rootView, albumLock, albumRv, albumTitle, backIv,
          chatBtn, copyWechat, coverIv, detailDisable, detailEnable, goddess, heartIv, height,
          jobLl, jobTv, likeNum, locationLl, locationTv, manAgeTv, manLl, manpay, momentsMoreIv,
          momentsMoreTv, momentsRv, momentsRvLayout, momentsTitle, momentsTitleLayout, nameTv,
          occupation, openVip, openVipAlbum, overflowIv, realMan, reportUserTips, selfIntro, svipIv,
          tagsLl, wechat, wechatContent, wechatTitle, weight, weightLayout, womanAgeTv, womanLl);
    }
    // getResourceName returns the full package:type/entry form, so the message names the missing
    // view by its XML id, e.g. ending in id/woman_ll when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown so that a broken layout stops at bind time rather than
    // leaving a null field to fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
