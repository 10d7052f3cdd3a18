/*
 * Turns a loaded menu into category rows and turns clicks into a category selection and a
 * dismissal. Each menu pushed into menuDidLoad replaces the row list. A clicked row sends its id
 * out through selectCategory, and that selection also closes the dialog. Cancel closes the dialog
 * without a selection. Outputs are delivered on the given scheduler.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Menu
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

internal class RestaurantMenuViewModelImpl(
    scheduler: Scheduler
) : RestaurantMenuViewModel() {

    /**
     * Starts with an empty list, so subscribers see no rows until a menu loads and then get the
     * latest list replayed.
     */
    private val menuCategoriesRelay = BehaviorRelay.createDefault<List<MenuCategoryViewItem>>(listOf())
    private val menuDidLoadRelay = PublishRelay.create<Menu>()
    private val menuCategoryClickedRelay = PublishRelay.create<MenuCategoryViewItem>()
    private val cancelButtonClickedRelay = PublishRelay.create<Unit>()
    private val dismissDialogRelay = PublishRelay.create<Unit>()
    private val selectCategoryRelay = PublishRelay.create<String>()

    override val menuCategories: Observable<List<MenuCategoryViewItem>> = menuCategoriesRelay.observeOn(scheduler)
    override val dismissDialog: Observable<Unit> = dismissDialogRelay.observeOn(scheduler)
    override val selectCategory: Observable<String> = selectCategoryRelay.observeOn(scheduler)

    override val menuDidLoad: Consumer<Menu> = menuDidLoadRelay
    override val cancelButtonClicked: Consumer<Unit> = cancelButtonClickedRelay
    override val menuCategoryClicked: Consumer<MenuCategoryViewItem> = menuCategoryClickedRelay

    init {
        // Builds one row per menu group, in the same order, from its id, name and description. A
        // menu with no groups clears the list.
        disposables += menuDidLoadRelay
            .map { menu ->
                menu.menuGroups.map { menuGroup ->
                    MenuCategoryViewItem(menuGroup.id, menuGroup.name, menuGroup.description)
                }
            }
            .subscribe(menuCategoriesRelay)

        disposables += cancelButtonClickedRelay
            .subscribe(dismissDialogRelay)

        // Only the row's id leaves the dialog. For example, clicking a row with id "7" emits "7".
        disposables += menuCategoryClickedRelay
            .map { it.id }
            .subscribe(selectCategoryRelay)

        // Each selection is mapped to Unit, so picking a category also dismisses the dialog.
        disposables += selectCategoryRelay
            .map { }
            .subscribe(dismissDialogRelay)
    }
}
