// Stand-in for the Sendbird UIKit's MessageListComponent (the UIKit is served by no registry here).
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.activities.adapter.MessageListAdapter;
import com.sendbird.uikit.model.MessageUIConfig;

import java.util.function.Consumer;

/** The channel screen's list of messages. */
public class MessageListComponent {
    public static class Params {
        private final MessageUIConfig messageUIConfig = new MessageUIConfig();

        public MessageUIConfig getMessageUIConfig() {
            return messageUIConfig;
        }
    }

    private final Params params = new Params();
    private RecyclerView recyclerView;
    private MessageListAdapter adapter;
    private Consumer<BaseMessage> onMessageLongClick;

    public Params getParams() {
        return params;
    }

    public View onCreateView(Context context, LayoutInflater inflater, ViewGroup parent, Bundle args) {
        recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        if (adapter != null) recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public MessageListAdapter getAdapter() {
        return adapter;
    }

    /** Shows the list through adapter; it takes this component's message styles. */
    public void setAdapter(MessageListAdapter adapter) {
        this.adapter = adapter;
        adapter.setMessageUIConfig(params.getMessageUIConfig());
        adapter.setOnMessageLongClickListener(onMessageLongClick);
        if (recyclerView != null) recyclerView.setAdapter(adapter);
    }

    public void setOnMessageLongClickListener(Consumer<BaseMessage> listener) {
        this.onMessageLongClick = listener;
        if (adapter != null) adapter.setOnMessageLongClickListener(listener);
    }
}
