// Stand-in for Zopim Chat v1's chat data source (the Zopim SDK is served by no registry here). The chat service is a
// server that can't be had here: the chat log is kept in this process, and observers hear it at once when they are
// added and on each change.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.data.observers.ChatItemsObserver;
import com.zopim.android.sdk.model.items.RowItem;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatDataSource {
    private final List<ChatItemsObserver> observers = new CopyOnWriteArrayList<>();
    private final TreeMap<String, RowItem> chatLog = new TreeMap<>();
    private long nextKey;

    public void addChatLogObserver(ChatItemsObserver observer) {
        observers.add(observer);
        TreeMap<String, RowItem> items = getChatLog();
        if (!items.isEmpty()) observer.update(items);
    }

    public void deleteChatLogObserver(ChatItemsObserver observer) {
        observers.remove(observer);
    }

    public synchronized TreeMap<String, RowItem> getChatLog() {
        return new TreeMap<>(chatLog);
    }

    void add(RowItem row) {
        synchronized (this) {
            chatLog.put(String.format(java.util.Locale.ROOT, "%019d", nextKey++), row);
        }
        TreeMap<String, RowItem> items = getChatLog();
        for (ChatItemsObserver observer : observers) observer.update(items);
    }

    synchronized void clear() {
        chatLog.clear();
    }
}
