// Stand-in for Zendesk Chat's ChatState (the Zendesk Chat SDK is served by no registry here).
package zendesk.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The session's status and its chat log at one moment. */
public class ChatState {
    private final ChatSessionStatus chatSessionStatus;
    private final List<ChatLog> chatLogs;
    private final String department;

    ChatState(ChatSessionStatus chatSessionStatus, List<ChatLog> chatLogs, String department) {
        this.chatSessionStatus = chatSessionStatus;
        this.chatLogs = Collections.unmodifiableList(new ArrayList<>(chatLogs));
        this.department = department;
    }

    public ChatSessionStatus getChatSessionStatus() {
        return chatSessionStatus;
    }

    public List<ChatLog> getChatLogs() {
        return chatLogs;
    }

    public String getDepartment() {
        return department;
    }
}
