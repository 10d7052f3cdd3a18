/*
 * Shows the screen that follows a submitted order review and switches between a positive layout
 * (referral bonus text, an optional rate-app prompt, invite friends) and a negative layout (chat
 * with support, explore restaurants). onCreateView reads the order number and the review kind from
 * the fragment arguments into fields, and onViewCreated later branches on the same flag to
 * schedule an in-app Play Store review request. The count of positive reviews stored through
 * ReviewsManager decides whether the rate-app prompt appears. Navigation to invite friends or help
 * is handed to the parent fragment, and onResume reports the screen to analytics.
 */
package com.lorretor.lorsazo_android.fragments.ordertracker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ca.lorsazo.customer.analytics.Analytics;
import ca.lorsazo.customer.analytics.events.GoogleTagManager;
import ca.lorsazo.customer.analytics.events.Screen;
import ca.lorsazo.customer.core_android.extensions.NavControllerKt;
import ca.lorsazo.customer.features.playstorereview.IPlayStoreReviewService;
import ca.lorsazo.customer.shim.CustomerConfigJava;

import com.annimon.stream.Optional;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.api.SkipApi;
import com.lorretor.lorsazo_android.fragments.OrderReviewFragment;
import com.lorretor.lorsazo_android.managers.ReviewsManager;
import com.lorsazo.android.utilities.helpers.MoneyUtilities;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ReviewCompletedFragment extends Fragment {

    /**
     * Argument key for the reviewed order number; onCreateView reads it with a default of 0 when
     * the key is absent.
     */
    public static final String POSITIVE_REVIEW_ORDER_NUMBER = "positiveReviewOrderNumber";
    /**
     * Argument key for the review kind; getBoolean yields false when the key is absent, which
     * selects the negative layout.
     */
    public static final String IS_POSITIVE_REVIEW = "isPositiveReview";

    /**
     * Filled only from the arguments in onCreateView; isPositiveReview is read again in
     * onViewCreated, so both callbacks depend on that earlier read.
     */
    private Integer orderNumber;
    private Boolean isPositiveReview;

    /**
     * Resolved through Koin on the first getValue call, so nothing is looked up until a click or
     * an event needs it.
     */
    private Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);

    private Lazy<IPlayStoreReviewService> playStoreReviewService = KoinJavaComponent.inject(IPlayStoreReviewService.class);

    /**
     * Logs the rate-app click first, then opens this app's store listing through a market URI
     * built from the package name, so the event is recorded even when no store app can take the
     * intent and the ActivityNotFoundException is caught and dropped.
     */
    private void openRatingInMarket(View v) {
        analytics.getValue().trackGTMEvent(GoogleTagManager.Engagement.ReviewRateApplicationClicked.INSTANCE);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", requireContext().getPackageName())));
        try {
            requireContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Arguments are copied into fields here, before any view setup, because the rest of this
        // method and onViewCreated branch on them.
        if (getArguments() != null) {
            orderNumber = getArguments().getInt(POSITIVE_REVIEW_ORDER_NUMBER, 0);
            isPositiveReview = getArguments().getBoolean(IS_POSITIVE_REVIEW);
        }

        View v = inflater.inflate(R.layout.fragment_review_completed, container, false);

        TextView frc_review_desc = v.findViewById(R.id.frc_review_desc);
        MaterialButton frc_review_title_button = v.findViewById(R.id.frc_review_button);
        LinearLayout frc_review_layout = v.findViewById(R.id.frc_review_layout);
        TextView frc_review_title = v.findViewById(R.id.frc_review_title);
        LinearLayout frc_positive_layout = v.findViewById(R.id.frc_positive_layout);
        TextView frc_raf_text = v.findViewById(R.id.frc_raf_text);
        LinearLayout frc_invite_friends = v.findViewById(R.id.frc_invite_friends);
        LinearLayout frc_negative_layout = v.findViewById(R.id.frc_negative_layout);
        MaterialButton frc_chat_with_support = v.findViewById(R.id.frc_chat_with_support);
        TextView frc_explore_restaurants = v.findViewById(R.id.frc_explore_restaurants);

        frc_review_title_button.setOnClickListener(this::openRatingInMarket);
        // Both layouts start hidden so that only the branch chosen below becomes visible.
        frc_positive_layout.setVisibility(View.GONE);
        frc_negative_layout.setVisibility(View.GONE);
        frc_review_desc.setText(getString(R.string.frc_description_text));
        
        // Supplies the referee and referrer bonus amounts in cents, which are formatted as dollar
        // strings for the referral text.
        CustomerConfigJava API = SkipApi.getAPI().getConfig();

        // Customizes once Negative/Positive review is submitted (i.e description text and layout type)
        if (isPositiveReview) {
            
            frc_positive_layout.setVisibility(View.VISIBLE);
            frc_review_title.setText(getResources().getString(R.string.frc_thanks_for_thumbs_up));

            // Referral text with the referee and referrer bonuses
            frc_raf_text.setText(getResources().getString(R.string.frc_raf, MoneyUtilities.centsToSmartStringDollars(API.refereeBonus), MoneyUtilities.centsToSmartStringDollars(API.referrerBonus)));

            // The rate-app prompt is only shown once more than one positive review has been recorded.
            if (ReviewsManager.getPositiveReviewTotal(requireContext()) > 1) {
                frc_review_layout.setVisibility(View.VISIBLE);
            } else {
                // The order is recorded only while the total is 1 or less, and ReviewsManager
                // skips order numbers already stored. Trace: first positive review, total 0, order
                // stored, prompt hidden; second review of another order, total 1, stored, hidden;
                // third review, total 2, prompt shown and nothing more stored.
                ReviewsManager.addPositiveReviewTotal(requireContext(), orderNumber);
                frc_review_layout.setVisibility(View.GONE);
            }

            // Click listeners
            frc_invite_friends.setOnClickListener(view -> {
                analytics.getValue().trackGTMEvent(GoogleTagManager.Engagement.ReviewInviteFriendsClicked.INSTANCE);
                // A null parent makes the click do nothing beyond the analytics event; a non-null
                // parent is cast to OrderReviewFragment before navigating.
                Optional.ofNullable(getParentFragment())
                        .map(OrderReviewFragment.class::cast)
                        .ifPresent(OrderReviewFragment::navigateToInviteFriendActivity);
            });
        } else {

            frc_negative_layout.setVisibility(View.VISIBLE);
            frc_review_title.setText(getResources().getString(R.string.frc_thanks_for_feedback));

            // Click listeners
            frc_chat_with_support.setOnClickListener(view -> {
                analytics.getValue().trackGTMEvent(GoogleTagManager.Chat.PostNegativeOrderFeedbackChat.INSTANCE);
                Optional.ofNullable(getParentFragment())
                        .map(OrderReviewFragment.class::cast)
                        .ifPresent(OrderReviewFragment::navigateToHelpFragment);
            });

            frc_explore_restaurants.setOnClickListener(view -> {
                // Pops back to the home destination; passing false keeps home itself on the stack.
                NavControllerKt.getNavController(ReviewCompletedFragment.this).popBackStack(R.id.homeFragment, false);
            });
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);
        // The screen is reported only while the fragment is attached to an activity; the activity
        // is passed along but the analytics call does not use it.
        Optional.ofNullable(getActivity()).ifPresent(activity -> setCompletedReviewScreen(analytics, activity));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isPositiveReview) {
            // The Handler is bound to the looper of the thread running this callback, and the
            // request fires 2000 ms later, after the positive layout is on screen.
            new Handler().postDelayed(() -> playStoreReviewService.getValue().requestPlayStoreReview(), 2000);
        }
    }

    private static void setCompletedReviewScreen(final Lazy<Analytics> analytics, final FragmentActivity activity) {
        analytics.getValue().setScreen(Screen.COMPLETED_REVIEW);
    }
}
