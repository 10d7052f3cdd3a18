/*
 * Hosts a web view for the GrubHub screen and exposes the view model's visibility stream through
 * GrubHubViewComponent. onCreateView inflates the layout, binds the view model and configures the
 * web view. It also forwards each openInBrowser URL to the external browser, keeping the
 * subscription in disposables.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.openBrowser
import ca.lorsazo.customer.ui.CustomerRedirectionWebViewListener
import ca.lorsazo.customer.view.GrubHubViewComponent
import ca.lorsazo.customer.view.GrubHubViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentGrubhubBinding
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class GrubHubFragment : DisposableBindingFragment<FragmentGrubhubBinding>(), GrubHubViewComponent {

    private val vm: GrubHubViewModel by viewModel()

    /**
     * Delegates to the view model, so observers of this component see the view model's visibility
     * values directly.
     */
    override val shouldBeVisible: Observable<Boolean>
        get() = vm.shouldBeVisible

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_grubhub,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm

        binding.vcrWebView.apply {
            // Page loads are routed through a listener built on the view model.
            webViewClient = CustomerRedirectionWebViewListener(vm)
            // Cached resources are used even when they are expired, and the network is contacted
            // only when nothing is cached.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }

        disposables += vm.openInBrowser.subscribe { openBrowser(it) }

        return binding.root
    }
}
