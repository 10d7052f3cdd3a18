// Stand-in for the Sendbird Chat SDK's MessagePayloadFilter (the SDK is served by no registry here).
package com.sendbird.android.params.common;

/** What loaded messages carry besides their text. */
public class MessagePayloadFilter {
    private boolean includeReactions = false;
    private boolean includeMetaArray = false;

    public boolean getIncludeReactions() {
        return includeReactions;
    }

    public void setIncludeReactions(boolean includeReactions) {
        this.includeReactions = includeReactions;
    }

    public boolean getIncludeMetaArray() {
        return includeMetaArray;
    }

    public void setIncludeMetaArray(boolean includeMetaArray) {
        this.includeMetaArray = includeMetaArray;
    }
}
