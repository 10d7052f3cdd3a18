// Stand-in for the Sendbird UIKit's MessageListUIParams (the UIKit is served by no registry here).
package com.sendbird.uikit.model;

import com.sendbird.uikit.model.configurations.ChannelConfig;
import com.sendbird.uikit.model.configurations.OpenChannelConfig;
import com.sendbird.uikit.model.configurations.UIKitConfig;

/** How the message list shows its rows. */
public class MessageListUIParams {
    private final int messageGroupType;
    private final boolean useMessageGroupUI;
    private final boolean useReverseLayout;
    private final boolean useQuotedView;
    private final boolean useMessageReceipt;
    private final ChannelConfig channelConfig;
    private final OpenChannelConfig openChannelConfig;

    public MessageListUIParams(int messageGroupType, boolean useMessageGroupUI, boolean useReverseLayout,
                               boolean useQuotedView, boolean useMessageReceipt, ChannelConfig channelConfig,
                               OpenChannelConfig openChannelConfig) {
        this.messageGroupType = messageGroupType;
        this.useMessageGroupUI = useMessageGroupUI;
        this.useReverseLayout = useReverseLayout;
        this.useQuotedView = useQuotedView;
        this.useMessageReceipt = useMessageReceipt;
        this.channelConfig = channelConfig;
        this.openChannelConfig = openChannelConfig;
    }

    public MessageListUIParams() {
        this(0, true, true, false, true, UIKitConfig.getGroupChannelConfig(), UIKitConfig.getOpenChannelConfig());
    }

    public int getMessageGroupType() {
        return messageGroupType;
    }

    public boolean shouldUseMessageGroupUI() {
        return useMessageGroupUI;
    }

    public boolean shouldUseReverseLayout() {
        return useReverseLayout;
    }

    public boolean shouldUseQuotedView() {
        return useQuotedView;
    }

    /** Whether a row shows its sending status. */
    public boolean shouldUseMessageReceipt() {
        return useMessageReceipt;
    }

    public ChannelConfig getChannelConfig() {
        return channelConfig;
    }

    public OpenChannelConfig getOpenChannelConfig() {
        return openChannelConfig;
    }
}
