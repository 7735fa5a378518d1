// Stand-in for TUIKit TUICore (not served here): turns IM error codes into readable text.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        switch (code) {
            case 6014: return "未登录";
            case 6017: return "网络连接失败";
            default: return msg == null || msg.isEmpty() ? "错误码 " + code : msg;
        }
    }
}
