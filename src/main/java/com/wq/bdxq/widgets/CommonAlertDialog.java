/*
 * Shows a general modal dialog on the same dialog_my_alert layout. The caller sets the title, the
 * message, the button labels and whether the cancel button and close icon are visible. The window
 * width is fixed and the height follows the content. Confirm and cancel dismiss the dialog and
 * then run their optional callbacks, while the close icon only dismisses.
 */
package com.wq.bdxq.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.wq.bdxq.R;
import com.wq.bdxq.utils.ViewHelper;

public class CommonAlertDialog {

    /**
     * message is a CharSequence, so spanned text such as the output of
     * AgreementDialog.buildAgreementText keeps its links, and LinkMovementMethod below makes them
     * tappable. Either action may be null.
     */
    public static void showAlertDialog(Context context, String title, CharSequence message,
                                       final String notFirstConfirm, final String notFirstCancel, boolean showCancel, boolean showCancelIcon,
                                       final View.OnClickListener notFirstConfirmAction, final View.OnClickListener notFirstCancelAction) {
        View view = View.inflate(context, R.layout.dialog_my_alert, null);

        TextView txtMessage = view.findViewById(R.id.message);
        TextView txtCancel = view.findViewById(R.id.cancel);
        TextView txtConfirm = view.findViewById(R.id.confirm);
        ImageView btnClose = view.findViewById(R.id.btn_close);
        txtConfirm.setText(notFirstConfirm);
        txtCancel.setText(notFirstCancel);
        // GONE is used rather than INVISIBLE, so a hidden cancel button or close icon takes no
        // space in the layout.
        txtCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        btnClose.setVisibility(showCancelIcon ? View.VISIBLE : View.GONE);

        txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
        txtMessage.setHighlightColor(Color.TRANSPARENT);

        txtMessage.setText(message);

        TextView txtTitle = view.findViewById(R.id.title);
        txtTitle.setText(title);

        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.myDialog_Common).create();
        alertDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be closed with the back key or an outside tap. Only the two buttons
        // and the close icon dismiss it.
        alertDialog.setCancelable(false);
        alertDialog.setView(view);

        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
        // The attributes are changed after show() and written back, which replaces those the
        // window received when it was shown.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();

        // 指定宽度
        ViewHelper.Companion helper = ViewHelper.Companion;
        params.width = helper.dpToPx(context, 325.0F);
        //不指定高度就可由内容自适应
        params.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(params);

        txtConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // The callback runs after the dismiss and receives the confirm TextView.
                if (notFirstConfirmAction != null) {
                    notFirstConfirmAction.onClick(v);
                }
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                if (notFirstCancelAction != null) {
                    // Cancel dismisses first and then calls its action, in the same order as
                    // confirm.
                    notFirstCancelAction.onClick(v);
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon dismisses without calling either action.
                alertDialog.dismiss();
            }
        });
    }
}
