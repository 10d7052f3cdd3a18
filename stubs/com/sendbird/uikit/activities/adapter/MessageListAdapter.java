// Stand-in for the Sendbird UIKit's MessageListAdapter (the UIKit is served by no registry here): shows a group
// channel's messages, kept in memory by the chat stand-in, and follows their changes.
package com.sendbird.uikit.activities.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.activities.viewholder.MessageType;
import com.sendbird.uikit.activities.viewholder.MessageViewHolder;
import com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory;
import com.sendbird.uikit.model.MessageListUIParams;
import com.sendbird.uikit.model.MessageUIConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class MessageListAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    private final GroupChannel channel;
    private final MessageListUIParams params;
    private final Runnable onChannelChanged = this::reload;
    private List<BaseMessage> messages;
    private MessageUIConfig messageUIConfig;
    private Consumer<BaseMessage> onMessageLongClick;

    public MessageListAdapter(GroupChannel channel) {
        this(channel, new MessageListUIParams());
    }

    public MessageListAdapter(GroupChannel channel, MessageListUIParams params) {
        this.channel = channel;
        this.params = params;
        // Messages are read straight from the channel here, and the adapter follows it through a
        // change listener; the UIKit's adapter is instead handed its list by the view model
        // through setItems.
        this.messages = new ArrayList<>(channel.getMessages());
    }

    public GroupChannel getChannel() {
        return channel;
    }

    public BaseMessage getItem(int position) {
        return messages.get(position);
    }

    public void setMessageUIConfig(MessageUIConfig messageUIConfig) {
        this.messageUIConfig = messageUIConfig;
    }

    public void setOnMessageLongClickListener(Consumer<BaseMessage> listener) {
        this.onMessageLongClick = listener;
    }

    private void reload() {
        messages = new ArrayList<>(channel.getMessages());
        // Every change redraws all rows here, where the UIKit's adapter diffs the old and new
        // lists.
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        channel.addChangeListener(onChannelChanged);
        reload();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        channel.removeChangeListener(onChannelChanged);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return MessageViewHolderFactory.getMessageType(messages.get(position)).ordinal();
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MessageViewHolderFactory.createViewHolder(parent, MessageType.values()[viewType]);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        BaseMessage message = messages.get(position);
        holder.bind(message, params, messageUIConfig);
        holder.itemView.setOnLongClickListener(v -> {
            if (onMessageLongClick == null) return false;
            onMessageLongClick.accept(message);
            return true;
        });
    }
}
