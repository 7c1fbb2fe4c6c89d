/*
 * Shows a bottom comment input with the keyboard raised and passes the trimmed text to a Listener
 * when send is pressed. Send disables itself on submit. The caller re-enables it with enableSend
 * and can empty the field with clearInput and close the dialog with dismiss. A text watcher warns
 * by toast once the input reaches 500 characters.
 */
package com.garsarel.travel.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garsarel.travel.R;

/**
 * 类描述：发送评论对话框
 */
public class CommentDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private Listener listener;
    private EditText contentInput;
    private TextView sendButton;
    private String content;

    public CommentDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context, R.style.transparentDialogSytle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null);
        inflate.findViewById(R.id.cancel).setOnClickListener(this);
        sendButton = (TextView) inflate.findViewById(R.id.send);
        sendButton.setOnClickListener(this);
        contentInput = (EditText) inflate.findViewById(R.id.comment_content);
        // textWatcher is a field initializer, so it runs before this constructor body and is
        // non-null here even though it is declared below.
        contentInput.addTextChangedListener(textWatcher);
        dialog.setContentView(inflate);
    }

    public void show() {
        adjustWindow();
        dialog.show();
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a warning, shown again on every change at or past 500 characters. The input
            // itself is not cut.
            if (contentInput.getText().toString().length() >= 500) {
                showToast(context.getString(R.string.tip_feedback_limit_large));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * One Toast is reused, so repeated warnings replace the text instead of stacking.
     */
    private Toast toast;

    /**
     * 显示Toast提示
     *
     * @param toastText
     */
    protected void showToast(String toastText) {

        if (!TextUtils.isEmpty(toastText)) {
            if (toast == null)
                toast = Toast.makeText(context, toastText, Toast.LENGTH_LONG);
            else
                toast.setText(toastText);
            toast.show();
        }
    }

    /**
     * 调整dialog窗口的位置和宽度
     */
    private void adjustWindow() {
        Window window = dialog.getWindow();
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = defaultDisplay.getWidth();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(params);
        // The window resizes for the keyboard and asks for it to be shown when the dialog opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dialog.dismiss();
                break;
            case R.id.send:
                submitComment();
                break;
        }
    }

    private void submitComment() {
        // Trimming makes input of only spaces count as empty.
        content = contentInput.getText().toString().trim();
        if (hasContent()) {
            // Send stays disabled until enableSend is called, which keeps repeated taps from
            // submitting the same comment twice.
            sendButton.setEnabled(false);
            if (listener != null)
                listener.onCommentSubmit(content);
        } else
            Toast.makeText(context, "请输入您的评论", Toast.LENGTH_SHORT).show();
    }

    private boolean hasContent() {
        return content != null && content.length() > 0;
    }

    public CommentDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void clearInput() {
        contentInput.setText("");
    }

    public void enableSend() {
        sendButton.setEnabled(true);
    }

    public void dismiss() {
        dialog.dismiss();
    }


    public interface Listener {
        void onCommentSubmit(String content);
    }
}
