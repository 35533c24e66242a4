package com.brimevik.settings;

import static org.junit.Assert.assertEquals;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.LanguagesFragmentNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S21: change the app language from the settings menu. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void chooseSpanish() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        SettingsSteps.openRow(main, R.string.IDS_LANGUAGES_CAP);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof LanguagesFragmentNew
                && SettingsSteps.shows(main, main.getString(R.string.IDS_SPANISH)));
        SettingsSteps.tap(main, main.getString(R.string.IDS_SPANISH));
        ProgramRunner.waitFor(() -> SettingsSteps.account().config().get("languageID").getAsInt() == 3);
        ProgramRunner.waitFor(() -> "3".equals(main.getSharedPreferences("languagePrefernce", 0).getString("selectedLanguage", ""))
                || "es".equals(main.getResources().getConfiguration().locale.getLanguage()));
        assertEquals(3, SettingsSteps.account().config().get("languageID").getAsInt());
    }
}
