/*
 * Renders cuisines as RecyclerView tiles with a name, a background image and a shimmer
 * placeholder. ListAdapter compares submitted ViewAllCuisineTileViewStub lists through
 * DIFF_CALLBACK. Each holder keeps its click and image-load subscriptions in one
 * CompositeDisposable, which is cleared at the start of bind and again on recycling. Taps push the
 * cuisine's reference into the view model's cuisineClicked.
 */
package ca.lorsazo.customer.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either

import ca.lorsazo.customer.view.ViewAllCuisineTileViewStub
import ca.lorsazo.customer.view.ViewAllCuisinesViewModel

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.shimmer.ShimmerFrameLayout
import com.jakewharton.rxbinding2.view.clicks
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.ImageUtilities

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class ViewAllCuisinesTilesAdapter(private val vm: ViewAllCuisinesViewModel) :
    ListAdapter<ViewAllCuisineTileViewStub, ViewAllCuisinesTilesAdapter.ViewAllCuisinesTileViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAllCuisinesTileViewHolder =
        ViewAllCuisinesTileViewHolder(
            vm,
            LayoutInflater.from(parent.context).inflate(R.layout.view_view_all_cuisine_tile, parent, false)
        )

    override fun onBindViewHolder(holder: ViewAllCuisinesTileViewHolder, position: Int) =
        holder.bind(getItem(position))

    /**
     * Stops the holder's click and image-load streams once its view is recycled.
     */
    override fun onViewRecycled(holder: ViewAllCuisinesTileViewHolder) {
        super.onViewRecycled(holder)
        holder.unbind()
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ViewAllCuisineTileViewStub> = object : DiffUtil.ItemCallback<ViewAllCuisineTileViewStub>() {
            // Names act as identity, so two cuisines with equal names look like one row.
            override fun areItemsTheSame(old: ViewAllCuisineTileViewStub, new: ViewAllCuisineTileViewStub): Boolean =
                old.name == new.name

            override fun areContentsTheSame(old: ViewAllCuisineTileViewStub, new: ViewAllCuisineTileViewStub): Boolean =
                old == new
        }
    }

    class ViewAllCuisinesTileViewHolder(val vm: ViewAllCuisinesViewModel, val view: View) : RecyclerView.ViewHolder(view) {
        private val disposable = CompositeDisposable()

        fun bind(cuisine: ViewAllCuisineTileViewStub) {
            // Without this clear, a reused holder would emit both the old and the new reference on
            // one tap.
            unbind()
            val nameLabel = view.findViewById<TextView>(R.id.vvact_name)!!
            nameLabel.text = cuisine.name
            val shimmerLayout = view.findViewById<ShimmerFrameLayout>(R.id.vvact_shimmer)!!
            // Reset on each bind, since an earlier image load may have hidden it.
            shimmerLayout.visibility = View.VISIBLE

            disposable += view.clicks()
                .map { cuisine.reference }
                .subscribe(vm.cuisineClicked)

            // Left is a local resource set directly; Right is a URL whose completed load is mapped
            // to GONE and applied on the main thread to hide the shimmer.
            when (val backgroundUrl = cuisine.background) {
                is Either.Left -> ImageUtilities.setImageResource(view.findViewById<SimpleDraweeView>(R.id.vvact_background)!!,
                        backgroundUrl.a)
                is Either.Right -> disposable += ImageUtilities.setImageUrlWithCompletion(view.findViewById<SimpleDraweeView>(R.id.vvact_background)!!,
                        backgroundUrl.b)
                        .map { View.GONE }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(shimmerLayout::setVisibility)
            }
        }

        fun unbind() {
            // clear, unlike dispose, leaves the CompositeDisposable usable for the next bind.
            disposable.clear()
        }
    }

}
