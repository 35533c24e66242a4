/*
 * Drives the profile picture flow on a Robolectric activity without a real gallery or cropper.
 * openProfile opens the add-profile screen and taps through to choosing a picture, which starts a
 * document picker for a result. The success test serves an in-memory JPEG for a content URI. It
 * answers the picker and then the crop activity with that URI, and checks the toast, the stored
 * image URL and the button label. The cancel test answers the picker with RESULT_CANCELED.
 */
package com.brimevik.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.AddProfileFragmet;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Pick a picture from the gallery, crop it, and upload it as the profile picture. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePictureTest {

    private MainActivity openProfile() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        SettingsSteps.openRow(main, R.string.IDS_Add_ProfilePic);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AddProfileFragmet);
        ProgramRunner.idle();
        main.findViewById(R.id.upload_pics).performClick();
        // This second tap starts the picker activity, whose intent the tests take from the shadow
        // activity.
        main.findViewById(R.id.tv_choosePic).performClick();
        ProgramRunner.idle();
        return main;
    }

    @Test
    public void galleryPictureBecomesTheProfilePicture() throws Exception {
        MainActivity main = openProfile();
        // A small 40 by 40 RGB image with one red pixel gives the upload real JPEG bytes.
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xff0000);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        Uri picked = Uri.parse("content://media/external/images/media/77");
        // The content resolver returns these bytes when the app opens the picked URI.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));

        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        // The app must ask for a document picker through ACTION_OPEN_DOCUMENT.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.intent.getAction());
        // Feeds the result back as if the user had picked the image, with the registered URI as
        // its data.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ProgramRunner.idle();
        // The crop activity is read after the idle, once the app has handled the pick result.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The crop result hands back the same URI under the extra the app reads.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", picked));
        ProgramRunner.waitFor(() -> main.getString(R.string.IDS_IMAGE_UPDATED).equals(SettingsSteps.toast()));
        String url = SettingsSteps.account().str("profileImageURL");
        // The URL is passed as the failure message, so a failing run shows what was stored.
        assertTrue(url, url.contains("/profile-images/"));
        // The button label switches to the change-photo text once an image is set.
        ProgramRunner.waitFor(() -> main.getString(R.string.IDS_Change_Photo).equals(((TextView) main.findViewById(R.id.upload_pics)).getText().toString()));
    }

    @Test
    public void cancelledPickerIsReported() throws Exception {
        MainActivity main = openProfile();
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        // A cancelled pick shows the deny-request dialog.
        SettingsSteps.waitForDialog(main.getString(R.string.IDS_DENY_REQUEST));
        // An empty URL shows that nothing was uploaded.
        assertEquals("", SettingsSteps.account().str("profileImageURL"));
    }
}
