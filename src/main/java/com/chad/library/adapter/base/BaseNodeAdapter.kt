/*
 * Turns a tree of nodes into the flat row list that the provider adapter shows, both when it is
 * built and on every setList, so each row position maps to exactly one node.
 */
package com.chad.library.adapter.base

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A provider adapter over nodes: it shows the nodes it is given, each followed by its child
 * nodes, depth first.
 */
abstract class BaseNodeAdapter(nodeList: MutableList<BaseNode>? = null) :
    BaseProviderMultiAdapter<BaseNode>(nodeList?.let { flatten(it) }) {

    override fun setList(list: Collection<BaseNode>?) {
        super.setList(list?.let { flatten(it) })
    }

    private companion object {
        /**
         * Pre-order walk into one shared list: a node is added before its children, so parent,
         * child 1, child 2 come out in that order, and a null childNode ends the branch.
         */
        fun flatten(nodes: Collection<BaseNode>, flat: MutableList<BaseNode> = ArrayList()): MutableList<BaseNode> {
            nodes.forEach { node ->
                flat.add(node)
                node.childNode?.let { flatten(it, flat) }
            }
            return flat
        }
    }
}
