/*
 * Holds static helpers that keep the game's settings and progress in one private SharedPreferences
 * file named by MyPref, and that build the fixed menu, language and operation lists from string
 * resources. Setters write through an editor with apply(), and getters read the same keys back
 * with fixed defaults: sound on, level and sub-level 0, and the English name and code. Level and
 * sub-level records are Gson JSON strings stored under composed keys, and getOperationSign
 * supplies the sign part of the sub-level key. Operation mode 0 picks addition, 1 picks
 * subtraction, and every other number picks multiplication.
 */
package com.ralsavan.wordsearch.constant;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.gson.Gson;
import com.ralsavan.wordsearch.R;
import com.ralsavan.wordsearch.model.LevelModel;
import com.ralsavan.wordsearch.model.MainModel;
import com.ralsavan.wordsearch.model.SubLevelModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Constant
{

    /**
     * Number of level slots getLevelData probes, from category_name + 0 through category_name + 8.
     */
    public static final int LEVEL_SIZE = 9;
    public static final String OPERATION_MODE = "operation_mode";
    public static final String CLASSIC_MODE = "classic_mode";
    /**
     * Private preference keys, so only this class's setters and getters read or write under them.
     */
    private static final String LEVEL_NO = "level_no";
    /**
     * Number of sub-level slots getSubLevelData probes for each level, with suffixes 0 through 9.
     */
    public static final int SUB_LEVEL_SIZE = 10;
    public static final int STAR_COUNT = 30;
    private static final String SUB_LEVEL_NO = "sub_level_no";
    public static final String IsDecrease = "IsDecrease";
    public static final int PROGRESS = 5;
    private static final String LANGUAGE = "language";
    public static final String MyPref = "MyPref";
    public static final int MILISECOND = 200;
    private static final String LANGUAGE_CODE = "LANGUAGE_CODE";
    private static final String IsSound = "isSound";

    /**
     * Returns its argument unchanged; no translation lookup is done here.
     */
    public static String getTextString(String valueEnglish)
    {
        return valueEnglish;
    }

    /**
     * Stores the locale code that getLanguageCode and setDefaultLanguage read back; it is kept
     * apart from the display name stored by setLanguage, so both must be set to keep them in step.
     */
    public static void setLanguageCode(Context context, String language)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LANGUAGE_CODE, language);
        editor.apply();
    }

    public static void setSound(Context context, boolean status)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IsSound, status);
        editor.apply();
    }

    /**
     * Sound counts as on until setSound has stored a value.
     */
    public static boolean getSound(Context context)
    {

        return context.getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IsSound, true);

    }

    public static void setLanguage(Context context, String language)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LANGUAGE, language);
        editor.apply();
    }

    /**
     * Opens the named file from the app's assets and decodes it into a bitmap; an IOException
     * while opening is only printed, and the stream is closed after decoding whenever it was
     * opened.
     */
    public static Bitmap getBitmapFromAsset(Context context, String strName)
    {
        AssetManager assetManager = context.getAssets();

        InputStream inputStream = null;
        try
        {
            inputStream = assetManager.open(strName);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        if (inputStream != null)
        {
            try
            {
                inputStream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Returns the display name stored by setLanguage, falling back to the English name resource,
     * which is also the first entry of getLanguageList.
     */
    public static String getLanguageName(Context context)
    {

        SharedPreferences sharedPreferences = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return sharedPreferences.getString(LANGUAGE, context.getString(R.string.english));

    }

    /**
     * Looks up JSON under category_name followed by each index 0 to 8, for example "cat0" to
     * "cat8" for category "cat"; a missing key gives null JSON, which Gson turns into null, so
     * that slot is skipped and the list can hold fewer than nine models with later entries moved
     * up.
     */
    public static List<LevelModel> getLevelData(Context context, String category_name)
    {
        List<LevelModel> modelList = new ArrayList<>();

        for (int i = 0; i < LEVEL_SIZE; i++)
        {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String levelDatajson = sharedPreferences.getString(category_name + i, null);
            LevelModel mModel = gson.fromJson(levelDatajson, LevelModel.class);
            if (mModel != null)
            {
                modelList.add(mModel);
            }
        }

        return modelList;

    }

    public static void setSubLevelNo(Context context, int sub_level_no)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SUB_LEVEL_NO, sub_level_no);
        editor.apply();
    }

    public static int getSubLevelNo(Context context)
    {

        return context.getSharedPreferences(MyPref, Context.MODE_PRIVATE).getInt(SUB_LEVEL_NO, 0);

    }

    public static void setLevelNo(Context context, int level_no)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(LEVEL_NO, level_no);
        editor.apply();
    }

    /**
     * Stores progress under the caller's key as given; mainModelList reads it back with the
     * level_addition, level_subtraction and level_multiplication strings, which are the values
     * getOperationString returns for modes 0, 1 and 2.
     */
    public static void setMainProgress(Context context, int progress, String level)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(level, progress);
        editor.apply();
    }

    /**
     * A level with no stored progress reads as 0.
     */
    public static int getMainProgress(Context context, String level)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(level, 0);
    }

    public static int getLevelNo(Context context)
    {

        return context.getSharedPreferences(MyPref, Context.MODE_PRIVATE).getInt(LEVEL_NO, 0);

    }

    /**
     * Builds each key from category_name, then level_no, then the operation sign, then the slot
     * index 0 to 9; for level 2 in mode 0, slot 3 is read from category_name + "2" + the addition
     * sign + "3". Missing entries are dropped as in getLevelData, and the same key is logged
     * before each read.
     */
    public static List<SubLevelModel> getSubLevelData(Context context, int level_no, String category_name, int opeartionMode)
    {
        List<SubLevelModel> modelList = new ArrayList<>();

        for (int i = 0; i < SUB_LEVEL_SIZE; i++)
        {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
            Gson gson = new Gson();
            Log.e("category_name===1", category_name + level_no + getOperationSign(context, opeartionMode) + i);
            String levelDatajson = sharedPreferences.getString(category_name + level_no + getOperationSign(context, opeartionMode) + i, null);
            SubLevelModel mModel = gson.fromJson(levelDatajson, SubLevelModel.class);
            if (mModel != null)
            {
                modelList.add(mModel);
            }
        }

        return modelList;

    }

    /**
     * Builds the four menu entries with ids 1 to 4; the three operation entries take saved
     * progress from getMainProgress, while the classic mode entry always shows 0.
     */
    public static List<MainModel> mainModelList(Activity activity)
    {
        List<MainModel> modelList = new ArrayList<>();
        modelList.add(new MainModel(1, activity.getString(R.string.addition), getMainProgress(activity, activity.getString(R.string.level_addition)), R.drawable.ic_plus));
        modelList.add(new MainModel(2, activity.getString(R.string.subtraction), getMainProgress(activity, activity.getString(R.string.level_subtraction)), R.drawable.ic_minus));
        modelList.add(new MainModel(3, activity.getString(R.string.multiplication), getMainProgress(activity, activity.getString(R.string.level_multiplication)), R.drawable.ic_close));
        modelList.add(new MainModel(4, activity.getString(R.string.classic_mode), 0, R.drawable.ic_infinity));

        return modelList;

    }

    /**
     * Maps a mode number to its level string, which also serves as the progress key; any value
     * other than 0 or 1, negative ones included, falls to multiplication.
     */
    public static String getOperationString(Context context, int operationMode)
    {
        if (operationMode == 0)
        {
            return context.getString(R.string.level_addition);
        }
        else if (operationMode == 1)
        {
            return context.getString(R.string.level_subtraction);
        }
        else
        {
            return context.getString(R.string.level_multiplication);
        }
    }

    /**
     * Follows the same mode rule as getOperationString but returns the sign resource that
     * getSubLevelData places in its keys.
     */
    public static String getOperationSign(Context context, int operationMode)
    {

        if (operationMode == 0)
        {
            return context.getString(R.string.addition_sign);
        }
        else if (operationMode == 1)
        {
            return context.getString(R.string.subtraction_sign);
        }
        else
        {
            return context.getString(R.string.multiplication_sign);
        }
    }

    /**
     * Lists the display names in a fixed order: English, Spanish, French, Hebrew.
     */
    public static List<String> getLanguageList(Context context)
    {
        List<String> languageList = new ArrayList<>();
        languageList.add(context.getString(R.string.english));
        languageList.add(context.getString(R.string.spanish));
        languageList.add(context.getString(R.string.french));
        languageList.add(context.getString(R.string.hebrew));
        return languageList;
    }

    /**
     * Compares the given name, ignoring case, with each language name as resolved from the current
     * resources and returns the matching code resource; an unmatched name gives null.
     */
    public static String getLanguageCodeFromLanguage(Context context, String language)
    {
        if (language.equalsIgnoreCase(context.getString(R.string.english)))
        {
            return context.getString(R.string.en_code);
        }
        else if (language.equalsIgnoreCase(context.getString(R.string.french)))
        {
            return context.getString(R.string.fr_code);
        }
        else if (language.equalsIgnoreCase(context.getString(R.string.spanish)))
        {
            return context.getString(R.string.es_code);
        }
        else if (language.equalsIgnoreCase(context.getString(R.string.hebrew)))
        {
            return context.getString(R.string.iw_code);
        }
        return null;
    }

    /**
     * Builds a locale from the stored code, makes it the process default and pushes it into the
     * base context's resources, so that later string lookups resolve in that language.
     */
    public static void setDefaultLanguage(Activity activity){
        Locale locale = new Locale(getLanguageCode(activity));
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        activity.getBaseContext().getResources().updateConfiguration(config,
                activity.getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Falls back to the en_code resource until setLanguageCode has stored a code.
     */
    public static String getLanguageCode(Context context)
    {

        SharedPreferences sharedPreferences = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return sharedPreferences.getString(LANGUAGE_CODE, context.getString(R.string.en_code));

    }

    /**
     * Returns a literal operator rather than a resource, under the same rule: 0 is plus, 1 is
     * minus and anything else is the asterisk.
     */
    public static String getRandomSign(int operationMode)
    {
        if (operationMode == 0)
        {
            return "+";
        }
        else if (operationMode == 1)
        {
            return "-";
        }
        else
        {
            return "*";
        }
    }
}
