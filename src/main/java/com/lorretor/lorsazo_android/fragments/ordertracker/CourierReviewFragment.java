/*
 * Runs the courier review step shown inside an OrderReviewFragment, which it reaches through
 * getParentFragment for the footer, progress bar and navigation. onViewCreated reads the review
 * status and courier name from the arguments, splits the courier tags into good and bad lists, and
 * shows the unselected thumbs screen. Picking thumbs up or down rebuilds the list with that side's
 * tag rows, whose callbacks fill selectedTagsList and tagComments. onSubmitReview posts these as a
 * Reviews object through courierReviewSubBuilder, so setupSubscriptions must have built it first;
 * its success callback tells the parent which screen comes next.
 */
package com.lorretor.lorsazo_android.fragments.ordertracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.analytics.Analytics;
import ca.lorsazo.customer.analytics.events.Event;
import ca.lorsazo.customer.analytics.events.GoogleTagManager;
import ca.lorsazo.customer.analytics.events.Screen;
import ca.lorsazo.customer.services.remoteconfig.RemoteConfigService;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.annimon.stream.Optional;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.api.v2.ApiClient;
import com.lorretor.lorsazo_android.api.v2.request.Reviews;
import com.lorretor.lorsazo_android.fragments.OrderReviewFragment;
import com.lorretor.lorsazo_android.model.ordertracker.OrderTrackerData;
import com.lorretor.lorsazo_android.subbuilder.StateFragment;
import com.lorretor.lorsazo_android.subbuilder.SubBuilder;
import com.lorretor.lorsazo_android.views.viewholders.reviews.ResponsibilityTextHolder;
import com.lorretor.lorsazo_android.views.viewholders.reviews.ReviewTagsListHolder;
import com.lorretor.lorsazo_android.views.viewholders.reviews.ReviewTitleDescHolder;
import com.lorretor.lorsazo_android.views.viewholders.reviews.SkipToReviewHolder;
import com.lorretor.lorsazo_android.views.viewholders.reviews.ThumbsHeaderHolder;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexAdapter;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolders_CourierReviewFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Every cast of getParentFragment assumes the parent is an OrderReviewFragment; any other parent
 * makes those casts throw ClassCastException.
 */
public class CourierReviewFragment extends StateFragment {

    /**
     * Static, so all instances share one lazily resolved RemoteConfigService, created on the first
     * getValue call.
     */
    private static Lazy<RemoteConfigService> remoteConfig = KoinJavaComponent.inject(RemoteConfigService.class);

