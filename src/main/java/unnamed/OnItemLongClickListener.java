package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Interface definition for a callback to be invoked when an item in
 * the RecyclerView has been clicked and held.
 */
public interface OnItemLongClickListener extends com.chad.library.adapter.base.listener.OnItemLongClickListener {

    /**
     * Callback method to be invoked when an item in this RecyclerView has
     * been clicked and held.
     * @param adapter The adapter where the click happened.
     * @param view The view that was clicked within the RecyclerView.
     * @param position The position of the view in the list.
     * @return true if the callback consumed the long click, false otherwise.
     */
    boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
