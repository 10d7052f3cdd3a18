/*
 * Displays a screen for orders whose tracker this app version can't show, offering to track the
 * order on the web instead. newInstance stores the order number in the arguments, onCreateView
 * reads it back and, on each button click, builds a localized tracker URL and opens it in a Custom
 * Tab tinted with the theme's support_brand colour. The description text comes from an HTML string
 * resource whose links are made tappable, and onResume reports the ORDER_TRACKER_NEEDS_UPDATE
 * screen.
 */
package com.lorretor.lorsazo_android.fragments.ordertracker;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import ca.lorsazo.customer.analytics.Analytics;
import ca.lorsazo.customer.analytics.events.Screen;
import ca.lorsazo.customer.ui.extensions.ContextExtKtKt;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.utilities.LocalizedURLUtility;

import org.koin.java.KoinJavaComponent;

public class TrackerNotSupportedDialogFragment extends Fragment {

    public static final String TAG = "trackerNotSupportedDialogFragment";
    private static final String ORDER_NUMBER_KEY = "order_number";

    /**
     * Creating the fragment through this factory is what puts the order number into the arguments
     * that onCreateView reads without a null check.
     */
    public static Fragment newInstance(int orderNumber) {
        final Fragment fragment = new TrackerNotSupportedDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_NUMBER_KEY, orderNumber);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Relies on the Bundle set in newInstance; a missing key yields 0.
        int orderNumber = getArguments().getInt(ORDER_NUMBER_KEY);

        //layout setup
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.order_tracker_update_view, null);

        Button trackOnWeb = view.findViewById(R.id.otuv_track_on_web);
        trackOnWeb.setOnClickListener((ignored) -> {
            // The URL is computed at click time from the current context and the captured order
            // number.
            String trackerUrl = LocalizedURLUtility.getTrackerURL(getContext(), orderNumber);

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // Both toolbar colours come from the theme attribute support_brand, so the tab matches
            // the active theme.
            builder.setToolbarColor(ContextExtKtKt.getColorFromAttr(getActivity(), R.attr.support_brand));
            builder.setSecondaryToolbarColor(ContextExtKtKt.getColorFromAttr(getActivity(), R.attr.support_brand));
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();

            customTabsIntent.launchUrl(getActivity(), Uri.parse(trackerUrl));
        });

        // this manually renders out html links
        TextView descrip = view.findViewById(R.id.otuv_description);
        descrip.setText(Html.fromHtml(getString(R.string.otuv_description)));
        // LinkMovementMethod makes the URL spans produced by Html.fromHtml respond to taps;
        // without it the links would render but not open.
        descrip.setMovementMethod(LinkMovementMethod.getInstance());
        descrip.setClickable(true);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics is resolved through Koin on every resume rather than held in a field.
        Analytics analytics = KoinJavaComponent.<Analytics>inject(Analytics.class).getValue();
        analytics.setScreen(Screen.ORDER_TRACKER_NEEDS_UPDATE);
    }
}