    private Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);

    private SkipFlexAdapter<SkipFlexHolder> flexAdapter;
    private SubBuilder<Void> courierReviewSubBuilder;

    /**
     * One list reused for every screen state: each rebuild clears it, refills it and hands it to
     * the adapter.
     */
    private List<SkipFlexHolder> dataSource = new ArrayList<>();
    private OrderTrackerData.ReviewStatus reviewStatus;
    private String courierName;
    /**
     * Holds one of THUMBS_UNSELECTED, THUMBS_DOWN or THUMBS_UP and starts unselected; the header,
     * the title text and the footer all read it.
     */
    private int currentSelectedPosition = THUMBS_UNSELECTED;
    private String anythingElseText = "";
    /**
     * A List, so a tag checked twice appears twice and an uncheck drops only one copy;
     * onSubmitReview collapses duplicates with a HashSet.
     */
    private List<String> selectedTagsList = new ArrayList<>();
    private List<String> goodCourierTag = new ArrayList<>();
    private List<String> badCourierTag = new ArrayList<>();
    /**
     * Only handleTagComment changes it, so comments typed under one thumb choice are still here
     * after switching to the other.
     */
    private Map<String, String> tagComments = new HashMap<>();
    private RecyclerView recycler;

    public static final String COURIER_REVIEW_STATUS = "courierReviewStatus";
    public static final String COURIER_NAME = "courierName";
    public static final int THUMBS_UNSELECTED = -1;
    public static final int THUMBS_DOWN = 0;
    public static final int THUMBS_UP = 1;
    private String customerId;
    private int orderNumber;
    private int headerId;
    private boolean hasAddedExtraText;

    /**
     * Passed to SkipToReviewHolder to pick the arrow drawn beside the link text.
     */
    public enum ArrowDirection {
        ARROW_RIGHT, ARROW_LEFT, NO_ARROW
    }

    public CourierReviewFragment() {
    }

    /**
     * Rebuilds the list as header, title, then one checkable row per tag of the chosen side;
     * without a reviewStatus only the header and title are shown.
     */
    private void addSelectedThumbDataSource(int type) {
        dataSource.clear();

        dataSource.add(new ThumbsHeaderHolder(false,
                getString(R.string.review_name, courierName),
                currentSelectedPosition, this::changeReviewType));
        // The title is picked from currentSelectedPosition, which changeReviewType sets to the
        // same value as type before calling this.
        dataSource.add(new ReviewTitleDescHolder(currentSelectedPosition == THUMBS_UP ?
                getString(R.string.vtdh_what_was_great_about_courier, courierName) :
                getString(R.string.vtdh_negative_title, courierName)));

        if (type == THUMBS_UP && reviewStatus != null) {
            selectedTagsList.clear();
            // Row ids count up from 700 for good tags and from 900 for bad ones; three good tags
            // get 700, 701 and 702.
            headerId = 700;
            for (String s : goodCourierTag) {

                // Map.get returns null for a tag with no entry in courierTagResources, and that
                // null goes straight into the row.
                dataSource
                        .add(new ReviewTagsListHolder(headerId++, s,
                                reviewStatus.courierTagResources().get(s),
                                currentSelectedPosition, new ReviewTagsListHolder.OnRowClickedListener() {
                            @Override
                            public void onRowChecked(String title) {
                                // After each check or uncheck the footer is shown again for the
                                // current thumb side.
                                selectedTagsList.add(title);
                                shouldShowSubmitButton();
                            }

                            @Override
                            public void onRowUnchecked(String title) {
                                selectedTagsList.remove(title);
                                shouldShowSubmitButton();
                            }

                            @Override
                            public void onTextChanged(String comment, String tag) {
                                handleTagComment(comment, tag);
                            }
                        }, getCommentPrompts(s)));
            }
        } else if (type == THUMBS_DOWN && reviewStatus != null) {
            selectedTagsList.clear();
            headerId = 900;
            for (String s : badCourierTag) {
                dataSource
                        .add(new ReviewTagsListHolder(headerId++, s,
                                reviewStatus.courierTagResources().get(s),
                                currentSelectedPosition, new ReviewTagsListHolder.OnRowClickedListener() {
                            @Override
                            public void onRowChecked(String title) {
                                selectedTagsList.add(title);
                                shouldShowSubmitButton();
                            }

                            @Override
                            public void onRowUnchecked(String title) {
                                selectedTagsList.remove(title);
                                shouldShowSubmitButton();
                            }

                            @Override
                            public void onTextChanged(String comment, String tag) {
                                handleTagComment(comment, tag);
                            }
                        }, getCommentPrompts(s)));
            }
        }
        // setItems replaces whatever rows the adapter showed before.
        flexAdapter.setItems(dataSource);
    }

    /**
     * Builds the unselected screen: header, responsibility text, and one link whose text, arrow
     * and action depend on the parent and remote config.
     */
    private void addUnSelectedDataSource() {
        dataSource.clear();
        dataSource.add(new ThumbsHeaderHolder(false,
                getString(R.string.review_name, courierName),
                currentSelectedPosition, this::changeReviewType));
        dataSource.add(new ResponsibilityTextHolder(getString(R.string.vrt_delco_courier)));

        // Restaurant not yet submitted with the A/B flag on gives a skip link with a right arrow;
        // not submitted with it off gives a back link with a left arrow; once the restaurant is
        // submitted, a review-later link with no arrow.
        if (!((OrderReviewFragment) getParentFragment()).isRestaurantSubmitted() && remoteConfig.getValue().isABTestingRestaurantCourierEnabled()) {
            dataSource.add(new SkipToReviewHolder(
                    getString(R.string.vstr_skip_to_order_feedback),
                    ArrowDirection.ARROW_RIGHT, () -> {
                analytics.getValue().trackEvent(Event.Click.ToRestaurantReview.INSTANCE);
                ((OrderReviewFragment) getParentFragment()).changeReviewTypeScreen(OrderReviewFragment.ReviewType.RESTAURANT_REVIEW);
            }));
        } else if (!((OrderReviewFragment) getParentFragment()).isRestaurantSubmitted() && !remoteConfig.getValue().isABTestingRestaurantCourierEnabled()) {
            dataSource.add(new SkipToReviewHolder(
                    getString(R.string.vstr_back_to_order_feedback),
                    ArrowDirection.ARROW_LEFT, () -> {
                analytics.getValue().trackEvent(Event.Click.ToRestaurantReview.INSTANCE);
                ((OrderReviewFragment) getParentFragment()).changeReviewTypeScreen(OrderReviewFragment.ReviewType.RESTAURANT_REVIEW);
            }));
        } else {
            dataSource.add(new SkipToReviewHolder(
                    getString(R.string.vstr_review_later),
                    ArrowDirection.NO_ARROW, () -> {
                analytics.getValue().trackEvent(Event.Click.ReviewLater.INSTANCE);
                // Review later leaves through the activity's back handling rather than switching
                // review type.
                getActivity().onBackPressed();
            }));
        }
        hasAddedExtraText = false;

        flexAdapter.setItems(dataSource);
    }


    /**
     * Called by the thumbs header; the new type is stored before the rebuild so the rows and
     * footer use it. A value outside the three constants is stored but changes nothing on screen.
     */
    private void changeReviewType(int type) {
        currentSelectedPosition = type;
        switch (type) {
            case THUMBS_UNSELECTED:
                showSubmitButton(OrderReviewFragment.FooterViewVisiblity.HIDE);
                addUnSelectedDataSource();
                break;
            case THUMBS_DOWN:
                analytics.getValue().trackGTMEvent(GoogleTagManager.Engagement.CourierReviewThumbsDownClicked.INSTANCE);

                // The free-text note is reset on every thumb change.
                anythingElseText = "";
                showSubmitButton(OrderReviewFragment.FooterViewVisiblity.SHOW_NEGATIVE_REVIEW);
                addSelectedThumbDataSource(THUMBS_DOWN);
                break;
            case THUMBS_UP:
                analytics.getValue().trackGTMEvent(GoogleTagManager.Engagement.CourierReviewThumbsUpClicked.INSTANCE);
                
                anythingElseText = "";
                showSubmitButton(OrderReviewFragment.FooterViewVisiblity.SHOW_POSITIVE_REVIEW);
                addSelectedThumbDataSource(THUMBS_UP);
                break;
        }
    }

    /**
     * Returns the prompt for a tag, or an empty string when the prompt map is null or has no entry
     * for it. It reads reviewStatus, so callers must have checked it is non-null, as both tag
     * loops do.
     */
    private String getCommentPrompts(String tag) {
        return Optional.ofNullable(reviewStatus.restaurantTagCommentPrompts())
                .map(tagCommentPrompts -> tagCommentPrompts.containsKey(tag) ? tagCommentPrompts.get(tag) : "")
                .orElse("");
    }

    /**
     * A non-empty comment stores or replaces the tag's entry; an empty one removes it, so cleared
     * text leaves no blank comment. A null comment throws at length().
     */
    private void handleTagComment(String comment, String tag) {
        if (comment.length() > 0) {
            tagComments.put(tag, comment);
        } else if (tagComments.containsKey(tag)) {
            tagComments.remove(tag);
        }
    }

    /**
     * Does nothing while unselected, leaving the footer that changeReviewType already hid.
     */
    private void shouldShowSubmitButton() {
        if (currentSelectedPosition == THUMBS_DOWN) {
            showSubmitButton(OrderReviewFragment.FooterViewVisiblity.SHOW_NEGATIVE_REVIEW);
        } else if (currentSelectedPosition == THUMBS_UP) {
            showSubmitButton(OrderReviewFragment.FooterViewVisiblity.SHOW_POSITIVE_REVIEW);
        }
    }

    /**
     * A key equal to POSITIVE's name fills the good list and every other key fills the bad list;
     * each clear comes before addAll, so a later non-positive key replaces an earlier one instead
     * of adding to it.
     */
    private void loadTags(Map<String, List<String>> tags) {
        for (Map.Entry<String, List<String>> map : tags.entrySet()) {
            if (map.getKey().equals(Reviews.Score.POSITIVE.name())) {
                goodCourierTag.clear();
                goodCourierTag.addAll(map.getValue());
            } else {
                badCourierTag.clear();
                badCourierTag.addAll(map.getValue());
            }
        }
    }


    /**
     * Builds text lines: a heading and separator, then "title" plus comment for each commented tag
     * in HashMap order, then the bare titles of checked tags without a comment, then the note.
     */
    public ArrayList<String> chatMessageSetup() {
        OrderReviewFragment orderReviewFragment = (OrderReviewFragment) getParentFragment();
        ArrayList<String> reviewMessage = new ArrayList<>();
        reviewMessage.add("Courier Feedback");
        reviewMessage.add("---");

        if (!tagComments.isEmpty()) {
            for (Map.Entry entry : tagComments.entrySet()) {
                // Underscores become spaces before the parent's toTitleCase is applied, so
                // LATE_DELIVERY goes in as "LATE DELIVERY".
                String title = entry.getKey().toString().replace("_", " ");
                title = orderReviewFragment.toTitleCase(title);
                reviewMessage.add(getString(R.string.review_format, title, entry.getValue().toString()));
            }
        }

        if (!selectedTagsList.isEmpty()) {
            for (int i = 0; i < selectedTagsList.size(); i++) {
                String messages = selectedTagsList.get(i);
                // Skipped here because the tag already appeared with its comment in the loop
                // above.
                if (!tagComments.containsKey(messages)) {
                    String title = messages.replace("_", " ");
                    title = orderReviewFragment.toTitleCase(title);
                    reviewMessage.add(title);
                }
            }
        }

        // The note is added only when it has text after trimming.
        if (!"".equals(anythingElseText.trim())) {
            reviewMessage.add("Note: " + anythingElseText.trim());
        }

        return reviewMessage;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies the footer for the current thumb choice again each time the fragment resumes.
        shouldShowSubmitButton();

        Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);
        // The screen is recorded only while the fragment is attached to an activity.
        Optional.ofNullable(getActivity()).ifPresent(activity -> analytics.getValue().setScreen(Screen.COURIER_REVIEW));
    }

    /**
     * The analytics event sent depends on the thumb choice; any value but THUMBS_UP is submitted
     * with the NEGATIVE score.
     */
    public void onSubmitReview() {
        if (currentSelectedPosition == THUMBS_DOWN) {
            analytics.getValue().trackGTMEvent(GoogleTagManager.Engagement.CourierReviewSubmitNegative.INSTANCE);
        } else {
            analytics.getValue().trackGTMEvent(GoogleTagManager.Engagement.CourierReviewSubmitPositive.INSTANCE);
        }

        // The HashSet drops duplicate tags; the note is trimmed before sending.
        Reviews reviews = new Reviews(anythingElseText.trim(),
                (currentSelectedPosition == THUMBS_UP) ? Reviews.Score.POSITIVE : Reviews.Score.NEGATIVE,
                new HashSet<>(selectedTagsList), tagComments);

        // courierReviewSubBuilder is created in setupSubscriptions; before that call it is null
        // and this line throws.
        courierReviewSubBuilder.setCachedObservableAndSubscribe(ApiClient.getV3Service().postCourierReview(customerId, orderNumber, reviews));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments every field stays at its default: reviewStatus and courierName null,
        // orderNumber 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            reviewStatus = bundle.getParcelable(COURIER_REVIEW_STATUS);
            courierName = bundle.getString(COURIER_NAME);
            orderNumber = bundle.getInt("orderNumber");
            customerId = bundle.getString("customerId");
        }
        // Tags are loaded before the list is built so later thumb choices have rows to show.
        if (reviewStatus != null) {
            loadTags(reviewStatus.courierTags());
        }

        recycler = view.findViewById(R.id.fcr_recycler);
        final RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        manager.setAutoMeasureEnabled(true);
        recycler.setLayoutManager(manager);
        // The adapter gets the holder set listed for this fragment, which decides which row types
        // it can display.
        flexAdapter = new SkipFlexAdapter<>(SkipFlexHolders_CourierReviewFragment.getHolders());
        recycler.setAdapter(flexAdapter);
        // With nested scrolling off, the list scrolls along with the parent instead of on its own.
        recycler.setNestedScrollingEnabled(false);
        // The first screen is always the unselected state.
        addUnSelectedDataSource();
    }


    /**
     * The parent is captured once; each callback checks it for null before using it.
     */
    @Override
    public Set<SubBuilder<?>> setupSubscriptions() {


        OrderReviewFragment orderReviewFragment = (OrderReviewFragment) getParentFragment();
        courierReviewSubBuilder = new SubBuilder<Void>(this, Void.class)
                .setOnStart(() -> {
                    if (orderReviewFragment != null) {
                        orderReviewFragment.showProgressBar();
                    }
                })
                .setOnFinish(() -> {
                    if (orderReviewFragment != null) {
                        orderReviewFragment.hideProgressBar();
                    }
                })
                .setOnNext(aVoid -> {
                    // On success an Adjust event with a fixed token is tracked before the parent
                    // moves on.
                    AdjustEvent adjustEvent = new AdjustEvent("5oi8n3");
                    Adjust.trackEvent(adjustEvent);
                    if (orderReviewFragment != null) {
                        orderReviewFragment.hideProgressBar();
                        // The parent is told the courier is submitted, with true only for a thumbs
                        // up.
                        orderReviewFragment.setCourierSubmitted(currentSelectedPosition == THUMBS_UP);
                        // If the restaurant review is still open the parent loads it next;
                        // otherwise it shows the completed screen.
                        if (!orderReviewFragment.isRestaurantSubmitted()) {
                            orderReviewFragment.loadRestaurantReviewFragment(OrderReviewFragment.TransitionType.LEFT_TO_RIGHT, true);
                        } else {
                            orderReviewFragment.loadReviewCompletedFragment(OrderReviewFragment.TransitionType.RIGHT_TO_LEFT);
                        }
                    }
                });

        return SubBuilder.addAll(courierReviewSubBuilder);

    }

    /**
     * Despite its name the argument carries any footer state, including HIDE.
     */
    private void showSubmitButton(OrderReviewFragment.FooterViewVisiblity positive) {
        ((OrderReviewFragment) getParentFragment()).showHideSubmitButton(positive);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_courier_review, container, false);
    }
}
