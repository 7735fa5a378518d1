// Stand-in for JiGuang JVerification (not served here): auth page look, stored by the Builder and read by LoginAuthActivity.
package cn.jiguang.verifysdk.api;

import android.graphics.Color;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {
    static final class CustomView {
        final View view; final boolean finish; final JVerifyUIClickCallback callback;
        CustomView(View view, boolean finish, JVerifyUIClickCallback callback) { this.view = view; this.finish = finish; this.callback = callback; }
    }

    int navColor = Color.WHITE, navTextColor = Color.BLACK, navReturnBtnWidth = 30, navReturnBtnHeight = 30;
    String navText = "", navReturnImgPath, logoImgPath, logBtnImgPath, checkedImgPath, uncheckedImgPath;
    boolean navHidden, navTransparent, logoHidden, sloganHidden, statusBarTransparent, virtualButtonTransparent, statusBarDarkMode;
    int logoOffsetY = 50, numberColor = Color.BLACK, numberSize = 18, numFieldOffsetY = 180;
    boolean numberTextBold;
    String logBtnText = "\u672c\u673a\u53f7\u7801\u4e00\u952e\u767b\u5f55";
    int logBtnOffsetY = 250, logBtnWidth = 280, logBtnHeight = 45, logBtnTextColor = Color.WHITE, logBtnTextSize = 16;
    String privacyPrefix = "", privacySuffix = "";
    boolean privacyWithBookTitleMark, privacyTextCenterGravity, privacyCheckboxHidden, privacyState, privacyCheckboxInCenter;
    int privacyCheckboxSize = 14, privacyTextSize = 12, privacyOffsetX = 30, privacyTopOffsetY;
    int privacyBaseColor = Color.GRAY, privacyLinkColor = Color.BLUE;
    List<PrivacyBean> privacyBeans = new ArrayList<>();
    int privacyNavColor = Color.WHITE, privacyNavTitleTextColor = Color.BLACK;
    boolean privacyStatusBarColorWithNav, privacyStatusBarDarkMode;
    View privacyNavReturnBtn;
    final List<CustomView> customViews = new ArrayList<>();

    public static class Builder {
        private final JVerifyUIConfig c = new JVerifyUIConfig();

        public Builder setNavColor(int v) { c.navColor = v; return this; }
        public Builder setNavText(String v) { c.navText = v; return this; }
        public Builder setNavHidden(boolean v) { c.navHidden = v; return this; }
        public Builder setNavTextColor(int v) { c.navTextColor = v; return this; }
        public Builder setNavReturnImgPath(String v) { c.navReturnImgPath = v; return this; }
        public Builder setNavReturnBtnHeight(int v) { c.navReturnBtnHeight = v; return this; }
        public Builder setNavReturnBtnWidth(int v) { c.navReturnBtnWidth = v; return this; }
        public Builder setNavTransparent(boolean v) { c.navTransparent = v; return this; }
        public Builder setLogoHidden(boolean v) { c.logoHidden = v; return this; }
        public Builder setLogoOffsetY(int v) { c.logoOffsetY = v; return this; }
        public Builder setLogoImgPath(String v) { c.logoImgPath = v; return this; }
        public Builder setSloganHidden(boolean v) { c.sloganHidden = v; return this; }
        public Builder setStatusBarTransparent(boolean v) { c.statusBarTransparent = v; return this; }
        public Builder setVirtualButtonTransparent(boolean v) { c.virtualButtonTransparent = v; return this; }
        public Builder setStatusBarDarkMode(boolean v) { c.statusBarDarkMode = v; return this; }
        public Builder setNumberColor(int v) { c.numberColor = v; return this; }
        public Builder setNumberSize(int v) { c.numberSize = v; return this; }
        public Builder setNumberTextBold(boolean v) { c.numberTextBold = v; return this; }
        public Builder setNumFieldOffsetY(int v) { c.numFieldOffsetY = v; return this; }
        public Builder setLogBtnText(String v) { c.logBtnText = v; return this; }
        public Builder setLogBtnOffsetY(int v) { c.logBtnOffsetY = v; return this; }
        public Builder setLogBtnHeight(int v) { c.logBtnHeight = v; return this; }
        public Builder setLogBtnWidth(int v) { c.logBtnWidth = v; return this; }
        public Builder setLogBtnTextColor(int v) { c.logBtnTextColor = v; return this; }
        public Builder setLogBtnTextSize(int v) { c.logBtnTextSize = v; return this; }
        public Builder setLogBtnImgPath(String v) { c.logBtnImgPath = v; return this; }
        public Builder setPrivacyText(String prefix, String suffix) { c.privacyPrefix = prefix; c.privacySuffix = suffix; return this; }
        public Builder setPrivacyWithBookTitleMark(boolean v) { c.privacyWithBookTitleMark = v; return this; }
        public Builder setPrivacyCheckboxSize(int v) { c.privacyCheckboxSize = v; return this; }
        public Builder setPrivacyTextSize(int v) { c.privacyTextSize = v; return this; }
        public Builder setPrivacyOffsetX(int v) { c.privacyOffsetX = v; return this; }
        public Builder setPrivacyTopOffsetY(int v) { c.privacyTopOffsetY = v; return this; }
        public Builder setPrivacyTextCenterGravity(boolean v) { c.privacyTextCenterGravity = v; return this; }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> v) { c.privacyBeans = new ArrayList<>(v); return this; }
        public Builder setPrivacyNavTitleTextColor(int v) { c.privacyNavTitleTextColor = v; return this; }
        public Builder setPrivacyStatusBarColorWithNav(boolean v) { c.privacyStatusBarColorWithNav = v; return this; }
        public Builder setPrivacyNavColor(int v) { c.privacyNavColor = v; return this; }
        public Builder setPrivacyStatusBarDarkMode(boolean v) { c.privacyStatusBarDarkMode = v; return this; }
        public Builder setPrivacyNavReturnBtn(View v) { c.privacyNavReturnBtn = v; return this; }
        public Builder setAppPrivacyColor(int base, int link) { c.privacyBaseColor = base; c.privacyLinkColor = link; return this; }
        public Builder setUncheckedImgPath(String v) { c.uncheckedImgPath = v; return this; }
        public Builder setCheckedImgPath(String v) { c.checkedImgPath = v; return this; }
        public Builder setPrivacyCheckboxHidden(boolean v) { c.privacyCheckboxHidden = v; return this; }
        public Builder setPrivacyState(boolean v) { c.privacyState = v; return this; }
        public Builder setPrivacyCheckboxInCenter(boolean v) { c.privacyCheckboxInCenter = v; return this; }
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            c.customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }
        public JVerifyUIConfig build() { return c; }
    }
}
