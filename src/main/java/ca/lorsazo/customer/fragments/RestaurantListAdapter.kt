/*
 * Displays a mixed restaurant-search list in a RecyclerView. Each RestaurantsListItem subtype maps
 * to a ViewTypes ordinal, which picks a layout binding and a holder, and each holder's bind sends
 * clicks and pager events to relays on the view models. Both submitList overloads record the index
 * of the first restaurant row before the list is diffed, so restaurant rows report positions
 * counted from that row rather than from the top. The marketing and cuisine holders save and
 * restore their inner scroll positions, and the marketing holder adds its subscriptions to the
 * CompositeDisposable passed to this adapter.
 */
package ca.lorsazo.customer.fragments

import android.annotation.SuppressLint
import android.graphics.Outline
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.customview.view.AbsSavedState
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import arrow.core.None
import arrow.core.Tuple2
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.core_android.extensions.setLayoutHeight
import ca.lorsazo.customer.extras.extensions.setText
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.extras.views.StatefulRecyclerView
import ca.lorsazo.customer.fragments.RestaurantListAdapter.RestaurantListViewHolder.CuisineTilesVH
import ca.lorsazo.customer.fragments.RestaurantListAdapter.RestaurantListViewHolder.EmptyViewVH
import ca.lorsazo.customer.fragments.RestaurantListAdapter.RestaurantListViewHolder.HazardMessageVH
import ca.lorsazo.customer.fragments.RestaurantListAdapter.RestaurantListViewHolder.MarketingTilesVH
import ca.lorsazo.customer.fragments.RestaurantListAdapter.RestaurantListViewHolder.RestaurantsRealImageHeroVH
import ca.lorsazo.customer.fragments.RestaurantListAdapter.RestaurantListViewHolder.RestaurantsVH
import ca.lorsazo.customer.fragments.RestaurantListAdapter.RestaurantListViewHolder.SectionHandlerVH
import ca.lorsazo.customer.fragments.RestaurantListAdapter.RestaurantListViewHolder.SectionTitleVH
import ca.lorsazo.customer.ui.adapters.CuisineTilesAdapter
import ca.lorsazo.customer.ui.adapters.MarketingTilesAdapter
import ca.lorsazo.customer.ui.recyclerview.CuisineTilesDecorator
import ca.lorsazo.customer.view.CuisineTilesViewModel
import ca.lorsazo.customer.view.MarketingTilesViewModel
import ca.lorsazo.customer.view.RestaurantsListItem
import ca.lorsazo.customer.view.RestaurantsListItem.CuisineTilesView
import ca.lorsazo.customer.view.RestaurantsListItem.EmptyView
import ca.lorsazo.customer.view.RestaurantsListItem.HandlerView
import ca.lorsazo.customer.view.RestaurantsListItem.HazardMessageView
import ca.lorsazo.customer.view.RestaurantsListItem.MarketingTilesView
import ca.lorsazo.customer.view.RestaurantsListItem.RestaurantHeroView
import ca.lorsazo.customer.view.RestaurantsListItem.RestaurantView
import ca.lorsazo.customer.view.RestaurantsListItem.SectionTitleView
import ca.lorsazo.customer.view.RestaurantsViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewCuisinesTilesBinding
import com.lorretor.lorsazo_android.databinding.ViewHazardMessageBinding
import com.lorretor.lorsazo_android.databinding.ViewMarketingTilesPagerBinding
import com.lorretor.lorsazo_android.databinding.ViewRestaurantItemV2Binding
import com.lorretor.lorsazo_android.databinding.ViewSectionHandlerBinding
import com.lorretor.lorsazo_android.databinding.ViewSectionTitleBinding
import com.lorretor.lorsazo_android.databinding.ViewSerpRealImageRestaurantItemBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.android.parcel.Parcelize

/**
 * As a data class, equals and hashCode compare only the five constructor values, never the shown
 * list or restaurantPositionOffset.
 */
