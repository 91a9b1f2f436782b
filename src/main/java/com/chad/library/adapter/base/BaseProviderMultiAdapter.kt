/*
 * Sends each row of a multi-type RecyclerView adapter to the BaseItemProvider registered for its
 * view type. getItemType picks the type, onCreateDefViewHolder asks that provider for the holder,
 * and binding, clicks and attach events are forwarded to the same provider. Providers must be
 * added with addItemProvider before the list creates rows, because a type with no provider fails
 * when its holder is made. A provider's click handlers are wired only for the kinds of listener
 * the adapter itself does not have.
 */
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * An adapter whose rows are made, bound and clicked through the item provider of their type.
 */
abstract class BaseProviderMultiAdapter<T>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    /**
     * Keyed by itemViewType; adding a second provider for the same type replaces the first, as
     * SparseArray.put does.
     */
    private val itemProviders = SparseArray<BaseItemProvider<T>>()

    /**
     * The item type of the item at position; it selects the provider of that type.
     */
    protected abstract fun getItemType(data: List<T>, position: Int): Int

    open fun addItemProvider(provider: BaseItemProvider<T>) {
        // The provider keeps this adapter, which its getAdapter then returns.
        provider.setAdapter(this)
        itemProviders.put(provider.itemViewType, provider)
    }

    protected open fun getItemProvider(viewType: Int): BaseItemProvider<T>? = itemProviders.get(viewType)

    /**
     * The whole data list is passed, so an item's type may depend on the other items as well as on
     * itself.
     */
    override fun getDefItemViewType(position: Int): Int = getItemType(data, position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // A view type with no registered provider throws IllegalStateException here instead of
        // producing an empty row.
        val provider = checkNotNull(getItemProvider(viewType)) { "No item provider for view type $viewType" }
        // The context is refreshed from the parent every time a holder is made, before the
        // provider builds the holder.
        provider.context = parent.context
        // onViewHolderCreated runs on the new holder before RecyclerView receives it.
        return provider.onCreateViewHolder(parent, viewType).also { provider.onViewHolderCreated(it, viewType) }
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        // The provider is looked up by the holder's own view type; if none is registered, the row
        // is left unbound.
        getItemProvider(holder.itemViewType)?.convert(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        // Partial rebinds with payloads go to convertPayloads of the same provider, not to
        // convert.
        getItemProvider(holder.itemViewType)?.convertPayloads(holder, item, payloads)
    }

    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        // The superclass wiring runs first; each provider handler below is attached only when the
        // adapter has no listener of that kind, so an adapter-level listener wins.
        super.bindViewClickListener(viewHolder, viewType)
        val provider = getItemProvider(viewType) ?: return
        if (getOnItemClickListener() == null) {
            viewHolder.itemView.setOnClickListener { view ->
                withPosition(viewHolder) { provider.onClick(viewHolder, view, data[it], it) }
            }
        }
        if (getOnItemLongClickListener() == null) {
            viewHolder.itemView.setOnLongClickListener { view ->
                withPosition(viewHolder) { provider.onLongClick(viewHolder, view, data[it], it) } ?: false
            }
        }
        if (getOnItemChildClickListener() == null) {
            // The ids come from the provider; an id with no view in this row is skipped by the
            // safe call.
            provider.getChildClickViewIds().forEach { id ->
                viewHolder.itemView.findViewById<View>(id)?.setOnClickListener { view ->
                    withPosition(viewHolder) { provider.onChildClick(viewHolder, view, data[it], it) }
                }
            }
        }
        if (getOnItemChildLongClickListener() == null) {
            // A long click whose position is already gone returns false, which leaves the event
            // unconsumed.
            provider.getChildLongClickViewIds().forEach { id ->
                viewHolder.itemView.findViewById<View>(id)?.setOnLongClickListener { view ->
                    withPosition(viewHolder) { provider.onChildLongClick(viewHolder, view, data[it], it) } ?: false
                }
            }
        }
    }

    /**
     * Turns the holder's binding position into a data index by subtracting the header rows, so
     * position 3 with one header gives index 2; NO_POSITION skips the action and returns null.
     */
    private inline fun <R> withPosition(viewHolder: BaseViewHolder, action: (Int) -> R): R? {
        val position = viewHolder.bindingAdapterPosition
        return if (position == RecyclerView.NO_POSITION) null else action(position - headerLayoutCount)
    }

    /**
     * Providers learn of attach and detach only after the adapter's own handling has run.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        getItemProvider(holder.itemViewType)?.onViewAttachedToWindow(holder)
    }

    /**
     * Detach follows the same order as attach: adapter first, then the provider of the holder's
     * type.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        getItemProvider(holder.itemViewType)?.onViewDetachedFromWindow(holder)
    }
}
