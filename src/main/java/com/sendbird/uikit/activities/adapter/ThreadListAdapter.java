package com.sendbird.uikit.activities.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.user.User;
import com.sendbird.uikit.activities.viewholder.MessageViewHolder;
import com.sendbird.uikit.internal.ui.messages.ParentMessageInfoView;
import com.sendbird.uikit.internal.ui.viewholders.ParentMessageInfoViewHolder;
import com.sendbird.uikit.model.MessageListUIParams;
import com.soywiz.klock.DateTimeTz;

import kotlin.UnsignedKt;

/**
 * The Adapter class for the Thread List.
 * This class provides a bridge between the data (message list) and the UI (thread list).
 */
public final class ThreadListAdapter extends BaseMessageListAdapter {
    /**
     * Constructor
     *
     * @param params The {@link MessageListUIParams} object for the thread list
     */
    public ThreadListAdapter(@NonNull MessageListUIParams params) {
        // The first constructor argument is passed as null; the base class receives only the UI
        // params and the DateTimeTz.Companion value built here.
        super(null, params, new DateTimeTz.Companion(11));
    }

    /**
     * Returns the view type according to the data of the message.
     *
     * @param position The position of the item in the data set of the adapter.
     * @return The view type according to the data of the message.
     */
    @Override
    public int getItemViewType(int position) {
        // The last item that is not a reply is shown as the parent message info.
        final BaseMessage currentMessage = getItem(position);
        // Only the final position can become the parent-message row (type 12), and only if that
        // message has no parent and is a user or file message. Any other last message falls back
        // to the base view type.
        if (position == getItemCount() - 1 && !UnsignedKt.hasParentMessage(currentMessage) && (currentMessage instanceof UserMessage || currentMessage instanceof FileMessage)) {
            return 12;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        // The listener is set again on every bind because holders are recycled. The lambda ignores
        // the position it is handed.
        if (holder instanceof ParentMessageInfoViewHolder) {
            final ParentMessageInfoViewHolder parentMessageInfoViewHolder = (ParentMessageInfoViewHolder) holder;
            final ParentMessageInfoView parentMessageInfoView = (ParentMessageInfoView) parentMessageInfoViewHolder.binding.emojiView;
            parentMessageInfoView.setMentionClickListener((v, position1, user) -> handleMentionClick(holder, v, user));
        }
        super.onBindViewHolder(holder, position);
    }

    private void handleMentionClick(MessageViewHolder holder, View v, User user) {
        // The position is read at click time because items may have moved since binding.
        // NO_POSITION means the holder is detached or awaiting layout, so the click is dropped.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION && mentionClickListener != null) {
            mentionClickListener.onItemClick(v, position, user);
        }
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
