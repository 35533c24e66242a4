/*
 * Covers the MyHealth member screens of an enrolled account: editing the policy holder, adding,
 * editing and refusing dependants, putting a dependant on the policy and taking it off, and
 * loading the telehealth dashboard page. Each test signs in through
 * CharityHealthSteps.signInEnrolled, opens the health menu and navigates by tapping menu text. It
 * then checks both the on-screen feedback, as toasts and alerts, and the stored JSON, read fresh
 * through myHealth and dependants. The open helpers return only after the target fragment is
 * current, so the form helpers can act at once. The dashboard test also makes real HTTP requests
 * to the test backend.
 */
package com.brimevik.charityhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.myhealth.ManageDependantFragment;
import com.brimevik.view.fragments.myhealth.MyHealthDashBoardWebviewFragment;
import com.brimevik.view.fragments.myhealth.MyHealthPlanDetailsFragment;
import com.brimevik.view.fragments.myhealth.MyhealthUpdatePloicyDetails;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The policy holder, dependants on and off the policy, and the MeMD telehealth dashboard. */
@RunWith(RobolectricTestRunner.class)
public class MyHealthMembersTest {

    /**
     * Read from the account on each call, so assertions see what the app stored after the test
     * began.
     */
    private static JsonObject myHealth() {
        return CharityHealthSteps.account().obj("myHealth");
    }

    private static JsonArray dependants() {
        return CharityHealthSteps.account().list("myHealthDependants");
    }

