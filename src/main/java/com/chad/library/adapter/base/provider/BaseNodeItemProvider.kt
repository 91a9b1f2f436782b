/*
 * Provider for BaseNode items whose getAdapter narrows the type, returning null when the adapter
 * is not a BaseNodeAdapter.
 */
package com.chad.library.adapter.base.provider

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

abstract class BaseNodeItemProvider : BaseItemProvider<BaseNode>() {

    override fun getAdapter(): BaseNodeAdapter? {
        return super.getAdapter() as? BaseNodeAdapter
    }

}
