/*
 * Shows a maintenance screen that ignores back presses and has a help action in its toolbar. The
 * layout is bound to MaintenanceViewModel. Tapping the help menu item pushes Unit into the view
 * model's helpIconClicked. The fragment then reacts to the MaintenanceNavigation values the view
 * model emits on navigateTo, either opening help or starting SplashActivity. The navigateTo
 * subscription is created in onCreateView and kept in disposables.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.features.splash.ui.SplashActivity
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.view.HelpParams
import ca.lorsazo.customer.view.MaintenanceNavigation
import ca.lorsazo.customer.view.MaintenanceViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMaintenanceBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel

class MaintenanceFragment : ScreenFragment(),
    BackPressedAware {

    override val vm: MaintenanceViewModel by viewModel()

    private lateinit var binding: FragmentMaintenanceBinding

    override fun onBackPressed(): Boolean {
        // disable back button
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Gives DataBindingComponentImpl the view's lifecycle rather than the fragment's, so the
        // component follows the view being destroyed and recreated.
        binding = DataBindingUtil.inflate(layoutInflater,
            R.layout.fragment_maintenance,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm

        val toolbar = binding.toolbar
        setupNavigation(
            toolbar,
            navigationIcon = -1,
            menuResource = R.menu.maintenance_menu,
            menuItemClickListener = onMenuItemClickListener()
        )

        // Every onCreateView call adds a new subscription to disposables. Help navigates with a
        // default-constructed HelpParams.
        disposables += vm.navigateTo.subscribe { navigation ->
            when (navigation) {
                is MaintenanceNavigation.Help -> {
                    val action = MaintenanceFragmentDirections.maintenanceToHelp(HelpParams())
                    safeNavigate(action)
                }
                is MaintenanceNavigation.Restart -> {
                    // activity is null when the fragment is detached, and the restart is then
                    // skipped without error. The fade animations apply to the move into the splash
                    // screen.
                    activity?.let {
                        it.startActivity(SplashActivity.newIntent(it))
                        it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                }
            }
        }

        return binding.root
    }

    private fun onMenuItemClickListener(): (MenuItem) -> Boolean {
        // Returns true only for action_help, marking that item as handled. Every other menu id
        // returns false.
        return { item ->
            when (item.itemId) {
                R.id.action_help -> {
                    vm.helpIconClicked.accept(Unit)
                    true
                }
                else -> {
                    false
                }
            }
        }
    }
}
