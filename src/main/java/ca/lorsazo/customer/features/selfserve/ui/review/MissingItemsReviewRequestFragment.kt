/*
 * Shows the review step of a missing-items request. The view model is built from the navigation
 * arguments. The view model's streams fill a divided list of requested items, open a confirmation
 * dialog before clearing, and pick the next screen. Each subscription made in onViewCreated is
 * added to the inherited disposables container.
 */
package ca.lorsazo.customer.features.selfserve.ui.review

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.base.fragment.ScreenFragment
import androidx.recyclerview.widget.DividerItemDecoration
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsReviewRequestAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsReviewRequestBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MissingItemsReviewRequestFragment :
    ScreenFragment(R.layout.fragment_missing_items_review_request) {
    private val args by navArgs<MissingItemsReviewRequestFragmentArgs>()

    /**
     * The order and issue type come from the navigation arguments and are passed to Koin in that
     * order. The args delegate is lazy, so the arguments are read when vm is first used.
     */
    override val vm: MissingItemsReviewRequestViewModel by viewModel {
        parametersOf(
            args.order,
            args.orderIssueType,
        )
    }

    private fun showClearAllConfirmation() {
        MaterialAlertDialogBuilder(requireContext()).run {
            setMessage(resources.getString(R.string.mirr_clear_request_prompt))
            // Cancel has an empty handler, so it only closes the dialog and nothing reaches the
            // view model.
            setNegativeButton(ca.lorsazo.customer.core_android.R.string.alert_cancel) { _, _ -> }
            // Only this confirm button emits Unit into vm.clearRequest; the dialog itself does not
            // touch the list.
            setPositiveButton(resources.getString(R.string.mirr_clear_request)) { _, _ ->
                vm.clearRequest.accept(Unit)
            }
            show()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view already inflated from the constructor's layout instead of inflating a new
        // one. The `!!` throws if that layout is not a data-binding layout.
        val binding =
            DataBindingUtil.bind<FragmentMissingItemsReviewRequestBinding>(
                requireView(),
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle),
            )!!

        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        // The `!!` throws if the line_divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!)
        binding.mirrSelectedItemsSummaries.addItemDecoration(dividerItemDecoration)

        // Gives the layout's binding expressions access to the view model.
        binding.vm = vm
        setupNavigation(binding.toolbar)

        // The adapter gets the view model and the fragment lifecycle, not the view lifecycle used
        // for the binding component.
        val selectedItemsAdapter =
            MissingItemsReviewRequestAdapter(
                vm,
                lifecycle,
            )

        binding.mirrSelectedItemsSummaries.adapter = selectedItemsAdapter

        // Each emission replaces the adapter's whole list through submitList.
        vm.requestedItems
            .subscribe { selectedItemsAdapter.submitList(it) }
            .also { disposables += it }

        // Each emission builds and shows a new dialog, so two emissions give two dialogs.
        vm.showClearAllItemsModal
            .subscribe { showClearAllConfirmation() }
            .also { disposables += it }

        vm.navigateTo
            .subscribe {
                // The `when` is exhaustive over the sealed navigation type, so adding a subtype
                // forces a new branch here.
                when (it) {
                    is MissingItemsReviewRequestNavigation.SubmitRequest -> {
                        val direction =
                            MissingItemsReviewRequestFragmentDirections.actionReviewRequestToSubmitRequest(
                                it.preview,
                                it.orderIssueType,
                            )
                        safeNavigate(direction)
                    }

                    // Pops the back stack by one destination and passes no arguments back.
                    MissingItemsReviewRequestNavigation.BackToDetails -> navController.navigateUp()

                    is MissingItemsReviewRequestNavigation.SomethingWentWrong -> {
                        val direction =
                            MissingItemsReviewRequestFragmentDirections.actionReviewRequestToSomethingWentWrong(
                                it.orderNumber,
                                it.orderIssueType,
                            )
                        safeNavigate(direction)
                    }
                }
            }.also { disposables += it }
    }
}
