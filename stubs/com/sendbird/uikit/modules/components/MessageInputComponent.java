// Stand-in for the Sendbird UIKit's MessageInputComponent (the UIKit is served by no registry here).
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sendbird.uikit.utils.UIKitResources;

import java.util.function.Consumer;

/** The text input of the channel screen: an optional left (attach) button, the text and a send button. */
public class MessageInputComponent {
    public static class Params {
        private boolean useLeftButton = true;

        public boolean getUseLeftButton() {
            return useLeftButton;
        }

        public void setUseLeftButton(boolean useLeftButton) {
            this.useLeftButton = useLeftButton;
        }
    }

    private final Params params = new Params();
    private EditText editText;
    private Consumer<String> onSend;
    private View.OnClickListener leftButtonClickListener;

    public Params getParams() {
        return params;
    }

    public View onCreateView(Context context, LayoutInflater inflater, ViewGroup parent, Bundle args) {
        LinearLayout input = new LinearLayout(context);
        input.setOrientation(LinearLayout.HORIZONTAL);
        if (params.getUseLeftButton()) {
            Button left = new Button(context);
            left.setText("+");
            left.setOnClickListener(v -> {
                if (leftButtonClickListener != null) leftButtonClickListener.onClick(v);
            });
            input.addView(left);
        }
        editText = new EditText(context);
        editText.setHint(UIKitResources.string(context, "sb_text_channel_input_text_hint", ""));
        input.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("\u27A4");
        send.setOnClickListener(v -> sendText());
        input.addView(send);
        return input;
    }

    public EditText getEditTextView() {
        return editText;
    }

    public void setOnLeftButtonClickListener(View.OnClickListener listener) {
        this.leftButtonClickListener = listener;
    }

    /** listener gets the typed text on send (blank text is not sent). */
    public void setOnSendListener(Consumer<String> listener) {
        this.onSend = listener;
    }

    private void sendText() {
        String text = editText.getText().toString();
        if (text.trim().isEmpty()) return;
        if (onSend != null) onSend.accept(text);
        editText.setText("");
    }
}
