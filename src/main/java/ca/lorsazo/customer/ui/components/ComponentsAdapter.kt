package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * A [ListAdapter] that handles the creation and binding of views for you.
 *
 * To use, register all of the views you wish to use in the build function that creates the adapter.
 * Each view should implement [Renderable] for a subtype of the generic type [T].
 *
 * ```
 * ComponentsAdapter(diffCallback) {
 *   // Without a binder, the view's render method is used
 *   register<Cat, CatView>(::CatView)
 * }
 * ```
 */
class ComponentsAdapter<T : Any> private constructor(
    private val creators: Map<KClass<*>, (Context, AttributeSet?) -> View>,
    private val binders: Map<KClass<*>, (View, Any, Int) -> Unit>,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

  // View types are assigned by the simple name order of the registered classes
  private val viewTypesSorted: List<Pair<Int, KClass<*>>> = creators.keys
      .sortedBy { it.simpleName }
      .mapIndexed { i, kc -> i to kc }

  /**
   * Both lookups come from the one sorted list, so a view type and its class always map back to
   * each other.
   */
  private val viewTypeToClass: Map<Int, KClass<*>> = viewTypesSorted.associateBy ({ it.first }) { it.second }

  private val classToViewType: Map<KClass<*>, Int> = viewTypesSorted.associateBy ({ it.second }) { it.first }

  /**
   * Lookup uses the item's exact runtime class, so a subclass of a registered type throws here.
   */
  override fun getItemViewType(position: Int): Int =
      getItem(position)::class.let { kc ->
        classToViewType[kc] ?: error("View type unknown for '$kc'")
      }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Binders are keyed by the exact class too; a class with no binder throws instead of leaving a
    // stale view.
    getItem(position).let { item ->
      binders[item::class]?.invoke(holder.itemView, item, position)
          ?: error("Binder unknown for '${item::class}'")
    }
  }

  /**
   * Views are created with null attrs, so XML attributes never apply. The viewType always comes
   * from getItemViewType.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    creators[viewTypeToClass[viewType]]?.invoke(parent.context, null)?.let { view ->
      object : RecyclerView.ViewHolder(view) {}
    } ?: error("Creator unknown for '${viewTypeToClass[viewType]}'")

  class Builder<T> {

    val creators = mutableMapOf<KClass<*>, (Context, AttributeSet?) -> View>()

    val binders = mutableMapOf<KClass<*>, (View, Any, Int) -> Unit>()

    // Registering the same S again replaces its earlier creator and binder.
    inline fun <reified S : T, reified V> register(
        noinline creator: (Context, AttributeSet?) -> V,
        noinline binder: (V, S, Int) -> Unit = { holder, state, _ -> holder.render(state) }
    ) where V : View, V : Renderable<S> {
      creators[S::class] = creator
      // These casts hold because this binder only receives items of class S and views made by this
      // S's creator.
      binders[S::class] = { holder: View, state: Any, position: Int ->
        binder(holder as V, state as S, position)
      }
    }

  }

  companion object {

    /**
     * Lets callers write ComponentsAdapter(diffCallback) { register(...) } as if calling a
     * constructor.
     */
    operator fun <T : Any> invoke(
        diffCallback: DiffUtil.ItemCallback<T>,
        buildFn: Builder<T>.() -> Unit
    ) = Builder<T>().apply(buildFn).let {
      ComponentsAdapter(
          creators = it.creators,
          binders = it.binders,
          diffCallback = diffCallback
      )
    }

  }

}
