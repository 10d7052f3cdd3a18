/*
 * Shows a mixed list in a RecyclerView, choosing a view creator and a binder by each item's exact
 * runtime class. The Builder collects these per state class, and the companion invoke passes them
 * to the adapter. The adapter turns the registered classes into integer view types. RecyclerView
 * then calls getItemViewType, onCreateViewHolder and onBindViewHolder, and each looks the class up
 * again; an unregistered class fails with IllegalStateException.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

class ComponentsAdapter<T : Any> private constructor(
    private val creators: Map<KClass<*>, (Context, AttributeSet?) -> View>,
    private val binders: Map<KClass<*>, (View, Any, Int) -> Unit>,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

  class Builder<T : Any> {

    /**
     * Public because the inline register function reads them at its call sites; registering the
     * same state class twice replaces its entries.
     */
    val creators: MutableMap<KClass<*>, (Context, AttributeSet?) -> View> = mutableMapOf()
    val binders: MutableMap<KClass<*>, (View, Any, Int) -> Unit> = mutableMapOf()

    /**
     * Reified S and V give the class key and allow the casts in the stored lambdas; because V
     * renders S, the default binder just calls render.
     */
    inline fun <reified S : T, reified V> register(
      noinline creator: (Context, AttributeSet?) -> V,
      noinline binder: (V, S, Int) -> Unit = { holder, state, _ -> holder.render(state) }
    ) where V : View, V : Renderable<in S> {
      val stateClass: KClass<S> = S::class
      creators[stateClass] = { context: Context, attributeSet: AttributeSet? ->
        creator(context, attributeSet)
      }
      binders[stateClass] = { holder: View, data: Any, position: Int ->
        @Suppress("UNCHECKED_CAST")
        binder(holder as V, data as S, position)
      }
    }
  }

  // View types are the indices of the state classes sorted by simple name
  private val viewTypesSorted: List<Pair<Int, KClass<*>>> = creators.keys.sortedBy { it.simpleName }.mapIndexed { idx, value -> idx to value }
  /**
   * Maps each index back to its class, so registered states Header and Row give 0 to Header and 1
   * to Row.
   */
  private val viewTypeToClass: Map<Int, KClass<*>> = viewTypesSorted.associate { (dataType, viewType) -> dataType to viewType }
  private val classToViewType: Map<KClass<*>, Int> = viewTypesSorted.associate { (dataType, viewType) -> viewType to dataType }

  /**
   * The lookup uses the exact class, so an instance of a subclass of a registered class has no
   * view type.
   */
  override fun getItemViewType(position: Int): Int = checkNotNull(classToViewType[getItem(position)::class]) {
    "View type unknown for '${getItem(position)::class}'"
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val data: T = getItem(position)
    val binder: (View, Any, Int) -> Unit = checkNotNull(binders[data::class]) {
      "Binder unknown for '${data::class}'"
    }
    binder.invoke(holder.itemView, data, position)
  }

  /**
   * Creators get a null AttributeSet, and the view is wrapped in a bare ViewHolder whose itemView
   * the binder receives.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
    checkNotNull(viewTypeToClass[viewType]?.let { creators[it] }) {
      "Creator unknown for '${viewTypeToClass[viewType]}'"
    }.invoke(parent.context, null)
  ) {}

  companion object {
    operator fun <T : Any> invoke(diffCallback: DiffUtil.ItemCallback<T>, buildFn: Builder<T>.() -> Unit): ComponentsAdapter<T> {
      val builder = Builder<T>().also(buildFn)
      return ComponentsAdapter(builder.creators, builder.binders, diffCallback)
    }
  }
}
