/*
 * Base for a provider that handles one item view type in a BaseProviderMultiAdapter. It supplies
 * the layout and view type, inflates the holder, and binds items through convert or
 * convertPayloads. It also records which child view ids take clicks and long clicks, and exposes
 * those ids through getters. The hook methods default to doing nothing or returning false. The
 * adapter is held weakly and set through setAdapter.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import com.chad.library.adapter.base.util.getItemView

abstract class BaseItemProvider<T> {

    abstract val layoutId: Int
        @LayoutRes get

    /**
     * Reading context before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * The weak reference does not keep the adapter alive. getAdapter returns null before
     * setAdapter is called or after the adapter is collected.
     */
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    //region click

    private val clickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        // Created on first access. The NONE lazy mode does no locking, so it must not be touched
        // from several threads at once.
        arrayListOf<Int>()
    }

    private val longClickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<Int>()
    }

    abstract val itemViewType: Int

    open fun getAdapter(): BaseProviderMultiAdapter<T>? {
        return adapterRef?.get()
    }

    /**
     * Ids are appended without checking for duplicates, so adding the same id twice stores it
     * twice.
     */
    fun addClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach { id ->
            clickViewIds.add(id)
        }
    }

    /**
     * Returns the live list rather than a copy, so callers see later additions.
     */
    fun getChildClickViewIds(): ArrayList<Int> = clickViewIds

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates layoutId inside parent through getItemView.
        return BaseViewHolder(parent.getItemView(layoutId))
    }

    fun getChildLongClickViewIds(): ArrayList<Int> = longClickViewIds

    fun addLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach { id ->
            longClickViewIds.add(id)
        }
    }

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        this.adapterRef = WeakReference(adapter)
    }

//    endregion

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {

    }

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {

    }

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {

    }

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

}
