/*
 * Shows the search screen's mixed list of SearchStub rows in a RecyclerView. Each stub's viewType
 * is read as an index into SearchStub.ViewTypes to pick and inflate a holder. onBindViewHolder
 * then pairs the stub subtype with the matching holder subtype and binds it. Holders push user
 * clicks into relays on the shared SearchViewModel. DIFF_CALLBACK decides which rows count as the
 * same item and which changed, so submitted lists only rebind what differs.
 */
package ca.lorsazo.customer.features.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.core.content.res.ResourcesCompat
import arrow.core.toOption
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.extensions.highlightTerm
import ca.lorsazo.customer.extras.extensions.inflateViewHolder
import ca.lorsazo.customer.core_android.extensions.setGone
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.features.restaurants.data.toSearchRestaurantSummaryViewState
import ca.lorsazo.customer.features.search.ui.SearchStub.Header
import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryRowBinding
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewSearchCuisineRowBinding
import com.lorretor.lorsazo_android.databinding.ViewSearchForItemBinding
import com.lorretor.lorsazo_android.databinding.ViewSearchHeaderBinding
import com.lorretor.lorsazo_android.databinding.ViewSearchHistoryItemBinding
import com.lorretor.lorsazo_android.databinding.ViewSectionTitleBinding
import com.lorretor.lorsazo_android.databinding.ViewSuggestedSearchBinding
import ca.lorsazo.customer.uikit.R as UikitR

class SearchAdapter(val vm: SearchViewModel) : ListAdapter<SearchStub, SearchAdapter.SearchResultViewHolder>(DIFF_CALLBACK) {
    /**
     * onCreateViewHolder uses this value as an ordinal into ViewTypes.values(), so every stub's
     * viewType must be a valid ViewTypes ordinal; any other value throws an index error when the
     * holder is created.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // Binding happens only when the stub type and the holder type agree. Separator stubs, and
        // any pair whose viewType led to a different holder class, reach the else branches and
        // keep the holder exactly as it was inflated or last bound.
        when (val item = getItem(position)) {
            is SearchStub.RestaurantStub ->
                when (holder) {
                    is SearchResultViewHolder.RestaurantViewHolder -> holder.bind(item)
                    is SearchResultViewHolder.MiniRestaurantViewHolder -> holder.bind(item)
                    else -> Unit
                }
            is SearchStub.ClosedRestaurantHeader -> (holder as? SearchResultViewHolder.ClosedRestaurantHeaderViewHolder)?.bind(item)
            is SearchStub.SuggestionStub -> (holder as? SearchResultViewHolder.SuggestionViewHolder)?.bind(item, vm)
            is SearchStub.RecentSearchStub -> (holder as? SearchResultViewHolder.RecentSearchViewHolder)?.bind(item, vm)
            is SearchStub.CuisineStub -> (holder as? SearchResultViewHolder.CuisineViewHolder)?.bind(item, vm)
            is SearchStub.Header -> (holder as? SearchResultViewHolder.HeaderViewHolder)?.bind(item, vm)
            is SearchStub.SearchForItemStub -> (holder as? SearchResultViewHolder.ItemSearchViewHolder)?.bind(item, vm)
            else -> Unit
        }
    }

    /**
     * The when is an expression over the enum, so it must cover every constant; adding a ViewTypes
     * value will not compile until a holder is chosen here. RESTAURANT and MINI_RESTAURANT inflate
     * the same row binding and differ only in the resources passed at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder =
        when (SearchStub.ViewTypes.values()[viewType]) {
            // attachToRoot is false because RecyclerView attaches the holder's view itself; parent
            // is passed only for its layout params.
            SearchStub.ViewTypes.RESTAURANT -> SearchResultViewHolder.RestaurantViewHolder(vm, ViewSearchRestaurantSummaryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            SearchStub.ViewTypes.MINI_RESTAURANT -> SearchResultViewHolder.MiniRestaurantViewHolder(vm, ViewSearchRestaurantSummaryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            SearchStub.ViewTypes.DATA -> SearchResultViewHolder.SuggestionViewHolder.create(parent)
            SearchStub.ViewTypes.RECENT_SEARCH -> SearchResultViewHolder.RecentSearchViewHolder.create(parent)
            SearchStub.ViewTypes.CUISINE -> SearchResultViewHolder.CuisineViewHolder.create(parent)
            SearchStub.ViewTypes.HEADER -> SearchResultViewHolder.HeaderViewHolder.create(parent)
            SearchStub.ViewTypes.CLOSED_HEADER -> SearchResultViewHolder.ClosedRestaurantHeaderViewHolder(ViewSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            SearchStub.ViewTypes.SEARCH_FOR_ITEM -> SearchResultViewHolder.ItemSearchViewHolder(vm, ViewSearchForItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            SearchStub.ViewTypes.LARGE_SEPARATOR -> SearchResultViewHolder.LargeSeparatorViewHolder.create(parent)
            SearchStub.ViewTypes.EXTRA_LARGE_SEPARATOR -> SearchResultViewHolder.ExtraLargeSeparatorViewHolder.create(parent)
        }

    /**
     * Being sealed lets onBindViewHolder match each concrete holder with is checks.
     */
    sealed class SearchResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        data class RestaurantViewHolder(private val vm: SearchViewModel, private val binding: ViewSearchRestaurantSummaryRowBinding) : SearchResultViewHolder(binding.root) {
            /**
             * Builds the summary view state from the restaurant using the larger logo size and
             * body text styles. The trailing lambda sends this stub into vm.restaurantClick when
             * the row is tapped.
             */
            fun bind(stub: SearchStub.RestaurantStub) {
                binding.summaryView.render(
                    stub.restaurant.toSearchRestaurantSummaryViewState(
                        R.dimen.view_restaurant_item_search_logo_size,
                        R.dimen.social_login_icon_margin,
                        R.dimen.view_recent_search_item_margin,
                        UikitR.style.TextAppearance_Summary_Score,
                        UikitR.style.BodyStrongS_Brand,
                        UikitR.style.TextAppearance_Summary_Rating,
                        UikitR.style.BodyStrongS_Subdued,
                        UikitR.style.BodyS_Subdued,
                        R.drawable.bg_sponsored_rounded_tag
                    ) { vm.restaurantClick.accept(stub) }
                )
            }
        }

