package com.chad.library.adapter.base

import com.chad.library.adapter.base.entity.node.BaseNode as NodeItem

/**
 * A provider adapter over nodes: it shows the nodes it is given, each followed by its child
 * nodes, depth first.
 */
abstract class BaseNodeAdapter(nodeList: MutableList<NodeItem>? = null) :
    BaseProviderMultiAdapter<NodeItem>(nodeList?.let { flatten(it) }) {

    override fun setList(list: Collection<NodeItem>?) {
        super.setList(list?.let { flatten(it) })
    }

    private companion object {
        fun flatten(nodes: Collection<NodeItem>, flat: MutableList<NodeItem> = ArrayList()): MutableList<NodeItem> {
            nodes.forEach { node ->
                flat.add(node)
                node.childNode?.let { flatten(it, flat) }
            }
            return flat
        }
    }
}
