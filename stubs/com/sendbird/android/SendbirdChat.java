// Stand-in for the Sendbird Chat SDK's SendbirdChat entry point (the SDK is served by no registry here). The chat
// service is a server that can't be had here, so this is a plain in-process stand-in: it keeps the connected user,
// the push tokens and the group channels with their messages in memory, and answers each call at once on the
// caller's thread. Any access token is taken (there is no server to check it).
package com.sendbird.android;

import android.content.Context;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.handler.DisconnectHandler;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.handler.PushRequestCompleteHandler;
import com.sendbird.android.internal.main.SendbirdChatMain;
import com.sendbird.android.params.UserUpdateParams;
import com.sendbird.android.push.PushTokenRegistrationStatus;
import com.sendbird.android.user.User;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class SendbirdChat {
    public static final int ERR_INVALID_PARAMETER = 800110;
    public static final int ERR_CONNECTION_REQUIRED = 800101;
    public static final int ERR_NOT_INITIALIZED = 800100;
    public static final int ERR_NOT_ALLOWED = 400108;

    private static String appId;
    private static Context applicationContext;
    private static User currentUser;
    private static final Set<String> pushTokens = new LinkedHashSet<>();
    private static final Set<String> pendingPushTokens = new LinkedHashSet<>();
    private static final Map<String, GroupChannel> groupChannels = new LinkedHashMap<>();
    private static final AtomicLong messageIds = new AtomicLong();
    private static SendbirdChatMain main;

    private SendbirdChat() {
    }

    /** Starts the SDK for appId; a blank appId fails. A later init with another appId drops the session. */
    public static void init(String appId, Context context, InitResultHandler handler) {
        if (appId == null || appId.trim().isEmpty()) {
            if (handler != null) {
                handler.onInitFailed(new SendbirdException("App ID should contain a valid value.", ERR_INVALID_PARAMETER));
            }
            return;
        }
        synchronized (SendbirdChat.class) {
            if (SendbirdChat.appId != null && !SendbirdChat.appId.equals(appId)) {
                currentUser = null;
                groupChannels.clear();
                pushTokens.clear();
                pendingPushTokens.clear();
            }
            SendbirdChat.appId = appId;
            SendbirdChat.applicationContext = context == null ? null : context.getApplicationContext();
        }
        if (handler != null) handler.onInitSucceed();
    }

    public static synchronized boolean isInitialized() {
        return appId != null;
    }

    public static synchronized String getApplicationId() {
        return appId;
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    /** Signs userId in; tokens registered while nobody was connected are registered now. */
    public static void connect(String userId, String accessToken, ConnectHandler handler) {
        SendbirdException e = null;
        User user = null;
        synchronized (SendbirdChat.class) {
            if (appId == null) {
                e = new SendbirdException("SendbirdChat instance hasn't been initialized.", ERR_NOT_INITIALIZED);
            } else if (userId == null || userId.trim().isEmpty()) {
                e = new SendbirdException("userId should contain a valid value.", ERR_INVALID_PARAMETER);
            } else {
                if (currentUser == null || !currentUser.getUserId().equals(userId)) {
                    currentUser = new User(userId, "", "");
                }
                user = currentUser;
                pushTokens.addAll(pendingPushTokens);
                pendingPushTokens.clear();
            }
        }
        if (handler != null) handler.onConnected(user, e);
    }

    public static void disconnect(DisconnectHandler handler) {
        synchronized (SendbirdChat.class) {
            currentUser = null;
        }
        if (handler != null) handler.onDisconnected();
    }

    public static synchronized User getCurrentUser() {
        return currentUser;
    }

    public static void updateCurrentUserInfo(UserUpdateParams params, CompletionHandler handler) {
        SendbirdException e;
        synchronized (SendbirdChat.class) {
            e = checkConnected();
            if (e == null) {
                if (params.getNickname() != null) currentUser.setNickname(params.getNickname());
                if (params.getProfileImageUrl() != null) currentUser.setProfileUrl(params.getProfileImageUrl());
            }
        }
        if (handler != null) handler.onResult(e);
    }

    /** Registers an FCM token for the current user; with nobody connected it is kept as PENDING. */
    public static void registerPushToken(String token, PushRequestCompleteHandler handler) {
        PushTokenRegistrationStatus status;
        SendbirdException e = null;
        synchronized (SendbirdChat.class) {
            if (token == null || token.isEmpty()) {
                status = PushTokenRegistrationStatus.ERROR;
                e = new SendbirdException("token should contain a valid value.", ERR_INVALID_PARAMETER);
            } else if (currentUser == null) {
                pendingPushTokens.add(token);
                status = PushTokenRegistrationStatus.PENDING;
            } else {
                pushTokens.add(token);
                status = PushTokenRegistrationStatus.SUCCESS;
            }
        }
        if (handler != null) handler.onComplete(status, e);
    }

    public static void unregisterPushToken(String token, CompletionHandler handler) {
        SendbirdException e;
        synchronized (SendbirdChat.class) {
            e = checkConnected();
            pendingPushTokens.remove(token);
            if (e == null) pushTokens.remove(token);
        }
        if (handler != null) handler.onResult(e);
    }

    public static void unregisterPushTokenAll(CompletionHandler handler) {
        SendbirdException e;
        synchronized (SendbirdChat.class) {
            e = checkConnected();
            pendingPushTokens.clear();
            if (e == null) pushTokens.clear();
        }
        if (handler != null) handler.onResult(e);
    }

    /** The push tokens registered for the connected user. */
    public static synchronized Set<String> getPushTokens() {
        return new LinkedHashSet<>(pushTokens);
    }

    /** null when a user is connected, else the error that calls needing a connection answer. */
    public static synchronized SendbirdException checkConnected() {
        if (appId == null) {
            return new SendbirdException("SendbirdChat instance hasn't been initialized.", ERR_NOT_INITIALIZED);
        }
        if (currentUser == null) {
            return new SendbirdException("Connection should be made first.", ERR_CONNECTION_REQUIRED);
        }
        return null;
    }

    /** The in-memory group channel of url, made on first use (the service would have made it for the order). */
    public static synchronized GroupChannel groupChannel(String url) {
        GroupChannel channel = groupChannels.get(url);
        if (channel == null) {
            channel = new GroupChannel(url, "");
            groupChannels.put(url, channel);
        }
        return channel;
    }

    public static synchronized java.util.List<GroupChannel> getGroupChannels() {
        return new java.util.ArrayList<>(groupChannels.values());
    }

    /** The SDK's main object, made on first use when create is set (else null until made). */
    public static synchronized SendbirdChatMain sendbirdChatMain(boolean create) {
        if (main == null && create) main = new SendbirdChatMain();
        return main;
    }

    public static long nextMessageId() {
        return messageIds.incrementAndGet();
    }
}
