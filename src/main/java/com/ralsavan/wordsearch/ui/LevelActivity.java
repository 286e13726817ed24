/*
 * Shows the grid of levels for one category and opens the sub-level screen for the level that is
 * tapped. onCreate sets the language, builds the toolbar and a three-column grid, then reads the
 * saved levels for the category named by the intent's operation mode. If none are saved, an
 * AsyncTask first writes Constant.LEVEL_SIZE levels to SharedPreferences as Gson JSON, and only
 * then is the adapter attached. The activity is also the adapter's click listener, and both back
 * paths start MainActivity.
 */
package com.ralsavan.wordsearch.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.ralsavan.wordsearch.R;
import com.ralsavan.wordsearch.adapter.LevelAdapter;
import com.ralsavan.wordsearch.constant.Constant;
import com.ralsavan.wordsearch.model.LevelModel;

public class LevelActivity extends AppCompatActivity implements LevelAdapter.onClik {
    RecyclerView recyclerView;
    TextView toolbar_title;
    int operation_mode;
    String category_name;
    AdView mAdView;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.setDefaultLanguage(this);
        setContentView(R.layout.activity_level);
        init();
        showbanner();
    }

    private void showbanner() {
        mAdView = findViewById(R.id.nativeadView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void init() {
        progressDialog=new ProgressDialog(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Fails fast with AssertionError, rather than a NullPointerException on the next line, if
        // no action bar was installed from the toolbar.
        if (actionBar == null) {
            throw new AssertionError();
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackIntent());
        getSupportActionBar().setTitle(null);
        // Defaults to 0 when the intent carries no mode, and that 0 then decides both the category
        // name and the sign.
        operation_mode = getIntent().getIntExtra(Constant.OPERATION_MODE, 0);
        toolbar_title = findViewById(R.id.toolbar_title);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        category_name = Constant.getOperationString(getApplicationContext(), operation_mode);

        // An empty saved list means this category has not been seeded yet, so levels are written
        // in the background before any adapter is set. Otherwise the adapter is built at once from
        // the stored data.
        if (Constant.getLevelData(getApplicationContext(), category_name).size() <= 0) {
            new AddLevel().execute();
        } else {
            LevelAdapter levelAdapter = new LevelAdapter(getApplicationContext(), Constant.getLevelData(getApplicationContext(), category_name));
            recyclerView.setAdapter(levelAdapter);
            levelAdapter.setoperatoinListener(this);
        }
        toolbar_title.setText(Constant.getOperationString(getApplicationContext(), operation_mode));


    }

    /**
     * Writes Constant.LEVEL_SIZE levels numbered from 1 under keys made of the category name plus
     * the zero-based index, so for a category named X the keys are X0, X1 and so on. Only the
     * first level is saved with the running flag set. This method runs on the AsyncTask's worker
     * thread.
     */
    public void addData() {
        for (int i = 0; i < Constant.LEVEL_SIZE; i++) {
            SharedPreferences sharedPreferences = getSharedPreferences(Constant.MyPref, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            LevelModel model;
            if (i == 0) {
                model = new LevelModel(i + 1, true, false, category_name, Constant.getOperationSign(getApplicationContext(), operation_mode));
            } else {
                model = new LevelModel(i + 1, false, false, category_name, Constant.getOperationSign(getApplicationContext(), operation_mode));
            }
            Gson gson = new Gson();
            String json = gson.toJson(model);
            editor.putString(category_name + "" + i, json);
            // apply updates the in-memory preferences at once and writes to disk later, so reads
            // through the same preferences file in onPostExecute already see these entries.
            editor.apply();
        }
    }


    /**
     * Starts MainActivity without finishing this activity or changing the back stack.
     */
    public void onBackIntent() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        onBackIntent();
    }

    @Override
    public void onClick(View view, int position, int id, int progress) {
        Intent intent = new Intent(this, SubLevelActivity.class);
        intent.putExtra(Constant.OPERATION_MODE, operation_mode);
        startActivity(intent);
        Constant.setLevelNo(getApplicationContext(), id);
    }

    @Override
    public void onToast() {
        Toast.makeText(this, "" + getString(R.string.level_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * A non-static inner task, so it can reach the activity's dialog, grid and addData.
     * onPreExecute and onPostExecute run on the main thread, where the dialog and the RecyclerView
     * may be touched, while doInBackground does the writing.
     */
    public class AddLevel extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
            progressDialog.setMessage(getString(R.string.please_wait));
        }

        @Override
        protected String doInBackground(Void... voids) {
            addData();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // Reads back the levels just written, so the grid shows the newly seeded data.
            LevelAdapter levelAdapter = new LevelAdapter(getApplicationContext(), Constant.getLevelData(getApplicationContext(), category_name));
            recyclerView.setAdapter(levelAdapter);
            levelAdapter.setoperatoinListener(LevelActivity.this);
        }
    }

}
