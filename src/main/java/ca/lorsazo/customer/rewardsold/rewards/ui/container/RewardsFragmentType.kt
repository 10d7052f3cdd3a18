package ca.lorsazo.customer.rewardsold.rewards.ui.container

import androidx.fragment.app.Fragment
import ca.lorsazo.customer.core_android.scroll.ScrollableTabFragment
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.navigation.TabSelectedListener

/**
 * Base type for the rewards container sub fragments
 */
abstract class RewardsFragmentType : Fragment(), TabSelectedListener, BackPressedAware,
    ScrollableTabFragment
