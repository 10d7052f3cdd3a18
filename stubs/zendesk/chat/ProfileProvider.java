// Stand-in for Zendesk Chat's ProfileProvider (the Zendesk Chat SDK is served by no registry here): keeps the
// visitor's details and tags in memory.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ProfileProvider {
    private VisitorInfo visitorInfo = VisitorInfo.builder().build();
    private final Set<String> visitorTags = new LinkedHashSet<>();

    /**
     * Only stored in memory, and the callback hears of success at once, unlike the SDK, which
     * sends visitor info to the chat service.
     */
    public synchronized void setVisitorInfo(VisitorInfo visitorInfo, ZendeskCallback<Void> callback) {
        this.visitorInfo = visitorInfo == null ? VisitorInfo.builder().build() : visitorInfo;
        if (callback != null) callback.onSuccess(null);
    }

    public synchronized VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    public synchronized void addVisitorTags(List<String> tags, ZendeskCallback<Void> callback) {
        visitorTags.addAll(tags);
        if (callback != null) callback.onSuccess(null);
    }

    public synchronized void removeVisitorTags(List<String> tags, ZendeskCallback<Void> callback) {
        visitorTags.removeAll(tags);
        if (callback != null) callback.onSuccess(null);
    }

    public synchronized List<String> getVisitorTags() {
        return new ArrayList<>(visitorTags);
    }
}
