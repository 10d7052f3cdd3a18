// Stand-in for Zendesk Chat's ChatLog (the Zendesk Chat SDK is served by no registry here): one line of the chat.
package zendesk.chat;

public class ChatLog {
    private final String displayName;
    private final String message;
    private final long timestamp;

    public ChatLog(String displayName, String message, long timestamp) {
        this.displayName = displayName;
        this.message = message;
        this.timestamp = timestamp;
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
