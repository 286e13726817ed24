/*
 * Shows a three-column grid of sub-levels for the current level and operation mode, and starts
 * gameplay when one is tapped, sometimes after an interstitial ad. onCreate calls init, which
 * reads the mode from the intent and the level from Constant. If stored entries exist, init binds
 * them at once; if not, it runs AddLevel, which writes them off the main thread and binds them
 * afterwards. onResume loads a banner and requests a fresh interstitial, and onPause drops the ad
 * and sets interstitialCanceled, so taps only act while the activity is resumed.
 */
package com.ralsavan.wordsearch.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.ralsavan.wordsearch.R;
import com.ralsavan.wordsearch.adapter.SubLevelAdapter;
import com.ralsavan.wordsearch.constant.ConnectionDetector;
import com.ralsavan.wordsearch.constant.Constant;
import com.ralsavan.wordsearch.features.gameplay.GamePlayActivity;
import com.ralsavan.wordsearch.model.SubLevelModel;

public class SubLevelActivity extends AppCompatActivity implements SubLevelAdapter.onClik {
    RecyclerView recyclerView;
    /**
     * ID keeps the id from the last tap so passIntent can still read it later, when the ad is
     * dismissed.
     */
    int operation_mode, level_no, ID;
    String category_name;
    ProgressDialog progressDialog;
    InterstitialAd mInterstitialAd;
    /**
     * True from onPause until the next onResume; while it is set, onClick ignores taps.
     */
    boolean interstitialCanceled;
    AdView mAdView;
    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.setDefaultLanguage(this);
        setContentView(R.layout.activity_sub_level);

        init();
    }

    private void showbanner() {
        mAdView = findViewById(R.id.nativeadView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the ad here means each resume must load a new one; until that load finishes,
        // taps go straight to gameplay.
        mInterstitialAd = null;
        interstitialCanceled = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showbanner();
        interstitialCanceled = false;
        // The load is asynchronous, so mInterstitialAd stays null until onAdLoaded runs, and with
        // no connection no load is attempted at all.
        CallNewInsertial();
    }

    private void CallNewInsertial() {
        cd = new ConnectionDetector(this);
        if (cd.isConnectingToInternet()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });
        }
    }

    private void init() {
        progressDialog = new ProgressDialog(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Setting the toolbar as the support action bar should make this non-null; if it is still
        // null, init stops with an AssertionError instead of failing later on a null.
        if (actionBar == null) {
            throw new AssertionError();
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackIntent());
        getSupportActionBar().setTitle(null);


        // A missing extra falls back to mode 0.
        operation_mode = getIntent().getIntExtra(Constant.OPERATION_MODE, 0);
        level_no = Constant.getLevelNo(getApplicationContext());

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        category_name = Constant.getOperationString(getApplicationContext(), operation_mode);

        // An empty list means no entries were ever stored for this category, level and mode.
        // AddLevel then creates them, and otherwise the stored list is bound right away.
        if (Constant.getSubLevelData(getApplicationContext(), level_no, category_name, operation_mode).size() <= 0) {
            new AddLevel().execute();
        } else {
            SubLevelAdapter levelAdapter = new SubLevelAdapter(getApplicationContext(), Constant.getSubLevelData(getApplicationContext(), level_no, category_name, operation_mode));
            recyclerView.setAdapter(levelAdapter);
            levelAdapter.setoperatoinListener(this);
        }
    }


    public class AddLevel extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog stays up while addData runs and is dismissed in onPostExecute.
            progressDialog.show();
            progressDialog.setMessage(getString(R.string.please_wait));
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The result is unused, so null is returned.
            addData();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // This reads back the entries addData has just written. SharedPreferences apply
            // updates the in-memory values at once, so they are already visible here.
            SubLevelAdapter levelAdapter = new SubLevelAdapter(getApplicationContext(), Constant.getSubLevelData(getApplicationContext(), level_no, category_name, operation_mode));
            recyclerView.setAdapter(levelAdapter);
            levelAdapter.setoperatoinListener(SubLevelActivity.this);
        }
    }

    /**
     * Stores SUB_LEVEL_SIZE entries, each one a SubLevelModel serialised with Gson. Mode 0 adds,
     * mode 1 subtracts, and any other mode multiplies. For example, at level 3 with i = 0, the
     * answers are 4, 2 and 3, and the text is "3", the sign, "1", the equal sign and then the
     * answer.
     */
    public void addData() {
        for (int i = 0; i < Constant.SUB_LEVEL_SIZE; i++) {
            SharedPreferences sharedPreferences = getSharedPreferences(Constant.MyPref, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int answer;
            if (operation_mode == 0) {
                answer = level_no + (i + 1);
            } else if (operation_mode == 1) {
                answer = level_no - (i + 1);
            } else {
                answer = (level_no) * (i + 1);
            }

            SubLevelModel model = new SubLevelModel((i + 1), level_no + Constant.getOperationSign(getApplicationContext(), operation_mode) + (i + 1) + getString(R.string.equal_sign) + answer, 0);
            // The tenth slot keeps number 10 but shows the "all" text instead of an equation,
            // which only happens if SUB_LEVEL_SIZE is larger than 9.
            if (i == 9) {
                model = new SubLevelModel((i + 1), getString(R.string.all), 0);
            }
            Gson gson = new Gson();
            String json = gson.toJson(model);
            Log.e("category_name===", category_name + level_no + Constant.getOperationSign(getApplicationContext(), operation_mode) + i);
            // The key counts from 0 (i), while the stored model number counts from 1 (i + 1).
            editor.putString(category_name + level_no + Constant.getOperationSign(getApplicationContext(), operation_mode) + i, json);
            editor.apply();
        }
    }

    /**
     * Back never just finishes this screen. It always opens LevelActivity and passes the mode
     * along so that screen shows the same operation.
     */
    public void onBackIntent() {
        Intent intent = new Intent(this, LevelActivity.class);
        intent.putExtra(Constant.OPERATION_MODE, operation_mode);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        onBackIntent();
    }

    @Override
    public void onClick(View view, int position, int id, int progress) {
        ID = id;
        if (!interstitialCanceled) {
            // With a loaded ad, gameplay starts only after the ad is dismissed; without one, it
            // starts at once.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(SubLevelActivity.this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissing the ad is the only way this path reaches gameplay.
                        passIntent();
                        super.onAdDismissedFullScreenContent();
                    }
                });
            } else {
                passIntent();
            }
        }
    }

    private void passIntent() {
        // The tapped id is saved as the sub-level number, which GamePlayActivity is started after,
        // together with the mode.
        Constant.setSubLevelNo(getApplicationContext(), ID);
        Intent intent = new Intent(SubLevelActivity.this, GamePlayActivity.class);
        intent.putExtra(Constant.OPERATION_MODE, operation_mode);
        startActivity(intent);
    }

    /**
     * Required by SubLevelAdapter.onClik and does nothing here.
     */
    @Override
    public void onToast() {

    }
}
