/*
 * Runs the restaurant step of an order review inside a parent OrderReviewFragment, showing a
 * RecyclerView of holder rows that changes with a thumbs up, thumbs down or no choice. The
 * arguments supply the review status, names and a preselected rating. changeReviewType rebuilds
 * the rows from that choice, and the row callbacks fill selectedTagsList, tagComments and
 * anythingElseText. The footer, progress bar, screen switches and submitted flags are all
 * delegated to the parent, so every getParentFragment cast assumes an OrderReviewFragment.
 * onSubmitReview posts the collected state through the SubBuilder created in setupSubscriptions,
 * and chatMessageSetup turns the same state into text lines.
 */
package com.lorretor.lorsazo_android.fragments.ordertracker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.lorretor.lorsazo_android.views.viewholders.reviews.ReviewExtraText;
import com.lorretor.lorsazo_android.views.viewholders.reviews.ReviewTagsListHolder;
import com.lorretor.lorsazo_android.views.viewholders.reviews.ReviewTitleDescHolder;
import com.lorretor.lorsazo_android.views.viewholders.reviews.SkipToReviewHolder;
import com.lorretor.lorsazo_android.views.viewholders.reviews.ThumbsHeaderHolder;
import ca.lorsazo.customer.views.SimpleDialogFragment;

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

public class RestaurantReviewFragment extends StateFragment {



    /**
     * Argument keys read in onCreateView; the order number and customer id are read with literal
     * keys instead.
     */
    public static final String RESTAURANT_NAME = "restaurantName";
    public static final String RESTAURANT_REVIEW_STATUS = "restaurantReviewStatus";
    public static final String IMAGE_URL = "ImageUrl";
    public static final String RATING_SELECTION = "ratingSelection";

    /**
     * Thumb states kept in currentSelectedPosition and handed to the holders. THUMBS_UNSELECTED
     * (-1) shows the unselected rows and hides the submit footer.
     */
    private static final int THUMBS_UNSELECTED = -1;
    private static final int THUMBS_DOWN = 0;
    private static final int THUMBS_UP = 1;
    /**
     * Static, so one injected lazy holder is shared by all instances; it is first resolved when
     * addUnSelectedDataSource checks the A/B flag.
     */
    private static Lazy<RemoteConfigService> remoteConfig = KoinJavaComponent.inject(RemoteConfigService.class);

    private OrderTrackerData.ReviewStatus reviewStatus;
    private RecyclerView recycler;
    private String restaurantName;
    private String imageUrl;
    private int orderNumber;
    private String customerId;
    private SkipFlexAdapter<SkipFlexHolder> flexAdapter;
    /**
     * Rows given to flexAdapter. The two build methods rebuild it wholesale, while showExtraText
     * and hideExtraText append or drop its last element, so the extra-text row has to stay last.
     */
    private List<SkipFlexHolder> dataSource = new ArrayList<>();
    private int currentSelectedPosition = THUMBS_UNSELECTED;
    private SubBuilder<Void> restaurantReviewSubBuilder;

    private String anythingElseText = "";

    /**
     * Tag keys as reported by checked rows. As a List it keeps insertion order for
     * chatMessageSetup, and duplicates collapse only in the HashSet built on submit.
     */
    private List<String> selectedTagsList = new ArrayList<>();
    /**
     * Filled by loadTags from the POSITIVE entry; badRestaurantTag takes every other key.
     */
    private List<String> goodRestaurantTag = new ArrayList<>();
    private List<String> badRestaurantTag = new ArrayList<>();
    /**
     * Running id for tag rows: 500 upward for positive tags, 600 upward for negative ones. For
     * example, three positive tags get 500, 501 and 502.
     */
    private int headerId;
    /**
     * True once the negative path has appended its extra-text row, so showHideExtraText adds it at
     * most once per rebuild.
     */
    private boolean hasAddedExtraText;

