/*
 * Builds the login consent sentence with tappable agreement links and shows it in a fixed-size
 * modal dialog. buildAgreementText joins plain text and ClickableSpan pieces, and each link opens
 * WebActivity with a title and a URL. showAgreementDialog puts that text into the dialog_my_alert
 * layout and wires the confirm and cancel buttons. The optional carrier link is picked from the
 * operate code. LinkClickSpan is a separate span that hands its clicks to a supplied listener.
 */
package com.wq.bdxq.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wq.bdxq.DemoApplication;
import com.wq.bdxq.R;
import com.wq.bdxq.utils.WebActivity;
import com.wq.bdxq.utils.ViewHelper;

import androidx.annotation.NonNull;

public class AgreementDialog {
    /**
     * The result reads 我已阅读并同意, then the carrier terms followed by 、 when showMobile is true, then
     * 用户协议和隐私政策, then 并使用本机号码登录. operate is only read when showMobile is true, and then it must be
     * non-null because equals is called on it. The spans keep the activity and use it as the
     * context for starting WebActivity.
     */
    public static SpannableStringBuilder buildAgreementText(boolean showMobile, String operate, Activity activity) {
        final SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("我已阅读并同意");
        if (showMobile) {
            String mobileUrl;
            String mobile;
            // CM, CU and CT each pick one carrier's terms. Any other code falls back to the
            // generic user agreement link.
            if (operate.equals("CM")) {
                mobile = "中国移动认证服务条款 ";
                mobileUrl = "https://wap.cmpassport.com/resources/html/contract.html";
            } else if (operate.equals("CU")) {
                mobile = "联通统一认证服务条款 ";
                mobileUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
            } else if (operate.equals("CT")) {
                mobile = "天翼账号服务与隐私协议 ";
                mobileUrl = "https://e.189.cn/sdk/agreement/detail.do";
            } else {
                mobile = "用户协议 ";
                mobileUrl = "http://www.agreements.example/user-protocol";
            }
            // The span covers the whole label, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the 、 appended
            // next to it out of the link.
            final SpannableString mobileSpan = new SpannableString(mobile);
            //设置文字的点击事件 - 运营商协议
            mobileSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The label is also the WebActivity title, so the title keeps the label's
                    // trailing space.
                    WebActivity.start(activity, mobile, mobileUrl);
                }

                //修改颜色
                @Override
                public void updateDrawState(TextPaint ds) {
                    // The color is read through DemoApplication.instance each time the span is
                    // drawn, so that instance must be set before the text is shown. With the
                    // underline removed, color is the only sign that this text is a link.
                    ds.setColor(DemoApplication.instance.getResources().getColor(R.color.text_color_agreement));
                    ds.setUnderlineText(false);
                }
            }, 0, mobileSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(mobileSpan);
            spannableString.append("、");
        }
        // The 用户协议 link is always added, whatever showMobile and operate are.
        final SpannableString userProtocolSpan = new SpannableString("用户协议");
        //设置文字的点击事件 - 用户协议
        userProtocolSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(activity, "用户协议", "http://www.agreements.example/user-protocol");
            }

            //修改颜色
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(DemoApplication.instance.getResources().getColor(R.color.text_color_agreement));
                ds.setUnderlineText(false);
            }
        }, 0, userProtocolSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(userProtocolSpan);
        spannableString.append("和");

        // This follows the same pattern as the span above, and only the label and URL differ.
        final SpannableString privacySpan = new SpannableString("隐私政策");
        //设置文字的点击事件 - 隐私政策
        privacySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(activity, "隐私政策", "http://www.agreements.example/privacy-protocol");
            }

            //修改颜色
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(DemoApplication.instance.getResources().getColor(R.color.text_color_agreement));
                ds.setUnderlineText(false);
            }
        }, 0, privacySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(privacySpan);
        // The sentence always ends with this plain tail, so the privacy link sits between two
        // plain runs.
        spannableString.append("并使用本机号码登录");
        return spannableString;
    }


    /**
     * Shows a modal consent dialog. confirmAction may be null, and it runs only after the confirm
     * button has dismissed the dialog.
     */
    public static void showAgreementDialog(Activity activity, String operate, boolean showMobile,
                                           final View.OnClickListener confirmAction) {
        View view = View.inflate(activity, R.layout.dialog_my_alert, null);

        TextView txtMessage = view.findViewById(R.id.message);
        TextView txtCancel = view.findViewById(R.id.cancel);
        TextView txtConfirm = view.findViewById(R.id.confirm);

        //设置 TextView 可以监听点击事件并响应显著文本，设置 LinkMovementMethod 变换放行 SpannableString 的 ClickableSpan 点击事件。
        txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
        //设置点击后的背景颜色为透明
        txtMessage.setHighlightColor(Color.TRANSPARENT);

        // The ClickableSpans in this text only receive taps because LinkMovementMethod was set on
        // the TextView above.
        SpannableStringBuilder sb = buildAgreementText(showMobile, operate, activity);
        txtMessage.setText(sb);

        TextView txtTitle = view.findViewById(R.id.title);
        txtTitle.setText("用户协议和隐私政策");

        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.myDialog_Common).create();
        // With both calls, the back key and outside taps are ignored, so only the two buttons
        // close the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setView(view);

        Window window = alertDialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout visible, so the
            // layout's own shape and corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
        // The attributes are read after show() and the changed size is written back with
        // setAttributes. This replaces what the window was given when it was shown.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();

        // 指定宽高
        ViewHelper.Companion helper = ViewHelper.Companion;
        params.width = helper.dpToPx(activity, 325.0F);
        params.height = helper.dpToPx(activity, 253.0F);
        params.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(params);

        txtConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    // Dismissing first means confirmAction runs with the dialog already gone, and
                    // it receives the confirm TextView as its view.
                    alertDialog.dismiss();
                }
                if (confirmAction != null) {
                    confirmAction.onClick(v);
                }
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog, and this method offers no callback for it.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
    }

    /**
     * A ClickableSpan that forwards taps to a listener and draws in the paint's link color with no
     * underline. It also implements View.OnClickListener, and its single onClick satisfies both
     * types.
     */
    public static class LinkClickSpan extends ClickableSpan implements View.OnClickListener {

        public final View.OnClickListener listener;

        public LinkClickSpan(View.OnClickListener l) {
            this.listener = l;
        }

        @Override
        public void onClick(View widget) {
            // This throws if the listener passed to the constructor was null.
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // linkColor comes from the TextView that holds the span, unlike the spans above, which
            // use a fixed color resource.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
