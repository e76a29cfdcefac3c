/*
 * Reorders RecyclerView rows through an ItemTouchHelper by vertical drag only. At each step of a
 * drag, the adapter positions of the dragged row and the row under it go to ParametersAdapter.
 * Swiping is switched off.
 */
package com.calmeto.smartclient.ess.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.adapter.ParametersAdapter;

/**
 * 长按上下拖动列表项排序，顺序的变化交给 ParametersAdapter.onItemMove；不支持侧滑。
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ParametersAdapter adapter;

    public ItemMoveCallback(ParametersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The drag flags are UP|DOWN and the swipe flags are 0, so ItemTouchHelper starts no swipe
        // and onSwiped is left empty.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move took effect, so the drag carries on from
        // the target position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
