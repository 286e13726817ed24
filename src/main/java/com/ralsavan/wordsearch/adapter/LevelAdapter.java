/*
 * Binds a list of LevelModel rows into item_level cells and routes taps to a listener set through
 * setoperatoinListener. Each bind picks one of three states from the model. Running rows show
 * progress and report a tap with position, level and progress. Complete rows show progress but
 * take no taps. Any other row shows the image, blanks the progress and only asks the listener for
 * a toast. The listener is read when a tap happens, so it may be set after the adapter is
 * attached.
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
import com.ralsavan.wordsearch.constant.Constant;
import com.ralsavan.wordsearch.model.LevelModel;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.ViewHolder> {

    private Context context;
    private List<LevelModel> levelModelList;
    /**
     * Null until setoperatoinListener is called; every click handler checks it, so taps before
     * then do nothing.
     */
    private onClik onClik;

    public void setoperatoinListener(LevelAdapter.onClik onClik) {
        this.onClik = onClik;
    }

    /**
     * Callbacks for row taps: onClick for a running level, onToast for a row that is neither
     * running nor complete.
     */
    public interface onClik {
        void onClick(View view, int position, int level, int progress);

        void onToast();
    }

    public LevelAdapter(Context context, List<LevelModel> levelModelList) {
        this.context = context;
        this.levelModelList = levelModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_level, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        LevelModel model = levelModelList.get(i);
        // The label starts from the one-based row number, so position 0 begins at 1 before being
        // combined with model.sign.
        viewHolder.tv_level_no.setText(Constant.getTextString((i + 1 + model.sign)));
        // isRunning is checked first, so a model flagged both running and complete is bound as
        // running.
        if (model.isRunning) {
            viewHolder.imageView.setVisibility(View.GONE);
            // Progress is printed against STAR_COUNT (30), so progress 12 shows "12/30".
            viewHolder.tv_count_progress.setText(Constant.getTextString(model.getProgress() + "/" + Constant.STAR_COUNT));
            viewHolder.cell.setOnClickListener(v -> {
                if (onClik != null)
                    onClik.onClick(v, i, levelModelList.get(i).level, model.getProgress());
            });
        } else if (model.isComplete) {
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.tv_count_progress.setText(Constant.getTextString(model.getProgress() + "/" + Constant.STAR_COUNT));
            // The listener is cleared rather than left alone because a recycled holder would
            // otherwise keep the click handler of the row it showed before.
            viewHolder.cell.setOnClickListener(null);
        } else {
            // For rows that are neither running nor complete, the image is shown, no progress is
            // shown and a tap only triggers onToast.
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.tv_count_progress.setText("");
            viewHolder.cell.setOnClickListener(view -> {
                if (onClik != null)
                    onClik.onToast();
            });
        }
    }

    @Override
    public int getItemCount() {
        return levelModelList.size();
    }

    /**
     * Looks up the four views of item_level once per holder, so binding does no view lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tv_level_no, tv_count_progress;
        LinearLayout cell;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.imageView);
            this.tv_count_progress = itemView.findViewById(R.id.tv_count_progress);
            this.tv_level_no = itemView.findViewById(R.id.tv_level_no);
            this.cell = itemView.findViewById(R.id.cell);
        }
    }
}
