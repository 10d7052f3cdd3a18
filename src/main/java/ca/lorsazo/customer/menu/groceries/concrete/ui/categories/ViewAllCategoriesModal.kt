/*
 * Shows a bottom sheet with a grocery category list and a breadcrumb title, driven by the
 * activity-shared view model's categoriesFlow. Collection starts in onViewCreated and passes each
 * State to handleCategoriesState. On success, that handler builds a fresh list adapter and redraws
 * the title. Taps on a category, the root title or a breadcrumb from the ellipsis popup go to the
 * view model, then the sheet closes. The popup reads the flow's currentState both when it opens
 * and when an item is tapped, instead of keeping its own copy.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.menu.groceries.concrete.databinding.FragmentViewAllCategoriesBinding
import ca.lorsazo.customer.menu.groceries.concrete.ui.GroceriesCurrentScreenInformation
import ca.lorsazo.customer.menu.groceries.concrete.view.IViewAllCategoriesViewModel
import ca.lorsazo.customer.menu.groceries.concrete.view.ViewAllCategoriesState
import ca.lorsazo.customer.uikit.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ViewAllCategoriesModal : BottomSheetDialogFragment() {
    private val binding by viewBindingFragment { FragmentViewAllCategoriesBinding.inflate(layoutInflater) }

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so the selection calls
     * below reach the same view model the screen behind the sheet uses.
     */
    internal val vm: IViewAllCategoriesViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collection is tied to the fragment's lifecycleScope, and every emission re-renders
        // the list and title.
        lifecycleScope.launch {
            vm.categoriesFlow.collect { handleCategoriesState(it) }
        }

        binding.viewAllCategoriesCancelButton.setOnClickListener {
            dismiss()
        }

        // The 300 ms debounce stops repeated taps from firing the root navigation more than once
        // before the sheet closes.
        binding.viewAllCategoriesTitleCategory.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                vm.onCategoriesTitleRootClicked()
                dismiss()
            }
        })

        binding.viewAllCategoriesTitleEllipse.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                setupCategoriesBreadcrumbMenu(view)
            }
        })
    }

    /**
     * Created and Completed leave the UI as it is, and Loading calls an empty handler, so the list
     * only changes on Success.
     */
    internal fun handleCategoriesState(state: State<ViewAllCategoriesState>) {
        when (state) {
            is State.Loading -> stateLoading()
            is State.Success -> stateSuccess(state.data)
            is State.Created, is State.Completed -> {}
            is State.Error -> stateError(state.error)
        }
    }

    private fun stateLoading() {

    }

    private fun stateSuccess(state: ViewAllCategoriesState) {
        // A new adapter is built for every Success emission. Its click callback passes the tapped
        // category id to onCategoryClicked.
        val adapter = ViewAllCategoriesListAdapter(state) {
            onCategoryClicked(it)
        }
        formatTitle(state.breadcrumbs)
        binding.viewAllCategoriesList.adapter = adapter
    }

    internal fun onCategoryClicked(categoryId: String) {
        vm.onSubCategoryClicked(categoryId = categoryId)
        dismiss()
    }

    /**
     * For 0 or 1 breadcrumbs only the root title shows. For [A, B], separator1 and "B" appear. For
     * [A, B, C], separator1, the ellipsis and separator2 appear, then "C", so the middle entries
     * are reachable only through the ellipsis popup.
     */
    private fun formatTitle(breadcrumbs: List<GroceriesCurrentScreenInformation>) {
        with(binding) {
            when {
                breadcrumbs.isEmpty() -> {
                    viewAllCategoriesTitleSeparator1.hide()
                    viewAllCategoriesTitleEllipse.hide()
                    viewAllCategoriesTitleSeparator2.hide()
                    viewAllCategoriesTitleSeparatorSubcategory.hide()
                }
                breadcrumbs.size == 1 -> {
                    viewAllCategoriesTitleSeparator1.hide()
                    viewAllCategoriesTitleEllipse.hide()
                    viewAllCategoriesTitleSeparator2.hide()
                    viewAllCategoriesTitleSeparatorSubcategory.hide()
                }
                breadcrumbs.size == 2 -> {
                    viewAllCategoriesTitleSeparator1.show()
                    viewAllCategoriesTitleEllipse.hide()
                    viewAllCategoriesTitleSeparator2.hide()
                    viewAllCategoriesTitleSeparatorSubcategory.text = breadcrumbs.last().name
                    viewAllCategoriesTitleSeparatorSubcategory.show()
                }
                breadcrumbs.size > 2 -> {
                    viewAllCategoriesTitleSeparator1.show()
                    viewAllCategoriesTitleEllipse.show()
                    viewAllCategoriesTitleSeparator2.show()
                    viewAllCategoriesTitleSeparatorSubcategory.text = breadcrumbs.last().name
                    viewAllCategoriesTitleSeparatorSubcategory.show()
                }
            }
        }
    }

    internal fun setupCategoriesBreadcrumbMenu(view: View) {
        val menu = PopupMenu(requireContext(), view)
        // If the state is not Success, the popup opens with no items.
        when(val currentState = vm.categoriesFlow.currentState) {
            is State.Success -> {
                val breadcrumbs = currentState.data.breadcrumbs
                // Only the breadcrumbs between the first and the last one are listed
                breadcrumbs.forEachIndexed { index, groceriesCurrentScreenInformation ->
                    if (index != 0 && index < breadcrumbs.size - 1) {
                        menu.menu.add(groceriesCurrentScreenInformation.name)
                    }
                }
            }
            else -> {}
        }

        menu.setOnMenuItemClickListener { item ->
            when(val currentState = vm.categoriesFlow.currentState) {
                is State.Success -> {
                    val breadcrumbs = currentState.data.breadcrumbs
                    // The tapped item is matched back by name, so if two breadcrumbs share a name,
                    // the first matching index is the one chosen.
                    val selectedBreadcrumbIndex = breadcrumbs.indexOfFirst { it.name == item.title }
                    if (selectedBreadcrumbIndex >= 0) {
                        vm.onBreadCrumbClicked(categoryId = breadcrumbs[selectedBreadcrumbIndex].categoryId)
                    }
                    // In the Success state the sheet closes even when no breadcrumb matched. In
                    // any other state a tap leaves the sheet open.
                    dismiss()
                }
                else -> {}
            }
            // Returning true marks the menu click as handled.
            true
        }
        menu.show()
    }

    private fun stateError(exception: Throwable) {
        // Errors are only printed to standard output, and the sheet's content stays unchanged.
        println(exception.message)
    }
}
