// Stand-in for the Sendbird UIKit's MessageViewHolder (the UIKit is served by no registry here).
package com.sendbird.uikit.activities.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.SendingStatus;
import com.sendbird.uikit.model.MessageListUIParams;
import com.sendbird.uikit.model.MessageUIConfig;

/** One row of the message list (made by MessageViewHolderFactory). */
public class MessageViewHolder extends RecyclerView.ViewHolder {
    private final MessageType type;
    private final TextView nicknameView;
    private final TextView messageView;
    private final TextView statusView;

    public MessageViewHolder(View itemView, MessageType type, TextView nicknameView, TextView messageView,
                             TextView statusView) {
        super(itemView);
        this.type = type;
        this.nicknameView = nicknameView;
        this.messageView = messageView;
        this.statusView = statusView;
    }

    public MessageType getMessageType() {
        return type;
    }

    public void bind(BaseMessage message, MessageListUIParams params, MessageUIConfig uiConfig) {
        boolean mine = type == MessageType.VIEW_TYPE_USER_MESSAGE_ME;
        nicknameView.setVisibility(mine ? View.GONE : View.VISIBLE);
        String nickname = message.getSender().getNickname();
        nicknameView.setText(nickname.isEmpty() ? message.getSender().getUserId() : nickname);
        messageView.setText(message.getMessage());
        if (uiConfig != null) {
            if (!mine) uiConfig.getOtherNicknameTextUIConfig().apply(nicknameView);
            (mine ? uiConfig.getMyMessageTextUIConfig() : uiConfig.getOtherMessageTextUIConfig()).apply(messageView);
        }
        SendingStatus status = message.getSendingStatus();
        boolean showStatus = mine && params.shouldUseMessageReceipt() && status != SendingStatus.SUCCEEDED;
        statusView.setVisibility(showStatus ? View.VISIBLE : View.GONE);
        // The status shows as the enum's name in plain text; the UIKit draws status icons,
        // including read and delivery receipts.
        statusView.setText(status.name());
    }
}
