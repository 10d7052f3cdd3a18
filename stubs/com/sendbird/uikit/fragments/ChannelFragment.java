// Stand-in for the Sendbird UIKit's ChannelFragment (the UIKit is served by no registry here): the screen of one
// group channel, kept in memory by the chat stand-in (com.sendbird.android.SendbirdChat). Subclasses hook in where
// the UIKit lets them: onCreateModule, onConfigureParams, onBeforeReady and makeMessageContextMenu.
package com.sendbird.uikit.fragments;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.SendingStatus;
import com.sendbird.android.params.MessageListParams;
import com.sendbird.uikit.activities.viewholder.MessageType;
import com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory;
import com.sendbird.uikit.activities.adapter.MessageListAdapter;
import com.sendbird.uikit.model.DialogListItem;
import com.sendbird.uikit.model.ReadyStatus;
import com.sendbird.uikit.modules.ChannelModule;
import com.sendbird.uikit.utils.UIKitResources;
import com.sendbird.uikit.vm.ChannelViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChannelFragment extends Fragment {
    public static final String KEY_CHANNEL_URL = "KEY_CHANNEL_URL";

    private static final String COPY = "sb_text_channel_anchor_copy";
    private static final String DELETE = "sb_text_channel_anchor_delete";
    private static final String RETRY = "sb_text_channel_anchor_retry";
    private static final String CANCEL = "sb_text_button_cancel";

    private MessageListParams messageListParams;
    private ChannelModule channelModule;
    private ChannelViewModel channelViewModel;

    public static class Builder {
        private final Bundle bundle = new Bundle();
        private ChannelFragment customFragment;
        private MessageListParams params;

        public Builder(String channelUrl) {
            bundle.putString(KEY_CHANNEL_URL, channelUrl);
        }

        public Bundle getBundle() {
            return bundle;
        }

        /** build() gives this fragment (with the built arguments) instead of a new ChannelFragment. */
        public Builder setCustomFragment(ChannelFragment fragment) {
            this.customFragment = fragment;
            return this;
        }

        public Builder withCustomFragment(ChannelFragment fragment) {
            return setCustomFragment(fragment);
        }

        public Builder withArguments(Bundle args) {
            if (args != null) bundle.putAll(args);
            return this;
        }

        public Builder withParams(MessageListParams params) {
            this.params = params;
            return this;
        }

        public ChannelFragment build() {
            ChannelFragment fragment = customFragment != null ? customFragment : new ChannelFragment();
            fragment.setArguments(bundle);
            fragment.messageListParams = params;
            return fragment;
        }
    }

    protected String getChannelUrl() {
        Bundle args = getArguments();
        return args == null ? "" : args.getString(KEY_CHANNEL_URL, "");
    }

    protected ChannelModule onCreateModule(@NonNull Bundle args) {
        return new ChannelModule(requireContext());
    }

    protected void onConfigureParams(@NonNull ChannelModule module, @NonNull Bundle args) {
    }

    /** Before the screen is ready: the header shows the channel. */
    protected void onBeforeReady(@NonNull ReadyStatus status, @NonNull ChannelModule module,
                                 @NonNull ChannelViewModel viewModel) {
        GroupChannel channel = viewModel.getChannel();
        if (channel != null) module.getHeaderComponent().notifyChannelChanged(channel);
    }

    /** The list gets the default adapter unless one was set; sending and long presses are wired. */
    protected void onReady(@NonNull ReadyStatus status, @NonNull ChannelModule module,
                           @NonNull ChannelViewModel viewModel) {
        GroupChannel channel = viewModel.getChannel();
        if (channel == null) return;
        if (module.getMessageListComponent().getAdapter() == null) {
            module.getMessageListComponent().setAdapter(new MessageListAdapter(channel));
        }
        module.getMessageListComponent().setOnMessageLongClickListener(message -> showMessageContextMenu(channel, message));
        module.getInputComponent().setOnSendListener(viewModel::sendUserMessage);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        channelModule = onCreateModule(args);
        onConfigureParams(channelModule, args);
        channelModule.getHeaderComponent().setOnLeftButtonClickListener(
            v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        View view = channelModule.onCreateView(requireContext(), inflater, args);
        channelViewModel = new ChannelViewModel(getChannelUrl(), messageListParams);
        ReadyStatus status = channelViewModel.authenticate();
        onBeforeReady(status, channelModule, channelViewModel);
        onReady(status, channelModule, channelViewModel);
        return view;
    }

    /** The long-press menu of message: copy and delete when sent, retry, cancel and delete when it failed. */
    protected List<DialogListItem> makeMessageContextMenu(@NonNull BaseMessage message) {
        List<DialogListItem> items = new ArrayList<>();
        Context context = requireContext();
        boolean mine = MessageViewHolderFactory.getMessageType(message) == MessageType.VIEW_TYPE_USER_MESSAGE_ME;
        List<String> names = new ArrayList<>();
        // A sent message gets no edit item here, not even the user's own, which the UIKit offers
        // for the user's own user messages.
        if (message.getSendingStatus() == SendingStatus.SUCCEEDED) {
            names.add(COPY);
            if (mine) names.add(DELETE);
        } else if (message.getSendingStatus() == SendingStatus.FAILED && mine) {
            names.add(RETRY);
            names.add(CANCEL);
            names.add(DELETE);
        }
        for (String name : names) {
            int id = UIKitResources.id(context, "string", name);
            if (id != 0) items.add(new DialogListItem(id));
        }
        return items;
    }

    private void showMessageContextMenu(GroupChannel channel, BaseMessage message) {
        List<DialogListItem> items = makeMessageContextMenu(message);
        if (items.isEmpty()) return;
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) labels[i] = getString(items.get(i).getKey());
        new AlertDialog.Builder(requireContext())
            .setItems(labels, (dialog, which) -> onMessageContextMenuItemClicked(channel, message, items.get(which)))
            .show();
    }

    /** Carries out a menu item; true when it was one of the UIKit's own. */
    protected boolean onMessageContextMenuItemClicked(GroupChannel channel, BaseMessage message, DialogListItem item) {
        Context context = requireContext();
        int key = item.getKey();
        if (key == UIKitResources.id(context, "string", COPY)) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", message.getMessage()));
        } else if (key == UIKitResources.id(context, "string", RETRY)) {
            channel.resendMessage(message, null);
        } else if (key == UIKitResources.id(context, "string", CANCEL)) {
            channel.removeFailedMessage(message);
        } else if (key == UIKitResources.id(context, "string", DELETE)) {
            if (message.getSendingStatus() == SendingStatus.SUCCEEDED) channel.deleteMessage(message, null);
            else channel.removeFailedMessage(message);
        } else {
            return false;
        }
        return true;
    }
}
