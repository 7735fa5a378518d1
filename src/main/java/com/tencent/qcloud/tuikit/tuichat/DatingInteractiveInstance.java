/*
 * Holds one process-wide forwarder that the chat message views call when the user taps a VIP,
 * invite, member-card or link element, or needs a member's profile. Each call goes to whichever
 * listener the host last registered through setListener. While no listener is set, the void calls
 * do nothing and getUserInfoById returns null. UserInfo and TextMsgInfo are plain data holders
 * with public fields.
 */
package com.tencent.qcloud.tuikit.tuichat;

public class DatingInteractiveInstance {
    /**
     * Built eagerly when the class loads, so getInstance needs no locking and every caller shares
     * this one object.
     */
    private final static DatingInteractiveInstance mInstance = new DatingInteractiveInstance();
    /**
     * Holds only one listener at a time; setListener replaces any earlier one, and passing null
     * turns every forwarding call back into a no-op.
     */
    private IDatingInteractiveInstanceListener listener;

    public interface IDatingInteractiveInstanceListener {
        UserInfo getUserInfoById(String id);

        void onClickVip();

        void onClickMemberId(String memberId);

        void onClickSchema(String url);

        void onClickInvite();

        void sendMessage(String msg);
    }

    /**
     * Private so that mInstance stays the only instance.
     */
    private DatingInteractiveInstance() {

    }

    public UserInfo getUserInfoById(String id) {
        return listener != null ? listener.getUserInfoById(id) : null;
    }

    public void onClickVip() {
        if (listener != null) {
            listener.onClickVip();
        }
    }

    public void onClickInvite() {
        if (listener != null) {
            listener.onClickInvite();
        }
    }

    public void onClickMemberId(String memberId) {
        if (listener != null) {
            listener.onClickMemberId(memberId);
        }
    }

    public void onClickSchema(String url) {
        if (listener != null) {
            listener.onClickSchema(url);
        }
    }

    public void sendMessage(String msg) {
        if (listener != null) {
            listener.sendMessage(msg);
        }
    }

    public static DatingInteractiveInstance getInstance() {

        return mInstance;
    }

    public void setListener(IDatingInteractiveInstanceListener listener) {
        this.listener = listener;
    }

    public static class TextMsgInfo{
        public String msgId;
        public String text;
    }
    public static class UserInfo{
        public String avatarUrl;
        public int photoAlbumSize;
        public String nickName;
        public int realAuthStatus;
        public int jobAuthStatus;
        public int age;
        public String cityName;
        public String occupationFormat;
        public boolean hasWechatId;
        public int gender;
        public int godCertification;
        public int vipFlag;
        public int vipYearFlag;
    }
}
