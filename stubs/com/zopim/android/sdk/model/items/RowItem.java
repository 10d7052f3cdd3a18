// Stand-in for Zopim Chat v1's RowItem (the Zopim SDK is served by no registry here): one row of the chat log.
package com.zopim.android.sdk.model.items;

public class RowItem {
    public enum Type { VISITOR_MESSAGE, MEMBER_EVENT }

    private final Type type;
    private final String displayName;
    private final String message;
    private final long timestamp;

    public RowItem(Type type, String displayName, String message, long timestamp) {
        this.type = type;
        this.displayName = displayName;
        this.message = message;
        this.timestamp = timestamp;
    }

    public Type getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