        /**
         * Uses the same row layout as RestaurantViewHolder but passes smaller dimensions, caption
         * styles and a different sponsored tag background, which gives the compact variant.
         */
        data class MiniRestaurantViewHolder(private val vm: SearchViewModel, val view: ViewSearchRestaurantSummaryRowBinding) : SearchResultViewHolder(view.root) {
            fun bind(stub: SearchStub.RestaurantStub) {
                view.summaryView.render(
                    stub.restaurant.toSearchRestaurantSummaryViewState(
                        R.dimen.view_restaurant_search_logo_size,
                        R.dimen.view_restaurant_search_rating_logo_size,
                        R.dimen.view_order_params_space,
                        UikitR.style.TextAppearance_Summary_NewBadge,
                        UikitR.style.CaptionStrong_Brand,
                        UikitR.style.TextAppearance_Summary_Caption,
                        UikitR.style.CaptionStrong_Subdued,
                        UikitR.style.Caption_Subdued,
                        R.drawable.bg_sponsored_tag
                    ) { vm.restaurantClick.accept(stub) }
                )
            }
        }

        data class ClosedRestaurantHeaderViewHolder(private val binding: ViewSectionTitleBinding) : SearchResultViewHolder(binding.root) {
            fun bind(item: SearchStub.ClosedRestaurantHeader) {
                // backgroundColor and textColor are theme attributes, so they are resolved against
                // the title view's context on each bind rather than stored as colour values.
                with(binding.title) {
                    text = item.title
                    setBackgroundColor(context.getColorFromAttr(item.backgroundColor))
                    setTextColor(context.getColorFromAttr(item.textColor))
                }
                // clearSort is hidden on every bind, so this header never shows that control in
                // the search list.
                binding.clearSort.setVisible(false)
            }
        }

