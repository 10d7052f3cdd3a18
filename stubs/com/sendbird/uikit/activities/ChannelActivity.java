// Stand-in for the Sendbird UIKit's ChannelActivity (the UIKit is served by no registry here): shows the channel
// fragment that SendbirdUIKit's fragment factory makes.
package com.sendbird.uikit.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.fragments.ChannelFragment;

public class ChannelActivity extends AppCompatActivity {
    public static Intent newIntent(Context context, String channelUrl) {
        return new Intent(context, ChannelActivity.class).putExtra(ChannelFragment.KEY_CHANNEL_URL, channelUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String channelUrl = args.getString(ChannelFragment.KEY_CHANNEL_URL, "");
        Fragment fragment = SendbirdUIKit.getFragmentFactory().newChannelFragment(channelUrl, args);
        // The fragment fills android.R.id.content directly; the UIKit's activity first sets its
        // theme and inflates its own layout and container.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
