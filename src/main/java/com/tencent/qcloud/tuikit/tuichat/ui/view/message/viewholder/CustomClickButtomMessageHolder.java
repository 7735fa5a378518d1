/*
 * Renders a text bubble with an optional action button and picks the button's behavior from the
 * bean's type. Type 0 hides the button, type 9 passes the bean's schema to onClickSchema, and any
 * other type dispatches on clickEvent to onClickVip or onClickInvite.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.DatingInteractiveInstance;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomClickBtnMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CustomClickButtomMessageHolder extends MessageContentHolder {

    public CustomClickButtomMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        TextView message = itemView.findViewById(R.id.message);
        TextView click_button = itemView.findViewById(R.id.click_button);
        // A message of any other type leaves both views unchanged.
        if (msg instanceof CustomClickBtnMessageBean) {
            CustomClickBtnMessageBean customMessageBean = (CustomClickBtnMessageBean) msg;
            message.setText(customMessageBean.message);
            // Every branch sets the button's visibility, so a rebound row does not keep a button
            // from an earlier message.
            if (customMessageBean.type == 0) {
                click_button.setVisibility(View.GONE);
            } else if (customMessageBean.type == 9) {
                click_button.setVisibility(View.VISIBLE);
                click_button.setText(customMessageBean.clickText);
                // The listener captures this customMessageBean, and a later bind replaces the
                // listener, so a tap always acts on the message currently shown.
                click_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DatingInteractiveInstance.getInstance().onClickSchema(customMessageBean.schema);
                    }
                });
            } else {
                click_button.setVisibility(View.VISIBLE);
                click_button.setText(customMessageBean.clickText);
                click_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: type 3 with clickEvent 2 shows the button and calls
                        // onClickInvite, while a clickEvent other than 1 or 2 shows a button whose
                        // tap does nothing.
                        switch (customMessageBean.clickEvent) {
                            case 1:
                                DatingInteractiveInstance.getInstance().onClickVip();
                                break;
                            case 2:
                                DatingInteractiveInstance.getInstance().onClickInvite();
                                break;
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getVariableLayout() {
        // The layout must contain the message and click_button views.
        return R.layout.custom_message_type1;
    }
}
