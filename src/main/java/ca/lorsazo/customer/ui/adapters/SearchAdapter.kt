/*
 * Renders a mixed search result list of SearchStub items (headers, suggestions, cuisines,
 * restaurants, separators) in a RecyclerView. getItemViewType reads each item's viewType int, and
 * onCreateViewHolder turns that int back into a ViewTypes entry to build the matching holder.
 * onBindViewHolder then fills the holder only when the item subtype and the holder subtype agree.
 * Holders send taps into relays on the shared SearchViewModel through accept. DIFF_CALLBACK
 * decides item identity and content equality when a new list is submitted to the ListAdapter.
 */
package ca.lorsazo.customer.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import arrow.core.toOption

import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.extras.extensions.highlightTerm
import ca.lorsazo.customer.extras.extensions.inflateViewHolder
import ca.lorsazo.customer.extras.extensions.setGone
import ca.lorsazo.customer.extras.extensions.setText
import ca.lorsazo.customer.extras.extensions.setVisible
import ca.lorsazo.customer.view.search.SearchViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewRestaurantItemMiniV2Binding
import com.lorretor.lorsazo_android.databinding.ViewRestaurantItemV2Binding
import com.lorretor.lorsazo_android.databinding.ViewSectionTitleBinding

/**
 * vm is handed to every holder that reacts to taps, so all clicks from the list reach this one
 * view model.
 */
