/*
 * Checks the legal documents list and the user guide row of the settings menu. Each document
 * screen has a share button that starts a chooser. shared unwraps the chooser's inner intent to
 * read the link it carries. The user guide test adds a guide URL to the backend account
 * configuration before signing in, and the last test checks the row is absent when none was added.
 */
package com.brimevik.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.Fragment_Legal;
import com.brimevik.view.fragments.settings.Fragment_Legal_Webview;
import com.brimevik.view.fragments.settings.UserGuideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The legal documents and the user guide from the settings menu (the PDFs are on outside https hosts). */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    private static String shared(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next
        // activity started.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // A chooser wraps the real send intent in EXTRA_INTENT, and the link is that inner
        // intent's EXTRA_TEXT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void legalDocumentsListTheChannelsAgreements() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        SettingsSteps.openRow(main, R.string.IDS_LEGAL);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Legal
                && SettingsSteps.shows(main, "Cardholder Agreement"));
        assertTrue(SettingsSteps.shows(main, "Privacy Policy"));
        SettingsSteps.tap(main, "Privacy Policy");
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Legal_Webview);
        assertEquals("Privacy Policy", ((TextView) main.findViewById(R.id.pageTitle)).getText().toString());
        main.findViewById(R.id.shareLegalDoc).performClick();
        // The shared text is the document's own https URL, not the page title.
        assertEquals("https://wallet.example/legal/privacy-policy.pdf", shared(main));
    }

    @Test
    public void userGuideRowFollowsTheConfiguredGuide() throws Exception {
        // The backend must run before its account config can be changed, and the change is made
        // before sign-in.
        ProgramRunner.startBackend();
        SettingsSteps.account().config().addProperty("userGuideUrl", "https://wallet.example/guide/user-guide.pdf");
        // This overload takes an already signed-in activity, so the guide URL set above is in
        // place when settings open.
        MainActivity main = SettingsSteps.openSettings(ProgramRunner.signIn(ProgramRunner.launch()));
        SettingsSteps.openRow(main, R.string.IDS_USER_GUIDE);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof UserGuideFragment);
        main.findViewById(R.id.share).performClick();
        assertEquals("https://wallet.example/guide/user-guide.pdf", shared(main));
    }

    @Test
    public void noUserGuideRowWithoutAGuide() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        // With no guide URL added, the settings list has no user guide row at all.
        assertNull(SettingsSteps.row(main, R.string.IDS_USER_GUIDE));
    }
}
