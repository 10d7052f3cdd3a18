/*
 * Shows the offers for one linked card, driven by a view model. When the view is created, the
 * card's masked display name from the navigation arguments is passed to the view model. Coroutines
 * tied to the view lifecycle then fill the list and switch between the list, an error panel and a
 * shimmer placeholder, based on view model flows. The error and shimmer collectors both set the
 * list's visibility, so whichever flow emits last decides it.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.concrete.partnersandoffers.R
import ca.lorsazo.customer.concrete.partnersandoffers.databinding.FragmentLinkedCardBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.SnackBarFlagState
import ca.lorsazo.customer.core_android.extensions.showSnackbar
import ca.lorsazo.customer.partnersandoffers.api.domain.model.CardState
import ca.lorsazo.customer.partnersandoffers.concrete.view.ApiErrorView
import com.privomex.pie.theme.JetTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LinkedCardFragment : Fragment(R.layout.fragment_linked_card) {
    private val viewModel: ILinkedCardViewModel by viewModel()
    private val adapter = LinkedCardAdapter()
    /**
     * onCreateView returns this binding's root, so the layout id given to the constructor is not
     * inflated by the default path.
     */
    private val binding by viewBindingFragment { FragmentLinkedCardBinding.inflate(layoutInflater) }

    private val navArgs: LinkedCardFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.linkcardToolbar.title = getString(R.string.cibc_label)
        viewModel.updateAlreadyMaskedCreditCardNumber(navArgs.args.linkedAccountDisplayName)
        binding.linkcardToolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // A card that arrives already linked gets no snackbar; only a fresh link reports its
        // resulting state.
        if (!navArgs.args.alreadyLinked) {
            cardStateToast()
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Each time the view returns to STARTED, the adapter is attached again and the
                // rewards list is fetched and resubmitted.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    binding.listLinkedCardOffers.adapter = adapter
                    adapter.submitList(viewModel.observeRewardsList())
                }
            }
        }

        // The collectors below use the view's lifecycle scope, not the fragment's own.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops handling of an older value once a newer one arrives. True
                // hides the list and shows a Compose error view whose retry calls refreshList;
                // false shows the list again.
                viewModel.errorDialog.collectLatest {
                    if (it) {
                        binding.listLinkedCardOffers.visibility = View.GONE
                        binding.errorLayout.visibility = View.VISIBLE
                        // Each true emission replaces the error panel's composition with a fresh
                        // one.
                        binding.errorLayout.setContent {
                            JetTheme {
                                ApiErrorView { viewModel.refreshList() }
                            }
                        }
                    } else {
                        binding.listLinkedCardOffers.visibility = View.VISIBLE
                        binding.errorLayout.visibility = View.GONE
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.shimmerView.collectLatest {
                    if (it) {
                        binding.listLinkedCardOffers.visibility = View.GONE
                        // The early return stands in for an else branch, so the lines below run
                        // only when the shimmer is off.
                        binding.shimmerLayout.parent.visibility = View.VISIBLE
                        return@collectLatest
                    }
                    binding.listLinkedCardOffers.visibility = View.VISIBLE
                    binding.shimmerLayout.parent.visibility = View.GONE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a true value triggers a reload; false emissions are ignored.
                viewModel.refresh.collectLatest {
                    if (it) {
                        val list = viewModel.observeRewardsList()
                        binding.listLinkedCardOffers.adapter = adapter
                        adapter.submitList(list)
                    }
                }
            }
        }
    }

    private fun cardStateToast() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // This collector is not wrapped in repeatOnLifecycle, so it keeps running while
                // the view is stopped and ends only with the view's lifecycle scope.
                viewModel.observeCardState().collect { state ->
                    when (state) {
                        CardState.LINKED -> showSnackbar(
                            resources.getString(R.string.card_linked_successfully),
                            snackBarFlagState = SnackBarFlagState.SUCCESS
                        )
                        else -> {
                            // Every state other than LINKED shows the generic error message.
                            showSnackbar(
                                resources.getString(R.string.error_message),
                                snackBarFlagState = SnackBarFlagState.SUCCESS
                            )
                        }
                    }
                }
            }
        }
    }
}
