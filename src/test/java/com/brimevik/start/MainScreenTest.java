package com.brimevik.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.kinesisvideo.demoapp.fragment.CameraFragment;
import com.brimevik.kinesisvideo.demoapp.fragment.SQSProductIdFragment;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.debitcard.CardStolenFragment;
import com.brimevik.view.fragments.settings.AboutFragment;
import com.brimevik.view.fragments.settings.ChangePasswordFragment;
import com.brimevik.view.fragments.settings.Fragment_Past_Search;
import com.brimevik.view.fragments.settings.SettingsFragment_New;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragment_new;
import com.google.gson.JsonObject;
import com.livechatinc.inappchat.ChatWindowActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Navigation, chat, replacement-card prompt, forced update, product search, on the main screen after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Drawer item, bottom tab, dashboard tile and header home each open their screen. */
    @Test
    public void drawerTabsTilesAndHeaderNavigate() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard);
        StartSteps.drawerItem(main, R.string.IDS_ABOUT_CAP);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AboutFragment);
        StartSteps.click(main, R.id.layout_account);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof SettingsFragment_New);
        StartSteps.click(main, R.id.imgHome);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard);
        StartSteps.click(main, R.id.btn_change_password);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ChangePasswordFragment);
    }

    /** The header's chat button opens the chat window for the customer the backend names. */
    @Test
    public void chatOpensWithCustomerFromBackend() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        StartSteps.account().obj("customer").addProperty("firstName", "Alexandra");
        StartSteps.click(main, R.id.imgChat);
        Intent chat = StartSteps.nextStarted(main);
        assertEquals(ChatWindowActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Alexandra Morgan", chat.getStringExtra("KEY_VISITOR_NAME"));
        assertEquals("alex.morgan@mail.example", chat.getStringExtra("KEY_VISITOR_EMAIL"));
        ChatWindowActivity window = Robolectric.buildActivity(ChatWindowActivity.class, chat).setup().get();
        assertTrue(ProgramRunner.screenText(window).contains("Alexandra Morgan"));
    }

    /** A card reported stolen without a replacement makes the config ask (seeded supplier 1); yes opens the report with reason Stolen. */
    @Test
    public void stolenCardPromptsReplacement() throws Exception {
        ProgramRunner.startBackend();
        JsonObject card = StartSteps.account().list("debitCards").get(1).getAsJsonObject();
        card.addProperty("status", "STOLEN");
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        StartSteps.waitForDialog(main.getString(R.string.IDS_Replacement_Card_Request_Message));
        ShadowDialog.getLatestDialog().findViewById(R.id.replacement_card_tv).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CardStolenFragment);
        assertEquals("1", ProgramRunner.currentFragment(main).getArguments().getString("cardStolen"));
        assertEquals(main.getString(R.string.stolen), ((TextView) main.findViewById(R.id.dropdown_card_type)).getText().toString());
    }

    /** An app older than the channel's minimum version gets the update prompt, whose Update button closes it and opens the store page. */
    @Test
    public void outdatedAppMustUpdate() throws Exception {
        ProgramRunner.startBackend();
        ProgramRunner.backend().getStore().channel().addProperty("minAppVersion", "31.0");
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        ProgramRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_Ok) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.IDS_UPDATE), ((TextView) update.findViewById(R.id.btn_Ok)).getText().toString());
        update.findViewById(R.id.btn_Ok).performClick();
        ProgramRunner.idle();
        assertFalse(update.isShowing());
        Intent store = StartSteps.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(main.getString(R.string.IDS_MWALLET_WALLET_TITLE_LINK), store.getDataString());
    }

    /** The product search tab uploads camera frames; the matched trigger's products come from the backend, and buying one creates a payment request. */
    @Test
    public void productSearchFindsAndBuysProduct() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        assertTrue(ProgramRunner.screenText(main.findViewById(R.id.layout_videoSearch)).contains(main.getString(R.string.IDS_SEARCH)));
        // the user has allowed the camera, which the preview needs
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        StartSteps.click(main, R.id.layout_videoSearch);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CameraFragment);
        TextureView preview = main.findViewById(R.id.texture);
        // the preview's surface, as the system sets it once the view's hardware layer is drawn (Robolectric draws none)
        SurfaceTexture surface = new SurfaceTexture(0);
        ReflectionHelpers.setField(preview, "mSurface", surface);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 640, 480);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ProgramRunner.waitFor(() -> StartSteps.toast().equals("Match found!"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StartSteps.click(main, R.id.layout_account);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof SQSProductIdFragment);
        ListView products = (ListView) ProgramRunner.currentFragment(main).getView();
        // one product per trigger, since the purchase names only the trigger: the product chosen is the one bought
        assertEquals("Espresso Maker\n", ProgramRunner.screenText(products));
        products.performItemClick(products.getChildAt(0), 0, 0);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Past_Search);
        StartSteps.click(main, R.id.btnBuy);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof HistoryDetailsFragment_new);
        JsonObject request = StartSteps.account().list("pendingPayments").get(2).getAsJsonObject();
        assertEquals("Product search - Espresso Maker", Account.str(request, "description"));
        assertEquals("-49.99", Account.str(request, "amount"));
    }
}
