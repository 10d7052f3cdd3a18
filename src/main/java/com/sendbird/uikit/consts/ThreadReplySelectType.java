package com.sendbird.uikit.consts;

/**
 * Enumeration of the targets a thread reply can be selected for.
 */
public enum ThreadReplySelectType {
    /**
     * Enumeration value for the parent message.
     */
    PARENT("parent"),

    /**
     * Enumeration value for the thread.
     */
    THREAD("thread");

    /**
     * Lowercase string form of each constant, fixed at declaration.
     */
    public final String value;

    private ThreadReplySelectType(String value) {
        this.value = value;
    }

}
