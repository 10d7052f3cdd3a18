/*
 * Shows an order's items so the user can report missing items, and routes them to help,
 * item-option or review screens. The view model is built from the navigation argument's issue
 * type. onCreate hands it the order and starts a fetch. onCreateView binds the layout, feeds the
 * view model's item list into the RecyclerView with a header and footer row, and turns its
 * navigation events into destinations. Both subscriptions are added to disposables.
 */
package ca.lorsazo.customer.fragments.selfserve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import arrow.core.toOption
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.fragments.ScreenFragment
import ca.lorsazo.customer.ui.adapters.MissingItemsOrderDetailsListElement.Footer
import ca.lorsazo.customer.ui.adapters.MissingItemsOrderDetailsListElement.Header
import ca.lorsazo.customer.ui.adapters.MissingItemsOrderItemsAdapter
import ca.lorsazo.customer.view.HelpParams
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderDetailsNavigation
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderDetailsViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsOrderDetailsBinding
import ca.lorsazo.customer.views.DividerItemDecoration
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MissingItemsOrderDetailsFragment : ScreenFragment() {

  /**
   * Created lazily with args.orderIssueType, so the fragment's navigation arguments must be
   * readable when vm is first touched, which happens in onCreate.
   */
  override val vm: MissingItemsOrderDetailsViewModel by viewModel { parametersOf(args.orderIssueType) }

  private val args: MissingItemsOrderDetailsFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    // The cast is needed because inflate is typed to ViewDataBinding, and the binding component is
    // tied to the view's lifecycle rather than the fragment's.
    val binding = DataBindingUtil.inflate<ViewDataBinding>(
      layoutInflater,
      R.layout.fragment_missing_items_order_details,
      container,
      false,
      DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
    ) as FragmentMissingItemsOrderDetailsBinding

    binding.vm = vm
    setScrollableWindow(false)

    // Initialize view
    val adapter = MissingItemsOrderItemsAdapter(vm, lifecycle)

    with(binding) {
      orderItems.adapter = adapter
      orderItems.addItemDecoration(
        DividerItemDecoration(
          context,
          R.drawable.line_divider,
          1
        )
      )
      orderItems.setHasFixedSize(true)
      setupNavigation(toolbar, title = getString(args.orderIssueType.titleResource()))
    }

    disposables += vm
      .orderItems
      .map {
        // Every emitted list is wrapped so that, for example, three items become five rows: Header
        // at position 0, items at 1 to 3, Footer at 4.
        val header = listOf(Header)
        val footer = listOf(Footer)

        header + it + footer
      }
      .map(adapter::submitList)
      .subscribe()

    disposables += vm
      .navigateTo
      .doOnNext {
        // Runs before each destination, so an open keyboard is closed whichever event arrives.
        hideKeyboard()
        // ReportOrder and ReportItem take their data from the event, while ReviewRequest takes the
        // order from this fragment's own arguments.
        when (it) {
          is MissingItemsOrderDetailsNavigation.ReportOrder -> safeNavigate(
            MissingItemsOrderDetailsFragmentDirections.actionOrderDetailsToHelpFragment(
              HelpParams(
                it.orderNumber.toOption(),
                it.orderIssueType.helpChatIssueType().toOption(),
                showReview = true
              )
            )
          )
          is MissingItemsOrderDetailsNavigation.ReportItem -> safeNavigate(
            MissingItemsOrderDetailsFragmentDirections.actionOrderDetailsToOrderItemOptionSelection(
              it.item,
              it.orderIssueType
            )
          )
          is MissingItemsOrderDetailsNavigation.ReviewRequest -> safeNavigate(
            MissingItemsOrderDetailsFragmentDirections.actionOrderDetailsToReviewRequest(
              args.order,
              it.orderIssueType
            )
          )
        }
      }
      .subscribe()

    // Emitted only after both subscriptions above are in place.
    vm.updateRequestInfo.accept(Unit)

    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // onCreate runs once per fragment instance, unlike onCreateView, which can run again when the
    // view is recreated, so the order and fetch trigger are not re-sent then.
    vm.order.accept(args.order)
    vm.triggerOrderFetch.accept(Unit)
  }
}