data class RestaurantListAdapter(
        private val vm: RestaurantsViewModel,
        private val cuisinesVM: CuisineTilesViewModel,
        private val marketingVM: MarketingTilesViewModel,
        private val lifecycle: Lifecycle,
        private val disposables: CompositeDisposable
) :
        StatefulRecyclerView.ListAdapter<RestaurantsListItem, RestaurantListAdapter.RestaurantListViewHolder>(DIFF_CALLBACK) {

    /**
     * Subtracted from the adapter position when binding restaurant rows; for example, with a
     * handler and a title above the first restaurant the offset is 2, so adapter position 5 is
     * bound and reported as 3.
     */
    private var restaurantPositionOffset = 0

    override fun onBindViewHolder(holder: RestaurantListViewHolder, position: Int) {
        // Each cast succeeds because getItemViewType picks the view type from the item at this
        // position and onCreateViewHolder builds the matching holder for that type; the handler
        // row has nothing to bind.
        when (holder) {
            is EmptyViewVH -> holder.bind(getItem(position) as EmptyView)
            is SectionHandlerVH -> Unit
            is HazardMessageVH -> holder.bind(getItem(position) as HazardMessageView)
            is CuisineTilesVH -> holder.bind(getItem(position) as CuisineTilesView)
            is MarketingTilesVH -> holder.bind(getItem(position) as MarketingTilesView)
            is SectionTitleVH -> holder.bind(getItem(position) as SectionTitleView)
            is RestaurantsVH -> holder.bind(getItem(position) as RestaurantView, position - restaurantPositionOffset)
            is RestaurantsRealImageHeroVH -> holder.bind(getItem(position) as RestaurantHeroView, position - restaurantPositionOffset)
        }.exhaustive
        super.onBindViewHolder(holder, position)
    }

    /**
     * Only the marketing holder holds live subscriptions and a pager callback, so it is the only
     * holder released here; a recycled pager then stops reacting to switchToNextPage.
     */
    override fun onViewRecycled(holder: RestaurantListViewHolder) {
        if (holder is MarketingTilesVH) {
            holder.unbind()
        }
        super.onViewRecycled(holder)
    }

    /**
     * Returns the enum ordinal, which onCreateViewHolder turns back with values()[viewType]; for
     * example RestaurantView gives RESTAURANT, ordinal 5.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is EmptyView -> ViewTypes.EMPTY.ordinal
        is HandlerView -> ViewTypes.HANDLER.ordinal
        is CuisineTilesView -> ViewTypes.CUISINES_TILES.ordinal
        is MarketingTilesView -> ViewTypes.MARKETING_TILES.ordinal
        is SectionTitleView -> ViewTypes.TITLE.ordinal
        is HazardMessageView -> ViewTypes.HAZARD_MESSAGE.ordinal
        is RestaurantView -> ViewTypes.RESTAURANT.ordinal
        is RestaurantHeroView -> ViewTypes.RESTAURANT_REAL_IMAGE_HERO.ordinal
    }

    /**
     * Bindings are inflated with attachToParent false because the RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewTypes.values()[viewType]) {
            ViewTypes.RESTAURANT -> RestaurantsVH(vm, ViewRestaurantItemV2Binding.inflate(
                    inflater,
                    parent,
                    false
            ))
            ViewTypes.RESTAURANT_REAL_IMAGE_HERO -> RestaurantsRealImageHeroVH(vm, ViewSerpRealImageRestaurantItemBinding.inflate(
                    inflater,
                    parent,
                    false
            ))
            ViewTypes.TITLE -> SectionTitleVH(vm, ViewSectionTitleBinding.inflate(
                    inflater,
                    parent,
                    false
            ))
            ViewTypes.CUISINES_TILES -> CuisineTilesVH(
                    cuisinesVM,
                    ViewCuisinesTilesBinding.inflate(inflater, parent, false)
            )
            ViewTypes.MARKETING_TILES -> MarketingTilesVH(
                    marketingVM,
                    ViewMarketingTilesPagerBinding.inflate(inflater, parent, false),
                    disposables
            )
            ViewTypes.HANDLER -> SectionHandlerVH(ViewSectionHandlerBinding.inflate(
                    inflater,
                    parent,
                    false
            ))
            ViewTypes.HAZARD_MESSAGE -> HazardMessageVH(ViewHazardMessageBinding.inflate(
                    inflater
            ))
            // The empty row is a plain View built in code; its width fills the parent and
            // EmptyViewVH.bind later sets its height and background.
            ViewTypes.EMPTY -> EmptyViewVH(vm, View(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                )
            })
        }
    }

    companion object {
        /**
         * Restaurant rows match on reference.id, so a restaurant whose details change counts as
         * the same row and is updated in place. Any two handler rows always match, other kinds
         * need full equality, and items of different kinds never match.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RestaurantsListItem>() {
            override fun areItemsTheSame(
                    old: RestaurantsListItem,
                    new: RestaurantsListItem
            ): Boolean {
                return when {
                    old is EmptyView && new is EmptyView -> old == new
                    old is HandlerView && new is HandlerView -> true
                    old is HazardMessageView && new is HazardMessageView -> old == new
                    old is MarketingTilesView && new is MarketingTilesView -> old == new
                    old is CuisineTilesView && new is CuisineTilesView -> old == new
                    old is SectionTitleView && new is SectionTitleView -> old == new
                    old is RestaurantView && new is RestaurantView -> old.viewItem.reference.id == new.viewItem.reference.id
                    old is RestaurantHeroView && new is RestaurantHeroView -> old.viewItem.reference.id == new.viewItem.reference.id
                    else -> false
                }
            }

            // Only restaurant rows compare full equality here; every other kind falls back to
            // areItemsTheSame, so once matched it always counts as unchanged.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                    old: RestaurantsListItem,
                    new: RestaurantsListItem
            ): Boolean {
                return if (old is RestaurantView && new is RestaurantView) {
                    old == new
                } else if (old is RestaurantHeroView && new is RestaurantHeroView) {
                    old == new
                } else {
                    areItemsTheSame(old, new)
                }
            }
        }
    }

    /**
     * Both overloads recompute the offset from the incoming list before passing it to the base
     * class; a null list gives an offset of 0.
     */
    override fun submitList(list: List<RestaurantsListItem>?) {
        setRestaurantOffset(list)
        super.submitList(list)
    }

    override fun submitList(list: List<RestaurantsListItem>?, commitCallback: Runnable?) {
        setRestaurantOffset(list)
        super.submitList(list, commitCallback)
    }

    // Index of the first restaurant row, or 0 when there is none.
    private fun setRestaurantOffset(list: List<RestaurantsListItem>?) {
        // Scans from the top and stops at the first RestaurantView or RestaurantHeroView; for
        // example [HandlerView, SectionTitleView, RestaurantView] gives 2.
        restaurantPositionOffset = list.toOption().flatMap { items ->
            var index = 0
            for (item in items) {
                if (item is RestaurantView || item is RestaurantHeroView) return@flatMap index.toOption()
                index++
            }
            None
        }.getOrElse { 0 }
    }

    /**
     * Being sealed lets the when in onBindViewHolder cover every holder type without an else
     * branch.
     */
    sealed class RestaurantListViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        /**
         * Owns a ViewPager2 with its own tiles adapter and a local CompositeDisposable that is
         * cleared on each rebind and on recycle.
         */
        data class MarketingTilesVH(
                val vm: MarketingTilesViewModel,
                val binding: ViewMarketingTilesPagerBinding,
                val disposables: CompositeDisposable
        ) : RestaurantListViewHolder(
                binding.root
        ), StatefulRecyclerView.Stateful {
            private val adapter = MarketingTilesAdapter(vm)
            private val localDisposable = CompositeDisposable()

            init {
                binding.pager.adapter = adapter
                // Keeps three pages on each side of the current page laid out, so neighbouring
                // tiles are ready before they are swiped in.
                binding.pager.offscreenPageLimit = 3
            }

            fun bind(v: MarketingTilesView) {
                // Clears any earlier subscription and callback first, so a reused holder never
                // registers them twice.
                unbind()
                adapter.submitList(v.tiles)
                // Jumps without animation to (1000 * size) / 2; for example 4 tiles give position
                // 2000, and an empty tile list gives 0.
                binding.pager.setCurrentItem(
                        1000 * v.tiles.size / 2,
                        false
                )

                binding.pager.registerOnPageChangeCallback(onPageChangeCallback)
                // Each emission advances the pager by one page with the default smooth scroll.
                localDisposable += vm.switchToNextPage.subscribe {
                    binding.pager.setCurrentItem(binding.pager.currentItem + 1)
                }
                // Adding the local container to the shared one means that disposing the shared
                // container also ends this holder's subscription.
                disposables += localDisposable
            }

            /**
             * dragging records whether the current scroll started with a user drag. When the pager
             * goes idle, the pair (currentItem, dragging) is sent and the flag is reset, so a page
             * change started by switchToNextPage reports false. The settling state is ignored.
             */
            private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                var dragging = false
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            vm.itemSelected.accept(
                                    Tuple2(
                                            binding.pager.currentItem,
                                            dragging
                                    )
                            )
                            dragging = false
                        }
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            vm.userIsDragging.accept(Unit)
                            dragging = true
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
            }

            fun unbind() {
                // clear, unlike dispose, leaves the container usable, which is what lets the next
                // bind subscribe into it again.
                localDisposable.clear()
                binding.pager.unregisterOnPageChangeCallback(onPageChangeCallback)
            }

            /**
             * Saves the raw pager position, for example 2003, and restores it without animation.
             */
            override fun onSaveInstanceState() = SavedState(binding.pager.currentItem)
            override fun onRestoreInstanceState(parcelable: Parcelable) {
                binding.pager.setCurrentItem((parcelable as SavedState).currentItem, false)
            }

            @Parcelize
            data class SavedState(val currentItem: Int) : Parcelable
        }

        /**
         * Adapter, height, decoration and snap helper are set up once per holder in init; doing
         * this in bind would add another decoration on each rebind.
         */
        data class CuisineTilesVH(
            val vm: CuisineTilesViewModel,
            val binding: ViewCuisinesTilesBinding
        ) : RestaurantListViewHolder(binding.root), StatefulRecyclerView.Stateful {
            private val tilesAdapter = CuisineTilesAdapter(vm)

            init {
                binding.recyclerView.apply {
                    adapter = tilesAdapter
                    setLayoutHeight(context.resources.getDimensionPixelSize(R.dimen.vct_tiles_height))
                    addItemDecoration(CuisineTilesDecorator(context.resources))
                }
                LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
            }

            fun bind(item: CuisineTilesView) {
                tilesAdapter.submitItems(item.tiles)
                // backgroundColor is used as a drawable resource id, not as a colour value.
                binding.recyclerView.background = ContextCompat.getDrawable(binding.recyclerView.context, item.backgroundColor)
            }

            /**
             * If there is no layout manager, the empty state is saved and restoring does nothing.
             */
            override fun onSaveInstanceState() = binding.recyclerView.layoutManager?.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE

            override fun onRestoreInstanceState(parcelable: Parcelable) {
                binding.recyclerView.layoutManager?.onRestoreInstanceState(parcelable)
            }
        }

        /**
         * Bind takes the height and the colour resource from the item, and a click sends the item
         * itself to emptyViewClicked.
         */
        data class EmptyViewVH(val vm: RestaurantsViewModel, val view: View) : RestaurantListViewHolder(view) {
            fun bind(v: EmptyView) {
                view.setLayoutHeight(v.height)
                view.background = ContextCompat.getDrawable(view.context, v.color)
                view.setOnClickListener { vm.emptyViewClicked.accept(v) }
            }
        }

        data class SectionTitleVH(
                val vm: RestaurantsViewModel,
                val binding: ViewSectionTitleBinding
        ) : RestaurantListViewHolder(binding.root) {
            /**
             * The clear-sort button is shown only when showClearSort is set, and its listener is
             * replaced on every bind.
             */
            fun bind(item: SectionTitleView) {
                binding.title.run {
                    text = item.title
                    setTextColor(ContextCompat.getColor(context, item.textColor))
                }
                binding.root.background = ContextCompat.getDrawable(binding.root.context, item.backgroundColor)
                binding.clearSort.setVisible(item.showClearSort)
                binding.clearSort.setOnClickListener {
                    vm.clearSortClicked.accept(Unit)
                }
            }
        }

        data class RestaurantsVH(
                val vm: RestaurantsViewModel,
                val binding: ViewRestaurantItemV2Binding
        ) : RestaurantListViewHolder(binding.root) {
            /**
             * position is already offset-adjusted, so the first restaurant reports 0. The click
             * sends the Pair (viewItem, position) captured at bind time.
             */
            fun bind(v: RestaurantView, position: Int) {
                binding.vi = v.viewItem
                binding.extraInfoTextView.setText(v.viewItem.extraInfoText)
                binding.root.setOnClickListener { vm.restaurantButtonClicked.accept(v.viewItem to position) }
            }
        }

        data class RestaurantsRealImageHeroVH(
            val vm: RestaurantsViewModel,
            val binding: ViewSerpRealImageRestaurantItemBinding
        ) : RestaurantListViewHolder(binding.root) {
            /**
             * Same as RestaurantsVH, but the click listener sits on cardView instead of the root
             * view.
             */
            fun bind(v: RestaurantHeroView, position: Int) {
                binding.vi = v.viewItem
                binding.extraInfoTextView.setText(v.viewItem.extraInfoText)
                binding.cardView.setOnClickListener { vm.restaurantButtonClicked.accept(v.viewItem to position) }
            }
        }

        data class HazardMessageVH(
                val binding: ViewHazardMessageBinding
        ) : RestaurantListViewHolder(binding.root) {
            /**
             * Shows only the message text; the hazard row has no click handling.
             */
            fun bind(item: HazardMessageView) {
                binding.vHazardMessage.text = item.message
            }
        }

        data class SectionHandlerVH(
                val binding: ViewSectionHandlerBinding
        ) : RestaurantListViewHolder(binding.root) {

            /**
             * Below Lollipop the block returns early and leaves the handler with its layout
             * defaults. Otherwise the outline rectangle extends radius pixels below the view, so
             * only the top corners look rounded; for example a height of 40 and a radius of 16
             * give a rectangle 56 tall, whose lower corners are clipped away.
             */
            init {
                run {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return@run
                    val radius = binding.root.context.resources.getDimension(R.dimen.checkout_scroll_border_radius)
                    binding.handler.clipToOutline = true
                    binding.handler.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
                        }
                    }
                    binding.handler.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.greyBackgroundLight))
                    binding.marker.setBackgroundResource(R.drawable.grey_bottom_sheet_marker)
                }
            }
        }
    }

    /**
     * The ordinals serve as the RecyclerView view-type ids, so getItemViewType and
     * onCreateViewHolder depend on the same order.
     */
    enum class ViewTypes {
        EMPTY,
        CUISINES_TILES,
        MARKETING_TILES,
        HANDLER,
        TITLE,
        RESTAURANT,
        RESTAURANT_REAL_IMAGE_HERO,
        HAZARD_MESSAGE
    }
}
