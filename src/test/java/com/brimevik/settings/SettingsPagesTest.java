/*
 * Opens the next-steps, display-currency, links and about pages from the settings grid and checks
 * what each shows or starts. Most tests sign in through SettingsSteps.openSettings(). The
 * next-steps test starts the backend itself, so it can change the account before the app is
 * launched. Pages are reached by tapping a grid row and waiting for the expected fragment. Outside
 * links are checked through the Intent that Robolectric records as the next started activity.
 */
package com.brimevik.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.model.NextStepsList;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.AboutFragment;
import com.brimevik.view.fragments.settings.CustomerCurrencyFragment;
import com.brimevik.view.fragments.settings.LinksFragment;
import com.brimevik.view.fragments.settings.NextStepsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Next steps, display currency, links and about, from the settings menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    @Test
    public void nextStepsShowWhatTheAccountStillLacks() throws Exception {
        // The backend is started and its account changed before launch and sign-in, so the app's
        // first load already sees identity as unverified.
        ProgramRunner.startBackend();
        SettingsSteps.account().data().addProperty("identityVerified", false);
        MainActivity main = SettingsSteps.openSettings(ProgramRunner.signIn(ProgramRunner.launch()));
        SettingsSteps.openRow(main, R.string.IDS_NEXT_STEPS);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof NextStepsFragment
                && SettingsSteps.shows(main, main.getString(R.string.IDS_VERIFY_IDENTITY)));
        // The step list is scanned by adapter item rather than by view, so steps off screen are
        // found too.
        ListView steps = main.findViewById(R.id.lv);
        NextStepsList identity = null;
        int virtualCard = -1;
        // The loop keeps the identity step itself and only the position of the virtual-card step.
        // If either is missing, identity stays null or virtualCard stays -1, and the checks below
        // fail.
        for (int i = 0; i < steps.getAdapter().getCount(); i++) {
            NextStepsList step = (NextStepsList) steps.getAdapter().getItem(i);
            if (step.getContentKey().equals(main.getString(R.string.IDS_VERIFY_IDENTITY))) {
                identity = step;
            } else if (step.getContentKey().equals(main.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD))) {
                virtualCard = i;
            }
        }
        // The backend marks identity as missing and the seeded virtual card as done.
        assertFalse(identity.getIsComplete());
        assertTrue(((NextStepsList) steps.getAdapter().getItem(virtualCard)).getIsComplete());
        // Clicking a step that is already complete leaves the next-steps page showing.
        steps.performItemClick(null, virtualCard, virtualCard);
        ProgramRunner.idle();
        assertTrue(ProgramRunner.currentFragment(main) instanceof NextStepsFragment);
    }

    @Test
    public void setTheDisplayCurrency() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        SettingsSteps.openRow(main, R.string.IDS_SET_CURRENCY);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CustomerCurrencyFragment);
        ProgramRunner.idle();
        main.findViewById(R.id.currency).performClick();
        ProgramRunner.idle();
        ListView list = SettingsSteps.latestDialog().findViewById(R.id.credit_card_list);
        // Position 1 in the currency picker dialog is expected to be MXN, and the label next to
        // the picker updates as soon as it is chosen.
        list.performItemClick(null, 1, 1);
        assertEquals("MXN", ((TextView) main.findViewById(R.id.currency)).getText().toString());
        main.findViewById(R.id.submit_currency).performClick();
        SettingsSteps.waitForDialog(main.getString(R.string.IDS_ACCOUNT_CURRENCY));
        // The submit sends the currency to the backend, which stores it in the account config as
        // customerCurrency.
        assertEquals("MXN", SettingsSteps.account().config().get("customerCurrency").getAsString());
        SettingsSteps.pressOk();
        // Either sign counts: the currency saved in the app's shared preferences under
        // CUST_CURRENCY, or the MX$ symbol appearing on screen.
        ProgramRunner.waitFor(() -> "MXN".equals(main.getSharedPreferences(main.getPackageName(), 0).getString("CUST_CURRENCY", ""))
                || ProgramRunner.screenText(main).contains("MX$"));
    }

    @Test
    public void usefulLinksOpenInTheBrowser() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        SettingsSteps.openRow(main, R.string.IDS_LINKS_CAP);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof LinksFragment
                && SettingsSteps.shows(main, "Fees and limits"));
        assertTrue(SettingsSteps.shows(main, "ATM locator"));
        // tap() climbs from the label to the nearest parent with a click listener, since the link
        // row rather than its text may handle the tap.
        SettingsSteps.tap(main, "Fees and limits");
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals("http://wallet.example/fees", browser.getDataString());
    }

    @Test
    public void aboutShowsTheProgramAndOpensThePrivacyPolicy() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        SettingsSteps.openRow(main, R.string.IDS_ABOUT_CAP);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AboutFragment);
        // Prints the about page's text to the test output, to help when the assertion below fails.
        System.out.println("ABOUT:\n" + ProgramRunner.screenText(main));
        // The version the app reports to its server as appVersion.
        assertEquals(main.getString(R.string.IDS_PROGRAM_VERSION) + " 30.7",
                ((TextView) main.findViewById(R.id.btn_prog)).getText().toString());
        // The privacy button starts an activity, and the URL is read from the Intent data of that
        // started activity.
        main.findViewById(R.id.btn_policy).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals("https://wallet.example/store/mcash/privacy.aspx", browser.getDataString());
    }
}