        class SuggestionViewHolder(val binding: ViewSuggestedSearchBinding) : SearchResultViewHolder(binding.root) {
            companion object {
                fun create(parent: ViewGroup): SearchResultViewHolder = SuggestionViewHolder(ViewSuggestedSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            fun bind(data: SearchStub.SuggestionStub, vm: SearchViewModel) {
                with(binding) {
                    textView.text = data.term
                    // The listener captures this bind's term, so a recycled row reports the
                    // suggestion it currently shows.
                    root.clicks { vm.suggestionClick.accept(data.term) }
                }
            }
        }

        class RecentSearchViewHolder(val binding: ViewSearchHistoryItemBinding) : SearchResultViewHolder(binding.root) {
            companion object {
                fun create(parent: ViewGroup): SearchResultViewHolder = RecentSearchViewHolder(ViewSearchHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            fun bind(data: SearchStub.RecentSearchStub, vm: SearchViewModel) {
                binding.searchHistoryItemTextView.text = data.term
                // The remove button and the whole row each get their own listener, and both pass
                // the full stub so the view model can tell which history entry was acted on.
                binding.searchHistoryItemRemoveButton.clicks { vm.removeRecentSearchClick.accept(data) }
                binding.root.clicks { vm.recentSearchItemClick.accept(data) }
            }
        }

        data class CuisineViewHolder(private val binding: ViewSearchCuisineRowBinding) : SearchResultViewHolder(binding.root) {
            fun bind(data: SearchStub.CuisineStub, vm: SearchViewModel) {
                // Emphasises data.highlight inside the cuisine name in the bold font. getFont can
                // return null, and toOption turns that into None.
                binding.textView.text = data.name.highlightTerm(data.highlight, ResourcesCompat.getFont(binding.root.context, UikitR.font.jet_sans_digital_extra_bold).toOption())
                // Navigation uses the plain cuisine name, not the highlighted text.
                itemView.clicks { vm.cuisineClicked.accept(SearchNavigation.CuisineDetails(data.name)) }
            }

            companion object {
                fun create(parent: ViewGroup): SearchResultViewHolder = CuisineViewHolder(ViewSearchCuisineRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }

        class HeaderViewHolder(val binding: ViewSearchHeaderBinding) : SearchResultViewHolder(binding.root) {
            fun bind(item: Header, vm: SearchViewModel) {
                // The action view's state is set in every branch because one holder can be rebound
                // to a different header kind.
                binding.textViewHeaderTitle.setText(item.headerTitle)
                when (item) {
                    is Header.RestaurantsPreviewHeader -> {
                        // For a restaurants preview, the action is shown only when showViewAll is
                        // true. A tap sends Unit to viewAllRestaurantsClick.
                        binding.textViewHeaderAction.setVisible(item.showViewAll)
                        binding.textViewHeaderAction.setText(item.actionText)
                        binding.textViewHeaderAction.clicks { vm.viewAllRestaurantsClick.accept(Unit) }
                    }
                    is Header.RecentSearchesHeader -> {
                        binding.textViewHeaderAction.setVisible(true)
                        binding.textViewHeaderAction.setText(R.string.ct_clear_all)
                        binding.textViewHeaderAction.clicks { vm.clearRecentSearchesClick.accept(Unit) }
                    }
                    else -> {
                        // Header kinds other than the two above get no action, so it is hidden.
                        binding.textViewHeaderAction.setGone(true)
                    }
                }
            }

            companion object {
                fun create(parent: ViewGroup): SearchResultViewHolder = HeaderViewHolder(ViewSearchHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }

        data class ItemSearchViewHolder(private val vm: SearchViewModel, private val binding: ViewSearchForItemBinding) : SearchResultViewHolder(binding.root) {
            fun bind(data: SearchStub.SearchForItemStub, vm: SearchViewModel) {
                with(binding) {
                    // Formats the textId string with the trimmed term. It then highlights a space
                    // followed by the quoted term, so a term of "  pad thai " is searched for as `
                    // "pad thai"`.
                    textView.text = binding.root.context.getString(data.textId, data.term.trim()).highlightTerm(" \"${data.term.trim()}\"".toOption(), ResourcesCompat.getFont(root.context, UikitR.font.jet_sans_digital_extra_bold).toOption(), false)
                    // Navigation receives the term as stored, untrimmed.
                    root.clicks { vm.itemSearchClick.accept(SearchNavigation.ItemSearch(data.term)) }
                }
            }
        }

        /**
         * Separators have no bind method and no data; the inflated layout is the whole row.
         */
        class LargeSeparatorViewHolder(view: View) : SearchResultViewHolder(view) {
            companion object {
                fun create(parent: ViewGroup): SearchResultViewHolder = LargeSeparatorViewHolder(inflateViewHolder(parent, UikitR.layout.view_separator_large))
            }
        }

        class ExtraLargeSeparatorViewHolder(view: View) : SearchResultViewHolder(view) {
            companion object {
                fun create(parent: ViewGroup): SearchResultViewHolder = ExtraLargeSeparatorViewHolder(inflateViewHolder(parent, R.layout.view_separator_extra_large))
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchStub>() {
            // Decides whether two stubs are the same row. Separators and fixed headers match
            // whenever both sides have the same class. Cuisines match by name. Any two
            // RestaurantStubs or SearchForItemStubs match, so DiffUtil can pair, for example, old
            // restaurant A with new restaurant B and rebind the row instead of removing and
            // inserting it.
            override fun areItemsTheSame(old: SearchStub, new: SearchStub) =
                when {
                    old is SearchStub.LargeSeparator && new is SearchStub.LargeSeparator -> true
                    old is Header.SuggestionsHeader && new is Header.SuggestionsHeader -> true
                    old is Header.RecentSearchesHeader && new is Header.RecentSearchesHeader -> true
                    old is Header.CuisinesPreviewHeader && new is Header.CuisinesPreviewHeader -> true
                    // Closed headers use content equality as identity, so a header with a new
                    // title counts as a different row.
                    old is SearchStub.ClosedRestaurantHeader && new is SearchStub.ClosedRestaurantHeader -> areContentsTheSame(old, new)
                    old is SearchStub.CuisineStub && new is SearchStub.CuisineStub -> old.name == new.name
                    old is SearchStub.RestaurantStub && new is SearchStub.RestaurantStub -> true
                    old is SearchStub.SearchForItemStub && new is SearchStub.SearchForItemStub -> true
                    else -> areContentsTheSame(old, new)
                }

            // Returns false when the row must be rebound.
            override fun areContentsTheSame(old: SearchStub, new: SearchStub) =
                when {
                    old is SearchStub.LargeSeparator && new is SearchStub.LargeSeparator -> true
                    old is Header.SuggestionsHeader && new is Header.SuggestionsHeader -> true
                    old is Header.RecentSearchesHeader && new is Header.RecentSearchesHeader -> true
                    old is Header.CuisinesPreviewHeader && new is Header.CuisinesPreviewHeader -> true
                    old is SearchStub.RestaurantStub && new is SearchStub.RestaurantStub ->
                        old.restaurant == new.restaurant && old.preview == new.preview
                    old is SearchStub.SuggestionStub && new is SearchStub.SuggestionStub ->
                        old.term == new.term
                    old is SearchStub.CuisineStub && new is SearchStub.CuisineStub ->
                        old.highlight.orNull() == new.highlight.orNull()
                    old is SearchStub.ClosedRestaurantHeader && new is SearchStub.ClosedRestaurantHeader ->
                        old.title == new.title
                    old is Header.RestaurantsPreviewHeader && new is Header.RestaurantsPreviewHeader ->
                        old.showViewAll == new.showViewAll
                    old is SearchStub.SearchForItemStub && new is SearchStub.SearchForItemStub ->
                        old.term == new.term && old.textId == new.textId
                    else -> false
                }
        }
    }
}
