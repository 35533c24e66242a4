package com.brimevik.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.model.LanguageList;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.LanguagesFragmentNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change the app language from the settings menu; the screens that follow speak it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void chooseSpanish() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        chooseLanguage(main, "es");
        ProgramRunner.waitFor(() -> SettingsSteps.account().config().get("languageID").getAsInt() == 3);
        ProgramRunner.waitFor(() -> "3".equals(main.getSharedPreferences("languagePrefernce", 0).getString("selectedLanguage", ""))
                || "es".equals(main.getResources().getConfiguration().locale.getLanguage()));
        assertEquals(3, SettingsSteps.account().config().get("languageID").getAsInt());
        assertScreenSpeaks(main, "Tarjeta de débito");
        // the tabs the screen filled before the change speak it too, and the balance label is text
        assertEquals("Panel", ((TextView) main.findViewById(R.id.dashboardText)).getText().toString());
        assertEquals("Segundo teléfono", ((TextView) main.findViewById(R.id.text_2ndph)).getText().toString());
        assertEquals("Buscar", ((TextView) main.findViewById(R.id.text_videoSearch)).getText().toString());
        assertTrue(ProgramRunner.screenText(main).contains("Saldo de la cuenta"));
    }

    /** A language in another script: the next screen's texts change with the choice. */
    @Test
    public void chooseRussianThenFrench() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        chooseLanguage(main, "ru");
        assertScreenSpeaks(main, "Дебетовая карта");
        SettingsSteps.openSettings(main);
        chooseLanguage(main, "fr");
        assertScreenSpeaks(main, "Carte de débit");
    }

    /** A language whose "mobile wallet" tab label splits in two words: the bottom tab labels change with the choice. */
    @Test
    public void chooseJapanese() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        chooseLanguage(main, "ja");
        ProgramRunner.waitFor(() -> "ja".equals(main.getResources().getConfiguration().locale.getLanguage()));
        assertEquals("モバイル\nウォレット", ((TextView) main.findViewById(R.id.mobile_wallet_text)).getText().toString());
        assertEquals("アカウント", ((TextView) main.findViewById(R.id.text_account)).getText().toString());
    }

    /** Taps the language with this code in the app's own list, under the name the list shows. */
    private static void chooseLanguage(MainActivity main, String code) {
        SettingsSteps.openRow(main, R.string.IDS_LANGUAGES_CAP);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof LanguagesFragmentNew);
        LanguageList language = Info.languageLists.stream().filter(l -> code.equals(l.getLocale())).findFirst().get();
        RecyclerView list = main.findViewById(R.id.recyclerLanguageName);
        list.scrollToPosition(Info.languageLists.indexOf(language));
        ProgramRunner.idle();
        SettingsSteps.tap(main, language.getName());
    }

    private static void assertScreenSpeaks(MainActivity main, String debitCard) {
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains(debitCard));
        assertEquals(debitCard, main.getString(R.string.IDS_DEBIT_CARD));
        assertTrue(!ProgramRunner.screenText(main).contains("Debit card"));
    }
}
