/*
 * Fills a RecyclerView with cuisine tiles, letting DiffUtil match rows by name and then compare
 * contents. Each view holder gets the view model and feeds tile clicks into its click consumer.
 * Subscriptions for clicks and image loads live in the holder's CompositeDisposable. They are
 * cleared at the start of each bind and when the row is recycled. A tile background is either a
 * URL or a drawable resource id.
 */
package ca.lorsazo.customer.features.cuisine.ui.viewall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import ca.lorsazo.customer.core_android.utils.SimpleDraweeUtils
import com.jakewharton.rxbinding3.view.clicks
import com.lorretor.lorsazo_android.databinding.ViewViewAllCuisineTileBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ViewAllCuisinesTilesAdapter(
    private val vm: ViewAllCuisinesViewModel
) : ListAdapter<ViewAllCuisineTileViewStub, ViewAllCuisinesTilesAdapter.ViewAllCuisinesTileViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ViewAllCuisineTileViewStub>() {
            // Identity rests on the name alone, so two tiles with the same name count as the same
            // row.
            override fun areItemsTheSame(oldItem: ViewAllCuisineTileViewStub, newItem: ViewAllCuisineTileViewStub): Boolean =
                oldItem.name == newItem.name

            // Uses the stub's equals; any difference it reports rebinds that row in place.
            override fun areContentsTheSame(
                oldItem: ViewAllCuisineTileViewStub,
                newItem: ViewAllCuisineTileViewStub
            ): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ViewAllCuisinesTileViewHolder, position: Int) {
        val cuisine = getItem(position)
        holder.bind(cuisine)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAllCuisinesTileViewHolder {
        val binding = ViewViewAllCuisineTileBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewAllCuisinesTileViewHolder(vm, binding)
    }

    /**
     * Clearing here stops click and image-load subscriptions of a row that has left the screen.
     */
    override fun onViewRecycled(holder: ViewAllCuisinesTileViewHolder) {
        super.onViewRecycled(holder)
        holder.unbind()
    }

    class ViewAllCuisinesTileViewHolder(
        val vm: ViewAllCuisinesViewModel,
        val binding: ViewViewAllCuisineTileBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Clear rather than dispose is used, because a disposed CompositeDisposable would drop
         * every later add.
         */
        private val disposable = CompositeDisposable()

        fun bind(cuisine: ViewAllCuisineTileViewStub) {
            // A holder can be rebound to new data without being recycled, so the previous item's
            // subscriptions are dropped first.
            unbind()
            with(binding) {
                vvactName.text = cuisine.name
                // Reset on every bind, since a reused holder may have hidden it for an earlier
                // item.
                vvactShimmer.visibility = View.VISIBLE
                // Each tap sends the bound tile's reference to the view model.
                disposable.add(
                    root.clicks()
                        .map { cuisine.reference }
                        .subscribe(vm.cuisineClicked)
                )
                when (val background = cuisine.background) {
                    // the background is a url: load it and hide the shimmering loading view once it has loaded.
                    is Either.Right -> {
                        // Load completion is moved to the main thread before the shimmer is
                        // hidden, since views are changed only there.
                        disposable.add(
                            SimpleDraweeUtils.setImageUrlWithCompletion(vvactBackground, background.b)
                                .map { View.GONE }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(binding.vvactShimmer::setVisibility)
                        )
                    }
                    // the background is an android drawable resource id: just set it directly.
                    is Either.Left -> {
                        SimpleDraweeUtils.setImageResource(vvactBackground, background.a)
                    }
                }
            }
        }

        fun unbind() {
            disposable.clear()
        }
    }
}
