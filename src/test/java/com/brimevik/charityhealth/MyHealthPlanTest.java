/*
 * Walks a MyHealth plan through its life: enrolling from the plan list of an unenrolled account,
 * viewing plan details, switching auto-renew off, cancelling and renewing. Each successful path
 * checks the alert or toast the screen shows, then the account's myHealth JSON. Each refusal test
 * first changes that JSON behind the open screen, so the stored state no longer matches what the
 * screen shows. Enrolment and cancellation are also awaited on the static Info.enrolled string,
 * and one refusal is awaited on Info.response.
 */
package com.brimevik.charityhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.myhealth.MyHealthEnrollFragment;
import com.brimevik.view.fragments.myhealth.MyHealthPlanDetailsFragment;
import com.brimevik.view.fragments.myhealth.MyHealthPlanServiceFragment;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Enrol in a plan, the plan details, auto-renew, cancelling and renewing the policy. */
@RunWith(RobolectricTestRunner.class)
public class MyHealthPlanTest {

    private static JsonObject myHealth() {
        return CharityHealthSteps.account().obj("myHealth");
    }

    /** Not enrolled: the MyHealth tab shows the plans; picks the first and opens its enrolment form. */
    private static MainActivity openEnrolment() throws Exception {
        // Plain sign-in leaves the account unenrolled, so the health tab shows the plan service
        // list. Waiting for "Urgent Care:" makes sure the plans are bound before row 0 is tapped.
        MainActivity main = ProgramRunner.signIn();
        main.findViewById(R.id.layout_health).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MyHealthPlanServiceFragment
                && ProgramRunner.screenText(main).contains("Urgent Care:"));
        // The plan is selected with its radio control before its enrol button is pressed.
        CharityHealthSteps.tapInRow(main, R.id.recycler_view_plan, 0, R.id.rd_urgent_care_plan);
        CharityHealthSteps.tapInRow(main, R.id.recycler_view_plan, 0, R.id.tv_urgent_enroll_me);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MyHealthEnrollFragment);
        CharityHealthSteps.click(main, R.id.checkbox);
        return main;
    }

    @Test
    public void enrolWithMyDetails() throws Exception {
        MainActivity main = openEnrolment();
        // PIN "1234" is accepted here, while enrolChecksTheFormAndThePin expects "9999" to be
        // refused.
        CharityHealthSteps.type(main, R.id.securityNumber, "1234");
        CharityHealthSteps.click(main, R.id.enroll_me);
        CharityHealthSteps.alertOk("You are enrolled in Urgent Care");
        assertTrue(Account.bool(myHealth(), "isEnrolled"));
        // Enrolling stores subscription plan "11" and a policy holder whose state is "Illinois".
        assertEquals("11", Account.str(myHealth(), "subscriptionPlanId"));
        assertEquals("Illinois", Account.str(myHealth().getAsJsonObject("policyHolder"), "state"));
        // Info.enrolled holds a string rather than a boolean, and it is awaited instead of
        // asserted at once.
        ProgramRunner.waitFor(() -> "true".equals(Info.enrolled));
    }

    @Test
    public void enrolChecksTheFormAndThePin() throws Exception {
        MainActivity main = openEnrolment();
        // An empty first name is refused first. After it is restored, a wrong PIN is refused and
        // the account stays unenrolled.
        CharityHealthSteps.type(main, R.id.firstName, "");
        CharityHealthSteps.click(main, R.id.enroll_me);
        CharityHealthSteps.toast(main.getString(R.string.IDS_INVALID_FIRSTNAME));
        CharityHealthSteps.type(main, R.id.firstName, "Alex");
        CharityHealthSteps.type(main, R.id.securityNumber, "9999");
        CharityHealthSteps.click(main, R.id.enroll_me);
        CharityHealthSteps.toast("Invalid PIN");
        assertFalse(Account.bool(myHealth(), "isEnrolled"));
    }

    /**
     * autoPay chooses how the enrolled account is seeded. Waiting for "$119.40" ensures the plan
     * details are bound before tests read the screen.
     */
    private static MainActivity openPlanDetails(boolean autoPay) throws Exception {
        MainActivity main = CharityHealthSteps.signInEnrolled(autoPay);
        CharityHealthSteps.openHealthMenu(main);
        CharityHealthSteps.tap(main, main.getString(R.string.IDS_PLAN_DETAILS));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MyHealthPlanDetailsFragment
                && ProgramRunner.screenText(main).contains("$119.40"));
        return main;
    }

    @Test
    public void planDetailsShowThePlan() throws Exception {
        MainActivity main = openPlanDetails(true);
        String screen = ProgramRunner.screenText(main);
        assertTrue(screen, screen.contains("Unlimited"));
        assertTrue(screen, screen.contains(Account.str(myHealth(), "renewalDate")));
        // With auto-renew on, the renew button is hidden; renewThePolicy shows it becomes visible
        // when auto-renew is off.
        assertEquals(View.GONE, main.findViewById(R.id.renewPolicy).getVisibility());
    }

    @Test
    public void turnAutoRenewOff() throws Exception {
        MainActivity main = openPlanDetails(true);
        CharityHealthSteps.click(main, R.id.disable_enable);
        // The confirmation dialog is accepted through its positive button before the result alert
        // appears.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CharityHealthSteps.alert("Auto-renew is off");
        assertFalse(Account.bool(myHealth(), "autoPay"));
        assertEquals(main.getString(R.string.IDS_ENABLE_AUTO_RENEW), ((TextView) main.findViewById(R.id.disable_enable)).getText().toString());
    }

    @Test
    public void autoRenewChangedElsewhereIsRefused() throws Exception {
        MainActivity main = openPlanDetails(true);
        // Auto-renew is switched off in the stored JSON while the screen still offers to disable
        // it. The request is refused with the message in Info.response, and the button keeps its
        // disable label.
        myHealth().addProperty("autoPay", false);
        CharityHealthSteps.click(main, R.id.disable_enable);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramRunner.waitFor(() -> "Auto-renew is already off".equals(Info.response));
        assertEquals(main.getString(R.string.IDS_DISABLE_AUTO_RENEW), ((TextView) main.findViewById(R.id.disable_enable)).getText().toString());
    }

    @Test
    public void cancelThePolicy() throws Exception {
        MainActivity main = openPlanDetails(true);
        CharityHealthSteps.click(main, R.id.cancelPolicy);
        CharityHealthSteps.alertOk("has been cancelled");
        assertFalse(Account.bool(myHealth(), "isEnrolled"));
        ProgramRunner.waitFor(() -> "false".equals(Info.enrolled));
    }

    @Test
    public void cancelWhenNotEnrolledIsRefused() throws Exception {
        MainActivity main = openPlanDetails(true);
        // Stored enrolment is cleared behind the screen, so cancelling must be refused with a
        // toast.
        myHealth().addProperty("isEnrolled", false);
        CharityHealthSteps.click(main, R.id.cancelPolicy);
        CharityHealthSteps.toast("You are not enrolled in a MyHealth plan");
    }

    @Test
    public void renewThePolicy() throws Exception {
        MainActivity main = openPlanDetails(false);
        ProgramRunner.waitFor(() -> main.findViewById(R.id.renewPolicy).getVisibility() == View.VISIBLE);
        CharityHealthSteps.click(main, R.id.renewPolicy);
        CharityHealthSteps.toast(main.getString(R.string.IDS_RENEW_PLOICY_SUCCESS));
        // A renewal sets the stored renewal date to two years from today, in the
        // CharityHealthSteps.DATE format.
        assertEquals(LocalDate.now().plusYears(2).format(CharityHealthSteps.DATE), Account.str(myHealth(), "renewalDate"));
    }

    @Test
    public void renewingTwiceIsRefused() throws Exception {
        MainActivity main = openPlanDetails(false);
        ProgramRunner.waitFor(() -> main.findViewById(R.id.renewPolicy).getVisibility() == View.VISIBLE);
        // The renewal date is set to the value a renewal would produce, so a second renewal is
        // refused as not due.
        myHealth().addProperty("renewalDate", LocalDate.now().plusYears(2).format(CharityHealthSteps.DATE));
        CharityHealthSteps.click(main, R.id.renewPolicy);
        CharityHealthSteps.toast("Your policy is not due for renewal");
    }
}
