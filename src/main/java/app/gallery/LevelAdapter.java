/*
 * RecyclerView adapter that shows one colored TextView chip per BoardLevel, tinted with the
 * level's color and labeled with its region count. The chip at selectedPosition plays a zoom
 * animation when bound. ColorItemClickListener updates that field and rebinds every item, so the
 * animation follows the latest tap.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import talnotor.bynumber.chrismascolor.R;

import models.BoardLevel;

public class LevelAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<BoardLevel> colors;

    public LevelAdapter(Context context, ArrayList<BoardLevel> colors){
        this.context = context;
        this.colors = colors;
    }


    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_color_list, parent, false);

        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ColorViewHolder holder = (ColorViewHolder) viewHolder;

        BoardLevel level = colors.get(position);

        int currentColor = level.color;

        if (selectedPosition == position) {
            holder.colorLabel.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in_out));
        }

        // SRC_ATOP paints the level color over the background drawable only where the drawable is
        // already opaque, so the chip keeps its shape.
        holder.colorLabel.getBackground().setColorFilter(currentColor, PorterDuff.Mode.SRC_ATOP);
        holder.colorLabel.setTextColor(Color.WHITE);
        // The label is the level's region count as text; for example, a level with 12 regions
        // shows "12".
        holder.colorLabel.setText(level.regions.size()+"");

        // The listener reads holder.getAdapterPosition() at click time, so it follows the holder's current
        // position.
        holder.colorLabel.setOnClickListener(new ColorItemClickListener(this, holder));

    }

    /**
     * Starts at 0, so the first chip counts as selected until a chip is tapped.
     */
    public int selectedPosition;

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public TextView colorLabel;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorLabel = (TextView) itemView.findViewById(R.id.itemColor);

        }
    }
}
