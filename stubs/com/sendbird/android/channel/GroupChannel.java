// Stand-in for the Sendbird Chat SDK's GroupChannel (the SDK is served by no registry here). The chat service is a
// server that can't be had here: channels and their messages are kept in memory by this process (see SendbirdChat).
package com.sendbird.android.channel;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.GroupChannelCallbackHandler;
import com.sendbird.android.handler.SendMessageHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.SendingStatus;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GroupChannel extends BaseChannel {
    private final List<User> members = new ArrayList<>();
    private final List<BaseMessage> messages = new ArrayList<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

    public GroupChannel(String url, String name) {
        super(url, name);
    }

    /** Finds the channel by its URL; the current user must be connected. */
    public static void getChannel(String channelUrl, GroupChannelCallbackHandler handler) {
        SendbirdException e = SendbirdChat.checkConnected();
        GroupChannel channel = null;
        if (e == null) {
            if (channelUrl == null || channelUrl.isEmpty()) {
                e = new SendbirdException("channelUrl should contain a valid value.", SendbirdChat.ERR_INVALID_PARAMETER);
            } else {
                channel = SendbirdChat.groupChannel(channelUrl);
                channel.join(SendbirdChat.getCurrentUser());
            }
        }
        if (handler != null) handler.onResult(channel, e);
    }

    @Override
    public ChannelType getChannelType() {
        return ChannelType.GROUP;
    }

    public synchronized List<User> getMembers() {
        return new ArrayList<>(members);
    }

    synchronized void join(User user) {
        for (User member : members) {
            if (member.getUserId().equals(user.getUserId())) return;
        }
        members.add(user);
    }

    /** The channel's messages, oldest first. */
    public synchronized List<BaseMessage> getMessages() {
        return Collections.unmodifiableList(new ArrayList<>(messages));
    }

    public synchronized BaseMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Adds a text message from the current user; it fails (and stays, to be resent) when no user is connected. */
    public UserMessage sendUserMessage(String text, SendMessageHandler handler) {
        SendbirdException e = SendbirdChat.checkConnected();
        User sender = SendbirdChat.getCurrentUser();
        if (sender == null) sender = new User("", "", "");
        UserMessage message = new UserMessage(SendbirdChat.nextMessageId(), getUrl(), getChannelType(), sender, text,
            System.currentTimeMillis(), e == null ? SendingStatus.SUCCEEDED : SendingStatus.FAILED);
        synchronized (this) {
            messages.add(message);
        }
        notifyChanged();
        if (handler != null) handler.onSent(message, e);
        return message;
    }

    /** A text message another member (the courier) sent, as the service delivers it to this channel. */
    public UserMessage receiveUserMessage(User sender, String text) {
        UserMessage message = new UserMessage(SendbirdChat.nextMessageId(), getUrl(), getChannelType(), sender, text,
            System.currentTimeMillis(), SendingStatus.SUCCEEDED);
        synchronized (this) {
            messages.add(message);
        }
        notifyChanged();
        return message;
    }

    /** Sends a failed message again. */
    public void resendMessage(BaseMessage message, SendMessageHandler handler) {
        SendbirdException e = SendbirdChat.checkConnected();
        if (e == null && message.getSendingStatus() != SendingStatus.FAILED) {
            e = new SendbirdException("Only failed messages can be resent.", SendbirdChat.ERR_INVALID_PARAMETER);
        }
        if (e == null) message.setSendingStatus(SendingStatus.SUCCEEDED);
        notifyChanged();
        if (handler != null) handler.onSent(message, e);
    }

    /** Removes a message that failed to send, without asking the service. */
    public boolean removeFailedMessage(BaseMessage message) {
        boolean removed;
        synchronized (this) {
            removed = message.getSendingStatus() != SendingStatus.SUCCEEDED && messages.remove(message);
        }
        if (removed) notifyChanged();
        return removed;
    }

    /** Deletes a sent message; only its sender may. */
    public void deleteMessage(BaseMessage message, CompletionHandler handler) {
        SendbirdException e = SendbirdChat.checkConnected();
        if (e == null && !message.getSender().getUserId().equals(SendbirdChat.getCurrentUser().getUserId())) {
            e = new SendbirdException("Only the sender can delete a message.", SendbirdChat.ERR_NOT_ALLOWED);
        }
        if (e == null) {
            synchronized (this) {
                messages.remove(message);
            }
            notifyChanged();
        }
        if (handler != null) handler.onResult(e);
    }

    /** listener runs after each change of the channel's messages. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    /** Messages from members other than the connected user; nothing marks them read in this stand-in. */
    public synchronized int getUnreadMessageCount() {
        User me = SendbirdChat.getCurrentUser();
        int count = 0;
        for (BaseMessage message : messages) {
            if (me == null || !message.getSender().getUserId().equals(me.getUserId())) count++;
        }
        return count;
    }

    /** Drops every change listener (the SDK's clearing of all channel handlers). */
    public void clearChangeListeners() {
        changeListeners.clear();
    }

    private void notifyChanged() {
        for (Runnable listener : changeListeners) listener.run();
    }
}
