/*
 * Binds the main menu list of MainModel rows into item_main cells, choosing what to show and how
 * to handle taps by comparing each title to string resources. The classic mode and rate rows hide
 * the progress counter, and every other row shows its progress out of 90. A tap on the rate row
 * calls onRate, and a tap on any other row calls onClick with its position. Both go through the
 * listener set by setItemListener, which is checked for null at tap time.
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
import com.ralsavan.wordsearch.model.MainModel;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

    private List<MainModel> mainModelList;
    private Context context;
    private onClik onClik;

    public void setItemListener(MainAdapter.onClik onClik) {
        this.onClik = onClik;
    }

    public interface onClik {
        void onClick(View view, int position);

        void onRate();
    }

    public MainAdapter(Context context, List<MainModel> mainModels) {
        this.context = context;
        this.mainModelList = mainModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        MainModel model = mainModelList.get(i);
        // Titles are matched against the current resource strings, so a model whose title came
        // from another source or locale falls into the counter branch.
        if (model.title.equals(context.getString(R.string.classic_mode)) || model.title.equals(context.getString(R.string.rate))) {
            viewHolder.textView.setText("");
            viewHolder.tv_count_progress.setText("");
            viewHolder.tv_count_progress.setVisibility(View.GONE);
        } else {
            // Visibility is restored here because a recycled holder may come from a classic or
            // rate row where the counter was set to GONE; for example, progress 45 then displays
            // "45/90".
            viewHolder.tv_count_progress.setVisibility(View.VISIBLE);
            viewHolder.tv_count_progress.setText(model.progress + "/90");
        }
        // Runs after the branch above, so every row ends with its title shown, including the two
        // rows whose text was cleared first.
        viewHolder.textView.setText(model.title);
        viewHolder.imageView.setImageResource(model.icon);
        // Each bind sets a fresh listener, replacing whatever a recycled holder carried from its
        // previous row.
        if (!model.title.equals(context.getString(R.string.rate))) {
            viewHolder.cell.setOnClickListener(view -> {
                if (onClik != null)
                    onClik.onClick(view, i);
            });
        } else {
            viewHolder.cell.setOnClickListener(view -> {
                if (onClik != null)
                    onClik.onRate();
            });
        }

    }

    @Override
    public int getItemCount() {
        return mainModelList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_count_progress, textView;
        LinearLayout cell, textLayout;
        ImageView imageView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tv_count_progress = itemView.findViewById(R.id.tv_count_progress);
            this.textView = itemView.findViewById(R.id.textView);
            this.cell = itemView.findViewById(R.id.cell);
            this.textLayout = itemView.findViewById(R.id.textLayout);
            this.imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
