package com.brimevik;

import android.app.IntentService;
import android.content.Intent;

import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The start command (README): the stand-in backend on 127.0.0.1, the launcher under Robolectric,
 * then sign-in with the seeded user; prints what each screen shows, and runs the service the main
 * screen starts (the push token registration), as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        ProgramRunner.startBackend().setVerbose(true);
        LoginActivity login = ProgramRunner.launch();
        ProgramRunner.idle();
        System.out.println("== " + login.getClass().getSimpleName() + " (stand-in backend at "
                + System.getProperty(com.brimevik.appdata.AppData.SERVER_PROPERTY) + ")");
        System.out.println(ProgramRunner.screenText(login));
        MainActivity main = ProgramRunner.signIn(login);
        System.out.println("== signed in as " + ProgramRunner.USER + ": " + main.getClass().getSimpleName());
        System.out.println(ProgramRunner.screenText(main));
        Intent service = Shadows.shadowOf(main).getNextStartedService();
        System.out.println("== service " + service.getComponent().getShortClassName());
        Robolectric.buildIntentService(Class.forName(service.getComponent().getClassName()).asSubclass(IntentService.class), service)
                .create().handleIntent();
        ProgramRunner.idle();
    }
}
