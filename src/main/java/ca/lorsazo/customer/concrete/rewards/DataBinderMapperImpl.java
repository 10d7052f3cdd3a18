/*
 * Resolves Android data-binding requests for this module's layouts by turning a layout resource id
 * or a root-view tag into the matching ViewDataBinding implementation. getLayoutId maps a tag
 * string such as "layout/view_savings_pass_0" to its R.layout id through InnerLayoutIdLookup.
 * getDataBinder maps an R.layout id to a small internal number through INTERNAL_LAYOUT_ID_LOOKUP,
 * then switches on that number, checks the view's tag and constructs the binding.
 * convertBrIdToString reads InnerBrLookup, and collectDependencies returns the mappers of other
 * modules so lookups answered here with null can be tried there. All three tables are static,
 * filled once when their class loads and only read afterward.
 */
package ca.lorsazo.customer.concrete.rewards;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.databinding.BottomSheetOnboardingPickupMapBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentChallengeBannerBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentDialogChallengeInfoBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsChallengesBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsContentBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsContrainerBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsErrorBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsHistoryBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsInfoBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsLevelUpBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.FragmentRewardsLoginBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ItemActiveChallengeCardBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ItemChallengeCardBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewActiveChallengesBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewChallengeInfoProgressNumbersBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewChallengesGreenInfoPanelBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewItemOrderProgressBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOnboardingItemImgTextBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewOnboardingRewardsBindingImpl;
import com.lorretor.lorsazo_android.databinding.ViewProfileRewardsProgressionCardBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsChallengesEmptyBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsEmptyStateBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryEntryBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryHeaderBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryPointsProgressBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryTierChangeBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoItemBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsLevelUpInfoBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsPointsProgressBindingImpl;
import ca.lorsazo.customer.concrete.rewards.databinding.ViewSavingsPassBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, whose instances are asked for bindings. Each lookup
 * method here answers only for the 31 layouts listed below, and a null or 0 result means the id or
 * tag belongs to none of them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal layout numbers run from 1 to 31 with no gaps and no zero, because 0 is what
     * SparseIntArray.get returns for an absent key, and getDataBinder treats anything not above 0
     * as a layout it does not handle. A new layout needs a number here, a put in the static block
     * below, a case in getDataBinder and a tag entry in InnerLayoutIdLookup, or lookups for it
     * fall through to null or 0.
     */
    private static final int LAYOUT_BOTTOMSHEETONBOARDINGPICKUPMAP = 1;

    private static final int LAYOUT_FRAGMENTCHALLENGEBANNER = 2;

    private static final int LAYOUT_FRAGMENTDIALOGCHALLENGEINFO = 3;

    private static final int LAYOUT_FRAGMENTREWARDSCHALLENGES = 4;

    private static final int LAYOUT_FRAGMENTREWARDSCONTENT = 5;

    private static final int LAYOUT_FRAGMENTREWARDSCONTRAINER = 6;

    private static final int LAYOUT_FRAGMENTREWARDSERROR = 7;

    private static final int LAYOUT_FRAGMENTREWARDSHISTORY = 8;

    private static final int LAYOUT_FRAGMENTREWARDSINFO = 9;

    private static final int LAYOUT_FRAGMENTREWARDSLEVELUP = 10;

    private static final int LAYOUT_FRAGMENTREWARDSLOGIN = 11;

    private static final int LAYOUT_ITEMACTIVECHALLENGECARD = 12;

    private static final int LAYOUT_ITEMCHALLENGECARD = 13;

    private static final int LAYOUT_VIEWACTIVECHALLENGES = 14;

    private static final int LAYOUT_VIEWCHALLENGEINFOPROGRESSNUMBERS = 15;

    private static final int LAYOUT_VIEWCHALLENGESGREENINFOPANEL = 16;

    private static final int LAYOUT_VIEWITEMORDERPROGRESS = 17;

    private static final int LAYOUT_VIEWONBOARDINGITEMIMGTEXT = 18;

    private static final int LAYOUT_VIEWONBOARDINGREWARDS = 19;

    private static final int LAYOUT_VIEWPROFILEREWARDSPROGRESSIONCARD = 20;

    private static final int LAYOUT_VIEWREWARDSCHALLENGESEMPTY = 21;

    private static final int LAYOUT_VIEWREWARDSEMPTYSTATE = 22;

    private static final int LAYOUT_VIEWREWARDSHISTORYENTRY = 23;

    private static final int LAYOUT_VIEWREWARDSHISTORYHEADER = 24;

    private static final int LAYOUT_VIEWREWARDSHISTORYPOINTSPROGRESS = 25;

    private static final int LAYOUT_VIEWREWARDSHISTORYTIERCHANGE = 26;

    private static final int LAYOUT_VIEWREWARDSINFOHEADER = 27;

    private static final int LAYOUT_VIEWREWARDSINFOITEM = 28;

    private static final int LAYOUT_VIEWREWARDSLEVELUPINFO = 29;

    private static final int LAYOUT_VIEWREWARDSPOINTSPROGRESS = 30;

    private static final int LAYOUT_VIEWSAVINGSPASS = 31;

    /**
     * Maps an R.layout resource id to the internal number above. The initial capacity of 31 equals
     * the number of entries, so the static block fills it without the array growing.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

    static {
        // Each put pairs one layout resource with its internal number. The order of the puts does
        // not matter because SparseIntArray keeps its keys sorted itself, and a repeated key would
        // overwrite the earlier value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_onboarding_pickup_map, LAYOUT_BOTTOMSHEETONBOARDINGPICKUPMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_banner, LAYOUT_FRAGMENTCHALLENGEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_challenge_info, LAYOUT_FRAGMENTDIALOGCHALLENGEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards_challenges, LAYOUT_FRAGMENTREWARDSCHALLENGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards_content, LAYOUT_FRAGMENTREWARDSCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards_contrainer, LAYOUT_FRAGMENTREWARDSCONTRAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards_error, LAYOUT_FRAGMENTREWARDSERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards_history, LAYOUT_FRAGMENTREWARDSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards_info, LAYOUT_FRAGMENTREWARDSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards_level_up, LAYOUT_FRAGMENTREWARDSLEVELUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards_login, LAYOUT_FRAGMENTREWARDSLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_challenge_card, LAYOUT_ITEMACTIVECHALLENGECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_challenge_card, LAYOUT_ITEMCHALLENGECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_active_challenges, LAYOUT_VIEWACTIVECHALLENGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_challenge_info_progress_numbers, LAYOUT_VIEWCHALLENGEINFOPROGRESSNUMBERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_challenges_green_info_panel, LAYOUT_VIEWCHALLENGESGREENINFOPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_order_progress, LAYOUT_VIEWITEMORDERPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_item_img_text, LAYOUT_VIEWONBOARDINGITEMIMGTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_rewards, LAYOUT_VIEWONBOARDINGREWARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_rewards_progression_card, LAYOUT_VIEWPROFILEREWARDSPROGRESSIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rewards_challenges_empty, LAYOUT_VIEWREWARDSCHALLENGESEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rewards_empty_state, LAYOUT_VIEWREWARDSEMPTYSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rewards_history_entry, LAYOUT_VIEWREWARDSHISTORYENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rewards_history_header, LAYOUT_VIEWREWARDSHISTORYHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rewards_history_points_progress, LAYOUT_VIEWREWARDSHISTORYPOINTSPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rewards_history_tier_change, LAYOUT_VIEWREWARDSHISTORYTIERCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rewards_info_header, LAYOUT_VIEWREWARDSINFOHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rewards_info_item, LAYOUT_VIEWREWARDSINFOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rewards_level_up_info, LAYOUT_VIEWREWARDSLEVELUPINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rewards_points_progress, LAYOUT_VIEWREWARDSPOINTSPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_savings_pass, LAYOUT_VIEWSAVINGSPASS);
    }

    /**
     * Lists the mappers of the modules this one depends on: the base adapters mapper from androidx
     * data binding and the mappers from the core_android and uikit packages. The list is built
     * fresh on every call with three new mapper instances, and its capacity of 3 matches the three
     * adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ca.lorsazo.customer.core_android.DataBinderMapperImpl());
        result.add(new ca.lorsazo.customer.uikit.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout inflated with a single root view. It translates layoutId to
     * the internal number, requires a tag on the view, then, in the matching case, compares the
     * tag to the expected "layout/<name>_0" string and constructs the binding from the given
     * component and view. It returns null when layoutId belongs to none of this module's layouts,
     * so a caller holding several mappers can ask the next one.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for an unknown key. For example,
        // R.layout.fragment_rewards_error yields 7, while a layout id from another module yields
        // 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only a positive result is one of this module's layouts. For 0 the tag is never read, and
        // the method goes straight to returning null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view carries no tag cannot be matched to its binding, so
            // this fails with a RuntimeException instead of returning null, which would let
            // another mapper claim the view.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: a matching tag gives a new binding, and anything else
            // throws IllegalArgumentException carrying the received tag. The comparison calls
            // equals on the string literal, so the tag may be any Object, and a non-String tag
            // simply fails the check and lands in the exception.
            switch(localizedLayoutId) {
                case  LAYOUT_BOTTOMSHEETONBOARDINGPICKUPMAP: {
                    // For example, a view tagged "layout/bottom_sheet_onboarding_pickup_map_0"
                    // gets a BottomSheetOnboardingPickupMapBindingImpl. The same layout id with a
                    // view tagged "layout/fragment_rewards_error_0" reaches the throw below.
                    if ("layout/bottom_sheet_onboarding_pickup_map_0".equals(tag)) {
                        return new BottomSheetOnboardingPickupMapBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_onboarding_pickup_map is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHALLENGEBANNER: {
                    if ("layout/fragment_challenge_banner_0".equals(tag)) {
                        return new FragmentChallengeBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_challenge_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDIALOGCHALLENGEINFO: {
                    if ("layout/fragment_dialog_challenge_info_0".equals(tag)) {
                        return new FragmentDialogChallengeInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_challenge_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREWARDSCHALLENGES: {
                    if ("layout/fragment_rewards_challenges_0".equals(tag)) {
                        return new FragmentRewardsChallengesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rewards_challenges is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREWARDSCONTENT: {
                    if ("layout/fragment_rewards_content_0".equals(tag)) {
                        return new FragmentRewardsContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rewards_content is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREWARDSCONTRAINER: {
                    if ("layout/fragment_rewards_contrainer_0".equals(tag)) {
                        return new FragmentRewardsContrainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rewards_contrainer is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREWARDSERROR: {
                    if ("layout/fragment_rewards_error_0".equals(tag)) {
                        return new FragmentRewardsErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rewards_error is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREWARDSHISTORY: {
                    if ("layout/fragment_rewards_history_0".equals(tag)) {
                        return new FragmentRewardsHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rewards_history is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREWARDSINFO: {
                    if ("layout/fragment_rewards_info_0".equals(tag)) {
                        return new FragmentRewardsInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rewards_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREWARDSLEVELUP: {
                    if ("layout/fragment_rewards_level_up_0".equals(tag)) {
                        return new FragmentRewardsLevelUpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rewards_level_up is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREWARDSLOGIN: {
                    if ("layout/fragment_rewards_login_0".equals(tag)) {
                        return new FragmentRewardsLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rewards_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMACTIVECHALLENGECARD: {
                    if ("layout/item_active_challenge_card_0".equals(tag)) {
                        return new ItemActiveChallengeCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_active_challenge_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHALLENGECARD: {
                    if ("layout/item_challenge_card_0".equals(tag)) {
                        return new ItemChallengeCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_challenge_card is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWACTIVECHALLENGES: {
                    if ("layout/view_active_challenges_0".equals(tag)) {
                        return new ViewActiveChallengesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_active_challenges is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCHALLENGEINFOPROGRESSNUMBERS: {
                    if ("layout/view_challenge_info_progress_numbers_0".equals(tag)) {
                        return new ViewChallengeInfoProgressNumbersBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_challenge_info_progress_numbers is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCHALLENGESGREENINFOPANEL: {
                    if ("layout/view_challenges_green_info_panel_0".equals(tag)) {
                        return new ViewChallengesGreenInfoPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_challenges_green_info_panel is invalid. Received: " + tag);
                }
                // This case and the next three construct binding classes imported from
                // com.lorretor.lorsazo_android.databinding. They are still selected exactly like
                // the others, by this module's R.layout id and the view's tag.
                case  LAYOUT_VIEWITEMORDERPROGRESS: {
                    if ("layout/view_item_order_progress_0".equals(tag)) {
                        return new ViewItemOrderProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_order_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWONBOARDINGITEMIMGTEXT: {
                    if ("layout/view_onboarding_item_img_text_0".equals(tag)) {
                        return new ViewOnboardingItemImgTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_onboarding_item_img_text is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWONBOARDINGREWARDS: {
                    if ("layout/view_onboarding_rewards_0".equals(tag)) {
                        return new ViewOnboardingRewardsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_onboarding_rewards is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPROFILEREWARDSPROGRESSIONCARD: {
                    if ("layout/view_profile_rewards_progression_card_0".equals(tag)) {
                        return new ViewProfileRewardsProgressionCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_profile_rewards_progression_card is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREWARDSCHALLENGESEMPTY: {
                    if ("layout/view_rewards_challenges_empty_0".equals(tag)) {
                        return new ViewRewardsChallengesEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_rewards_challenges_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREWARDSEMPTYSTATE: {
                    if ("layout/view_rewards_empty_state_0".equals(tag)) {
                        return new ViewRewardsEmptyStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_rewards_empty_state is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREWARDSHISTORYENTRY: {
                    if ("layout/view_rewards_history_entry_0".equals(tag)) {
                        return new ViewRewardsHistoryEntryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_rewards_history_entry is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREWARDSHISTORYHEADER: {
                    if ("layout/view_rewards_history_header_0".equals(tag)) {
                        return new ViewRewardsHistoryHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_rewards_history_header is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREWARDSHISTORYPOINTSPROGRESS: {
                    if ("layout/view_rewards_history_points_progress_0".equals(tag)) {
                        return new ViewRewardsHistoryPointsProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_rewards_history_points_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREWARDSHISTORYTIERCHANGE: {
                    if ("layout/view_rewards_history_tier_change_0".equals(tag)) {
                        return new ViewRewardsHistoryTierChangeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_rewards_history_tier_change is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREWARDSINFOHEADER: {
                    if ("layout/view_rewards_info_header_0".equals(tag)) {
                        return new ViewRewardsInfoHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_rewards_info_header is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREWARDSINFOITEM: {
                    if ("layout/view_rewards_info_item_0".equals(tag)) {
                        return new ViewRewardsInfoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_rewards_info_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREWARDSLEVELUPINFO: {
                    if ("layout/view_rewards_level_up_info_0".equals(tag)) {
                        return new ViewRewardsLevelUpInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_rewards_level_up_info is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREWARDSPOINTSPROGRESS: {
                    if ("layout/view_rewards_points_progress_0".equals(tag)) {
                        return new ViewRewardsPointsProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_rewards_points_progress is invalid. Received: " + tag);
                }
                // This is the last case, number 31. The switch has no default, so a positive
                // number outside 1 to 31 would leave the switch and return null, though the lookup
                // table only ever yields these 31 values or 0.
                case  LAYOUT_VIEWSAVINGSPASS: {
                    if ("layout/view_savings_pass_0".equals(tag)) {
                        return new ViewSavingsPassBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_savings_pass is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known layout
        // either returns a binding or throws inside the switch.
        return null;
    }

    /**
     * Handles layouts inflated with several root views, reading the tag from the first view. For a
     * known layout it only checks that the tag is present: the switch has no cases, so every path
     * ends in null, or in a RuntimeException when the first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, which also keeps views[0] below
        // from being read out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view method, so unknown ids give 0 and skip the tag
        // check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the rest of the array is never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Turns a root-view tag into the R.layout id of its layout, which is the id getDataBinder
     * expects. A null tag gives 0 without touching the map, and a tag not in the map also gives 0.
     * For example, "layout/view_savings_pass_0" yields R.layout.view_savings_pass, while
     * "layout/view_savings_pass_1" yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key, and the ternary turns that into 0. Unboxing
        // tmpVal directly would throw a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the binding-variable name for a numeric id from InnerBrLookup. Ids 0 to 4 give
     * "_all", "imageResource", "label", "text" and "value", so 2 returns "label". Any other id
     * returns null, because SparseArray.get yields null for an absent key and no default is
     * substituted.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holds the id-to-name table read by convertBrIdToString. The private constructor keeps it
     * from being instantiated, so it is reached only through its static field.
     */
    public static class InnerBrLookup {
        /**
         * Static and package-private, so every mapper instance shares one table. Its capacity of 5
         * matches the five puts.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            // Ids run from 0 to 4 in order, and id 0, "_all", is stored like any other name with
            // no special handling here.
            sKeys.put(0, "_all");
            sKeys.put(1, "imageResource");
            sKeys.put(2, "label");
            sKeys.put(3, "text");
            sKeys.put(4, "value");
        }

        private InnerBrLookup() {}
    }

    /**
     * Holds the tag-to-layout table read by getLayoutId. Like InnerBrLookup, it cannot be
     * instantiated and is reached only through its static field.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys are tag strings of the form "layout/<layout name>_0", the same literals
         * getDataBinder compares against. Values are R.layout ids, the same keys
         * INTERNAL_LAYOUT_ID_LOOKUP uses. The initial capacity of 31 equals the entry count.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

        static {
            // For each layout, the tag here, the put in INTERNAL_LAYOUT_ID_LOOKUP and the case in
            // getDataBinder must name the same layout. A tag missing here makes getLayoutId return
            // 0 even though getDataBinder could still build the binding from the layout id.
            sKeys.put("layout/bottom_sheet_onboarding_pickup_map_0", R.layout.bottom_sheet_onboarding_pickup_map);
            sKeys.put("layout/fragment_challenge_banner_0", R.layout.fragment_challenge_banner);
            sKeys.put("layout/fragment_dialog_challenge_info_0", R.layout.fragment_dialog_challenge_info);
            sKeys.put("layout/fragment_rewards_challenges_0", R.layout.fragment_rewards_challenges);
            sKeys.put("layout/fragment_rewards_content_0", R.layout.fragment_rewards_content);
            sKeys.put("layout/fragment_rewards_contrainer_0", R.layout.fragment_rewards_contrainer);
            sKeys.put("layout/fragment_rewards_error_0", R.layout.fragment_rewards_error);
            sKeys.put("layout/fragment_rewards_history_0", R.layout.fragment_rewards_history);
            sKeys.put("layout/fragment_rewards_info_0", R.layout.fragment_rewards_info);
            sKeys.put("layout/fragment_rewards_level_up_0", R.layout.fragment_rewards_level_up);
            sKeys.put("layout/fragment_rewards_login_0", R.layout.fragment_rewards_login);
            sKeys.put("layout/item_active_challenge_card_0", R.layout.item_active_challenge_card);
            sKeys.put("layout/item_challenge_card_0", R.layout.item_challenge_card);
            sKeys.put("layout/view_active_challenges_0", R.layout.view_active_challenges);
            sKeys.put("layout/view_challenge_info_progress_numbers_0", R.layout.view_challenge_info_progress_numbers);
            sKeys.put("layout/view_challenges_green_info_panel_0", R.layout.view_challenges_green_info_panel);
            sKeys.put("layout/view_item_order_progress_0", R.layout.view_item_order_progress);
            sKeys.put("layout/view_onboarding_item_img_text_0", R.layout.view_onboarding_item_img_text);
            sKeys.put("layout/view_onboarding_rewards_0", R.layout.view_onboarding_rewards);
            sKeys.put("layout/view_profile_rewards_progression_card_0", R.layout.view_profile_rewards_progression_card);
            sKeys.put("layout/view_rewards_challenges_empty_0", R.layout.view_rewards_challenges_empty);
            sKeys.put("layout/view_rewards_empty_state_0", R.layout.view_rewards_empty_state);
            sKeys.put("layout/view_rewards_history_entry_0", R.layout.view_rewards_history_entry);
            sKeys.put("layout/view_rewards_history_header_0", R.layout.view_rewards_history_header);
            sKeys.put("layout/view_rewards_history_points_progress_0", R.layout.view_rewards_history_points_progress);
            sKeys.put("layout/view_rewards_history_tier_change_0", R.layout.view_rewards_history_tier_change);
            sKeys.put("layout/view_rewards_info_header_0", R.layout.view_rewards_info_header);
            sKeys.put("layout/view_rewards_info_item_0", R.layout.view_rewards_info_item);
            sKeys.put("layout/view_rewards_level_up_info_0", R.layout.view_rewards_level_up_info);
            sKeys.put("layout/view_rewards_points_progress_0", R.layout.view_rewards_points_progress);
            sKeys.put("layout/view_savings_pass_0", R.layout.view_savings_pass);
        }

        private InnerLayoutIdLookup() {}
    }
}
