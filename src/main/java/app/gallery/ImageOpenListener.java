package app.gallery;

import android.content.Intent;
import android.view.View;

import talnotor.bynumber.chrismascolor.activitys.BoardActivity;

public final class ImageOpenListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final ImageListAdapter.ImageViewHolder holder;

    public ImageOpenListener(ImageListAdapter adapter, ImageListAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

            // holder.getAdapterPosition() is read when tapped, so the extra holds the item's position at click
            // time, not at bind time.
            Intent intent = new Intent(adapter.context, BoardActivity.class);
            intent.putExtra("sPosition", holder.getAdapterPosition());

            adapter.context.startActivity(intent);
        }
}
