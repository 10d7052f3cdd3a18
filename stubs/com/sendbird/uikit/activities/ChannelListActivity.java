// Stand-in for the Sendbird UIKit's ChannelListActivity (the UIKit is served by no registry here): lists the group
// channels that the chat stand-in keeps; a channel URL given in KEY_CHANNEL_URL is opened at once.
package com.sendbird.uikit.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.uikit.fragments.ChannelFragment;
import com.sendbird.uikit.utils.ChannelUtils;

import java.util.ArrayList;
import java.util.List;

public class ChannelListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String channelUrl = getIntent().getStringExtra(ChannelFragment.KEY_CHANNEL_URL);
        if (savedInstanceState == null && channelUrl != null && !channelUrl.isEmpty()) {
            startActivity(ChannelActivity.newIntent(this, channelUrl));
        }
        List<GroupChannel> channels = SendbirdChat.getGroupChannels();
        List<String> titles = new ArrayList<>();
        for (GroupChannel channel : channels) titles.add(ChannelUtils.makeTitleText(this, channel));
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) ->
            startActivity(ChannelActivity.newIntent(this, channels.get(position).getUrl())));
        setContentView(list);
    }
}
