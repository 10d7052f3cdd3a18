/*
 * Shows item search results in a RecyclerView as five row kinds: restaurant summaries, menu items,
 * view-all links and two separator styles. GenericAdapter is given the diff callback and the list
 * of view-type classes, and reaches this class through onCreateViewHolder, keyed by a stub's
 * KClass, and onBindViewHolder. onBindViewHolder casts the holder to the class that
 * onCreateViewHolder builds for the same stub subtype, so the two when blocks must stay paired.
 * Taps on restaurant, item and view-all rows are passed with their stub to the accept method of
 * properties on the shared ItemSearchViewModel.
 */
package ca.lorsazo.customer.features.search.ui.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.utils.SimpleDraweeUtils
import ca.lorsazo.customer.features.restaurants.data.toSearchRestaurantSummaryViewState
import ca.lorsazo.customer.uikit.adapters.GenericAdapter
import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryRowBinding
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewItemSearchMenuBinding
import com.lorretor.lorsazo_android.databinding.ViewSeparatorLargeItemSearchBinding
import com.lorretor.lorsazo_android.databinding.ViewSeparatorLineItemSearchBinding
import com.lorretor.lorsazo_android.databinding.ViewViewAllItemsBinding
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

/**
 * Every content view holder gets this same vm, so all click events from the list reach one view
 * model.
 */
