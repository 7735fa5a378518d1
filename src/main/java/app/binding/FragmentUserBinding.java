/*
 * Binds the fragment_user layout: a ScrollView root holding 42 required child views. They include
 * LinearLayout and RelativeLayout containers, text views, image views, a RoundImageView and a
 * BannerViewPager. Either inflate overload produces the view tree and passes it to bind. bind
 * resolves every id in the same order as the constructor parameters, reports the first missing one
 * through throwMissing, and only then calls the constructor. Every field is final and set once, so
 * a binding never changes which views it points to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * View Binding for fragment_user.xml
 *
 * Usage:
 * FragmentUserBinding binding = FragmentUserBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot()); // 或在 Fragment/Adapter 中使用 binding.getRoot()
 */
public final class FragmentUserBinding implements ViewBinding {
    /**
     * bind casts the passed view to ScrollView, so the layout's top element must be a ScrollView
     * or a subclass of it.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView albumnum;
    @NonNull
    public final TextView authNow;
    @NonNull
    public final RelativeLayout bannerLayout;
    /**
     * This must be a BannerViewPager in the layout; another widget class under banner_view fails
     * with ClassCastException during bind.
     */
    @NonNull
    public final BannerViewPager bannerView;
    /**
     * The btn* fields are typed as LinearLayout, not as button widgets, so callers get only
     * container and View methods on them.
     */
    @NonNull
    public final LinearLayout btnAlbum;
    @NonNull
    public final LinearLayout btnAuth;
    @NonNull
    public final LinearLayout btnInvite;
    @NonNull
    public final LinearLayout btnMoments;
    @NonNull
    public final LinearLayout btnService;
    @NonNull
    public final LinearLayout btnSetting;
    @NonNull
    public final LinearLayout btnWechat;
    @NonNull
    public final LinearLayout btnWechatRecord;
    @NonNull
    public final TextView goToWechat;
    @NonNull
    public final ImageView goddess;
    @NonNull
    public final LinearLayout infoContainer;
    /**
     * Declared as plain View, so bind accepts any widget class under info_unfinish_remind, and
     * callers see only View methods without a cast.
     */
    @NonNull
    public final View infoUnfinishRemind;
    @NonNull
    public final TextView infoUnfinishTips;
    /**
     * isVip and notVip are both required LinearLayouts, so bind fails unless the layout contains
     * both of them at once.
     */
    @NonNull
    public final LinearLayout isVip;
    /**
     * The like-me, me-like and see-me groups each come as a RelativeLayout, a TextView and an
     * unread TextView. bind searches for each from the root, so it does not check that a group's
     * text views sit inside its container.
     */
    @NonNull
    public final RelativeLayout likeMeLayout;
    @NonNull
    public final TextView likeMeTv;
    @NonNull
    public final TextView likeMeUnreadTv;
    @NonNull
    public final RelativeLayout meLikeLayout;
    @NonNull
    public final TextView meLikeTv;
    @NonNull
    public final TextView meLikeUnreadTv;
    @NonNull
    public final LinearLayout notVip;
    @NonNull
    public final TextView occupation;
    @NonNull
    public final LinearLayout openVip;
    @NonNull
    public final TextView realMan;
    @NonNull
    public final RelativeLayout seeMeLayout;
    @NonNull
    public final TextView seeMeTv;
    @NonNull
    public final TextView seeMeUnreadTv;
    @NonNull
    public final LinearLayout tagsLl;
    /**
     * This must be a RoundImageView, or a subclass of it, under user_icon; a plain ImageView there
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final RoundImageView userIcon;
    @NonNull
    public final RelativeLayout userIconContainer;
    @NonNull
    public final TextView userInfo;
    @NonNull
    public final RelativeLayout userLl;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView userSex;
    @NonNull
    public final ImageView userVip;
    @NonNull
    public final LinearLayout vipBtn;
    @NonNull
    public final TextView vipDate;
    @NonNull
    public final TextView vipTitle;

    public FragmentUserBinding(@NonNull ScrollView rootView,
                               @NonNull TextView albumnum,
                               @NonNull TextView authNow,
                               @NonNull RelativeLayout bannerLayout,
                               @NonNull BannerViewPager bannerView,
                               @NonNull LinearLayout btnAlbum,
                               @NonNull LinearLayout btnAuth,
                               @NonNull LinearLayout btnInvite,
                               @NonNull LinearLayout btnMoments,
                               @NonNull LinearLayout btnService,
                               @NonNull LinearLayout btnSetting,
                               @NonNull LinearLayout btnWechat,
                               @NonNull LinearLayout btnWechatRecord,
                               @NonNull TextView goToWechat,
                               @NonNull ImageView goddess,
                               @NonNull LinearLayout infoContainer,
                               @NonNull View infoUnfinishRemind,
                               @NonNull TextView infoUnfinishTips,
                               @NonNull LinearLayout isVip,
                               @NonNull RelativeLayout likeMeLayout,
                               @NonNull TextView likeMeTv,
                               @NonNull TextView likeMeUnreadTv,
                               @NonNull RelativeLayout meLikeLayout,
                               @NonNull TextView meLikeTv,
                               @NonNull TextView meLikeUnreadTv,
                               @NonNull LinearLayout notVip,
                               @NonNull TextView occupation,
                               @NonNull LinearLayout openVip,
                               @NonNull TextView realMan,
                               @NonNull RelativeLayout seeMeLayout,
                               @NonNull TextView seeMeTv,
                               @NonNull TextView seeMeUnreadTv,
                               @NonNull LinearLayout tagsLl,
                               @NonNull RoundImageView userIcon,
                               @NonNull RelativeLayout userIconContainer,
                               @NonNull TextView userInfo,
                               @NonNull RelativeLayout userLl,
                               @NonNull TextView userName,
                               @NonNull ImageView userSex,
                               @NonNull ImageView userVip,
                               @NonNull LinearLayout vipBtn,
                               @NonNull TextView vipDate,
                               @NonNull TextView vipTitle) {
        this.rootView = rootView;
        this.albumnum = albumnum;
        this.authNow = authNow;
        this.bannerLayout = bannerLayout;
        this.bannerView = bannerView;
        this.btnAlbum = btnAlbum;
        this.btnAuth = btnAuth;
        this.btnInvite = btnInvite;
        this.btnMoments = btnMoments;
        this.btnService = btnService;
        this.btnSetting = btnSetting;
        this.btnWechat = btnWechat;
        this.btnWechatRecord = btnWechatRecord;
        this.goToWechat = goToWechat;
        this.goddess = goddess;
        this.infoContainer = infoContainer;
        this.infoUnfinishRemind = infoUnfinishRemind;
        this.infoUnfinishTips = infoUnfinishTips;
        this.isVip = isVip;
        this.likeMeLayout = likeMeLayout;
        this.likeMeTv = likeMeTv;
        this.likeMeUnreadTv = likeMeUnreadTv;
        this.meLikeLayout = meLikeLayout;
        this.meLikeTv = meLikeTv;
        this.meLikeUnreadTv = meLikeUnreadTv;
        this.notVip = notVip;
        this.occupation = occupation;
        this.openVip = openVip;
        this.realMan = realMan;
        this.seeMeLayout = seeMeLayout;
        this.seeMeTv = seeMeTv;
        this.seeMeUnreadTv = seeMeUnreadTv;
        this.tagsLl = tagsLl;
        this.userIcon = userIcon;
        this.userIconContainer = userIconContainer;
        this.userInfo = userInfo;
        this.userLl = userLl;
        this.userName = userName;
        this.userSex = userSex;
        this.userVip = userVip;
        this.vipBtn = vipBtn;
        this.vipDate = vipDate;
        this.vipTitle = vipTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the ScrollView root gets no container layout params and is not
     * attached.
     */
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent is used for layout params only, and attaching happens through addView below. That
        // call throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so throwMissing always receives the id that just
        // failed.
        int id;

