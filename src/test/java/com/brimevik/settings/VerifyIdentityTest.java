/*
 * Walks the identity check from the next-steps page: the prefilled form, the SSN submit, challenge
 * questions when the SSN does not match, and field validation. showForm() seeds the backend's
 * customer profile before launch and opens the form. openForm() then picks a state and types an
 * SSN. Results are read from the backend account's identityVerified flag and kycChecks list. The
 * seeded profile's first name is Alex, and SSN 123456789 is the one the record matches.
 */
package com.brimevik.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.Que_Ans_Form;
import com.brimevik.view.fragments.settings.VerifyIdentity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Verify identity from the next steps, with and without challenge questions. */
@RunWith(RobolectricTestRunner.class)
public class VerifyIdentityTest {

    private MainActivity openForm(String ssn) throws Exception {
        // The profile starts in IL, but position 2 of the state picker is chosen explicitly, so
        // the submitted state comes from the picker.
        MainActivity main = showForm("07/21/1988", "IL");
        main.findViewById(R.id.txt_state).performClick();
        ProgramRunner.idle();
        ListView states = SettingsSteps.latestDialog().findViewById(R.id.credit_card_list);
        states.performItemClick(null, 2, 2);
        ProgramRunner.idle();
        ((EditText) main.findViewById(R.id.et_ssn)).setText(ssn);
        return main;
    }

    /** The form, filled from a profile with the given date of birth and state. */
    private MainActivity showForm(String dateOfBirth, String state) throws Exception {
        ProgramRunner.startBackend();
        SettingsSteps.account().data().addProperty("identityVerified", false);
        SettingsSteps.account().obj("customer").addProperty("dateOfBirth", dateOfBirth);
        SettingsSteps.account().obj("customer").addProperty("state", state);
        MainActivity main = SettingsSteps.openSettings(ProgramRunner.signIn(ProgramRunner.launch()));
        SettingsSteps.openRow(main, R.string.IDS_NEXT_STEPS);
        ProgramRunner.waitFor(() -> SettingsSteps.shows(main, main.getString(R.string.IDS_VERIFY_IDENTITY)));
        ListView steps = main.findViewById(R.id.lv);
        // The child index is also passed as the item position, which holds only while the list is
        // not scrolled. Visible children are checked, not adapter items.
        for (int i = 0; i < steps.getChildCount(); i++) {
            if (SettingsSteps.findText(steps.getChildAt(i), main.getString(R.string.IDS_VERIFY_IDENTITY)) != null) {
                steps.performItemClick(steps.getChildAt(i), i, i);
            }
        }
        ProgramRunner.idle();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof VerifyIdentity);
        // A dialog shown when the identity page opens is dismissed before the form is used.
        SettingsSteps.pressOk();
        // The form is ready once the first name is filled from the profile and the state field is
        // shown.
        ProgramRunner.waitFor(() -> "Alex".equals(((TextView) main.findViewById(R.id.et_firstname)).getText().toString())
                && main.findViewById(R.id.txt_state).isShown());
        return main;
    }

    @Test
    public void matchingSsnVerifiesTheIdentity() throws Exception {
        MainActivity main = openForm("123456789");
        main.findViewById(R.id.btn_verfity_identity).performClick();
        SettingsSteps.waitForDialog(main.getString(R.string.IDENTITY_SUCCESSFULL));
        assertTrue(SettingsSteps.account().bool("identityVerified"));
    }

    @Test
    public void unmatchedSsnAsksQuestionsFromTheRecord() throws Exception {
        MainActivity main = openForm("987654321");
        main.findViewById(R.id.btn_verfity_identity).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Que_Ans_Form
                && ProgramRunner.screenText(main).contains("Which of these cities have you lived in?"));
        // There is one answer per question row, in order, and each is tapped as text inside its
        // own row after the row is scrolled into view.
        String[] answers = {"Springfield", "62701", "12 Harbor Street", "July"};
        RecyclerView questions = main.findViewById(R.id.rv_que_ans);
        assertEquals(answers.length, questions.getAdapter().getItemCount());
        for (int i = 0; i < answers.length; i++) {
            questions.scrollToPosition(i);
            ProgramRunner.idle();
            View row = questions.findViewHolderForAdapterPosition(i).itemView;
            SettingsSteps.findText(row, answers[i]).performClick();
            ProgramRunner.idle();
        }
        // Answering alone changes nothing on the backend; only the submit below verifies the
        // identity.
        assertFalse(SettingsSteps.account().bool("identityVerified"));
        main.findViewById(R.id.btn_submit).performClick();
        SettingsSteps.waitForDialog(main.getString(R.string.IDENTITY_SUCCESSFULL));
        assertTrue(SettingsSteps.account().bool("identityVerified"));
    }

    @Test
    public void profileWithoutBirthDateOpensTheForm() throws Exception {
        // An empty birth date in the profile stops the submit with the date-of-birth toast.
        MainActivity main = showForm("", "IL");
        ((EditText) main.findViewById(R.id.et_ssn)).setText("123456789");
        main.findViewById(R.id.btn_verfity_identity).performClick();
        ProgramRunner.waitFor(() -> main.getString(R.string.IDS_DOB_VALIDATION).equals(SettingsSteps.toast()));
    }

    @Test
    public void usStateMustBePicked() throws Exception {
        // A state the list doesn't hold leaves both state fields empty.
        MainActivity main = showForm("07/21/1988", "ZZ");
        ((EditText) main.findViewById(R.id.et_ssn)).setText("123456789");
        main.findViewById(R.id.btn_verfity_identity).performClick();
        ProgramRunner.waitFor(() -> main.getString(R.string.IDS_STATE_VALIDATION).equals(SettingsSteps.toast()));
        // An empty kycChecks list shows that nothing was sent to the backend.
        assertEquals(0, SettingsSteps.account().list("kycChecks").size());
    }

    @Test
    public void nameThatDoesNotMatchIsRefused() throws Exception {
        // Changing only the first name from Alex is enough for the backend to refuse the match.
        MainActivity main = openForm("123456789");
        ((EditText) main.findViewById(R.id.et_firstname)).setText("Alexis");
        main.findViewById(R.id.btn_verfity_identity).performClick();
        SettingsSteps.waitForDialog("The name or date of birth does not match our records");
        assertFalse(SettingsSteps.account().bool("identityVerified"));
    }
}
