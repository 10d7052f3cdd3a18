/*
 * Builds the notification channel view models, passing each the channel URL and optional message
 * list parameters given at construction.
 */
package com.sendbird.uikit.vm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sendbird.android.params.MessageListParams;

public final class NotificationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NonNull public final String channelUrl;
    @Nullable public MessageListParams params = null;

    public NotificationViewModelFactory(@NonNull String channelUrl, @Nullable MessageListParams params) {
        this.channelUrl = channelUrl;
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom lets a requested supertype, such as ViewModel itself, match the feed
        // model first. The feed check must therefore stay ahead of the chat check.
        if (modelClass.isAssignableFrom(FeedNotificationChannelViewModel.class)) {
            return (T) new FeedNotificationChannelViewModel(channelUrl, params);
        } else if (modelClass.isAssignableFrom(ChatNotificationChannelViewModel.class)) {
            return (T) new ChatNotificationChannelViewModel(channelUrl, params);
        }
        // Any other class goes to the base factory's no-argument construction.
        return super.create(modelClass);
    }
}