        // Lookups run in constructor-parameter order, and the first missing id ends bind. For
        // example, a layout missing both btn_invite and vip_date reports btn_invite, because it is
        // checked 7th and vip_date 41st.
        id = R.id.albumnum;
        TextView albumnum = ViewBindings.findChildViewById(view, id);
        // throwMissing never returns normally. Its FragmentUserBinding return type only lets each
        // check be written as a one-line return that ends bind at the first null.
        if (albumnum == null) return throwMissing(view, id);

        id = R.id.auth_now;
        TextView authNow = ViewBindings.findChildViewById(view, id);
        if (authNow == null) return throwMissing(view, id);

        id = R.id.banner_layout;
        RelativeLayout bannerLayout = ViewBindings.findChildViewById(view, id);
        if (bannerLayout == null) return throwMissing(view, id);

        id = R.id.banner_view;
        // The generic lookup casts to the declared type at the assignment. A view of another class
        // under an id therefore throws ClassCastException here, before the null check runs.
        BannerViewPager bannerView = ViewBindings.findChildViewById(view, id);
        if (bannerView == null) return throwMissing(view, id);

        id = R.id.btn_album;
        LinearLayout btnAlbum = ViewBindings.findChildViewById(view, id);
        if (btnAlbum == null) return throwMissing(view, id);