    /**
     * Tag key to comment text; handleTagComment keeps only non-empty texts.
     */
    private Map<String, String> tagComments = new HashMap<>();
    private Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_restaurant_review, container, false);

        Bundle bundle = getArguments();

        if (bundle != null) {
            reviewStatus = bundle.getParcelable(RESTAURANT_REVIEW_STATUS);
            restaurantName = bundle.getString(RESTAURANT_NAME);
            orderNumber = bundle.getInt("orderNumber");
            customerId = bundle.getString("customerId");
            imageUrl = bundle.getString(IMAGE_URL);
            // A missing or unrecognised rating starts the screen with no thumb chosen.
            currentSelectedPosition = mapRatingToThumbs(bundle.getString(RATING_SELECTION));
        }

        // Tags must be loaded before the rows are built, because addSelectedThumbDataSource
        // iterates the two tag lists.
        if (reviewStatus != null) {
            loadTags(reviewStatus.restaurantTags());
        }

        recycler = view.findViewById(R.id.frr_recycler);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setAutoMeasureEnabled(true);
        recycler.setLayoutManager(layoutManager);
        flexAdapter = new SkipFlexAdapter<>(SkipFlexHolders_CourierReviewFragment.getHolders());
        recycler.setAdapter(flexAdapter);
        recycler.setNestedScrollingEnabled(false);

        // Builds the unselected rows first, then changeReviewType applies the preselected thumb.
        // With no rating, that call rebuilds the unselected rows again and hides the footer.
        addUnSelectedDataSource();
        changeReviewType(currentSelectedPosition);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);
        Optional.ofNullable(getActivity()).ifPresent(activity -> analytics.getValue().setScreen(Screen.RESTAURANT_REVIEW));
        // Tells the parent this is the restaurant step and re-shows the footer for the current
        // thumb; nothing is shown while no thumb is chosen.
        resetReviewTypeToResto();
        shouldShowSubmitButton();
    }

    /**
     * Sends the trimmed free text, the score and the tags deduplicated through a HashSet.
     * setupSubscriptions must have run first so restaurantReviewSubBuilder exists.
     */
    public void onSubmitReview() {
        if (currentSelectedPosition == THUMBS_DOWN) {
            analytics.getValue().trackGTMEvent(GoogleTagManager.Engagement.RestaurantReviewSubmitNegative.INSTANCE);
        } else {
            analytics.getValue().trackGTMEvent(GoogleTagManager.Engagement.RestaurantReviewSubmitPositive.INSTANCE);
        }

        Reviews reviews = new Reviews(anythingElseText.trim(),
                currentSelectedPosition == THUMBS_UP ? Reviews.Score.POSITIVE : Reviews.Score.NEGATIVE,
                new HashSet<>(selectedTagsList), tagComments);
        // The response reaches the onStart, onFinish and onNext callbacks set up in
        // setupSubscriptions.
        restaurantReviewSubBuilder.setCachedObservableAndSubscribe(ApiClient.getV3Service().postRestaurantReview(customerId, orderNumber, reviews));
    }

    /**
     * Builds a directions view intent from the parent's address, URL-encoded as the destination,
     * and limits it to the maps app package. When that app is missing, startActivity throws
     * ActivityNotFoundException and a dialog offers its store listing instead.
     */
    public void openDirections() {
        String address = ((OrderReviewFragment)getParentFragment()).getRestoAddress();
        String uriString = "http://maps.google.com/maps?daddr=" + Uri.encode(address);
        Uri uri = Uri.parse(uriString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        } catch (ActivityNotFoundException ae) {
            SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
            AlertDialog.Builder builder = dialogFragment.getDialogBuilder(getContext());

            builder.setTitle(R.string.alert_directions_title);
            builder.setMessage(R.string.alert_google_maps_msg);
            // The market: scheme opens the app's store page.
            builder.setPositiveButton(R.string.alert_download_maps_btn, (dialog, id) -> {
                Intent googleMapsAppIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.google.android.apps.maps"));
                startActivity(googleMapsAppIntent);
            });

            // A null listener lets Cancel simply dismiss the dialog.
            builder.setNegativeButton(R.string.alert_cancel, null);
            dialogFragment.show(getFragmentManager(), "directions-alert");
        }
    }

    @Override
    public Set<SubBuilder<?>> setupSubscriptions() {
        // The parent is captured once here; the null checks keep the callbacks from failing if no
        // parent was attached at setup time.
        OrderReviewFragment orderReviewFragment = (OrderReviewFragment)getParentFragment();
        return SubBuilder.addAll(restaurantReviewSubBuilder = new SubBuilder<Void>(this, Void.class)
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
                .setOnNext(nothingData -> {
                    Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
                    if (orderReviewFragment != null) {
                        orderReviewFragment.setRestaurantSubmitted(currentSelectedPosition == THUMBS_UP);
                        orderReviewFragment.hideProgressBar();
                        if (!orderReviewFragment.isCourierSubmitted()) {
                            orderReviewFragment.loadCourierReviewFragment(OrderReviewFragment.TransitionType.RIGHT_TO_LEFT, true);
                        } else {
                            orderReviewFragment.loadReviewCompletedFragment(OrderReviewFragment.TransitionType.RIGHT_TO_LEFT);
                        }
                    }
                }));
    }

    /**
     * Case-sensitive match: "POSITIVE" gives 1, "NEGATIVE" gives 0, and anything else, "positive"
     * included, gives -1.
     */
    private int mapRatingToThumbs(String rating) {
        if (rating == null) {
            return THUMBS_UNSELECTED;
        }
        switch (rating) {
            case "POSITIVE":
                return THUMBS_UP;
            case "NEGATIVE":
                return THUMBS_DOWN;
            default:
                return THUMBS_UNSELECTED;
        }
    }

    private void resetReviewTypeToResto() {
        ((OrderReviewFragment)getParentFragment()).setReviewType(OrderReviewFragment.ReviewType.RESTAURANT_REVIEW);
    }

    /**
     * Clears the rows, the selected tags and the extra-text flag. anythingElseText and tagComments
     * are kept, so typed text is prefilled again after a thumb switch. After the header and title
     * it adds one row per tag. When reviewStatus is null, only the header and title appear.
     */
    private void addSelectedThumbDataSource(int thumb) {
        dataSource.clear();
        selectedTagsList.clear();
        hasAddedExtraText = false;
        dataSource.add(new ThumbsHeaderHolder(true, getString(R.string.review_name, restaurantName), currentSelectedPosition,
                                                                                            this::changeReviewType));
        dataSource.add(new ReviewTitleDescHolder(currentSelectedPosition == THUMBS_UP ? getString(R.string.vtdh_what_was_great_about_food)
                : getString(R.string.vtdh_negative_title, restaurantName)));
        if (thumb == THUMBS_UP && reviewStatus != null) {
            headerId = 500;
            for (String goodTag : goodRestaurantTag) {
                // The resource map lookup yields null for a tag without an entry; the holder
                // receives it as is.
                dataSource.add(new ReviewTagsListHolder(headerId++, goodTag, reviewStatus.restaurantTagResources().get(goodTag), currentSelectedPosition,
                        new ReviewTagsListHolder.OnRowClickedListener() {
                            @Override
                            public void onRowChecked(String commentResource) {
                                // On the positive path a check only refreshes the footer; the
                                // extra-text row is already present.
                                selectedTagsList.add(commentResource);
                                shouldShowSubmitButton();
                            }

                            @Override
                            public void onRowUnchecked(String commentResource) {
                                selectedTagsList.remove(commentResource);
                                shouldShowSubmitButton();
                            }

                            @Override
                            public void onTextChanged(String commentText, String tagResource) {
                                handleTagComment(commentText, tagResource);
                            }
                        }, getCommentPrompts(goodTag)));
            }
            // The positive path always ends with the extra-text row, prefilled with any earlier
            // text.
            dataSource.add(new ReviewExtraText(text -> {
                anythingElseText = text;
                shouldShowSubmitButton();
            }, anythingElseText));
        } else if (thumb == THUMBS_DOWN && reviewStatus != null) {
            headerId = 600;
            for (String badTag : badRestaurantTag) {
                dataSource.add(new ReviewTagsListHolder(headerId++, badTag, reviewStatus.restaurantTagResources().get(badTag), currentSelectedPosition,
                        new ReviewTagsListHolder.OnRowClickedListener() {  // Add tags
                            @Override
                            public void onRowChecked(String commentResource) {
                                // On the negative path each check also updates the footer message
                                // and adds or removes the extra-text row.
                                selectedTagsList.add(commentResource);
                                updateFooterMessage();
                                showHideExtraText();
                            }

                            @Override
                            public void onRowUnchecked(String commentResource) {
                                selectedTagsList.remove(commentResource);
                                updateFooterMessage();
                                showHideExtraText();
                            }

                            @Override
                            public void onTextChanged(String commentText, String tagResourceName) {
                                handleTagComment(commentText, tagResourceName);
                            }
                        }, getCommentPrompts(badTag)));
            }
        }
        flexAdapter.setItems(dataSource);
    }

    @NonNull
    private String getCommentPrompts(String tag) {
        return Optional.ofNullable(reviewStatus.restaurantTagCommentPrompts())
                .map(commentPrompts -> commentPrompts.containsKey(tag) ? commentPrompts.get(tag) : "")
                .orElse("");
    }

    /**
     * A non-empty text stores or replaces the tag's comment, and an emptied field deletes it, so a
     * cleared comment is not sent. Whitespace-only text still counts as non-empty.
     */
    private void handleTagComment(String commentText, String tag) {
        if (commentText.length() > 0) {
            tagComments.put(tag, commentText);
        } else if (tagComments.containsKey(tag)){  // Text was empty and tag has already been added
            tagComments.remove(tag);
        }
    }

    private void addUnSelectedDataSource() {
        dataSource.clear();
        dataSource.add(new ThumbsHeaderHolder(true, getString(R.string.review_name, restaurantName),
                currentSelectedPosition, this::changeReviewType));
        dataSource.add(new ResponsibilityTextHolder(getStringTitle()));
        // Picks one action row, checked in order. If the courier review is pending and the A/B
        // flag is off, it shows skip to courier with a right arrow. If the review is pending and
        // the flag is on, it shows back to courier with a left arrow. Otherwise pickup orders get
        // directions, and the rest get review later, which presses back.
        if (!((OrderReviewFragment)getParentFragment()).isCourierSubmitted() && !remoteConfig.getValue().isABTestingRestaurantCourierEnabled()) {
            dataSource.add(new SkipToReviewHolder(getString(R.string.vstr_skip_to_courier_review), CourierReviewFragment.ArrowDirection.ARROW_RIGHT, () -> {
                        analytics.getValue().trackEvent(Event.Click.BackToCourierReview.INSTANCE);
                        ((OrderReviewFragment)getParentFragment()).changeReviewTypeScreen(OrderReviewFragment.ReviewType.COURIER_REVIEW);
                    }
            ));
        } else if (!((OrderReviewFragment)getParentFragment()).isCourierSubmitted() && remoteConfig.getValue().isABTestingRestaurantCourierEnabled()) {
            dataSource.add(new SkipToReviewHolder(getString(R.string.vstr_back_to_courier_review), CourierReviewFragment.ArrowDirection.ARROW_LEFT, () -> {
                        analytics.getValue().trackEvent(Event.Click.BackToCourierReview.INSTANCE);
                        ((OrderReviewFragment)getParentFragment()).changeReviewTypeScreen(OrderReviewFragment.ReviewType.COURIER_REVIEW);
                    }
            ));
        } else if (((OrderReviewFragment)getParentFragment()).isOrderPickup()) { // show direction button when order is pickup
            dataSource.add(new SkipToReviewHolder(getString(R.string.vstr_get_directions_to_resto), CourierReviewFragment.ArrowDirection.NO_ARROW, this::openDirections));
        } else {  // show text "review later"
            dataSource.add(new SkipToReviewHolder(getString(R.string.vstr_review_later), CourierReviewFragment.ArrowDirection.NO_ARROW, () -> {
                        analytics.getValue().trackEvent(Event.Click.ReviewLater.INSTANCE);
                        getActivity().onBackPressed();
                    }
            ));
        }
        // The unselected list never holds the extra-text row, so the flag is reset to match.
        hasAddedExtraText = false;
        flexAdapter.setItems(dataSource);
    }

    public String getStringTitle() {
        OrderReviewFragment orderReviewFragment = (OrderReviewFragment) getParentFragment();
        // Pickup is checked before the non-delco case, so a pickup order always gets the pickup
        // title.
        if (orderReviewFragment.isOrderPickup()) {
            return getString(R.string.vrt_pickup_resto);
        } else if (orderReviewFragment.isOrderNonDelco()) {
            return getString(R.string.vrt_non_delco_resto);
        } else {
            return getString(R.string.vrt_delco_resto);
        }
    }
    /**
     * Also called by ThumbsHeaderHolder when the user taps a thumb. A value other than the three
     * constants is stored but changes no rows.
     */
    private void changeReviewType(int thumb) {
        currentSelectedPosition = thumb;
        switch (thumb) {
            case THUMBS_UNSELECTED:
                showSubmitButton(OrderReviewFragment.FooterViewVisiblity.HIDE);
                addUnSelectedDataSource();
                break;
            case THUMBS_DOWN:
                analytics.getValue().trackGTMEvent(GoogleTagManager.Engagement.RestaurantReviewThumbsDownClicked.INSTANCE);
                showSubmitButton(OrderReviewFragment.FooterViewVisiblity.SHOW_NEGATIVE_REVIEW);
                addSelectedThumbDataSource(THUMBS_DOWN);
                // Re-applies the negative footer after the rows are rebuilt.
                shouldShowSubmitButton();
                break;
            case THUMBS_UP:
                analytics.getValue().trackGTMEvent(GoogleTagManager.Engagement.RestaurantReviewThumbsUpClicked.INSTANCE);
                showSubmitButton(OrderReviewFragment.FooterViewVisiblity.SHOW_POSITIVE_REVIEW);
                addSelectedThumbDataSource(THUMBS_UP);
                break;
        }
    }

    /**
     * Does nothing while no thumb is chosen, so row callbacks cannot reveal the footer before a
     * choice.
     */
    private void shouldShowSubmitButton() {
        if (currentSelectedPosition == THUMBS_UP) {
            showSubmitButton(OrderReviewFragment.FooterViewVisiblity.SHOW_POSITIVE_REVIEW);
        } else if (currentSelectedPosition == THUMBS_DOWN) {
            showSubmitButton(OrderReviewFragment.FooterViewVisiblity.SHOW_NEGATIVE_REVIEW);
        }
    }

    /**
     * Keeps the extra-text row present exactly while at least one tag is checked. For example:
     * checking A adds it, checking B leaves it, unchecking A leaves it, and unchecking B removes
     * it.
     */
    private void showHideExtraText() {
        if (selectedTagsList.isEmpty()) {
            hideExtraText();
            hasAddedExtraText = false;
        } else if(!hasAddedExtraText){
            showExtraText();
            hasAddedExtraText = true;
        }
    }

    private void showExtraText() {
        // Appended last, prefilled with the current anythingElseText.
        dataSource.add(new ReviewExtraText(text -> {
            anythingElseText = text;
            shouldShowSubmitButton();
        }, anythingElseText));
        flexAdapter.setItems(dataSource);
    }

    private void hideExtraText() {
        // Drops the last row, which it takes to be the row showExtraText appended.
        dataSource.remove(dataSource.size() -1);
        flexAdapter.setItems(dataSource);
    }

    private void loadTags(Map<String, List<String>> tags) {
        // A POSITIVE key goes to the good list. Any other key replaces the bad list, so with
        // several non-positive keys the one iterated last wins.
        for (Map.Entry<String,List<String>> entry : tags.entrySet()) {
            if (entry.getKey().equals(Reviews.Score.POSITIVE.name())) {
                goodRestaurantTag.clear();
                goodRestaurantTag.addAll(entry.getValue());
            } else {
                badRestaurantTag.clear();
                badRestaurantTag.addAll(entry.getValue());
            }
        }
    }

    private void showSubmitButton(OrderReviewFragment.FooterViewVisiblity visiblity) {
        ((OrderReviewFragment)getParentFragment()).showHideSubmitButton(visiblity);
    }

    private void updateFooterMessage() {
        ((OrderReviewFragment)getParentFragment()).updateFooterMessage(
                selectedTagsList.contains("MISSING_ORDER_ITEM")
                        ? getString(R.string.aor_missing_items_message)
                        : getString(R.string.aor_default_message));
    }

    /**
     * Builds chat lines in a fixed order: a header and separator, then each commented tag
     * formatted with its comment, then each selected tag that has no comment, then the trimmed
     * note if it is not blank. Tag keys have underscores replaced by spaces before the parent's
     * toTitleCase, so MISSING_ORDER_ITEM is passed as "MISSING ORDER ITEM".
     */
    public ArrayList<String> chatMessageSetup() {
        OrderReviewFragment orderReviewFragment = (OrderReviewFragment)getParentFragment();
        ArrayList<String> messages = new ArrayList<>();

        messages.add("Order Feedback");
        messages.add("---");

        if(!tagComments.isEmpty()) {
            for ( Map.Entry<String, String> comments :  tagComments.entrySet()) {
                messages.add(getString(R.string.review_format,
                        orderReviewFragment.toTitleCase(comments.getKey().replace("_", " ")), comments.getValue()));
            }
        }

        if(!selectedTagsList.isEmpty()) {
            for (int index = 0; index < selectedTagsList.size(); index++) {
                String comment = selectedTagsList.get(index);
                // Skips tags already listed with their comment, so each tag appears once.
                if (!tagComments.containsKey(comment)) { // Only add tags that do not already have a comment
                    messages.add(orderReviewFragment.toTitleCase(comment.replace("_", " ")));
                }
            }
        }

        if (!"".equals(anythingElseText.trim())) {
            messages.add("Note: " + anythingElseText.trim());
        }
        return messages;
    }
}
