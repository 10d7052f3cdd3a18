// Stand-in for the Sendbird UIKit's MessageViewHolderFactory (the UIKit is served by no registry here).
package com.sendbird.uikit.activities.viewholder;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.user.User;

public final class MessageViewHolderFactory {
    private MessageViewHolderFactory() {
    }

    /** A user message is "mine" when the connected user sent it. */
    public static MessageType getMessageType(BaseMessage message) {
        if (!(message instanceof UserMessage)) return MessageType.VIEW_TYPE_UNKNOWN_MESSAGE;
        User me = SendbirdChat.getCurrentUser();
        boolean mine = me != null && message.getSender().getUserId().equals(me.getUserId());
        return mine ? MessageType.VIEW_TYPE_USER_MESSAGE_ME : MessageType.VIEW_TYPE_USER_MESSAGE_OTHER;
    }

    /** A row: the sender's nickname (other users' messages) above the text, mine to the right. */
    public static MessageViewHolder createViewHolder(ViewGroup parent, MessageType type) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(type == MessageType.VIEW_TYPE_USER_MESSAGE_ME ? Gravity.END : Gravity.START);
        TextView nickname = new TextView(parent.getContext());
        TextView text = new TextView(parent.getContext());
        TextView status = new TextView(parent.getContext());
        row.addView(nickname);
        row.addView(text);
        row.addView(status);
        return new MessageViewHolder(row, type, nickname, text, status);
    }
}
