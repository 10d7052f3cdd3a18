/*
 * Binds the missing-items submission screen to its view model, which Koin builds from the preview
 * and issue type passed as navigation arguments. Once the view exists, the layout is bound and the
 * adapter is attached. Two subscriptions are then added to the fragment's disposables: one feeds
 * priced preview rows into the adapter, and one turns each navigation event into a navigation
 * action.
 */
package ca.lorsazo.customer.features.selfserve.ui.submit

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsSubmitRequestAdapter
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsSubmitRequestBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MissingItemsSubmitRequestFragment : ScreenFragment(R.layout.fragment_missing_items_submit_request) {

    /**
     * The parameter lambda runs only when vm is first accessed, so the navigation arguments are
     * read at that point and not when the fragment is constructed.
     */
    override val vm: MissingItemsSubmitRequestViewModel by viewModel { parametersOf(args.preview, args.orderIssueType) }

    private val args: MissingItemsSubmitRequestFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view that is already inflated instead of inflating it again, and gives the
        // binding component the view's lifecycle.
        val binding = DataBindingUtil.bind<FragmentMissingItemsSubmitRequestBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!

        // The adapter receives the fragment's lifecycle, while the binding component above uses
        // the view lifecycle.
        val adapter = MissingItemsSubmitRequestAdapter(vm, lifecycle)

        binding.vm = vm
        binding.misrItemSummaries.adapter = adapter
        setupNavigation(binding.toolbar)

        disposables += vm.pricedPreviewListViewItems.subscribe { adapter.submitList(it) }

        // Navigation happens as a side effect in doOnNext, with an empty subscribe. OrderDetails
        // pops back to orderDetails and keeps that entry on the stack. ChatWithSupport opens help
        // with the issue type mapped for chat.
        disposables += vm.navigateTo.doOnNext {
            when (it) {
                is MissingItemsSubmitRequestNavigation.RequestSent ->
                    MissingItemsSubmitRequestFragmentDirections.actionSubmitRequestToRequestSent().let { directions -> safeNavigate(directions) }
                is MissingItemsSubmitRequestNavigation.SomethingWentWrong ->
                    MissingItemsSubmitRequestFragmentDirections.actionSubmitRequestToSomethingWentWrong(it.orderNumber, it.orderIssueType).let { directions -> safeNavigate(directions) }
                is MissingItemsSubmitRequestNavigation.OrderDetails ->
                    getNavController().popBackStack(R.id.orderDetails, false)
                is MissingItemsSubmitRequestNavigation.ChatWithSupport ->
                    HelpParams(
                        it.orderNumber,
                        it.orderIssueType.helpChatIssueType(),
                        true
                    ).let { helpParams -> MissingItemsSubmitRequestFragmentDirections.actionSubmitRequestToHelpFragment(helpParams) }
                        .let { directions -> safeNavigate(directions) }
            }
        }.subscribe()
    }
}