        id = R.id.btn_auth;
        LinearLayout btnAuth = ViewBindings.findChildViewById(view, id);
        if (btnAuth == null) return throwMissing(view, id);

        id = R.id.btn_invite;
        LinearLayout btnInvite = ViewBindings.findChildViewById(view, id);
        if (btnInvite == null) return throwMissing(view, id);

        id = R.id.btn_moments;
        LinearLayout btnMoments = ViewBindings.findChildViewById(view, id);
        if (btnMoments == null) return throwMissing(view, id);

        id = R.id.btn_service;
        LinearLayout btnService = ViewBindings.findChildViewById(view, id);
        if (btnService == null) return throwMissing(view, id);

        id = R.id.btn_setting;
        LinearLayout btnSetting = ViewBindings.findChildViewById(view, id);
        if (btnSetting == null) return throwMissing(view, id);

        id = R.id.btn_wechat;
        LinearLayout btnWechat = ViewBindings.findChildViewById(view, id);
        if (btnWechat == null) return throwMissing(view, id);

        id = R.id.btn_wechat_record;
        LinearLayout btnWechatRecord = ViewBindings.findChildViewById(view, id);
        if (btnWechatRecord == null) return throwMissing(view, id);

        id = R.id.go_to_wechat;
        TextView goToWechat = ViewBindings.findChildViewById(view, id);
        if (goToWechat == null) return throwMissing(view, id);

        id = R.id.goddess;
        ImageView goddess = ViewBindings.findChildViewById(view, id);
        if (goddess == null) return throwMissing(view, id);

        id = R.id.infoContainer;
        LinearLayout infoContainer = ViewBindings.findChildViewById(view, id);
        if (infoContainer == null) return throwMissing(view, id);

        id = R.id.info_unfinish_remind;
        // Because the local is a plain View, this check only proves the id exists, not what kind
        // of widget it is.
        View infoUnfinishRemind = ViewBindings.findChildViewById(view, id);
        if (infoUnfinishRemind == null) return throwMissing(view, id);

        id = R.id.info_unfinish_tips;
        TextView infoUnfinishTips = ViewBindings.findChildViewById(view, id);
        if (infoUnfinishTips == null) return throwMissing(view, id);

        id = R.id.is_vip;
        LinearLayout isVip = ViewBindings.findChildViewById(view, id);
        if (isVip == null) return throwMissing(view, id);

        id = R.id.like_me_layout;
        RelativeLayout likeMeLayout = ViewBindings.findChildViewById(view, id);
        if (likeMeLayout == null) return throwMissing(view, id);

        id = R.id.like_me_tv;
        TextView likeMeTv = ViewBindings.findChildViewById(view, id);
        if (likeMeTv == null) return throwMissing(view, id);

        id = R.id.like_me_unread_tv;
        TextView likeMeUnreadTv = ViewBindings.findChildViewById(view, id);
        if (likeMeUnreadTv == null) return throwMissing(view, id);

        id = R.id.me_like_layout;
        RelativeLayout meLikeLayout = ViewBindings.findChildViewById(view, id);
        if (meLikeLayout == null) return throwMissing(view, id);

        id = R.id.me_like_tv;
        TextView meLikeTv = ViewBindings.findChildViewById(view, id);
        if (meLikeTv == null) return throwMissing(view, id);

        id = R.id.me_like_unread_tv;
        TextView meLikeUnreadTv = ViewBindings.findChildViewById(view, id);
        if (meLikeUnreadTv == null) return throwMissing(view, id);