class SearchAdapter(val vm: SearchViewModel) :
    ListAdapter<SearchStub, SearchAdapter.SearchResultViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SearchResultViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is used as an index into values(), so each item's viewType must be a valid
        // ViewTypes ordinal; any other value throws ArrayIndexOutOfBoundsException here.
        return when (SearchStub.ViewTypes.values()[viewType]) {
            SearchStub.ViewTypes.HEADER -> SearchResultViewHolder.HeaderViewHolder.create(
                parent)
            SearchStub.ViewTypes.DATA -> SearchResultViewHolder.SuggestionViewHolder.create(
                parent)
            // Binding-based holders are inflated with the shared LayoutInflater, while the other
            // holders inflate a layout id through parent.inflateViewHolder inside their own
            // create.
            SearchStub.ViewTypes.MINI_RESTAURANT -> SearchResultViewHolder.MiniRestaurantViewHolder(
                vm,
                ViewRestaurantItemMiniV2Binding.inflate(layoutInflater, parent, false))
            SearchStub.ViewTypes.RESTAURANT -> SearchResultViewHolder.RestaurantViewHolder(vm,
                ViewRestaurantItemV2Binding.inflate(layoutInflater, parent, false))
            // Separator holders have no bind method, so onBindViewHolder leaves them untouched
            // after inflation.
            SearchStub.ViewTypes.LARGE_SEPARATOR -> SearchResultViewHolder.LargeSeparatorViewHolder.create(
                parent)
            SearchStub.ViewTypes.EXTRA_LARGE_SEPARATOR -> SearchResultViewHolder.ExtraLargeSeparatorViewHolder.create(
                parent)
            SearchStub.ViewTypes.CLOSED_HEADER -> SearchResultViewHolder.ClosedRestaurantHeaderViewHolder(
                ViewSectionTitleBinding.inflate(layoutInflater, parent, false))
            SearchStub.ViewTypes.CUISINE -> SearchResultViewHolder.CuisineViewHolder.create(
                parent)
        }
    }

    override fun onBindViewHolder(
        holder: SearchResultViewHolder,
        position: Int,
    ) {
        // Each branch needs both the item type and the holder type to match. A RestaurantStub goes
        // to the full or the mini holder depending on which holder its viewType produced. Any
        // other pairing, such as a separator, falls through with no binding.
        val suggestion = getItem(position)
        if (suggestion is SearchStub.RestaurantStub && holder is SearchResultViewHolder.RestaurantViewHolder) {
            holder.bind(suggestion)
        } else if (suggestion is SearchStub.RestaurantStub && holder is SearchResultViewHolder.MiniRestaurantViewHolder) {
            holder.bind(suggestion)
        } else if (suggestion is SearchStub.ClosedRestaurantHeader && holder is SearchResultViewHolder.ClosedRestaurantHeaderViewHolder) {
            holder.bind(suggestion)
        } else if (suggestion is SearchStub.SuggestionStub && holder is SearchResultViewHolder.SuggestionViewHolder) {
            holder.bind(suggestion, vm)
        } else if (suggestion is SearchStub.CuisineStub && holder is SearchResultViewHolder.CuisineViewHolder) {
            holder.bind(suggestion, vm)
        } else if (suggestion is SearchStub.Header && holder is SearchResultViewHolder.HeaderViewHolder) {
            holder.bind(suggestion, vm)
        }
    }

    /**
     * This value comes straight from the item and drives the enum lookup in onCreateViewHolder, so
     * both must agree on the same ordinal.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).viewType

    /**
     * Sealing the holder hierarchy keeps the set of holder types closed to the subclasses declared
     * below.
     */
    sealed class SearchResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class LargeSeparatorViewHolder(view: View) : SearchResultViewHolder(view) {
            companion object {
                fun create(parent: ViewGroup): SearchResultViewHolder =
                    LargeSeparatorViewHolder(parent.inflateViewHolder(R.layout.view_separator_large))
            }
        }

        class ExtraLargeSeparatorViewHolder(view: View) : SearchResultViewHolder(view) {
            companion object {
                fun create(parent: ViewGroup): SearchResultViewHolder =
                    ExtraLargeSeparatorViewHolder(parent.inflateViewHolder(R.layout.view_separator_extra_large))
            }
        }

        class HeaderViewHolder(view: View) : SearchResultViewHolder(view) {
            companion object {
                fun create(parent: ViewGroup): SearchResultViewHolder =
                    HeaderViewHolder(parent.inflateViewHolder(R.layout.view_search_header))
            }

            fun bind(item: SearchStub.Header, vm: SearchViewModel) {
                // The title is set for every Header kind, but only RestaurantsPreviewHeader uses
                // the action view.
                itemView.findViewById<TextView>(R.id.textViewHeaderTitle).text = item.headerTitle
                when (item) {
                    is SearchStub.Header.RestaurantsPreviewHeader -> {
                        itemView.findViewById<TextView>(R.id.textViewHeaderAction)
                            .setVisible(item.showViewAll)
                        itemView.findViewById<TextView>(R.id.textViewHeaderAction).text =
                            item.actionText
                        // Tapping the action pushes Unit into viewAllRestaurantsClick. The view
                        // model therefore learns only that the tap happened, not which header it
                        // came from.
                        itemView.findViewById<TextView>(R.id.textViewHeaderAction)!!.clicks {
                            vm.viewAllRestaurantsClick.accept(Unit)
                        }
                    }
                    else -> {
                        // Every Header kind shares this holder type, so hiding the action is
                        // needed. Otherwise a holder reused from a RestaurantsPreviewHeader would
                        // keep its visible action under another header.
                        itemView.findViewById<TextView>(R.id.textViewHeaderAction)
                            .setGone(true)
                    }
                }
            }
        }

        class SuggestionViewHolder(view: View) : SearchResultViewHolder(view) {
            companion object {
                fun create(parent: ViewGroup): SearchResultViewHolder =
                    SuggestionViewHolder(parent.inflateViewHolder(R.layout.view_suggested_search))
            }

            fun bind(data: SearchStub.SuggestionStub, vm: SearchViewModel) {
                itemView.findViewById<TextView>(R.id.textView).text = data.term
                // The whole stub is sent on click, so the view model receives the term along with
                // the rest of the stub.
                itemView.clicks { vm.suggestionClick.accept(data) }
            }
        }

        data class CuisineViewHolder(private val view: View) : SearchResultViewHolder(view) {
            companion object {
                fun create(parent: ViewGroup): SearchResultViewHolder =
                    CuisineViewHolder(parent.inflateViewHolder(R.layout.view_search_cuisine_row))
            }

            fun bind(data: SearchStub.CuisineStub, vm: SearchViewModel) {
                with(itemView.findViewById<TextView>(R.id.textView)) {
                    // The name is styled around data.highlight. The font lookup can return null,
                    // and toOption turns that into None, so highlightTerm always receives an
                    // Option rather than a nullable font.
                    text = data.name.highlightTerm(data.highlight,
                        ResourcesCompat.getFont(view.context, R.font.core_sans_65).toOption())
                }
                // Only the cuisine name is sent, not the stub or its highlight.
                itemView.clicks { vm.cuisineClicked.accept(data.name) }
            }
        }

        data class ClosedRestaurantHeaderViewHolder(private val binding: ViewSectionTitleBinding) :
            SearchResultViewHolder(binding.root) {
            fun bind(item: SearchStub.ClosedRestaurantHeader) {
                binding.title.apply {
                    text = item.title
                    // item.backgroundColor is resolved as a drawable resource id and
                    // item.textColor as a color resource id, so both must be resource ids rather
                    // than raw color values.
                    background = ContextCompat.getDrawable(context, item.backgroundColor)
                    setTextColor(ContextCompat.getColor(context, item.textColor))
                }
            }
        }

        data class RestaurantViewHolder(
            private val vm: SearchViewModel,
            private val binding: ViewRestaurantItemV2Binding,
        ) :
            SearchResultViewHolder(binding.root) {
            fun bind(stub: SearchStub.RestaurantStub) {
                // The restaurant goes to the layout's vi variable, and the extra info text is set
                // through the setText extension rather than by the binding.
                binding.vi = stub.restaurant
                binding.extraInfoTextView.setText(stub.restaurant.extraInfoText)
                binding.root.clicks { vm.restaurantClick.accept(stub) }
            }
        }

        /**
         * This holder matches RestaurantViewHolder except for its smaller layout binding. Both
         * send the same restaurantClick with the full stub.
         */
        data class MiniRestaurantViewHolder(
            private val vm: SearchViewModel,
            private val binding: ViewRestaurantItemMiniV2Binding,
        ) :
            SearchResultViewHolder(binding.root) {
            fun bind(stub: SearchStub.RestaurantStub) {
                binding.vi = stub.restaurant
                binding.extraInfoTextView.setText(stub.restaurant.extraInfoText)
                binding.root.clicks { vm.restaurantClick.accept(stub) }
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchStub>() {
            // Separators, SuggestionsHeader and CuisinesPreviewHeader each count as a single
            // identity. Any two RestaurantStubs also count as the same item, so changed
            // restaurants show up as content changes at existing positions rather than as moves or
            // insertions.
            override fun areItemsTheSame(oldItem: SearchStub, newItem: SearchStub): Boolean =
                when {
                    oldItem is SearchStub.LargeSeparator && newItem is SearchStub.LargeSeparator -> true
                    oldItem is SearchStub.Header.SuggestionsHeader && newItem is SearchStub.Header.SuggestionsHeader -> true
                    oldItem is SearchStub.Header.CuisinesPreviewHeader && newItem is SearchStub.Header.CuisinesPreviewHeader -> true
                    // Identity of closed-restaurant headers falls back to the content check, which
                    // compares only their titles.
                    oldItem is SearchStub.ClosedRestaurantHeader && newItem is SearchStub.ClosedRestaurantHeader -> areContentsTheSame(
                        oldItem, newItem)
                    // Cuisines are identified by name, and their contents compare only the
                    // highlight. As an example, "Thai" with highlight "Th" changing to "Thai" with
                    // highlight "Tha" is one item that is rebound in place.
                    oldItem is SearchStub.CuisineStub && newItem is SearchStub.CuisineStub -> oldItem.name == newItem.name
                    oldItem is SearchStub.RestaurantStub && newItem is SearchStub.RestaurantStub -> true
                    else -> areContentsTheSame(oldItem, newItem)
                }

            override fun areContentsTheSame(oldItem: SearchStub, newItem: SearchStub): Boolean =
                when {
                    oldItem is SearchStub.LargeSeparator && newItem is SearchStub.LargeSeparator -> true
                    oldItem is SearchStub.Header.SuggestionsHeader && newItem is SearchStub.Header.SuggestionsHeader -> true
                    oldItem is SearchStub.Header.CuisinesPreviewHeader && newItem is SearchStub.Header.CuisinesPreviewHeader -> true
                    oldItem is SearchStub.RestaurantStub && newItem is SearchStub.RestaurantStub -> {
                        // Both the restaurant value and the preview flag must match. A change to
                        // either one rebinds the row.
                        oldItem.restaurant == newItem.restaurant && oldItem.preview == newItem.preview
                    }
                    oldItem is SearchStub.SuggestionStub && newItem is SearchStub.SuggestionStub -> oldItem.term == newItem.term

                    // Comparing orNull values makes two empty highlights equal, and compares two
                    // present highlights by value. The name is not checked here because
                    // areItemsTheSame already required equal names.
                    oldItem is SearchStub.CuisineStub && newItem is SearchStub.CuisineStub -> oldItem.highlight.orNull() == newItem.highlight.orNull()

                    oldItem is SearchStub.ClosedRestaurantHeader && newItem is SearchStub.ClosedRestaurantHeader -> oldItem.title == newItem.title
                    // showViewAll, headerTitle and actionText are compared, so a change to any of
                    // them triggers a rebind.
                    oldItem is SearchStub.Header.RestaurantsPreviewHeader && newItem is SearchStub.Header.RestaurantsPreviewHeader -> {
                        oldItem.showViewAll == newItem.showViewAll &&
                            oldItem.headerTitle == newItem.headerTitle &&
                            oldItem.actionText == newItem.actionText
                    }
                    else -> false
                }
        }
    }
}
