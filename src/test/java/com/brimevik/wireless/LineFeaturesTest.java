/*
 * Toggles the line's SMS feature from the manage-features list and checks that the backend and the
 * row agree after each tap. A line with no features must lead back to the wireless home with a
 * toast. The backend keeps the feature as a boolean named on, while the row holds Y or N under
 * isEnable.
 */
package com.brimevik.wireless;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wireless.Fragment_Wireless_Suspend;
import com.brimevik.view.fragments.wireless.MainWirelessFragment_New;

import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Turn the line's SMS feature off and on again from the wireless home's manage features tile. */
@RunWith(RobolectricTestRunner.class)
public class LineFeaturesTest {

    private static JsonObject sms() {
        // SMS is taken to be the first entry of the line's features array.
        return WirelessSteps.line().getAsJsonArray("features").get(0).getAsJsonObject();
    }

    private static String shown(ListView list) {
        // String.valueOf turns a missing key into the text null instead of throwing.
        return String.valueOf(((Map<?, ?>) list.getAdapter().getItem(0)).get("isEnable"));
    }

    @Test
    public void turnsSmsOffAndOn() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        WirelessSteps.openHome(main);
        WirelessSteps.tapTile(main, R.string.IDS_MANAGE_FEATURES);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Wireless_Suspend);
        ListView list = main.findViewById(R.id.common_listview);
        // Exactly two rows are expected before the first one is tapped.
        ProgramRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("Y", shown(list));
        list.performItemClick(null, 0, 0);
        // Each tap flips the feature, and both the backend and the row must change before the next
        // tap.
        ProgramRunner.waitFor(() -> !Account.bool(sms(), "on") && "N".equals(shown(list)));
        list.performItemClick(null, 0, 0);
        ProgramRunner.waitFor(() -> Account.bool(sms(), "on") && "Y".equals(shown(list)));
    }

    @Test
    public void aLineWithoutFeaturesGoesBack() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // The features array is removed before the home opens, which leaves the screen nothing to
        // list.
        WirelessSteps.line().remove("features");
        WirelessSteps.openHome(main);
        WirelessSteps.tapTile(main, R.string.IDS_MANAGE_FEATURES);
        WirelessSteps.toast(main.getString(R.string.IDS_COMMUNICATION_NOMESSAGES));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MainWirelessFragment_New);
    }
}
