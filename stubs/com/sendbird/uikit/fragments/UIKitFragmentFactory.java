// Stand-in for the Sendbird UIKit's UIKitFragmentFactory (the UIKit is served by no registry here).
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** Makes the fragments that the UIKit's activities show; the app may give its own (SendbirdUIKit). */
public class UIKitFragmentFactory {
    public Fragment newChannelFragment(String channelUrl, Bundle args) {
        return new ChannelFragment.Builder(channelUrl).withArguments(args).build();
    }
}
