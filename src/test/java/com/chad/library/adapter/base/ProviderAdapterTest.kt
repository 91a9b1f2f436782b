/*
 * Runs provider adapters in a real RecyclerView inside a Robolectric Activity. Rows must bind
 * through the provider of their type, and clicks and payload updates must reach that provider.
 * Nodes must show with their children depth first, and an adapter-level long-click listener must
 * take precedence over the provider. Providers append to the shared events list, which each test
 * compares against the expected sequence.
 */
package com.chad.library.adapter.base

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.provider.BaseNodeItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.OnItemLongClickListener

/** Provider adapters in a RecyclerView of an Activity. */
@RunWith(RobolectricTestRunner::class)
class ProviderAdapterTest {

    /**
     * JUnit makes a new test instance for every test, so each test starts with an empty list.
     */
    private val events = mutableListOf<String>()

    /**
     * Inner, so that its callbacks can append to the test's events list.
     */
    private inner class TextProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<String>() {
        init {
            // Registers text1 for child clicks, which bindViewClickListener connects to
            // onChildClick when the adapter has no child-click listener.
            addClickViewIds(android.R.id.text1)
        }

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(android.R.id.text1, item)
            events.add("bind $itemViewType $item")
        }

        override fun convertPayloads(helper: BaseViewHolder, item: String, payloads: List<Any>) {
            events.add("payload $item $payloads")
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: String, position: Int) {
            events.add("click $data $position")
        }

        override fun onChildClick(helper: BaseViewHolder, view: View, data: String, position: Int) {
            events.add("child $data $position")
        }
    }

    private class TextAdapter(data: MutableList<String>) : BaseProviderMultiAdapter<String>(data) {
        /**
         * Items that start with b get type 2 and the two-line layout; all other items get type 1.
         */
        override fun getItemType(data: List<String>, position: Int) = if (data[position].startsWith("b")) 2 else 1
    }

    private class Node(val name: String, override val childNode: MutableList<BaseNode>? = null) : BaseNode()

    private class NodeProvider : BaseNodeItemProvider() {
        override val itemViewType = 0
        override val layoutId = android.R.layout.simple_list_item_1
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            helper.setText(android.R.id.text1, (item as Node).name)
        }
    }

    private class NodeAdapter(nodes: MutableList<BaseNode>) : BaseNodeAdapter(nodes) {
        /**
         * Every node takes type 0, the type of the only provider.
         */
        override fun getItemType(data: List<BaseNode>, position: Int) = 0
    }

    /**
     * Attaching the list and then idling the main looper lets layout run, so the visible rows are
     * bound before the test reads them.
     */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        ShadowLooper.idleMainLooper()
        return list
    }

    /**
     * Reads the text1 value of the row laid out at that child index.
     */
    private fun RecyclerView.text(row: Int) = getChildAt(row).findViewById<TextView>(android.R.id.text1)!!.text.toString()

    @Test
    fun rowsGoToTheProviderOfTheirType() {
        val adapter = TextAdapter(mutableListOf("a1", "b1"))
        adapter.addItemProvider(TextProvider(1, android.R.layout.simple_list_item_1))
        adapter.addItemProvider(TextProvider(2, android.R.layout.simple_list_item_2))
        val list = show(adapter)
        // b1 goes to the type 2 provider, so its row uses simple_list_item_2, which has a text2
        // view.
        assertEquals(listOf("bind 1 a1", "bind 2 b1"), events)
        assertEquals(listOf("a1", "b1"), listOf(list.text(0), list.text(1)))
        assertNotNull(list.getChildAt(1).findViewById<View>(android.R.id.text2))

        events.clear()
        // A click on the whole b1 row reaches onClick with position 1, and a click on text1 of a1
        // reaches onChildClick with position 0.
        list.getChildAt(1).performClick()
        list.getChildAt(0).findViewById<View>(android.R.id.text1)!!.performClick()
        adapter.notifyItemChanged(1, "star")
        // The payload rebind happens on the next layout pass, so the looper is idled before
        // checking; the payload arrives as a one-element list.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("click b1 1", "child a1 0", "payload b1 [star]"), events)
    }

    @Test
    fun nodesShowWithTheirChildrenDepthFirst() {
        val provider = NodeProvider()
        // One parent with two children, which the adapter flattens into three rows.
        val adapter = NodeAdapter(mutableListOf(Node("parent", mutableListOf(Node("child 1"), Node("child 2")))))
        adapter.addItemProvider(provider)
        val list = show(adapter)
        assertEquals(listOf("parent", "child 1", "child 2"), (0 until list.childCount).map { list.text(it) })
        // addItemProvider gave the provider this adapter.
        assertSame(adapter, provider.getAdapter())
    }

    @Test
    fun longClickListenerGetsThePosition() {
        val adapter = TextAdapter(mutableListOf("a1", "a2"))
        adapter.addItemProvider(TextProvider(1, android.R.layout.simple_list_item_1))
        val positions = mutableListOf<Int>()
        // Because the adapter has its own long-click listener, the provider's handler is not
        // wired, and this listener gets position 1 for the second row.
        adapter.setOnItemLongClickListener(OnItemLongClickListener { _, _, position -> positions.add(position) })
        show(adapter).getChildAt(1).performLongClick()
        assertEquals(listOf(1), positions)
    }
}
