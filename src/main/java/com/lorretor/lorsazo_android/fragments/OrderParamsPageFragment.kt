/*
 * Builds the order-options list: ASAP and pre-order rows, a section header with an edit toggle, an
 * add-address row, a current-location row with a map preview on pickup pages, and the known
 * addresses. Every selection change ends in updateAdapter, which rebuilds the rows from
 * defaultItems, the location row and addressItems and submits them to OrderParamsAdapter, where
 * DiffCallback decides which rows rebind. The state behind those rows lives in
 * selectedOrderTypeId, selectedAddressId, previousAddressId and editAddressesEnabled, and streams
 * from OrderManager, UserAddressProvider, EditMode and the shared view model drive it. Row clicks
 * return through the adapter's listener lambda. Deletions go through DeleteDialogFragment,
 * onActivityResult and deleteAddress.
 */
package com.lorretor.lorsazo_android.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.address.api.model.UserAddress
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.extensions.toDayOfWeekMonthDayHourMinute
import ca.lorsazo.customer.core_android.extensions.toShortTimeString
import ca.lorsazo.customer.core_android.utils.BitmapUtils
import ca.lorsazo.customer.extras.extensions.openSettings
import ca.lorsazo.customer.extras.utilities.location.UserAddressProvider
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.features.order.model.Restaurant
import ca.lorsazo.customer.features.order.ui.param.OrderParamsViewModel
import ca.lorsazo.customer.features.permissions.notifications.data.Permission
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.features.profile.model.UserProfile
import ca.lorsazo.customer.features.profile.model.toJava
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import ca.lorsazo.customer.fragments.restaurantdetails.RestaurantDetailsFragment
import ca.lorsazo.customer.location.LatLngUtils
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.model.bridge.toJava
import ca.lorsazo.customer.model.bridge.toRestaurantSummary
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.reactive.toOption
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.views.DividerItemDecoration
import com.annimon.stream.Optional
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.api.VolleySkipError
import com.lorretor.lorsazo_android.managers.OrderManager
import com.lorretor.lorsazo_android.subbuilder.StateDialogFragment
import com.lorretor.lorsazo_android.subbuilder.StateFragment
import com.lorretor.lorsazo_android.subbuilder.SubBuilder
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription
import java.util.UUID

/**
 * Page of the order-parameters screen for one OrderType, read from the arguments. It keeps every
 * subscription of its rows and requests in one composite that ends with the view.
 */
class OrderParamsPageFragment : StateFragment() {
    /**
     * Resolved lazily from the parent fragment so the page and its parent share one view model.
     * The first access needs an attached parent, otherwise requireParentFragment throws
     * IllegalStateException.
     */
    private val orderParamsVM: OrderParamsViewModel by lazy { requireParentFragment().getViewModel<OrderParamsViewModel>() }
    /**
     * Process-wide singletons: the address provider also feeds the location row's holder, and
     * EditMode relays the edit-button signal from the section header holder.
     */
    private val userAddressProvider: UserAddressProvider = UserAddressProvider.instance
    private val editModeHelper: EditMode = EditMode.instance

    /**
     * Filled from RestaurantDetailsFragment changes; only updateOrderTypeText reads it, to build
     * the ASAP row text.
     */
    private var restaurant: Optional<Restaurant> = Optional.empty()
    /**
     * Row id to address, rebuilt by updateAddressList. Clicks, deletion and updateLocation use it
     * to get from a row back to its UserAddress.
     */
    private var mapAddresses: Map<String, OrderBasicAddress> = mapOf()
    /**
     * Header, the two order-type rows, the section header and the add-address row, in that order,
     * built once by addDefaultItems. Their text fields are changed in place later.
     */
    private var defaultItems: List<BaseViewModel> = emptyList()
    /**
     * Address rows in display order; updateAdapter reorders this list each time it runs.
     */
    private var addressItems: List<BaseViewItemModel> = emptyList()
    /**
     * Searched by deleteAddress to find the server-side address whose value equals the one shown
     * in the row.
     */
    var userProfileAddresses = emptyList<UserAddress>()

    val sharedManager: OrderManager = OrderManager.getSharedManager()
    private lateinit var viewWarning: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: OrderParamsAdapter

    /**
     * Shared with the adapter. It collects row click subscriptions, location-row subscriptions and
     * pending delete requests, and clear() in onDestroyView unsubscribes all of them while leaving
     * the composite usable for a new view.
     */
    private val compositeSubscription = CompositeSubscription()
    /**
     * Either asapID or preOrderID, chosen by whether OrderManager holds a requested time.
     */
    private var selectedOrderTypeId: String? = null

    /**
     * May hold an address row id, geoLocationID or null. When the location row is selected,
     * previousAddressId names the address row kept on top and flagged as the previous delivery
     * address.
     */
    var selectedAddressId: String? = null
    var previousAddressId: String? = null

    /**
     * Set through deletionInProgress; while true, deleteAddress ignores new calls and the
     * RecyclerView swallows touches.
     */
    var deleteAddressInProgress = false

    private var editAddressesEnabled = false

    /**
     * Scheduler registered under Names.androidMain, used to observe customer profile updates.
     */
    private val scheduler: Scheduler by inject(Names.androidMain)
    private val authentication: Authentication by inject()
    private val permissions: Permissions by inject()

    /**
     * Assigned in onViewCreated. Any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jOrderType: OrderType

    companion object {
        /**
         * Random ids made once when the companion is first used and stable for the process. Rows
         * keep the same identity across rebuilt lists, so DiffCallback matches them.
         */
        val asapID: String = UUID.randomUUID().toString()
        val preOrderID: String = UUID.randomUUID().toString()
        /**
         * Used as the id of the current-location row, and also of the address row that
         * updateAddressList builds from the shared customer address.
         */
        val geoLocationID: String = UUID.randomUUID().toString()

