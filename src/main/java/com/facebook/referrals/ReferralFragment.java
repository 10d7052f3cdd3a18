/*
 * Drives the referral sharing flow through a Chrome custom tab hosted by this fragment. onCreate
 * creates the ReferralClient, and onResume builds the request with a fresh random state challenge
 * and launches CustomTabMainActivity for a result. onActivityResult checks the returned redirect
 * URL, verifies its state against the stored challenge and hands the outcome to
 * ReferralClient.finishReferral. The challenge lives on the client between the launch and the
 * result, so onCreate must run before either callback.
 */
package com.facebook.referrals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookSdk;
import com.facebook.internal.CustomTab;
import com.facebook.internal.CustomTabUtils;
import com.facebook.internal.Utility;
import com.facebook.login.CustomTabPrefetchHelper;

import java.util.Objects;

public class ReferralFragment extends Fragment {
    /**
     * Created in onCreate and used by both lifecycle callbacks; it is null before onCreate runs.
     */
    public ReferralClient referralClient;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ReferralClient referralClient = this.referralClient;
        Objects.requireNonNull(referralClient);
        // Stays true when no challenge is pending, so in that case a URL is accepted without a
        // state check.
        boolean checkStateMatch = true;
        // Request code 1 matches the startActivityForResult call in onResume; other codes are
        // ignored and finishReferral is not called.
        if (requestCode == 1) {
            if (data != null) {
                String url = data.getStringExtra("CustomTabMainActivity.extra_url");
                // Query parameters are merged only when the returned URL starts with the expected
                // redirect URI; otherwise data passes through unchanged.
                if (url != null && url.startsWith(CustomTabUtils.getValidRedirectURI(ReferralClient.getDeveloperDefinedRedirectUrl()))) {
                    Bundle itemResults = Utility.parseUrlQueryString(Uri.parse(url).getQuery());
                    // The returned state must match the challenge sent with the request
                    if (referralClient.expectedChallenge != null) {
                        String state = itemResults.getString("state");
                        checkStateMatch = referralClient.expectedChallenge.equals(state);
                        // Clearing the challenge makes it single use, so a second result cannot
                        // match it again.
                        referralClient.expectedChallenge = null;
                    }
                    if (checkStateMatch) {
                        data.putExtras(itemResults);
                    } else {
                        // 0 is Activity.RESULT_CANCELED, so a state mismatch is reported as a
                        // cancelled referral with an error message.
                        resultCode = 0;
                        data.putExtra("error_message", "The referral response was missing a valid challenge string.");
                    }
                }
            }
            referralClient.finishReferral(resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.referralClient = new ReferralClient(this);
    }

    @Override
    public final void onResume() {
        boolean opened;
        super.onResume();
        ReferralClient referralClient = this.referralClient;
        // 0 is PackageManager.PERMISSION_GRANTED; without an attached activity or the INTERNET
        // permission no tab is opened, and the failure branch below reports an error.
        if (referralClient.fragment.getActivity() == null || referralClient.fragment.getActivity().checkCallingOrSelfPermission("android.permission.INTERNET") != 0) {
            opened = false;
        } else {
            if (referralClient.currentPackage == null) {
                referralClient.currentPackage = CustomTabUtils.getChromePackage();
            }
            if (referralClient.currentPackage == null) {
                opened = false;
            } else {
                Bundle params = new Bundle();
                // A new challenge is generated on every launch and sent as the state parameter,
                // which onActivityResult expects to see echoed back.
                referralClient.expectedChallenge = Utility.generateRandomString();
                params.putString("redirect_uri", CustomTabUtils.getValidRedirectURI(ReferralClient.getDeveloperDefinedRedirectUrl()));
                params.putString("app_id", FacebookSdk.getApplicationId());
                params.putString("state", referralClient.expectedChallenge);
                if (FacebookSdk.hasCustomTabsPrefetching) {
                    CustomTabPrefetchHelper.mayLaunchUrl(CustomTab.getURIForAction("share_referral", params));
                }
                Intent intent = new Intent(referralClient.fragment.getActivity(), CustomTabMainActivity.class);
                intent.putExtra("CustomTabMainActivity.extra_action", "share_referral");
                intent.putExtra("CustomTabMainActivity.extra_params", params);
                if (referralClient.currentPackage == null) {
                    referralClient.currentPackage = CustomTabUtils.getChromePackage();
                }
                intent.putExtra("CustomTabMainActivity.extra_chromePackage", referralClient.currentPackage);
                referralClient.fragment.startActivityForResult(intent, 1);
                opened = true;
            }
        }
        if (!opened) {
            Intent data = new Intent();
            data.putExtra("error_message", "Failed to open Referral dialog: Chrome custom tab could not be started. Please make sure internet permission is granted and Chrome is installed");
            referralClient.finishReferral(0, data);
        }
    }
}
