// Stand-in for Zopim Chat v1's ZopimChatApi (the Zopim SDK is served by no registry here): the in-process chat
// session and its log.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.model.items.RowItem;

public final class ZopimChatApi {
    private static final ChatDataSource dataSource = new ChatDataSource();
    private static Session session;

    private ZopimChatApi() {
    }

    public static ChatDataSource getDataSource() {
        return dataSource;
    }

    /** The running session, or a new one (which logs the visitor joining) when there is none. */
    public static synchronized Chat start() {
        if (session == null || session.ended) {
            dataSource.clear();
            session = new Session();
            dataSource.add(new RowItem(RowItem.Type.MEMBER_EVENT, visitorName(), "joined", System.currentTimeMillis()));
        }
        return session;
    }

    private static String visitorName() {
        VisitorInfo info = ZopimChat.getVisitorInfo();
        return info == null || info.getName() == null ? "" : info.getName();
    }

    private static final class Session implements Chat {
        private volatile boolean ended;

        @Override
        public boolean send(String message) {
            if (ended) return false;
            dataSource.add(new RowItem(RowItem.Type.VISITOR_MESSAGE, visitorName(), message, System.currentTimeMillis()));
            return true;
        }

        @Override
        public void endChat() {
            if (ended) return;
            ended = true;
            dataSource.add(new RowItem(RowItem.Type.MEMBER_EVENT, visitorName(), "left", System.currentTimeMillis()));
        }

        @Override
        public boolean hasEnded() {
            return ended;
        }
    }
}
