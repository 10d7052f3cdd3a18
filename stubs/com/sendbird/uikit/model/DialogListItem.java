// Stand-in for the Sendbird UIKit's DialogListItem (the UIKit is served by no registry here).
package com.sendbird.uikit.model;

/** A menu item; key is the string resource id of its label. */
public class DialogListItem {
    private final int key;
    private final int icon;

    public DialogListItem(int key) {
        this(key, 0);
    }

    public DialogListItem(int key, int icon) {
        this.key = key;
        this.icon = icon;
    }

    public int getKey() {
        return key;
    }

    public int getIcon() {
        return icon;
    }
}
