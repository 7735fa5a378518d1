// Stand-in for JiGuang JVerification (not served here): the auth page showing the masked number, the privacy checkbox, the login button and the app's custom views.
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import org.json.JSONObject;

public class LoginAuthActivity extends Activity {
    static final class Session {
        final VerifyListener listener; final LoginSettings settings; final JVerifyUIConfig config;
        final String phone, operator;
        LoginAuthActivity page;
        boolean done;

        Session(VerifyListener listener, LoginSettings settings, JVerifyUIConfig config, String phone, String operator) {
            this.listener = listener; this.settings = settings; this.config = config; this.phone = phone; this.operator = operator;
        }

        void close() {
            deliver(6002, "user cancelled");
            page = null;
            if (JVerificationInterface.session == this) JVerificationInterface.session = null;
        }

        void deliver(int code, String content) {
            if (done) return;
            done = true;
            listener.onResult(code, content, operator, new JSONObject());
        }
    }

    private Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        session = JVerificationInterface.session;
        if (session == null || session.done) {
            session = null;
            finish();
            return;
        }
        session.page = this;
        setContentView(buildPage(session.config));
    }

    private View buildPage(JVerifyUIConfig c) {
        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(0xFFFFFFFF);
        if (!c.navHidden) {
            RelativeLayout nav = new RelativeLayout(this);
            if (!c.navTransparent) nav.setBackgroundColor(c.navColor);
            ImageView back = new ImageView(this);
            int res = drawable(c.navReturnImgPath);
            if (res != 0) back.setImageResource(res);
            back.setOnClickListener(v -> finish());
            RelativeLayout.LayoutParams bp = new RelativeLayout.LayoutParams(dp(c.navReturnBtnWidth), dp(c.navReturnBtnHeight));
            bp.addRule(RelativeLayout.CENTER_VERTICAL);
            bp.leftMargin = dp(12);
            nav.addView(back, bp);
            TextView title = new TextView(this);
            title.setText(c.navText);
            title.setTextColor(c.navTextColor);
            nav.addView(title, rule(wrap(), RelativeLayout.CENTER_IN_PARENT));
            root.addView(nav, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }
        if (!c.logoHidden && drawable(c.logoImgPath) != 0) {
            ImageView logo = new ImageView(this);
            logo.setImageResource(drawable(c.logoImgPath));
            root.addView(logo, top(rule(wrap(), RelativeLayout.CENTER_HORIZONTAL), c.logoOffsetY));
        }
        TextView number = new TextView(this);
        String p = session.phone;
        number.setText(p.length() >= 7 ? p.substring(0, 3) + "****" + p.substring(p.length() - 4) : "****");
        number.setTextColor(c.numberColor);
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, c.numberSize);
        if (c.numberTextBold) number.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(number, top(rule(wrap(), RelativeLayout.CENTER_HORIZONTAL), c.numFieldOffsetY));

        RelativeLayout login = new RelativeLayout(this);
        int bg = drawable(c.logBtnImgPath);
        if (bg != 0) login.setBackgroundResource(bg); else login.setBackgroundColor(0xFF7668FF);
        TextView label = new TextView(this);
        label.setText(c.logBtnText);
        label.setTextColor(c.logBtnTextColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, c.logBtnTextSize);
        login.addView(label, rule(wrap(), RelativeLayout.CENTER_IN_PARENT));
        login.setOnClickListener(v -> onLoginClick());
        root.addView(login, top(rule(new RelativeLayout.LayoutParams(dp(c.logBtnWidth), dp(c.logBtnHeight)), RelativeLayout.CENTER_HORIZONTAL), c.logBtnOffsetY));

        LinearLayout privacy = new LinearLayout(this);
        privacy.setGravity(c.privacyCheckboxInCenter ? Gravity.CENTER_VERTICAL : Gravity.TOP);
        if (!c.privacyCheckboxHidden) {
            CheckBox cb = new CheckBox(this);
            cb.setButtonDrawable(null);
            cb.setChecked(c.privacyState);
            showCheck(cb, c, c.privacyState);
            cb.setOnCheckedChangeListener((b, checked) -> showCheck(cb, c, checked));
            LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(dp(c.privacyCheckboxSize), dp(c.privacyCheckboxSize));
            cp.rightMargin = dp(4);
            privacy.addView(cb, cp);
        }
        TextView text = new TextView(this);
        text.setText(privacyText(c));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, c.privacyTextSize);
        text.setGravity(c.privacyTextCenterGravity ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        privacy.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pp.leftMargin = pp.rightMargin = dp(c.privacyOffsetX);
        root.addView(privacy, top(pp, c.privacyTopOffsetY > 0 ? c.privacyTopOffsetY : c.logBtnOffsetY + c.logBtnHeight + 20));

        for (JVerifyUIConfig.CustomView cv : c.customViews) {
            if (cv.view.getParent() instanceof ViewGroup) ((ViewGroup) cv.view.getParent()).removeView(cv.view);
            if (cv.callback != null || cv.finish) cv.view.setOnClickListener(v -> {
                if (cv.callback != null) cv.callback.onClicked(this, v);
                if (cv.finish) finish();
            });
            root.addView(cv.view);
        }
        return root;
    }

    private void onLoginClick() {
        if (session == null || session.done) return;
        // Login succeeds here whether or not the privacy box is checked, and the token is just
        // "onekey:" plus the number. The JVerification SDK's auth page requires the privacy terms
        // to be accepted first and returns a login token issued by the carrier.
        session.deliver(6000, "onekey:" + session.phone);
        if (session.settings.getAutoFinish()) finish();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() { finish(); }

    @Override
    public void finish() {
        if (session != null) session.close();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (session != null && !isChangingConfigurations()) session.close();
        super.onDestroy();
    }

    private CharSequence privacyText(JVerifyUIConfig c) {
        SpannableStringBuilder sb = new SpannableStringBuilder(c.privacyPrefix);
        String terms = "CU".equals(session.operator) ? "\u8054\u901a\u7edf\u4e00\u8ba4\u8bc1\u670d\u52a1\u6761\u6b3e"
                : "CT".equals(session.operator) ? "\u5929\u7ffc\u8d26\u53f7\u670d\u52a1\u4e0e\u9690\u79c1\u534f\u8bae"
                : "\u4e2d\u56fd\u79fb\u52a8\u8ba4\u8bc1\u670d\u52a1\u6761\u6b3e";
        link(sb, terms, c);
        for (PrivacyBean b : c.privacyBeans) {
            if (b.getSeparator() != null) sb.append(b.getSeparator());
            link(sb, b.getName(), c);
        }
        sb.append(c.privacySuffix);
        sb.setSpan(new ForegroundColorSpan(c.privacyBaseColor), 0, sb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return sb;
    }

    private void link(SpannableStringBuilder sb, String name, JVerifyUIConfig c) {
        int start = sb.length();
        sb.append(c.privacyWithBookTitleMark ? "\u300a" + name + "\u300b" : name);
        sb.setSpan(new ForegroundColorSpan(c.privacyLinkColor), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void showCheck(CheckBox cb, JVerifyUIConfig c, boolean checked) {
        int res = drawable(checked ? c.checkedImgPath : c.uncheckedImgPath);
        if (res != 0) cb.setBackgroundResource(res);
    }

    private int drawable(String name) {
        if (name == null || name.isEmpty()) return 0;
        int id = getResources().getIdentifier(name, "drawable", getPackageName());
        return id != 0 ? id : getResources().getIdentifier(name, "mipmap", getPackageName());
    }

    private int dp(int v) { return Math.round(v * getResources().getDisplayMetrics().density); }

    private static RelativeLayout.LayoutParams wrap() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static RelativeLayout.LayoutParams rule(RelativeLayout.LayoutParams lp, int verb) {
        lp.addRule(verb);
        return lp;
    }

    private RelativeLayout.LayoutParams top(RelativeLayout.LayoutParams lp, int offsetDp) {
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.topMargin = dp(offsetDp);
        return lp;
    }
}
