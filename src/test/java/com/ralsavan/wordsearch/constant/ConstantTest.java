/*
 * Checks Constant's language and sound settings against a fresh Robolectric application, so each
 * test starts from default values.
 */
package com.ralsavan.wordsearch.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ralsavan.wordsearch.features.gameplay.Screens;
import com.ralsavan.wordsearch.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ConstantTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void languageNamesCodesAndTheStoredLocale() {
        assertEquals(List.of("English", "Spanish", "French", "Hebrew"), Constant.getLanguageList(context));
        // The lookup by name ignores case, and a name outside the list gives null.
        assertEquals("fr", Constant.getLanguageCodeFromLanguage(context, "french"));
        assertNull(Constant.getLanguageCodeFromLanguage(context, "German"));
        assertEquals("English", Constant.getLanguageName(context));
        Constant.setLanguage(context, "Hebrew");
        assertEquals("Hebrew", Constant.getLanguageName(context));
        // Setting the name alone leaves the stored code at en.
        assertEquals("en", Constant.getLanguageCode(context));

        // The code is stored before the activity starts, and starting MainActivity applies it to
        // both the default locale and the activity's resources.
        Constant.setLanguageCode(context, "es");
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals("es", main.getBaseContext().getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void soundIsOnUntilSet() {
        // Sound reads true before anything is stored.
        assertTrue(Constant.getSound(context));
        Constant.setSound(context, false);
        assertFalse(Constant.getSound(context));
    }
}
