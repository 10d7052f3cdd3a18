/*
 * Turns a loaded menu into category rows for a category picker dialog and turns taps into a
 * selected category id plus a request to close the dialog. Views push events through the Consumer
 * inputs, which are just the private relays. The init block links each input relay to an output
 * relay. The outputs then expose those relays through observeOn(scheduler). Choosing a category
 * closes the dialog just as cancel does.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.toOption
import ca.lorsazo.customer.features.restaurantdetails.model.Menu
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class RestaurantMenuViewModelImpl(scheduler: Scheduler) : RestaurantMenuViewModel() {

    // Inputs
    override val menuDidLoad: Consumer<Menu>
        get() = menuDidLoadRelay

    override val cancelButtonClicked: Consumer<Unit>
        get() = cancelButtonClickedRelay

    override val menuCategoryClicked: Consumer<MenuCategoryViewItem>
        get() = menuCategoryClickedRelay

    // Outputs, assigned once at the end of init
    override val menuCategories: Observable<List<MenuCategoryViewItem>>

    override val dismissDialog: Observable<Unit>

    override val selectCategory: Observable<String>

    // Private relays

    private val menuCategoriesRelay = BehaviorRelay.createDefault<List<MenuCategoryViewItem>>(listOf())

    /**
     * A BehaviorRelay keeps the latest menu, so a menu pushed before wiring completes is still
     * mapped.
     */
    private val menuDidLoadRelay = BehaviorRelay.create<Menu>()

    private val menuCategoryClickedRelay = PublishRelay.create<MenuCategoryViewItem>()

    private val cancelButtonClickedRelay = PublishRelay.create<Unit>()

    private val dismissDialogRelay = PublishRelay.create<Unit>()

    private val selectCategoryRelay = PublishRelay.create<String>()

    init {
        disposables += menuDidLoadRelay
            .map {
                // Drops any group whose id equals the ALLERGY_GROUP enum name, and any group whose
                // name contains the age verification phrase. The remaining groups keep their
                // order.
                it.menuGroups.filter { menuGroup ->
                    menuGroup.id != ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow.ViewType.ALLERGY_GROUP.toString() &&
                        !menuGroup.name.contains("Age Verification")
                }
                    .map { menuGroup ->
                        MenuCategoryViewItem(menuGroup.id, menuGroup.name, menuGroup.description.toOption())
                    }
            }
            .subscribe(menuCategoriesRelay)

        disposables += cancelButtonClickedRelay
            .subscribe(dismissDialogRelay)

        disposables += menuCategoryClickedRelay
            .map {
                it.id
            }
            .subscribe(selectCategoryRelay)

        // Each selected id is also turned into a dismissal, so picking a category closes the
        // dialog.
        disposables += selectCategoryRelay
            .map { Unit }
            .subscribe(dismissDialogRelay)

        // Outputs are the relays with delivery moved onto the given scheduler, while the internal
        // wiring above runs on the emitting thread.
        menuCategories = menuCategoriesRelay.observeOn(scheduler)
        dismissDialog = dismissDialogRelay.observeOn(scheduler)
        selectCategory = selectCategoryRelay.observeOn(scheduler)
    }
}
