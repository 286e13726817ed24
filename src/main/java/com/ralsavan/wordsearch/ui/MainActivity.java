/*
 * Shows the main menu as a list of rows and turns a tapped row into the next screen: a level list
 * for a math mode, or a classic game. The row list comes from Constant with a Rate row appended,
 * and the rate action opens the app's store page.
 */
package com.ralsavan.wordsearch.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.wordsearch.R;
import com.ralsavan.wordsearch.adapter.MainAdapter;
import com.ralsavan.wordsearch.constant.Constant;
import com.ralsavan.wordsearch.features.gameplay.GamePlayActivity;
import com.ralsavan.wordsearch.model.MainModel;

import java.util.List;

/**
 * The menu: the three math modes, Classic mode and Rate.
 */
public class MainActivity extends AppCompatActivity implements MainAdapter.onClik {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored language is applied before the layout is inflated and before the menu titles
        // are read.
        Constant.setDefaultLanguage(this);
        setContentView(R.layout.activity_main);
        List<MainModel> modelList = Constant.mainModelList(this);
        // Appended last, after the mode rows, so it never shifts their positions, which onClick
        // depends on.
        modelList.add(new MainModel(5, getString(R.string.rate), 0, R.drawable.ic_fill_star));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MainAdapter mainAdapter = new MainAdapter(this, modelList);
        mainAdapter.setItemListener(this);
        recyclerView.setAdapter(mainAdapter);
    }

    /**
     * Rows 0 to 2 are the math modes, whose operation mode is the row's position; the next row is
     * Classic mode.
     */
    @Override
    public void onClick(View view, int position) {
        Intent intent;
        if (position < 3) {
            intent = new Intent(this, LevelActivity.class);
            // The mode is sent as an int extra under OPERATION_MODE, with the value 0, 1 or 2 for
            // these rows.
            intent.putExtra(Constant.OPERATION_MODE, position);
        } else {
            intent = new Intent(this, GamePlayActivity.class);
            intent.putExtra(Constant.CLASSIC_MODE, true);
        }
        startActivity(intent);
    }

    @Override
    public void onRate() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
