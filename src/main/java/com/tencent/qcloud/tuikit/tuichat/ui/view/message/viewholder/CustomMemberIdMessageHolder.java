/*
 * Renders a member-card message. The text is set at once, a tap on the card forwards memberId to
 * onClickMemberId, and the profile details are fetched off the main thread and applied afterwards.
 * boundMsg records which message the holder shows now, so a profile that arrives after the holder
 * has been rebound is dropped instead of overwriting the newer row. Profile data comes from the
 * listener registered on DatingInteractiveInstance.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuicore.util.ThreadHelper;
import com.tencent.qcloud.tuikit.tuichat.DatingInteractiveInstance;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMemberIdMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CustomMemberIdMessageHolder extends MessageContentHolder {

    /**
     * Written during binding and read in the Runnable posted to itemView, which runs on the main
     * thread.
     */
    private TUIMessageBean boundMsg;

    public CustomMemberIdMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // Set before the lookup starts, because the identity check in the posted Runnable relies
        // on it; a bind with another message type also changes it and so cancels a pending update.
        boundMsg = msg;
        TextView message = itemView.findViewById(R.id.message);
        if (msg instanceof CustomMemberIdMessageBean) {
            final CustomMemberIdMessageBean customMessageBean = (CustomMemberIdMessageBean) msg;
            message.setText(customMessageBean.message);
            itemView.findViewById(R.id.user_card).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatingInteractiveInstance.getInstance().onClickMemberId(customMessageBean.memberId);
                }
            });

            // The listener's getUserInfoById runs through ThreadHelper.INST, away from the bind
            // call, and its result is handed back through itemView.post because views may only be
            // changed on the main thread.
            ThreadHelper.INST.execute(new Runnable() {
                @Override
                public void run() {
                    final DatingInteractiveInstance.UserInfo userInfo = DatingInteractiveInstance.getInstance().getUserInfoById(customMessageBean.memberId);
                    itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Compares references: if the holder was rebound while the lookup ran,
                            // the result belongs to another message and is skipped.
                            if (boundMsg != customMessageBean) {
                                return;
                            }
                            itemView.findViewById(R.id.wechat_ll).setVisibility(userInfo.hasWechatId ? View.VISIBLE : View.GONE);
                            ((TextView) itemView.findViewById(R.id.img_count)).setText(userInfo.photoAlbumSize + "");
                            // The album count text is written even when the album row is hidden
                            // for a count of 0.
                            itemView.findViewById(R.id.album_ll).setVisibility(userInfo.photoAlbumSize > 0 ? View.VISIBLE : View.GONE);

                            // Loads the avatar with a corner radius of 10.
                            GlideEngine.loadCornerImageUrl((ImageView) itemView.findViewById(R.id.cover_iv), userInfo.avatarUrl, null, 10);
                            ((TextView) itemView.findViewById(R.id.name_tv)).setText(userInfo.nickName);
                            // vipFlag 1 shows the badge, and vipYearFlag then selects ic_svip when
                            // it is 1 and ic_vip otherwise; for example vipFlag 1 with vipYearFlag
                            // 0 shows ic_vip.
                            if (userInfo.vipFlag == 1) {
                                itemView.findViewById(R.id.svip_iv).setVisibility(View.VISIBLE);
                                if (userInfo.vipYearFlag == 1) {
                                    ((ImageView) itemView.findViewById(R.id.svip_iv)).setImageResource(R.mipmap.ic_svip);
                                } else {
                                    ((ImageView) itemView.findViewById(R.id.svip_iv)).setImageResource(R.mipmap.ic_vip);
                                }
                            } else {
                                itemView.findViewById(R.id.svip_iv).setVisibility(View.GONE);
                            }
                            if (userInfo.godCertification == 1){
                                itemView.findViewById(R.id.goddess).setVisibility(View.VISIBLE);
                                // gender 1 shows 男神, and any other value shows 女神.
                                if (userInfo.gender == 1) {
                                    ((TextView) itemView.findViewById(R.id.goddess)).setText("男神");
                                } else {
                                    ((TextView) itemView.findViewById(R.id.goddess)).setText("女神");
                                }
                            }else{
                                itemView.findViewById(R.id.goddess).setVisibility(View.GONE);
                            }
                            // The real_man badge appears only when realAuthStatus equals 2; any
                            // other value, such as 1, hides it.
                            itemView.findViewById(R.id.real_man).setVisibility(userInfo.realAuthStatus == 2 ? View.VISIBLE : View.GONE);
                            // Example: age 25 with a city and an empty occupationFormat gives "25岁
                            // · <city>"; empty parts are skipped, so no separator is left
                            // dangling.
                            String desc = userInfo.age + "岁";
                            if (!TextUtils.isEmpty(userInfo.cityName)) {
                                desc = desc + " · " + userInfo.cityName;
                            }
                            if (!TextUtils.isEmpty(userInfo.occupationFormat)) {
                                desc = desc + " · " + userInfo.occupationFormat;
                            }
                            ((TextView) itemView.findViewById(R.id.desc_tv)).setText(desc);
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        // The layout must provide user_card and the profile views filled in the posted Runnable.
        return R.layout.custom_message_type2;
    }
}