    /**
     * Opens the policy holder edit form through Plan Details and then its edit button, waiting for
     * each fragment in turn.
     */
    private static MainActivity openPolicyHolder() throws Exception {
        MainActivity main = CharityHealthSteps.signInEnrolled(true);
        CharityHealthSteps.openHealthMenu(main);
        CharityHealthSteps.tap(main, main.getString(R.string.IDS_PLAN_DETAILS));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MyHealthPlanDetailsFragment);
        CharityHealthSteps.click(main, R.id.edit_policy_details);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MyhealthUpdatePloicyDetails);
        return main;
    }

    @Test
    public void updateThePolicyHolder() throws Exception {
        MainActivity main = openPolicyHolder();
        CharityHealthSteps.type(main, R.id.selectCity, "Chicago");
        // The first update is sent before the terms are agreed, so it must be refused with the
        // terms toast. Only the second attempt, after agreeing, succeeds.
        CharityHealthSteps.click(main, R.id.update_policy);
        CharityHealthSteps.toast(main.getString(R.string.IDS_ACCEPT_TERMS_SERVICES));
        CharityHealthSteps.click(main, R.id.agree_terms);
        CharityHealthSteps.click(main, R.id.update_policy);
        // The alert names the policy holder, and the stored city reflects the typed value.
        CharityHealthSteps.alertOk("Policy holder details updated for Alex Morgan");
        assertEquals("Chicago", Account.str(myHealth().getAsJsonObject("policyHolder"), "city"));
    }

    @Test
    public void policyHolderChecksTheForm() throws Exception {
        MainActivity main = openPolicyHolder();
        // An empty first name is refused with the name message even though the terms are not yet
        // agreed.
        CharityHealthSteps.type(main, R.id.firstName, "");
        CharityHealthSteps.click(main, R.id.update_policy);
        CharityHealthSteps.toast(main.getString(R.string.IDS_INVALID_FIRSTNAME));
        CharityHealthSteps.type(main, R.id.firstName, "Alex");
        // A three-digit ZIP is refused even with the terms agreed, and the stored ZIP keeps its
        // earlier value of "62701".
        CharityHealthSteps.type(main, R.id.zip, "627");
        CharityHealthSteps.click(main, R.id.agree_terms);
        CharityHealthSteps.click(main, R.id.update_policy);
        CharityHealthSteps.toast("Please enter a valid ZIP code");
        assertEquals("62701", Account.str(myHealth().getAsJsonObject("policyHolder"), "zip"));
    }

    /**
     * Opens Manage Dependants and then the add form through tv_add_dependantShow, ready for
     * fillDependant.
     */
    private static MainActivity openDependants() throws Exception {
        MainActivity main = CharityHealthSteps.signInEnrolled(true);
        CharityHealthSteps.openHealthMenu(main);
        CharityHealthSteps.tap(main, main.getString(R.string.IDS_MANAGE_DEPENDANTS));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ManageDependantFragment);
        CharityHealthSteps.click(main, R.id.tv_add_dependantShow);
        return main;
    }

    /**
     * Fills each field of the dependant form, with fixed values apart from relationship and first
     * name. Pickers are set by their visible text: month "March", day "9" and year "1990" are
     * expected to be stored as "3/9/1990", and state "Texas" as "TX".
     */
    private static void fillDependant(MainActivity main, String relationship, String firstName) {
        CharityHealthSteps.pick(main, R.id.relationship_layout, relationship);
        CharityHealthSteps.type(main, R.id.firstName, firstName);
        CharityHealthSteps.type(main, R.id.lastName, "Morgan");
        CharityHealthSteps.type(main, R.id.email, "sam.morgan@mail.example");
        CharityHealthSteps.pick(main, R.id.ll_select_gender, "Female");
        CharityHealthSteps.type(main, R.id.address1, "12 Harbor Street");
        CharityHealthSteps.type(main, R.id.selectCity, "Springfield");
        CharityHealthSteps.pick(main, R.id.selectStateLayout, "Texas");
        CharityHealthSteps.type(main, R.id.zip, "62701");
        CharityHealthSteps.type(main, R.id.mobileNumber, "5557654321");
        CharityHealthSteps.pick(main, R.id.tv_month, "March");
        CharityHealthSteps.pick(main, R.id.tv_day, "9");
        CharityHealthSteps.pick(main, R.id.tv_year, "1990");
    }

    @Test
    public void addAndEditADependant() throws Exception {
        MainActivity main = openDependants();
        fillDependant(main, "Spouse", "Sam");
        CharityHealthSteps.click(main, R.id.tv_add_dependant);
        CharityHealthSteps.toast("Dependant Sam Morgan added");
        // The new dependant is read from index 0; the size check of 1 further down shows the list
        // held only this record.
        JsonObject added = dependants().get(0).getAsJsonObject();
        assertEquals("3/9/1990", Account.str(added, "dateOfBirth"));
        assertEquals("TX", Account.str(added, "state"));
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains("Sam Morgan"));

        // The modify link of row 0 loads the dependant back into the form. Waiting for "Sam" in
        // the first name field ensures the form is filled before the name is overwritten.
        CharityHealthSteps.tapInRow(main, R.id.list_existing_dependant, 0, R.id.tv_modify_dependant);
        ProgramRunner.waitFor(() -> "Sam".equals(((android.widget.TextView) main.findViewById(R.id.firstName)).getText().toString()));
        CharityHealthSteps.type(main, R.id.firstName, "Samantha");
        // The same button saves an edit. The list size staying at 1 and the changed first name
        // show the record was updated in place.
        CharityHealthSteps.click(main, R.id.tv_add_dependant);
        CharityHealthSteps.alertOk("Dependant Samantha Morgan updated");
        assertEquals(1, dependants().size());
        assertEquals("Samantha", Account.str(dependants().get(0).getAsJsonObject(), "firstName"));
    }

    @Test
    public void dependantChecksTheFormAndASecondSpouse() throws Exception {
        MainActivity main = openDependants();
        // Submitting the empty form is refused with the relationship message.
        CharityHealthSteps.click(main, R.id.tv_add_dependant);
        CharityHealthSteps.toast(main.getString(R.string.IDS_INVALID_RELATIONSHIP));
        // A spouse is seeded straight into the stored list with relationship "1", which this test
        // expects to count as the existing spouse. Adding a second spouse must therefore be
        // refused, and the list must keep only the seeded entry.
        JsonObject spouse = new JsonObject();
        spouse.addProperty("memberId", "1");
        spouse.addProperty("relationship", "1");
        dependants().add(spouse);
        fillDependant(main, "Spouse", "Sam");
        CharityHealthSteps.click(main, R.id.tv_add_dependant);
        CharityHealthSteps.toast("A spouse is already on your dependants");
        assertEquals(1, dependants().size());
    }

    @Test
    public void putADependantOnAndOffThePolicy() throws Exception {
        MainActivity main = openDependants();
        fillDependant(main, "Child", "Mia");
        CharityHealthSteps.click(main, R.id.tv_add_dependant);
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains("Mia Morgan")
                && ProgramRunner.screenText(main).contains(main.getString(R.string.IDS_ASSIGN_POLICY)));
        // The tv_assign_policy link toggles. The first tap assigns the dependant and turns the
        // label to remove. The second tap removes it and turns the label back, and the stored
        // isPolicyAssigned flag follows each tap.
        CharityHealthSteps.tapInRow(main, R.id.list_existing_dependant, 0, R.id.tv_assign_policy);
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains(main.getString(R.string.IDS_REMOVE_FROM_POLICY)));
        assertTrue(Account.bool(dependants().get(0).getAsJsonObject(), "isPolicyAssigned"));
        CharityHealthSteps.tapInRow(main, R.id.list_existing_dependant, 0, R.id.tv_assign_policy);
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains(main.getString(R.string.IDS_ASSIGN_POLICY)));
        assertFalse(Account.bool(dependants().get(0).getAsJsonObject(), "isPolicyAssigned"));
    }

    @Test
    public void telehealthDashboardOpensTheMembersPage() throws Exception {
        MainActivity main = CharityHealthSteps.signInEnrolled(true);
        CharityHealthSteps.openHealthMenu(main);
        CharityHealthSteps.tap(main, main.getString(R.string.IDS_MYHEALTH_DASHBOARD));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MyHealthDashBoardWebviewFragment);
        // Robolectric's WebView shadow records the URL the fragment loaded, and the page itself is
        // fetched separately below.
        String url = shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ProgramRunner.backend().getBaseUrl() + "MeMD/Dashboard.aspx?member=MH"));
        // A plain HTTP GET against the test backend must answer 200, with the member's name and
        // plan in the HTML.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("Member: Alex Morgan") && html.contains("Plan: Urgent Care"));
        }
        // The greedy regex replaces everything from "code=" to the end of the URL with "code=0",
        // so "...&code=X&y=1" becomes "...&code=0". The backend must answer 401 for that request.
        HttpURLConnection wrong = (HttpURLConnection) new URL(url.replaceAll("code=.*", "code=0")).openConnection();
        assertEquals(401, wrong.getResponseCode());
    }
}
