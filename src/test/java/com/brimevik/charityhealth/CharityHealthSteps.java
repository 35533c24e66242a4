package com.brimevik.charityhealth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.myhealth.MyHealthDashBoardFragment;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the charity and MyHealth tests share: the backend's state, finding and tapping what the screen shows. */
final class CharityHealthSteps {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("M/d/yyyy");

    private CharityHealthSteps() {
    }

    static Account account() {
        return ProgramRunner.backend().getStore().account(ProgramRunner.USER);
    }

    /** Signs in as a member already enrolled in the Urgent Care plan (auto-renew as given), renewing in a year. */
    static MainActivity signInEnrolled(boolean autoPay) throws Exception {
        ProgramRunner.startBackend();
        JsonObject myHealth = account().obj("myHealth");
        myHealth.addProperty("isEnrolled", true);
        myHealth.addProperty("subscriptionPlanId", "11");
        myHealth.addProperty("enrolments", 1);
        myHealth.addProperty("externalId", "MH" + account().str("customerId") + "-1");
        myHealth.addProperty("memdCode", "c0ffee00c0ffee00");
        myHealth.addProperty("renewalDate", LocalDate.now().plusYears(1).format(DATE));
        myHealth.addProperty("autoPay", autoPay);
        JsonObject holder = new JsonObject();
        for (String[] pair : new String[][]{{"firstName", "Alex"}, {"middleName", ""}, {"lastName", "Morgan"},
                {"email", "alex.morgan@mail.example"}, {"gender", "M"}, {"address1", "12 Harbor Street"}, {"address2", "Apt 4"},
                {"city", "Springfield"}, {"state", "Illinois"}, {"zip", "62701"}, {"mobileNumber", "5551234567"},
                {"dateOfBirth", "7/21/1988"}}) {
            holder.addProperty(pair[0], pair[1]);
        }
        myHealth.add("policyHolder", holder);
        return ProgramRunner.signIn(ProgramRunner.launch());
    }

    /** Bottom tab "MyHealth": the menu of an enrolled member. */
    static void openHealthMenu(MainActivity main) {
        main.findViewById(R.id.layout_health).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MyHealthDashBoardFragment);
        layOut(main, R.id.list_health_menu, 2);
    }

    private static String norm(CharSequence text) {
        return text.toString().replaceAll("\\s+", " ").trim();
    }

    /** The first visible text view under root whose text equals label, ignoring case and spacing. */
    static TextView findText(View root, String label) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && norm(((TextView) root).getText()).equalsIgnoreCase(norm(label))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String label) {
        return findText(activity.getWindow().getDecorView(), label) != null;
    }

    /** Waits for the label on screen, then taps it or the nearest parent that takes taps. */
    static void tap(Activity activity, String label) {
        ProgramRunner.waitFor(() -> shows(activity, label));
        View view = findText(activity.getWindow().getDecorView(), label);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ProgramRunner.idle();
    }

    /** Waits for the list to hold more than position rows and lays it out tall enough that all of them exist. */
    static RecyclerView layOut(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        ProgramRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** Lays the list out so that its rows exist, then returns row position. */
    static View row(Activity activity, int listId, int position) {
        View row = layOut(activity, listId, position).getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    /** Taps the view id inside row position of the list. */
    static void tapInRow(Activity activity, int listId, int position, int viewId) {
        row(activity, listId, position).findViewById(viewId).performClick();
        ProgramRunner.idle();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        ProgramRunner.idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Picks the entry with this text from the drop-down list dialog that the tap opens. */
    static void pick(Activity activity, int opener, String text) {
        click(activity, opener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.findViewById(R.id.credit_card_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (findText(item, text) != null) {
                list.performItemClick(item, i, i);
                ProgramRunner.idle();
                return;
            }
        }
        fail("no entry " + text);
    }

    /** Waits for a showing alert dialog whose message contains text. */
    static AlertDialog alert(String text) {
        ProgramRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(text));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void alertOk(String text) {
        alert(text).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramRunner.idle();
    }

    /** Waits for a showing dialog whose texts contain text (custom dialogs as well as alerts). */
    static Dialog dialog(String text) {
        ProgramRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ProgramRunner.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    static void toast(String text) {
        ProgramRunner.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