        /**
         * Request code that DeleteDialogFragment reports on confirm; onActivityResult matches it
         * to start the deletion.
         */
        private const val REQUEST_CODE_DELETE_ADDRESS = 1003
        /**
         * Request code for the add-address screen, which is launched from the parent fragment.
         */
        const val REQUEST_CODE_ADD_ADDRESS = 1002
        const val ORDER_TYPE_KEY = "orderType"
        /**
         * Tag of the map fragment that the location row adds; onPause and onResume use it to find
         * that fragment.
         */
        const val MAP_VIEW_TAG = "SupportMapFragment"
    }

    /**
     * One-shot toggle relay. configureEditMode emits a value and then empty, so the
     * BehaviorSubject keeps empty as its latest value. A subscriber that arrives later gets only
     * that empty value, which the fragment ignores, and the toggle is not repeated.
     */
    class EditMode {
        private val editAddressObservable: BehaviorSubject<Optional<Boolean>> = BehaviorSubject.create(Optional.empty<Boolean>())

        fun configureEditMode() {
            editAddressObservable.onNext(Optional.of(true))
            editAddressObservable.onNext(Optional.empty())
        }

        /**
         * Delivers on the Android main thread, so the subscriber may change views directly.
         */
        fun getEditAddressObservable() = editAddressObservable.observeOn(AndroidSchedulers.mainThread())

        companion object {
            // Single instance created on first access; every page and every
            // OrderEditAddressesHolder share it.
            @JvmStatic
            val instance: EditMode by lazy { EditMode() }
        }
    }

    /**
     * Confirmation dialog that reports its choice by calling the target fragment's
     * onActivityResult directly, with its whole arguments bundle wrapped under ARGS_KEY. It needs
     * arguments from newInstance and a target fragment; without either, the non-null assertions
     * throw.
     */
    class DeleteDialogFragment : StateDialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val bundle = arguments

            val builder = AlertDialog.Builder(requireActivity())

            builder.setMessage(bundle!!.getInt(MESSAGE_KEY))
            // Confirm always reports REQUEST_CODE_DELETE_ADDRESS with RESULT_OK, whatever request
            // code the target was set with.
            builder.setPositiveButton(R.string.fya_delete_button) { _, _ ->
                val intent = Intent()
                intent.putExtra(ARGS_KEY, arguments)
                targetFragment!!.onActivityResult(REQUEST_CODE_DELETE_ADDRESS, Activity.RESULT_OK, intent)
            }
            // Cancel reports RESULT_CANCELED, which onActivityResult here ignores, so nothing
            // changes.
            builder.setNegativeButton(android.R.string.cancel) { _, _ ->
                val intent = Intent()
                intent.putExtra(ARGS_KEY, arguments)
                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, intent)
            }

            return builder.create()
        }

        companion object {
            const val ARGS_KEY = "args"
            const val ITEM_ID_KEY = "itemId"
            const val MESSAGE_KEY = "message"
            const val TAG = "DeleteDialogFragment"

            /**
             * The item id travels in the arguments and comes back inside the result Intent, so the
             * target knows which row to delete.
             */
            fun newInstance(message: Int, itemId: String): DeleteDialogFragment {
                val dialog = DeleteDialogFragment()
                val args = Bundle()
                args.putInt(MESSAGE_KEY, message)
                args.putString(ITEM_ID_KEY, itemId)
                dialog.arguments = args
                return dialog
            }
        }
    }

    /**
     * Pairs a list-row id with the address it shows; the id can differ from the address's own
     * server id.
     */
    class OrderBasicAddress(var id: String, val address: UserAddress)

    /**
     * ListAdapter over SelectableViewModel rows, rebuilt and submitted whole by updateAdapter. The
     * listener receives the clicked row's id and model, and subscriptions go into the fragment's
     * composite so they end with its view.
     */
    class OrderParamsAdapter(private val context: Context, private val fragmentManager: androidx.fragment.app.FragmentManager, private val compositeSubscription: CompositeSubscription,
                             private val listener: (String, BaseViewModel) -> Unit) : ListAdapter<SelectableViewModel, OrderParamsAdapter.BaseViewHolder>(OrderParamsAdapter.DiffCallback()) {
        /**
         * View-type codes for getItemViewType and onCreateViewHolder; HEADER also serves as the
         * fallback layout.
         */
        enum class ItemsType(val value: Int) {
            HEADER(0),
            TYPE(1),
            ADD_ADDRESS(2),
            GEO_ADDRESS(3),
            ADDRESS(4),
            EDIT_ADDRESSES(5);
        }

        /**
         * Theme colours are resolved once when the adapter is created, so a theme change only
         * shows up in a new adapter.
         */
        private val defaultColor = context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.content_default)
        private val subduedColor = context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.content_subdued)
        private val disabledColor = context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.content_disabled)

        /**
         * The when has no else branch, so each model subtype must map to exactly one view type
         * here.
         */
        override fun getItemViewType(position: Int): Int {
            return when (getItem(position).model) {
                is BaseViewModel.HeaderViewModel -> {
                    ItemsType.HEADER.value
                }
                is BaseViewItemModel.OrderTypeModel -> {
                    ItemsType.TYPE.value
                }
                is BaseViewItemModel.OrderAddressModel -> {
                    ItemsType.ADDRESS.value
                }
                is BaseViewItemModel.OrderAddAddressModel -> {
                    ItemsType.ADD_ADDRESS.value
                }
                is BaseViewItemModel.OrderGetLocationModel -> {
                    ItemsType.GEO_ADDRESS.value
                }
                is BaseViewSectionHeaderModel.OrderEditAddressesModel -> {
                    ItemsType.EDIT_ADDRESSES.value
                }
            }
        }

        /**
         * Type, add-address and address rows share one layout and differ only in the holder class.
         * Any other code, HEADER included, inflates the header layout, whose root must be a
         * FrameLayout for the cast to succeed.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                ItemsType.TYPE.value -> {
                    val viewTypeGroup = LayoutInflater.from(parent.context).inflate(R.layout.view_order_params, parent, false) as ViewGroup
                    OrderTypeHolder(context, fragmentManager, viewTypeGroup)
                }
                ItemsType.EDIT_ADDRESSES.value -> {
                    val viewHeaderGroup = LayoutInflater.from(parent.context).inflate(R.layout.view_order_params_edit_addresses, parent, false) as ViewGroup
                    OrderEditAddressesHolder(context, fragmentManager, viewHeaderGroup)
                }
                ItemsType.ADD_ADDRESS.value -> {
                    val viewAddGroup = LayoutInflater.from(parent.context).inflate(R.layout.view_order_params, parent, false) as ViewGroup
                    OrderAddAddressHolder(context, fragmentManager, viewAddGroup)
                }
                ItemsType.GEO_ADDRESS.value -> {
                    val viewGeoGroup = LayoutInflater.from(parent.context).inflate(R.layout.view_order_params_geolocation, parent, false) as ViewGroup
                    OrderGetLocationHolder(context, fragmentManager, viewGeoGroup)
                }
                ItemsType.ADDRESS.value -> {
                    val viewAddressGroup = LayoutInflater.from(parent.context).inflate(R.layout.view_order_params, parent, false) as ViewGroup
                    OrderAddressHolder(context, fragmentManager, viewAddressGroup)
                }
                else -> {
                    val viewHeaderGroup = LayoutInflater.from(parent.context).inflate(R.layout.view_order_params_header, parent, false) as FrameLayout
                    HeaderViewHolder(context, fragmentManager, viewHeaderGroup)
                }
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = getItem(position)

            // Location rows subscribe on bind, and a rebind keeps the live subscription. It goes
            // into the shared composite so onDestroyView ends it.
            if (holder is OrderGetLocationHolder) {
                val subscription = holder.subscribeCustomerAddress()
                subscription?.let { compositeSubscription.add(it) }
            }

            // Header rows have no bound content.
            when (item.model) {
                is BaseViewModel.HeaderViewModel -> {
                }
                is BaseViewItemModel -> {
                    // Item rows get the selection, edit-mode and previous-address flags; only
                    // address rows use the last flag.
                    updateContent(holder, item.model, item.selected, item.editMode, item.isPreviousDeliveryAddress)
                }
                is BaseViewSectionHeaderModel.OrderEditAddressesModel -> {
                    updateAddressSectionHeader(holder, item.model)
                }
            }
        }

        /**
         * Ends the recycled holder's click subscription and drops it from the composite, which
         * stops the composite from growing as rows scroll.
         */
        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)
            compositeSubscription.remove(holder.unsubscribeFromClicks())

            // A recycled location row also stops listening for addresses and clears its map, so
            // the next bind starts from a fresh marker.
            if (holder is OrderGetLocationHolder) {
                holder.unsubscribeCustomerAddress()
            }
        }

        /**
         * Returns silently when the holder is not a SectionViewHolder, so a mismatched view type
         * only leaves the row unbound.
         */
        private fun updateAddressSectionHeader(holder: BaseViewHolder, model: BaseViewSectionHeaderModel) {
            val sectionHolder = holder as? SectionViewHolder ?: return

            when (model) {
                is BaseViewSectionHeaderModel.OrderEditAddressesModel -> {
                    sectionHolder.title.text = model.leftText
                    sectionHolder.action.text = model.rightText
                }
            }
        }

        /**
         * Binds in three passes: text and height, then the edit-mode styling, then click wiring.
         * Holders that are not IconRadioViewHolder are skipped.
         */
        private fun updateContent(holder: BaseViewHolder, model: BaseViewModel, selected: Boolean, editMode: Boolean, isPreviousDeliveryAddress: Boolean) {
            val iconHolder = holder as? IconRadioViewHolder ?: return

            when (model) {
                is BaseViewItemModel -> {
                    iconHolder.title.text = model.text
                    iconHolder.radio.isChecked = selected
                    iconHolder.icon.setImageResource(model.icon)

                    when (model) {
                        is BaseViewItemModel.OrderGetLocationModel -> {
                            iconHolder.description.text = ""
                            iconHolder.description.visibility = View.GONE
                        }
                        is BaseViewItemModel.OrderAddressModel -> {
                            iconHolder.description.text = model.description
                            iconHolder.description.visibility = View.VISIBLE

                            // Holders are reused across row kinds, so each kind sets its height on
                            // every bind; otherwise a recycled address holder would keep the
                            // taller height.
                            iconHolder.itemView.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.view_order_params_height_with_description)
                        }
                        else -> {
                            iconHolder.description.text = ""
                            iconHolder.description.visibility = View.GONE

                            iconHolder.itemView.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.view_order_params_height)
                        }
                    }

                    when (model) {
                        is BaseViewItemModel.OrderAddressModel -> {
                            // Example: in edit mode, an unselected row that is not the previous
                            // address shows its delete icon and stays enabled. A selected or
                            // previous row hides the icon, turns grey and is disabled. Since
                            // updateAdapter flags the first address row as previous, that row can
                            // never be deleted.
                            val addressHolder = iconHolder as OrderAddressHolder
                            addressHolder.delete.setImageResource(model.delete)
                            addressHolder.delete.visibility = if (editMode && !selected && !isPreviousDeliveryAddress) View.VISIBLE else View.GONE
                            iconHolder.radio.visibility = if (editMode) View.INVISIBLE else View.VISIBLE
                            iconHolder.icon.setColorFilter(if (editMode) disabledColor else subduedColor)
                            iconHolder.title.setTextColor(if ((selected || isPreviousDeliveryAddress) && editMode) disabledColor else defaultColor)
                            iconHolder.description.setTextColor(if ((selected || isPreviousDeliveryAddress) && editMode) disabledColor else subduedColor)
                            // The later tint call replaces the earlier one, so in edit mode the
                            // icon turns disabled only on the selected or previous row.
                            iconHolder.icon.setColorFilter(if ((selected || isPreviousDeliveryAddress) && editMode) disabledColor else subduedColor)
                            iconHolder.itemView.isEnabled = (!selected && !isPreviousDeliveryAddress) || !editMode
                        }
                        else -> {
                            // The order-type, add-address and location rows are greyed out and
                            // disabled as a whole while editing addresses.
                            iconHolder.radio.setTextColor(if (editMode) disabledColor else subduedColor)
                            iconHolder.radio.isEnabled = !editMode
                            iconHolder.title.setTextColor(if (editMode) disabledColor else defaultColor)
                            iconHolder.icon.setColorFilter(if (editMode) disabledColor else subduedColor)
                            iconHolder.itemView.isEnabled = !editMode

                            when (model) {
                                is BaseViewItemModel.OrderAddAddressModel -> {
                                    // The add-address row never shows a radio button, in or out of
                                    // edit mode.
                                    iconHolder.radio.visibility = View.INVISIBLE
                                    iconHolder.title.setTextColor(if (editMode) disabledColor else defaultColor)
                                }
                                else -> {}
                            }
                        }
                    }

                    when (model) {
                        is BaseViewItemModel.OrderGetLocationModel -> {
                            (iconHolder as OrderGetLocationHolder).updateContent(selected, editMode)
                            iconHolder.itemView.isFocusable = !selected
                            iconHolder.itemView.isClickable = !selected

                            if (!selected) {
                                compositeSubscription.add(holder.subscribeToClicks(BaseViewHolder.THROTTLE_MEDIUM) {
                                    listener(model.id, model)
                                })
                            }

                            // Set last so edit mode disables the location row whatever the earlier
                            // passes set.
                            iconHolder.itemView.isEnabled = !editMode
                        }
                        else -> {
                            // The add-address row uses the longer throttle window because its
                            // click opens another screen; other rows use the medium one.
                            compositeSubscription.add(holder.subscribeToClicks(if (model is BaseViewItemModel.OrderAddAddressModel) BaseViewHolder.THROTTLE_LONG else BaseViewHolder.THROTTLE_MEDIUM) {
                                listener(model.id, model)
                            })
                        }
                    }
                }
                else -> {}
            }
        }

        /**
         * Holds one click subscription per holder. subscribeToClicks makes a new one only when
         * none exists or the last one has ended, so repeated binds reuse the live subscription.
         */
        open class BaseViewHolder(val context: Context, val fragmentManager: androidx.fragment.app.FragmentManager, parentView: ViewGroup) : RecyclerView.ViewHolder(parentView) {
            var clickSubscription: Subscription? = null

            fun subscribeToClicks(throttle: Long = 0L, action: () -> Unit): Subscription? {
                if (clickSubscription == null || clickSubscription?.isUnsubscribed == true) {
                    // itemView.clicks yields an RxJava 2 source. It is bridged to RxJava 1 with
                    // LATEST backpressure so it fits the RxJava 1 CompositeSubscription.
                    clickSubscription = RxJavaInterop.toV1Observable(itemView.clicks(throttle), BackpressureStrategy.LATEST).subscribe { action() }
                }
                return clickSubscription
            }

            /**
             * Returns the subscription it ended so the adapter can remove it from the composite.
             * The field keeps pointing at it, and the next subscribeToClicks sees it unsubscribed
             * and creates a new one.
             */
            fun unsubscribeFromClicks(): Subscription? {
                clickSubscription?.unsubscribe()
                return clickSubscription
            }

            companion object {
                /**
                 * Throttle windows passed to itemView.clicks.
                 */
                const val THROTTLE_MEDIUM = 500L
                const val THROTTLE_LONG = 2000L
            }
        }

        class HeaderViewHolder(context: Context, fragmentManager: androidx.fragment.app.FragmentManager, parentView: ViewGroup) : BaseViewHolder(context, fragmentManager, parentView)

        /**
         * The lookups assert non-null, so every layout bound to these holders, the geolocation
         * layout included, must contain these four ids.
         */
        open class IconRadioViewHolder(context: Context, fragmentManager: androidx.fragment.app.FragmentManager, parentView: ViewGroup) : BaseViewHolder(context, fragmentManager, parentView) {
            var icon: ImageView = parentView.findViewById<ImageView>(R.id.fop_icon)!!
            var title: TextView = parentView.findViewById<TextView>(R.id.fop_title)!!
            var radio: MaterialRadioButton = parentView.findViewById<MaterialRadioButton>(R.id.fop_radio)!!
            var description: TextView = parentView.findViewById<TextView>(R.id.fop_description)!!
        }

        open class SectionViewHolder(context: Context, fragmentManager: androidx.fragment.app.FragmentManager, parentView: ViewGroup) : BaseViewHolder(context, fragmentManager, parentView) {
            var title: TextView = parentView.findViewById<TextView>(R.id.fop_title)!!
            var action: Button = parentView.findViewById<Button>(R.id.fop_action)!!
        }

        class OrderTypeHolder(context: Context, fragmentManager: androidx.fragment.app.FragmentManager, parentView: ViewGroup) : IconRadioViewHolder(context, fragmentManager, parentView)

        class OrderAddAddressHolder(context: Context, fragmentManager: androidx.fragment.app.FragmentManager, parentView: ViewGroup) : IconRadioViewHolder(context, fragmentManager, parentView)

        class OrderAddressHolder(context: Context, fragmentManager: androidx.fragment.app.FragmentManager, parentView: ViewGroup) : IconRadioViewHolder(context, fragmentManager, parentView) {
            var delete: ImageView = parentView.findViewById<ImageView>(R.id.fop_delete)!!
        }

        /**
         * Shares the fop_action button with SectionViewHolder. A tap only fires the EditMode
         * signal; the fragment flips edit mode and rebinds.
         */
        class OrderEditAddressesHolder(context: Context, fragmentManager: androidx.fragment.app.FragmentManager, parentView: ViewGroup) : SectionViewHolder(context, fragmentManager, parentView) {
            private val btnEditAddresses: Button = parentView.findViewById<Button>(R.id.fop_action)!!

            init {
                btnEditAddresses.setOnClickListener { EditMode.instance.configureEditMode() }
            }
        }

        /**
         * Current-location row with a small static map. The address arrives from
         * UserAddressProvider, and the map fragment is created only when the row is shown
         * selected.
         */
        class OrderGetLocationHolder(context: Context, fragmentManager: androidx.fragment.app.FragmentManager, parentView: ViewGroup) : IconRadioViewHolder(context, fragmentManager, parentView) {
            enum class State {
                IDLE, VALID_ADDRESS, LOADING_ADDRESS, EDIT_MODE_GPS_SELECTED, EDIT_MODE_GPS_NOT_SELECTED
            }

            private val defaultColor = context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.content_default)
            private val subduedColor = context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.content_subdued)
            private val disabledColor = context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.content_disabled)

            private val userAddressProvider: UserAddressProvider = UserAddressProvider.instance

            private var address: UserAddress? = null
            private var googleMap: GoogleMap? = null
            private var marker: Marker? = null

            private val btnRefresh: MaterialButton = parentView.findViewById<MaterialButton>(R.id.fop_refresh_button)!!
            private val radioLoading: ProgressBar = parentView.findViewById<ProgressBar>(R.id.fop_loading)!!
            private val mapContainer: FrameLayout = parentView.findViewById<FrameLayout>(R.id.fop_map_container)!!
            private val locationIcon: ImageView = parentView.findViewById<ImageView>(R.id.fop_icon)!!

            /**
             * Remembers the last bound selection so address updates only move the map while the
             * row is selected.
             */
            private var selected = false
            private var addressObservable: Subscription? = null

            init {
                // Shows the loading state and asks the provider to resolve the device address; the
                // result arrives through subscribeCustomerAddress.
                btnRefresh.setOnClickListener {
                    updateViewWithLocation(State.LOADING_ADDRESS)
                    userAddressProvider.getCurrentLocationAddress(context)
                }
            }

            /**
             * Adds a new SupportMapFragment into this row's container through the adapter's
             * fragment manager. The commit allows state loss so a late bind does not throw. Once
             * the map is ready, it clears old markers, disables gestures, the toolbar and the
             * location button, and places the camera.
             */
            private fun initGoogleMap() {
                val mapFragment = SupportMapFragment.newInstance()
                fragmentManager.beginTransaction().add(R.id.fop_map_container, mapFragment, MAP_VIEW_TAG).commitAllowingStateLoss()

                mapFragment.getMapAsync { map ->
                    googleMap = map

                    marker = null
                    googleMap?.clear()
                    googleMap?.setOnMarkerClickListener { false }
                    googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.default_map_style))
                    // The my-location layer needs the location permission to be granted when this
                    // runs.
                    googleMap?.isMyLocationEnabled = true
                    googleMap?.uiSettings?.isMapToolbarEnabled = false
                    googleMap?.uiSettings?.setAllGesturesEnabled(false)
                    googleMap?.uiSettings?.isMyLocationButtonEnabled = false

                    updateMapPosition()
                }
            }

            /**
             * Does nothing until both an address and a ready map exist, so the address and
             * map-ready callbacks can arrive in either order. An address without coordinates falls
             * back to DEFAULT_LATLNG at zoom 16.
             */
            private fun updateMapPosition() {
                if (address == null || googleMap == null) return

                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(address!!.latLng ?: LatLngUtils.DEFAULT_LATLNG, 16f))

                if (marker == null) {
                    val size = context.resources.getDimensionPixelSize(R.dimen.view_order_params_pin_size)
                    val customerIcon = BitmapUtils.getBitmapFromVectorDrawableWithSize(context, R.drawable.ic_pin_customer, size)

                    // The marker is created once and then moved. A vertical anchor of 1.12 puts
                    // the anchor point below the bitmap's bottom edge, so the pin is drawn
                    // slightly above the location, and zIndex 10 keeps it above other markers.
                    marker = googleMap?.addMarker(MarkerOptions().zIndex(10f).anchor(0.5f, 1.12f)
                            .position(address!!.latLng ?: LatLngUtils.DEFAULT_LATLNG)
                            .icon(BitmapDescriptorFactory.fromBitmap(customerIcon))
                    )
                } else {
                    marker!!.position = address!!.latLng ?: LatLngUtils.DEFAULT_LATLNG
                }

                updateViewWithLocation(State.VALID_ADDRESS)
            }

            /**
             * Maps each state to radio, spinner, refresh button, map and title styling.
             * LOADING_ADDRESS leaves the refresh button and map visibility as they were.
             */
            private fun updateViewWithLocation(state: State) {
                when (state) {
                    State.IDLE -> {
                        radio.visibility = View.VISIBLE

                        radioLoading.visibility = View.GONE
                        btnRefresh.visibility = View.GONE
                        mapContainer.visibility = View.GONE

                        title.setTextColor(defaultColor)
                        title.text = context.getString(R.string.fop_current_location)
                        locationIcon.setColorFilter(subduedColor)
                    }
                    State.LOADING_ADDRESS -> {
                        radio.visibility = View.INVISIBLE

                        radioLoading.visibility = View.VISIBLE

                        title.setTextColor(defaultColor)
                        title.text = context.getString(R.string.fop_getting_your_location)
                        locationIcon.setColorFilter(subduedColor)
                    }
                    State.VALID_ADDRESS -> {
                        radio.visibility = View.VISIBLE

                        radioLoading.visibility = View.GONE
                        btnRefresh.visibility = View.VISIBLE
                        mapContainer.visibility = View.VISIBLE

                        title.setTextColor(defaultColor)
                        title.text = address?.displayAddress ?: context.getString(R.string.fop_current_location)
                        locationIcon.setColorFilter(subduedColor)
                    }
                    State.EDIT_MODE_GPS_SELECTED -> {
                        radio.visibility = View.INVISIBLE

                        radioLoading.visibility = View.GONE
                        btnRefresh.visibility = View.GONE
                        mapContainer.visibility = View.GONE

                        title.setTextColor(disabledColor)
                        title.text = address?.displayAddress ?: context.getString(R.string.fop_current_location)
                        locationIcon.setColorFilter(disabledColor)
                    }
                    State.EDIT_MODE_GPS_NOT_SELECTED -> {
                        radio.visibility = View.INVISIBLE

                        radioLoading.visibility = View.GONE
                        btnRefresh.visibility = View.GONE
                        mapContainer.visibility = View.GONE

                        title.setTextColor(disabledColor)
                        title.text = context.getString(R.string.fop_current_location)
                        locationIcon.setColorFilter(disabledColor)
                    }
                }
            }

            fun subscribeCustomerAddress(): Subscription? {
                // A rebind without recycling keeps the live subscription instead of stacking another.
                if (addressObservable?.isUnsubscribed == false) return addressObservable
                // skip(1) drops the first emission, so only later address changes reach the row.
                // While the row is unselected, a new address is only stored; once selected, it
                // creates the map or moves the marker. Errors are logged and end this
                // subscription.
                addressObservable = userAddressProvider.getCustomerAddressObservable().skip(1).subscribe({ result ->
                    address = result.orElse(null)
                    if (selected) {
                        if (googleMap == null) {
                            initGoogleMap()
                        } else {
                            updateMapPosition()
                        }
                    }
                }, { Timber.e(it) })

                return addressObservable
            }

            /**
             * Resets the marker and clears the map, but keeps the map reference, so the next
             * updateMapPosition adds a fresh marker to the same map.
             */
            fun unsubscribeCustomerAddress() {
                addressObservable?.unsubscribe()
                marker = null
                googleMap?.clear()
            }

            /**
             * Chooses the state from the flags. For example, selected and not in edit mode with no
             * address yet shows loading and requests the location. With an address but no map, it
             * shows loading and creates the map, whose callback ends in VALID_ADDRESS.
             */
            fun updateContent(selected: Boolean, editMode: Boolean) {
                this.selected = selected
                when {
                    editMode && selected -> updateViewWithLocation(State.EDIT_MODE_GPS_SELECTED)
                    editMode && !selected -> updateViewWithLocation(State.EDIT_MODE_GPS_NOT_SELECTED)
                    !selected -> updateViewWithLocation(State.IDLE)
                    address == null -> {
                        updateViewWithLocation(State.LOADING_ADDRESS)
                        userAddressProvider.getCurrentLocationAddress(context)
                    }
                    googleMap == null -> {
                        updateViewWithLocation(State.LOADING_ADDRESS)
                        initGoogleMap()
                    }
                    else -> updateMapPosition()
                }
            }
        }

        /**
         * Rows are the same item when their model class and id match. Their content differs only
         * when a flag changes or, for order-type rows, the text changes. An edit-mode toggle
         * changes the flag on every row, so all of them rebind, and the section header then picks
         * up its new texts.
         */
        class DiffCallback : DiffUtil.ItemCallback<SelectableViewModel>() {
            override fun areItemsTheSame(oldItem: SelectableViewModel, newItem: SelectableViewModel): Boolean {
                if (oldItem.model::class.java != newItem.model::class.java) return false
                if (oldItem.id != newItem.id) return false

                return true
            }

            override fun areContentsTheSame(oldItem: SelectableViewModel, newItem: SelectableViewModel): Boolean {
                if (oldItem.selected != newItem.selected) return false
                if (oldItem.editMode != newItem.editMode) return false
                if (oldItem.isPreviousDeliveryAddress != newItem.isPreviousDeliveryAddress) return false

                // updateAdapter submits copies of the order-type models. The old list keeps the
                // previous text while defaultItems is changed in place, so this text comparison
                // can see a change.
                return !(oldItem.model is BaseViewItemModel.OrderTypeModel && (oldItem.model as BaseViewItemModel).text != (newItem.model as BaseViewItemModel).text)
            }
        }
    }

    /**
     * One row as submitted to the adapter: a model plus the flags the holder styles by; id is
     * matched by DiffCallback.
     */
    data class SelectableViewModel(val id: String, val selected: Boolean = false, val model: BaseViewModel, val editMode: Boolean = false,
                                   val isPreviousDeliveryAddress: Boolean = false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_order_params_page, container, false)

        return root
    }

    /**
     * Ends click, location and pending delete subscriptions together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        compositeSubscription.clear()
    }

    /**
     * Calls the map fragment's onPause and onResume directly, when a location row has added one.
     */
    override fun onPause() {
        childFragmentManager.findFragmentByTag(MAP_VIEW_TAG)?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        childFragmentManager.findFragmentByTag(MAP_VIEW_TAG)?.onResume()
    }

    /**
     * Wires the streams that change the page after setup: restaurant changes, requested time,
     * shared customer address, edit toggles and, for pickup, provider addresses. It then loads
     * addresses from OrderManager when logged out, or follows profile updates when logged in. It
     * reads jOrderType, so it needs onViewCreated to have run first.
     */
    override fun setupSubscriptions(): Set<SubBuilder<*>> {
        val subBuilders = super.setupSubscriptions()

        (parentFragment?.parentFragment as? RestaurantDetailsFragment)?.let { parentFragment ->
            disposables += parentFragment.restaurantChanges.subscribe {
                // A new restaurant only changes the order-type texts, which updateOrderType then
                // resubmits.
                restaurant = Optional.ofNullable(Restaurant.withSummary(it.toRestaurantSummary().toJava()))

                updateOrderType()
            }
        }

        // skip(1) ignores the current value; onViewCreated already set the initial order type from
        // requestedTime.
        subBuilders.add(SubBuilder<Optional<RequestedTime>>()
                .setOnNext { updateOrderType() }
                .setPersistentObservableAndSubscribe(sharedManager.requestedTimeObservable.skip(1)))

        // Later customer address changes go through updateLocation, which may move the selection
        // to the matching row.
        subBuilders.add(SubBuilder<Optional<UserAddress>>(this, UserAddress::class.java)
                .setOnNext { updateLocation() }
                .setPersistentObservableAndSubscribe(sharedManager.customerAddressObservable.skip(1)))

        subBuilders.add(SubBuilder<Optional<Boolean>>(this, Boolean::class.java)
                .setOnNext {
                    // Only non-empty signals toggle the mode; the empty value that EditMode emits
                    // right after, and replays to new subscribers, is ignored.
                    if (!(it as Optional<*>).isEmpty()) {
                        setEditAddressesMode(!editAddressesEnabled)
                    }
                }
                .setPersistentObservableAndSubscribe(editModeHelper.getEditAddressObservable()))

        if (jOrderType == OrderType.PICKUP) {
            subBuilders.add(SubBuilder<Optional<UserAddress>>(this, UserAddress::class.java)
                    .setOnNext { updateUserAddressFromProvider() }
                    .setPersistentObservableAndSubscribe(userAddressProvider.getCustomerAddressObservable().skip(1)))
        }

        if(!SkipApi.getApi().isUserLoggedIn()) {
            updateAddressList()
        } else {
            // Logged-in users get their address list through profile updates, observed on the
            // injected main scheduler.
            disposables += authentication.customerLive
                    .map { it.toJava() }
                    .observeOn(scheduler)
                    .subscribe { profile ->
                        if (profile is UserProfile) {
                            UserProfileHandler(this)(profile)
                        }
                    }
        }
        return subBuilders
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the page defaults to DELIVERY. Arguments that exist but lack
        // ORDER_TYPE_KEY make the cast of null to OrderType throw.
        jOrderType = arguments?.let { it.get(ORDER_TYPE_KEY) as OrderType } ?: OrderType.DELIVERY

        // Routes each row click by model type; header and section rows fall through with no
        // action.
        viewAdapter = OrderParamsAdapter(requireContext(), childFragmentManager, compositeSubscription) { id, item ->
            when (item) {
                is BaseViewItemModel.OrderTypeModel -> {
                    clickOrderType(id)
                }
                is BaseViewItemModel.OrderAddAddressModel -> {
                    clickAddAddress()
                }
                is BaseViewItemModel.OrderAddressModel -> {
                    clickModifyAddress(id)
                }
                is BaseViewItemModel.OrderGetLocationModel -> {
                    clickCurrentLocation(id)
                }
                else -> {}
            }
        }

        viewWarning = view.findViewById<TextView>(R.id.fop_warning)!!
        viewWarning.visibility = View.GONE

        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            setHasFixedSize(false)
            adapter = viewAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, R.drawable.line_divider))
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                // Blocks touches while an address is being deleted or the parent consumes back presses
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // onBackPressedConsume is asked again on every intercepted touch; without an
                    // OrderParamsFragment parent, only the delete flag decides.
                    if (!deleteAddressInProgress && ((parentFragment as? OrderParamsFragment)?.let { !it.onBackPressedConsume() } ?: true)) {
                        return false
                    }
                    return true
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            })
        }

        // Initial order-type selection; later changes arrive through updateOrderType.
        selectedOrderTypeId = if (sharedManager.requestedTime.isEmpty) { asapID } else { preOrderID }

        // Builds the fixed rows but does not submit them; they appear on the next updateAdapter
        // call.
        addDefaultItems()

        if (jOrderType == OrderType.PICKUP) {
            // On pickup pages, view-model requests to use the current location repeat the
            // location-row click, and location errors open the settings dialog.
            disposables += orderParamsVM.getCurrentLocation.subscribe {
                clickCurrentLocation(geoLocationID)
            }

            disposables += orderParamsVM.showLocationError.subscribe {
                showLocationErrorDialog()
            }
        }
    }

    /**
     * In edit mode an address tap asks to delete it; otherwise it selects the address.
     */
    private fun clickModifyAddress(id: String) {
        if (editAddressesEnabled) {
            showDeleteDialog(id)
        } else {
            clickChangeAddress(id)
        }
    }

    private fun clickOrderType(id: String) {
        when (id) {
            // Tapping ASAP clears the requested time only when ASAP is not already selected; the
            // resulting requestedTime emission then reselects the row through updateOrderType.
            asapID -> {
                if (selectedOrderTypeId != id) sharedManager.requestedTime = Optional.empty()
            }
            preOrderID -> {
                // Pre-order opens the time picker; the row only becomes selected once a requested
                // time is emitted.
                ChooseTimeSelectorDialogFragment.create(parentFragmentManager, false)
            }
        }
    }

    /**
     * Selects the tapped address, remembers the previous one and resubmits. Tapping the current
     * selection again does nothing.
     */
    internal fun clickChangeAddress(id: String) {
        if (selectedAddressId != id) {
            previousAddressId = selectedAddressId
            selectedAddressId = id
            updateAdapter()

            // The 300 ms delay gives the list diff time to apply first. Position 5, the count of
            // default rows, is the location row on pickup pages and otherwise the first address
            // row, where updateAdapter has just moved the selection.
            recyclerView.postDelayed({
                recyclerView.smoothScrollToPosition(Math.max(defaultItems.size, 0))
            }, 300)

            // Only rows found in mapAddresses push their address to the shared view model.
            mapAddresses[id]?.address?.let { userAddress ->
                setCurrentUserAddress(userAddress)
            }
        }
    }

    /**
     * Launched from the parent fragment, so the result is delivered to the parent's
     * onActivityResult. The slide-in transition is applied right after starting.
     */
    private fun clickAddAddress() {
        val activity = this.activity

        activity?.let {
            val intent = MainActivity.newIntent(
                    it, MainActivity.Source.RESTAURANT, MainActivity.Destination.ADDRESS_SELECTION)
            parentFragment?.startActivityForResult(intent, REQUEST_CODE_ADD_ADDRESS)
            it.overridePendingTransition(ca.lorsazo.customer.uikit.R.anim.enter_from_right, ca.lorsazo.customer.uikit.R.anim.exit_to_left)
        }
    }

    private fun clickCurrentLocation(id: String) {
        // Without the location permission the click is handed to the view model and the selection
        // stays as it is; a later getCurrentLocation emission calls this method again.
        if (!hasLocationPermission) {
            orderParamsVM.currentLocationClicked.accept(Unit)
            return
        }
        if (selectedAddressId != id) {
            previousAddressId = selectedAddressId
            selectedAddressId = id
            updateAdapter()
        }
    }

    /**
     * Row order here fixes the list layout: header, ASAP, pre-order, section header, add address.
     * clickChangeAddress relies on there being five rows.
     */
    private fun addDefaultItems() {
        val default = arrayListOf<BaseViewModel>()

        default.add(BaseViewModel.HeaderViewModel())

        default.add(BaseViewItemModel.OrderTypeModel(asapID, R.drawable.ic_clock, getString(R.string.fop_asap)))
        default.add(BaseViewItemModel.OrderTypeModel(preOrderID, R.drawable.ic_calendar, getString(R.string.fop_pre_order_for_later)))

        default.add(BaseViewSectionHeaderModel.OrderEditAddressesModel(getString(R.string.fop_select_your_location), getString(R.string.fop_edit)))

        default.add(BaseViewItemModel.OrderAddAddressModel(R.drawable.ic_map_pin_plus, getString(R.string.fop_add_new_address)))

        defaultItems = ArrayList(default)
        updateOrderTypeText()
    }

    /**
     * The target fragment is how the dialog gets back to this page's onActivityResult, since the
     * dialog is shown in the parent's fragment manager.
     */
    private fun showDeleteDialog(itemId: String) {
        val dialog = DeleteDialogFragment.newInstance(R.string.fya_delete_address_message, itemId)

        dialog.setTargetFragment(this, REQUEST_CODE_DELETE_ADDRESS)
        dialog.show(parentFragmentManager, "DeleteDialogFragment")
    }

    private fun showLocationErrorDialog() {
        // The settings dialog appears only when the system would not show a permission rationale.
        // It offers cancel or opening the app settings.
        if (!permissions.shouldShowRationale(Permission.AccessLocation)) {
            val builder = AlertDialog.Builder(requireActivity())

            builder.setTitle(R.string.default_error_alert_location_services_disabled_title)
                    .setMessage(R.string.ph_deny_warning)
                    .setNegativeButton(R.string.default_cancel_alert_location_settings) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(R.string.default_error_alert_location_settings) { dialog, _ ->
                        dialog.dismiss()
                        openSettings()
                    }
                    .create()
                    .show()
        }
    }

    /**
     * Only RESULT_OK is handled. The literal "args" and "itemId" keys must stay equal to
     * DeleteDialogFragment.ARGS_KEY and ITEM_ID_KEY.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_DELETE_ADDRESS -> {
                    val bundle = data?.extras?.getBundle("args")
                    if (bundle?.containsKey("itemId") == true) {
                        val itemId = bundle.getString("itemId")
                        deleteAddress(itemId!!)
                    }
                }
                REQUEST_CODE_ADD_ADDRESS -> {
                    // Logged-out users reload the list from the shared customer address; logged-in
                    // users receive the new address through profile updates.
                    val customer = SkipApi.getApi().isUserLoggedIn()
                    if (!customer) updateAddressList()
                }
            }
        }
    }

    /**
     * Resolves the row's address to a profile address by equality and then to its server id. A
     * miss at any step becomes an "Address not found" error, which shows the unknown-error toast.
     * While a deletion runs, further calls are ignored.
     */
    private fun deleteAddress(itemId: String) {
        if (!deleteAddressInProgress) {
            deletionInProgress(true)

            val request = mapAddresses[itemId]?.address?.let { addressToDelete ->
                userProfileAddresses.firstOrNull { it == addressToDelete }
            }?.id?.let { userAddressId ->
                SkipApi.getApi().deleteAddress(userAddressId)
            } ?: Observable.error(Exception("Address not found"))

            compositeSubscription.add(
                    request.map<Either<Throwable, Unit>> { Either.Right(Unit) }
                    .onErrorReturn { Either.Left(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result ->
                        deletionInProgress(false)

                        when (result) {
                            is Either.Right -> {
                            }
                            is Either.Left -> {
                                val exception = result.a
                                // An InterruptedException shows no toast. Other failures show the
                                // no-internet or the generic toast, depending on the reason
                                // VolleySkipError reports.
                                if (exception !is InterruptedException) {
                                    when (VolleySkipError.SkipApiErrorReason.getReason(exception)) {
                                        VolleySkipError.SkipApiErrorReason.NoInternet ->
                                            Toast.makeText(requireContext(), ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_message, Toast.LENGTH_SHORT).show().also {
                                                Timber.d(exception, "Failed to delete address")
                                            }
                                        else ->
                                            Toast.makeText(requireContext(), ca.lorsazo.customer.uikit.R.string.default_alert_unknown_error_message, Toast.LENGTH_SHORT).show()
                                                .also {
                                                    Timber.e(exception, "Failed to delete address")
                                                }
                                    }
                                }
                            }
                        }
                    }
            )
        }
    }

    /**
     * Mirrors the deletion in the parent's LOADING or IDLE state. Finishing sets edit mode on
     * rather than toggling it, so the user stays in remove mode.
     */
    internal fun deletionInProgress(isInProgress: Boolean) {
        deleteAddressInProgress = isInProgress
        (parentFragment as? OrderParamsFragment)?.updateState(if (isInProgress) OrderParamsFragment.State.LOADING else
            OrderParamsFragment.State.IDLE)

        if (!isInProgress) {
            setEditAddressesMode(true)
        }
    }

    internal fun setCurrentUserAddress(userAddress: UserAddress) {
        // Converts with toAddress and hands the result to the shared view model.
        orderParamsVM.addressChanged.accept(userAddress.toAddress())
    }

    /**
     * Checked on every read, so a permission granted while the page is open is seen on the next
     * click.
     */
    private val hasLocationPermission: Boolean
        get() {
            return permissions.isAllowed(Permission.AccessLocation)
        }

    /**
     * Reads the provider's current customer address.
     */
    private fun updateUserAddressFromProvider() =
        userAddressProvider.customerAddress

    /**
     * An explicit list wins. With none, the shared customer address becomes a single row with
     * geoLocationID as its id, unless it is temporary or absent, which leaves the list empty.
     */
    internal fun updateAddressList(addresses: List<OrderBasicAddress> = emptyList()) {
        val newAddresses = if (addresses.isNotEmpty()) addresses else sharedManager.customerAddress.map { address ->
            if (address.isTemporaryAddress != true) {
                listOf(OrderBasicAddress(geoLocationID, address))
            } else {
                emptyList()
            }
        }.orElse(emptyList())!!

        // Built before the selection is chosen, so both branches below see the new rows.
        mapAddresses = newAddresses.associateBy { it.id }
        addressItems = newAddresses.map {
            BaseViewItemModel.OrderAddressModel(it.id, R.drawable.ic_pin_location, it.address.address1, it.address.displayCityProvince, ca.lorsazo.customer.uikit.R.drawable.ic_x_circle)
        }

        // In edit mode on a pickup page with a temporary shared address, the location row stays
        // selected with the first address row as previous.
        if (editAddressesEnabled && addressItems.isNotEmpty() && sharedManager.customerAddress.mapToBoolean { it.isTemporaryAddress == true }.orElse(false) && jOrderType == OrderType.PICKUP) {
            previousAddressId = addressItems.first().id
            selectedAddressId = geoLocationID
        } else {
            previousAddressId = selectedAddressId
            // Example: on a pickup page with permission and a non-temporary address A, the list is
            // the single geoLocationID row. The location row becomes selected; previousAddressId
            // is the old selection, or, when that was null, the first row's id, which is
            // geoLocationID itself.
            selectedAddressId = if (hasLocationPermission && jOrderType == OrderType.PICKUP && sharedManager.customerAddress.mapToBoolean { it.isTemporaryAddress != true }.orElse(false)) {
                geoLocationID
            } else {
                when {
                    addressItems.isNotEmpty() -> addressItems.first().id
                    else -> null
                }
            }
            if (previousAddressId == null && selectedAddressId == geoLocationID && addressItems.isNotEmpty()) {
                previousAddressId = addressItems.first().id
            }
        }

        updateAdapter()
    }

    private fun updateAdapter() {
        // The selected address, or the previous one while the geolocation is selected, goes first
        addressItems = addressItems.partition {
            (it.id == selectedAddressId) || (selectedAddressId == geoLocationID && it.id == previousAddressId)
        }.let { it.first + it.second }

        // Order-type rows are selected by selectedOrderTypeId and submitted as copies; the other
        // default rows and the location row are selected by selectedAddressId. Every row carries
        // the current edit-mode flag.
        viewAdapter.submitList(defaultItems.map {
            if (it is BaseViewItemModel.OrderTypeModel) {
                SelectableViewModel(it.id, it.id == selectedOrderTypeId, it.copy(), editAddressesEnabled, false)
            } else {
                SelectableViewModel(it.id, it.id == selectedAddressId, it, editAddressesEnabled, false)
            }
        } + when (jOrderType) {
            OrderType.DELIVERY -> {
                emptyList()
            }
            OrderType.PICKUP -> {
                listOf(BaseViewItemModel.OrderGetLocationModel(
                        geoLocationID, R.drawable.ic_my_location))
            }
        }.map {
            SelectableViewModel(it.id, it.id == selectedAddressId, it, editAddressesEnabled, false)
        } + addressItems.mapIndexed { index, model ->
            SelectableViewModel(model.id, model.id == selectedAddressId, model,
                    editAddressesEnabled, (sharedManager.customerAddress.toOption().map { it.isTemporaryAddress }.orFalse() && model.id == previousAddressId) || index == 0)
        })
    }

    /**
     * Header texts are set before the list is resubmitted, so the rebind triggered by the flag
     * change shows them.
     */
    fun setEditAddressesMode(editMode: Boolean) {
        editAddressesEnabled = editMode
        updateAddressSectionHeader()
        updateAdapter()
    }

    /**
     * Changes the header model inside defaultItems in place. DiffCallback ignores these texts, so
     * the rebind comes from the edit-mode flag changing.
     */
    private fun updateAddressSectionHeader() {
        for (item in defaultItems) {
            when (item) {
                is BaseViewSectionHeaderModel.OrderEditAddressesModel -> {
                    if (editAddressesEnabled) {
                        item.leftText = getString(R.string.fop_remove_locations)
                        item.rightText = getString(R.string.fop_cancel)
                    } else {
                        item.leftText = getString(R.string.fop_select_your_location)
                        item.rightText = getString(R.string.fop_edit)
                    }
                }
                else -> {}
            }
        }
    }

    private fun updateLocation() {
        val customerAddress = sharedManager.customerAddress.orElse(null)?.displayAddress

        // Prefer the selected address while it still matches the customer address
        val addressId = customerAddress?.run {
                selectedAddressId?.let { mapAddresses[it] }
                        ?.takeIf { address -> address.address.displayAddress == customerAddress }
                        ?.id
                    ?: mapAddresses.values.firstOrNull {
                        it.address.displayAddress == customerAddress
                    }?.id
            } ?: addressItems.firstOrNull()?.id

        // The selection is kept when this page's type matches the shared order type and either the
        // location row is selected or the match is already selected. The one exception is a
        // delivery page showing the location row selected, which always falls through and takes
        // the matched address.
        if (sharedManager.orderType == jOrderType) {
            if (selectedAddressId == geoLocationID || addressId == selectedAddressId) {
                if (jOrderType != OrderType.DELIVERY || selectedAddressId != geoLocationID) {
                    return
                }
            }
        }

        // Records the old selection as previous so updateAdapter can keep it on top while the
        // location row is selected.
        previousAddressId = selectedAddressId
        selectedAddressId = addressId
        updateAdapter()
    }

    private fun updateOrderType() {
        // Recomputes from requestedTime rather than from the emitted value, so the emission itself
        // is not used.
        selectedOrderTypeId = if (sharedManager.requestedTime.isEmpty) asapID else preOrderID

        updateOrderTypeText()
        updateAdapter()
    }

    /**
     * Writes texts straight into the defaultItems models. updateAdapter copies them, so
     * DiffCallback sees the change.
     */
    private fun updateOrderTypeText() {
        for (item in defaultItems) {
            if (item !is BaseViewItemModel.OrderTypeModel) continue

            when (item.id) {
                asapID -> {
                    // restaurantText returns null, so the ASAP row always shows the fop_asap
                    // string.
                    item.text = restaurant.map { restaurantText(it) }.orElse(null)
                            ?: getString(R.string.fop_asap)
                }
                preOrderID -> {
                    // Shows the requested start and an end that is padding minutes later. For
                    // example, 18:00 with a padding of 15 shows the formatted 18:00 day-and-time,
                    // a dash, and 18:15 as a short time. With no requested time it shows the
                    // default pre-order text.
                    item.text = sharedManager.requestedTime.map { requestedTime ->
                        String.format("%s – %s",
                                resources.toDayOfWeekMonthDayHourMinute(requestedTime.requestedTime),
                                resources.toShortTimeString(requestedTime.requestedTime.plusMinutes(requestedTime.padding.toLong())))
                    }.orElse(null)
                            ?: getString(R.string.fop_pre_order_for_later)
                }
            }
        }
    }

    /**
     * Returns null for every restaurant, so callers fall back to their default text.
     */
    private fun restaurantText(restaurant: Restaurant): String? {
        return null
    }
}