class ItemSearchAdapter(val vm: ItemSearchViewModel) :
    GenericAdapter<ItemSearchStub, ItemSearchAdapter.ItemSearchViewHolder>(DIFF_CALLBACK, nestedStubClasses()) {

    override fun onBindViewHolder(item: ItemSearchStub, holder: ItemSearchViewHolder) {
        // This when is an expression with no else, so the compiler requires a branch for each
        // ItemSearchStub subtype and a new subtype will not compile until it is added here;
        // separators have a static layout and bind nothing.
        return when (item) {
            is ItemSearchStub.RestaurantStub -> (holder as ItemSearchViewHolder.RestaurantViewHolder).bind(item)
            is ItemSearchStub.ItemStub -> (holder as ItemSearchViewHolder.ItemViewHolder).bind(item)
            is ItemSearchStub.ViewAllStub -> (holder as ItemSearchViewHolder.ViewAllViewHolder).bind(item)
            is ItemSearchStub.LargeSeparator -> Unit
            is ItemSearchStub.LineSeparator -> Unit
        }
    }

    override fun onCreateViewHolder(
        viewType: KClass<out ItemSearchStub>,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): ItemSearchViewHolder {
        // Matches by KClass equality, so a class missing from these branches throws
        // IllegalStateException through error().
        return when (viewType) {
            ItemSearchStub.LargeSeparator::class -> ItemSearchViewHolder.LargeSeparatorViewHolder(parent, inflater)
            ItemSearchStub.LineSeparator::class -> ItemSearchViewHolder.LineSeparatorViewHolder(parent, inflater)
            ItemSearchStub.RestaurantStub::class -> {
                val binding = ViewSearchRestaurantSummaryRowBinding.inflate(inflater, parent, false)
                return ItemSearchViewHolder.RestaurantViewHolder(vm, binding)
            }
            ItemSearchStub.ViewAllStub::class -> {
                val binding = ViewViewAllItemsBinding.inflate(inflater, parent, false)
                return ItemSearchViewHolder.ViewAllViewHolder(vm, binding)
            }
            ItemSearchStub.ItemStub::class -> {
                val binding = ViewItemSearchMenuBinding.inflate(inflater, parent, false)
                return ItemSearchViewHolder.ItemViewHolder(vm, binding)
            }
            else -> error("Case not handled for class $viewType")
        }
    }

    sealed class ItemSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        data class RestaurantViewHolder(private val vm: ItemSearchViewModel, private val binding: ViewSearchRestaurantSummaryRowBinding) :
            ItemSearchViewHolder(binding.root) {

            /**
             * The view state is built from dimension, style and drawable resource ids; the
             * trailing lambda forwards this stub to vm.restaurantClicked, and when it runs is left
             * to the summary view.
             */
            fun bind(stub: ItemSearchStub.RestaurantStub) {
                binding.summaryView.render(
                    stub.restaurant.toSearchRestaurantSummaryViewState(
                        R.dimen.view_restaurant_search_logo_size,
                        R.dimen.view_restaurant_search_rating_logo_size,
                        R.dimen.view_order_params_space,
                        ca.lorsazo.customer.uikit.R.style.TextAppearance_Summary_Caption,
                        ca.lorsazo.customer.uikit.R.style.CaptionStrong_Brand,
                        ca.lorsazo.customer.uikit.R.style.TextAppearance_Summary_Caption,
                        ca.lorsazo.customer.uikit.R.style.CaptionStrong_Subdued,
                        ca.lorsazo.customer.uikit.R.style.Caption_Subdued,
                        R.drawable.bg_sponsored_tag
                    ) { vm.restaurantClicked.accept(stub) }
                )
            }
        }

        data class ItemViewHolder(private val vm: ItemSearchViewModel, private val binding: ViewItemSearchMenuBinding) :
            ItemSearchViewHolder(binding.root) {

            fun bind(stub: ItemSearchStub.ItemStub) {
                // Hands the row model to the layout's data-binding variable, which fills the text
                // fields.
                binding.stub = stub.menuItemRow

                // When secondaryImageUrl holds no value, the empty first branch runs and
                // secondaryImage is not touched.
                stub.menuItemRow.secondaryImageUrl.fold({}, { url ->
                    SimpleDraweeUtils.setImageUrl(binding.secondaryImage, url)
                })

                // The lambda captures the stub of this bind call, so the item that is sent is the
                // one the row is showing.
                binding.root.clicks {
                    vm.itemClicked.accept(stub)
                }
            }
        }

        data class ViewAllViewHolder(private val vm: ItemSearchViewModel, private val binding: ViewViewAllItemsBinding) :
            ItemSearchViewHolder(binding.root) {

            fun bind(stub: ItemSearchStub.ViewAllStub) {
                binding.viewAllItems.clicks {
                    vm.viewAllClicked.accept(stub)
                }
            }
        }

        class LargeSeparatorViewHolder(view: View) :
            ItemSearchViewHolder(view) {
            companion object {
                /**
                 * Lets callers write LargeSeparatorViewHolder(parent, inflater) as if calling a
                 * constructor, while the layout is inflated here and only its root view is kept.
                 */
                operator fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
                    LargeSeparatorViewHolder(ViewSeparatorLargeItemSearchBinding.inflate(inflater, parent, false).root)
            }
        }

        class LineSeparatorViewHolder(view: View) :
            ItemSearchViewHolder(view) {
            companion object {
                operator fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
                    LargeSeparatorViewHolder(ViewSeparatorLineItemSearchBinding.inflate(inflater, parent, false).root)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ItemSearchStub> = object : DiffUtil.ItemCallback<ItemSearchStub>() {
            // Identity is decided per subtype by ids; separator pairs always compare false, so
            // DiffUtil treats them as removed and reinserted on each update.
            override fun areItemsTheSame(old: ItemSearchStub, new: ItemSearchStub): Boolean {
                // For a pair of different subtypes the else branch calls areContentsTheSame, whose
                // own else returns false.
                return when {
                    old is ItemSearchStub.LargeSeparator && new is ItemSearchStub.LargeSeparator -> false
                    old is ItemSearchStub.LineSeparator && new is ItemSearchStub.LineSeparator -> false
                    old is ItemSearchStub.ViewAllStub && new is ItemSearchStub.ViewAllStub -> old.restaurantSummary.id == new.restaurantSummary.id
                    // Both ids have to match: the same menu item id 7 under restaurant 1 and
                    // restaurant 2 gives two separate rows.
                    old is ItemSearchStub.ItemStub && new is ItemSearchStub.ItemStub -> old.restaurantId == new.restaurantId &&
                            old.menuItemRow.id == new.menuItemRow.id
                    old is ItemSearchStub.RestaurantStub && new is ItemSearchStub.RestaurantStub ->
                        old.restaurantSummary.id == new.restaurantSummary.id
                    else -> areContentsTheSame(old, new)
                }
            }

            // Reached by DiffUtil only for pairs that areItemsTheSame accepted; content stubs are
            // compared with equals, so any field change causes a rebind.
            override fun areContentsTheSame(old: ItemSearchStub, new: ItemSearchStub): Boolean {
                return when {
                    old is ItemSearchStub.LargeSeparator && new is ItemSearchStub.LargeSeparator -> false
                    old is ItemSearchStub.LineSeparator && new is ItemSearchStub.LineSeparator -> false
                    old is ItemSearchStub.ViewAllStub && new is ItemSearchStub.ViewAllStub -> old == new
                    old is ItemSearchStub.ItemStub && new is ItemSearchStub.ItemStub -> old == new
                    old is ItemSearchStub.RestaurantStub && new is ItemSearchStub.RestaurantStub -> old == new
                    else -> false
                }
            }
        }

        // View types: the nested classes of ItemSearchStub that are ItemSearchStub itself or one of its subclasses.
        private fun nestedStubClasses(): List<KClass<out ItemSearchStub>> {
            // Uses kotlin-reflect; only classes declared inside ItemSearchStub's body appear, so a
            // subtype declared elsewhere never becomes a view type.
            val base = ItemSearchStub::class
            return base.nestedClasses.filter { klass ->
                klass == base || klass.isSubclassOf(base)
            }.filterIsInstance<KClass<out ItemSearchStub>>()
        }
    }
}