        id = R.id.not_vip;
        LinearLayout notVip = ViewBindings.findChildViewById(view, id);
        if (notVip == null) return throwMissing(view, id);

        id = R.id.occupation;
        TextView occupation = ViewBindings.findChildViewById(view, id);
        if (occupation == null) return throwMissing(view, id);

        id = R.id.open_vip;
        LinearLayout openVip = ViewBindings.findChildViewById(view, id);
        if (openVip == null) return throwMissing(view, id);

        id = R.id.real_man;
        TextView realMan = ViewBindings.findChildViewById(view, id);
        if (realMan == null) return throwMissing(view, id);

        id = R.id.see_me_layout;
        RelativeLayout seeMeLayout = ViewBindings.findChildViewById(view, id);
        if (seeMeLayout == null) return throwMissing(view, id);

        id = R.id.see_me_tv;
        TextView seeMeTv = ViewBindings.findChildViewById(view, id);
        if (seeMeTv == null) return throwMissing(view, id);

        id = R.id.see_me_unread_tv;
        TextView seeMeUnreadTv = ViewBindings.findChildViewById(view, id);
        if (seeMeUnreadTv == null) return throwMissing(view, id);

        id = R.id.tags_ll;
        LinearLayout tagsLl = ViewBindings.findChildViewById(view, id);
        if (tagsLl == null) return throwMissing(view, id);

        id = R.id.user_icon;
        // RoundImageView comes from the app's widget package. The lookup succeeds only if the
        // layout declares that class or a subclass of it under user_icon.
        RoundImageView userIcon = ViewBindings.findChildViewById(view, id);
        if (userIcon == null) return throwMissing(view, id);

        id = R.id.user_icon_container;
        RelativeLayout userIconContainer = ViewBindings.findChildViewById(view, id);
        if (userIconContainer == null) return throwMissing(view, id);

        id = R.id.user_info;
        TextView userInfo = ViewBindings.findChildViewById(view, id);
        if (userInfo == null) return throwMissing(view, id);

        id = R.id.user_ll;
        RelativeLayout userLl = ViewBindings.findChildViewById(view, id);
        if (userLl == null) return throwMissing(view, id);

        id = R.id.user_name;
        TextView userName = ViewBindings.findChildViewById(view, id);
        if (userName == null) return throwMissing(view, id);

        id = R.id.user_sex;
        ImageView userSex = ViewBindings.findChildViewById(view, id);
        if (userSex == null) return throwMissing(view, id);

        id = R.id.user_vip;
        ImageView userVip = ViewBindings.findChildViewById(view, id);
        if (userVip == null) return throwMissing(view, id);

        id = R.id.vip_btn;
        LinearLayout vipBtn = ViewBindings.findChildViewById(view, id);
        if (vipBtn == null) return throwMissing(view, id);

        id = R.id.vip_date;
        TextView vipDate = ViewBindings.findChildViewById(view, id);
        if (vipDate == null) return throwMissing(view, id);

        id = R.id.vip_title;
        TextView vipTitle = ViewBindings.findChildViewById(view, id);
        if (vipTitle == null) return throwMissing(view, id);

        // The root cast happens only here, after all 42 lookups have succeeded. A non-ScrollView
        // root still fails with ClassCastException at this point. The arguments follow the
        // constructor's order exactly.
        return new FragmentUserBinding(
                (ScrollView) view,
                albumnum, authNow, bannerLayout, bannerView, btnAlbum, btnAuth, btnInvite, btnMoments,
                btnService, btnSetting, btnWechat, btnWechatRecord, goToWechat, goddess, infoContainer,
                infoUnfinishRemind, infoUnfinishTips, isVip, likeMeLayout, likeMeTv, likeMeUnreadTv,
                meLikeLayout, meLikeTv, meLikeUnreadTv, notVip, occupation, openVip, realMan,
                seeMeLayout, seeMeTv, seeMeUnreadTv, tagsLl, userIcon, userIconContainer, userInfo,
                userLl, userName, userSex, userVip, vipBtn, vipDate, vipTitle
        );
    }

    /**
     * Builds the message from the full resource name, in the form package:id/entry, and then
     * throws. getResourceName needs the id to exist in the resources of the view's context.
     */
    private static FragmentUserBinding throwMissing(@NonNull View view, int id) {
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
