/*
 * Shows the maintenance screen by binding its layout to MaintenanceViewModel and turning that
 * model's navigation events into screen changes. A tap on the help menu item is pushed into
 * helpIconClicked. The navigateTo stream then drives the next step: Help opens the help screen and
 * Restart relaunches SplashActivity. Its subscription is added to the disposables that
 * ScreenFragment holds, and this screen never consumes a back press.
 */
package ca.lorsazo.customer.features.maintenance.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.splash.ui.SplashActivity
import ca.lorsazo.customer.navigation.BackPressedAware
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMaintenanceBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaintenanceFragment : ScreenFragment(R.layout.fragment_maintenance), BackPressedAware {

    override val vm: MaintenanceViewModel by viewModel()
    private lateinit var binding: FragmentMaintenanceBinding

    /**
     * A fresh lambda is built on each call. Returning true marks the help item as handled; any
     * other item returns false so it is left to the default handling.
     */
    private fun onMenuItemClickListener() = { item: MenuItem ->
        when (item.itemId) {
            R.id.action_help -> {
                vm.helpIconClicked.accept(Unit)
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is already inflated from the constructor's layout, so it is only bound here.
        // checkNotNull throws if that layout has no data binding.
        binding = checkNotNull(DataBindingUtil.bind<FragmentMaintenanceBinding>(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle)))
        binding.vm = vm
        // The toolbar gets the maintenance menu, and its item clicks go through the lambda above.
        setupNavigation(binding.toolbar, -1, "", menu = R.menu.maintenance_menu, onMenuItemClickListener = onMenuItemClickListener())

        disposables += vm.navigateTo
                .subscribe {
                    when (it) {
                        is MaintenanceNavigation.Help -> {
                            // The help screen is opened with default HelpParams.
                            this.safeNavigate(MaintenanceFragmentDirections.maintenanceToHelp(HelpParams()))
                        }
                        is MaintenanceNavigation.Restart -> {
                            // Nothing happens if the fragment is no longer attached to an
                            // activity. Otherwise the splash screen is started with a fade in
                            // place of the default transition.
                            activity?.run {
                                startActivity(SplashActivity.newIntent(this))
                                overridePendingTransition(
                                        ca.lorsazo.customer.uikit.R.anim.fade_in,
                                        ca.lorsazo.customer.uikit.R.anim.fade_out
                                )
                            }
                        }
                    }
                }

    }

    // The back press is not consumed on this screen
    override fun onBackPressed(): Boolean = false
}
