/*
 * Binds SubLevelModel rows into item_sub_level cells, showing the title and a row of three stars
 * built from the model's progress. setStarView rebuilds the star images on each bind. Every row,
 * whatever its progress, sends a tap to the listener set through setoperatoinListener with
 * position, level and progress. Taps do nothing while no listener is set.
 */
package com.ralsavan.wordsearch.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.wordsearch.R;
import com.ralsavan.wordsearch.model.SubLevelModel;

import java.util.List;

public class SubLevelAdapter extends RecyclerView.Adapter<SubLevelAdapter.ViewHolder> {

    private Context context;
    private List<SubLevelModel> levelModelList;
    private onClik onClik;

    public void setoperatoinListener(SubLevelAdapter.onClik onClik) {
        this.onClik = onClik;
    }

    public interface onClik {
        void onClick(View view, int position, int level, int progress);

        void onToast();
    }

    public SubLevelAdapter(Context context, List<SubLevelModel> levelModelList) {
        this.context = context;
        this.levelModelList = levelModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sub_level, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        SubLevelModel model = levelModelList.get(i);
        viewHolder.tv_level_no.setText(model.title);
        setStarView(viewHolder.starLayout, context, model.getProgress());
        // There is no locked state here: a tap is forwarded for every row once a listener is set.
        viewHolder.cell.setOnClickListener(v -> {
            if (onClik != null)
                onClik.onClick(v, i, levelModelList.get(i).level, model.getProgress());
        });
    }


    /**
     * Builds exactly three star images. Star i is filled when progress > i, so progress 2 fills
     * stars 0 and 1 and leaves star 2 empty. Zero or negative progress gives three empty stars,
     * and anything from 3 up gives three filled ones.
     */
    private void setStarView(LinearLayout starLayout, Context context, int progress) {
        // Clearing first is needed because holders are reused; without it each bind would append
        // three more stars to the ones already there.
        starLayout.removeAllViews();
        for (int i = 0; i < 3; i++) {
            ImageView imgStar = new ImageView(context);
            LinearLayout.LayoutParams lParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the 3-pixel gap does not scale with screen density.
            lParms.setMargins(3, 3, 3, 3);
            imgStar.setLayoutParams(lParms);

            if (progress > i) {
                imgStar.setImageResource(R.drawable.ic_fill_star);
            } else {
                imgStar.setImageResource(R.drawable.ic_star);
            }
            starLayout.addView(imgStar);
        }
    }

    @Override
    public int getItemCount() {
        return levelModelList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout starLayout;
        TextView tv_level_no;
        LinearLayout cell;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.starLayout = itemView.findViewById(R.id.starLayout);
            this.tv_level_no = itemView.findViewById(R.id.tv_level_no);
            this.cell = itemView.findViewById(R.id.cell);
        }
    }
}
