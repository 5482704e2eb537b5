/*
 * Click listener for a LevelAdapter chip that asks the hosting BoardActivity to show the tapped
 * position. The old selectedPosition is passed along because it is read before being overwritten.
 * The listener then marks the tapped position selected and rebinds every item. The adapter's
 * context must be a BoardActivity, or the cast throws.
 */
package app.gallery;

import android.view.View;

import talnotor.bynumber.chrismascolor.activitys.BoardActivity;

public class ColorItemClickListener implements View.OnClickListener{

    public final LevelAdapter adapter;
    public final LevelAdapter.ColorViewHolder holder;

    public ColorItemClickListener(LevelAdapter adapter, LevelAdapter.ColorViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ((BoardActivity) adapter.context).showPage(holder.getAdapterPosition(), adapter.selectedPosition);
        adapter.selectedPosition = holder.getAdapterPosition();
        // Notify the adapter's observers of the change
        adapter.notifyDataSetChanged();
    }
}
