// Stand-in for Zendesk Chat's ChatProvider (the Zendesk Chat SDK is served by no registry here). The chat service is
// a server that can't be had here: a session is kept in this process (its status and the visitor's messages), and
// observers hear each change on the main thread after the call that made it has returned, as the SDK tells them. No
// agent answers.
package zendesk.chat;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChatProvider {
    private final ProfileProvider profileProvider;
    private final Map<Observer<ChatState>, ObservationScope> observers = new ConcurrentHashMap<>();
    private final List<ChatLog> chatLogs = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ChatSessionStatus status;
    private String department;

    ChatProvider(ProfileProvider profileProvider) {
        this.profileProvider = profileProvider;
    }

    public void observeChatState(ObservationScope scope, Observer<ChatState> observer) {
        observers.put(observer, scope);
    }

    public synchronized ChatState getChatState() {
        return status == null ? null : new ChatState(status, chatLogs, department);
    }

    public void setDepartment(String department, ZendeskCallback<Void> callback) {
        synchronized (this) {
            this.department = department;
        }
        if (callback != null) callback.onSuccess(null);
    }

    /** Opens a session unless one is on: INITIALIZING, CONFIGURING, then STARTED. */
    public void startSession() {
        synchronized (this) {
            if (status == ChatSessionStatus.INITIALIZING || status == ChatSessionStatus.CONFIGURING
                || status == ChatSessionStatus.STARTED) {
                return;
            }
            chatLogs.clear();
        }
        moveTo(ChatSessionStatus.INITIALIZING);
        moveTo(ChatSessionStatus.CONFIGURING);
        moveTo(ChatSessionStatus.STARTED);
    }

    /** Adds the visitor's message to the session's log (a session starts if none is on). */
    public void sendMessage(String message) {
        if (getChatState() == null || getChatState().getChatSessionStatus() == ChatSessionStatus.ENDED) startSession();
        String name = profileProvider.getVisitorInfo().getName();
        ChatState state;
        synchronized (this) {
            chatLogs.add(new ChatLog(name == null ? "" : name, message, System.currentTimeMillis()));
            state = new ChatState(status, chatLogs, department);
        }
        notifyObservers(state);
    }

    public void endChat(ZendeskCallback<Void> callback) {
        boolean on;
        synchronized (this) {
            on = status != null && status != ChatSessionStatus.ENDED;
        }
        if (on) {
            moveTo(ChatSessionStatus.ENDING);
            moveTo(ChatSessionStatus.ENDED);
        }
        if (callback != null) callback.onSuccess(null);
    }

    private void moveTo(ChatSessionStatus next) {
        ChatState state;
        synchronized (this) {
            status = next;
            state = new ChatState(status, chatLogs, department);
        }
        notifyObservers(state);
    }

    private void notifyObservers(ChatState state) {
        main.post(() -> {
            for (Map.Entry<Observer<ChatState>, ObservationScope> entry : new ArrayList<>(observers.entrySet())) {
                if (entry.getValue().isCancelled()) {
                    observers.remove(entry.getKey());
                } else {
                    entry.getKey().update(state);
                }
            }
        });
    }
}
