/*
 * Lets the user review the missing items they selected before the request is submitted. The view
 * model is built from the navigation arguments, and its requestedItems stream fills the list.
 * Clear-all goes through a confirmation dialog first. Navigation events lead to the submit screen,
 * back to the details screen, or to an error screen.
 */
package ca.lorsazo.customer.fragments.selfserve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.fragments.ScreenFragment
import ca.lorsazo.customer.ui.adapters.MissingItemsReviewRequestAdapter
import ca.lorsazo.customer.views.DividerItemDecoration
import ca.lorsazo.customer.view.selfserve.MissingItemsReviewRequestNavigation
import ca.lorsazo.customer.view.selfserve.MissingItemsReviewRequestViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsReviewRequestBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MissingItemsReviewRequestFragment : ScreenFragment() {

    private val args: MissingItemsReviewRequestFragmentArgs by navArgs()

    /**
     * Koin passes order and then orderIssueType to the view model's definition. The delegate is
     * lazy, so args are read only when vm is first used in onCreateView, once the arguments bundle
     * exists.
     */
    override val vm: MissingItemsReviewRequestViewModel by viewModel { parametersOf(args.order, args.orderIssueType) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentMissingItemsReviewRequestBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_missing_items_review_request, container, false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        // Each row of the summaries list is separated by the line_divider drawable, which replaces
        // the decoration's default divider.
        binding.mirrSelectedItemsSummaries.addItemDecoration(DividerItemDecoration(context, LinearLayout.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(context!!, R.drawable.line_divider)!!)
        })

        binding.vm = vm
        setupNavigation(binding.toolbar)

        // The adapter receives the view model and the fragment's lifecycle, and each list emitted
        // by requestedItems replaces its contents through submitList.
        val reviewRequestAdapter = MissingItemsReviewRequestAdapter(vm, lifecycle)
        binding.mirrSelectedItemsSummaries.adapter = reviewRequestAdapter

        disposables += vm.requestedItems.subscribe(reviewRequestAdapter::submitList)
        // This event only opens the confirmation dialog; nothing is cleared until the user
        // confirms in showClearAllConfirmation.
        disposables += vm.showClearAllItemsModal.subscribe { showClearAllConfirmation() }
        disposables += vm.navigateTo.subscribe {
            when (it) {
                is MissingItemsReviewRequestNavigation.SubmitRequest -> navController.navigate(
                    MissingItemsReviewRequestFragmentDirections.actionReviewRequestToSubmitRequest(
                        it.preview, it.orderIssueType
                    )
                )

                // BackToDetails carries no data and goes up one level, while the other two events
                // pass their payloads to the next destination as navigation arguments.
                MissingItemsReviewRequestNavigation.BackToDetails -> navController.navigateUp()

                is MissingItemsReviewRequestNavigation.SomethingWentWrong -> navController.navigate(
                    MissingItemsReviewRequestFragmentDirections.actionReviewRequestToSomethingWentWrong(
                        it.orderNumber, it.orderIssueType
                    )
                )
            }
        }

        return binding.root
    }

    /**
     * Confirming calls accept on the view model's clearRequest with Unit. The cancel listener is
     * empty, so cancelling only dismisses the dialog.
     */
    private fun showClearAllConfirmation() {
        MaterialAlertDialogBuilder(context)
            .setMessage(resources.getString(R.string.mirr_clear_request_prompt))
            .setNegativeButton(R.string.alert_cancel) { _, _ -> }
            .setPositiveButton(resources.getString(R.string.mirr_clear_request)) { _, _ ->
                vm.clearRequest.accept(Unit)
            }
            .create()
            .show()
    }
}
