/*
 * Shows a dialog with a fixed storage-permission explanation and connects its confirm and cancel
 * views to listeners that the caller assigns on the public fields.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.qcloud.tuikit.tuichat.R;

public class MyDialogFragment extends DialogFragment {
    TextView confirm;
    TextView cancel;
    /**
     * Both listeners must be assigned before the view is created, because onCreateView copies
     * whatever the fields hold at that moment; a null listener means a tap calls nothing.
     */
    public View.OnClickListener confirmClickListener;
    public View.OnClickListener cancelClickListener;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_my_alert,container,false);
        confirm = view.findViewById(R.id.confirm);
        cancel =  view.findViewById(R.id.cancel);
        TextView message = view.findViewById(R.id.message);
        // The text is set here rather than taken from arguments, so every instance shows the same
        // storage-permission prompt.
        message.setText("为方便您更换头像/私聊/进行认证/发布动态添加图片，请允许我们访问存储权限");
        confirm.setOnClickListener(confirmClickListener);
        cancel.setOnClickListener(cancelClickListener);
        return view;
    }
}
