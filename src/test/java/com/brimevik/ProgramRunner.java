package com.brimevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.RequestQueue;
import com.brimevik.appdata.AppData;
import com.brimevik.backend.StandInBackend;
import com.brimevik.standin.AndroidKeyStoreStandIn;
import com.brimevik.standin.ImageSearchStandIn;
import com.brimevik.standin.PublicIpStandIn;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Runs the program as a user would: the stand-in backend on this machine, the app's server setting
 * pointed at it, the launcher, sign-in, and the main screen; waits for replies by idling the main
 * looper in short steps.
 */
public final class ProgramRunner {

    public static final String USER = "alex.morgan";
    public static final String PASSWORD = "Secret#2024";
    public static final String SECURITY_CODE = "123456";
    private static final long TIME_LIMIT_MS = 20_000;

    private static StandInBackend backend;
    private static int port;

    private ProgramRunner() {
    }

    /** A fresh stand-in backend with the seeded state; the app's server setting points at it. */
    public static StandInBackend startBackend() throws IOException {
        if (backend != null) {
            backend.stop();
        }
        backend = new StandInBackend();
        String url = backend.start(port);
        port = URI.create(url).getPort();
        System.setProperty(AppData.SERVER_PROPERTY, url);
        resetEventBus();
        return backend;
    }

    public static StandInBackend backend() {
        return backend;
    }

    /** Screens of an earlier test in this sandbox stay registered with the app's static EventBus and broadcasts. */
    private static void resetEventBus() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Installs the stand-ins for the device and the outside services (stubs/standins), then starts the manifest's launcher activity. */
    public static LoginActivity launch() {
        AndroidKeyStoreStandIn.install();
        PublicIpStandIn.install();
        ImageSearchStandIn.install();
        ShadowEnvironment.addExternalDir("external");
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Signs in from the launcher with the seeded user and opens the main screen. */
    public static MainActivity signIn() throws IOException {
        startBackend();
        return signIn(launch());
    }

    /** Signs in on the given launcher screen with the seeded user and opens the main screen. */
    public static MainActivity signIn(LoginActivity login) {
        ((EditText) login.findViewById(R.id.et_username)).setText(USER);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.sign_in_btn).performClick();
        waitFor(() -> login.findViewById(R.id.et_security_code) != null
                || shadowOf(login).peekNextStartedActivity() != null);
        if (login.findViewById(R.id.et_security_code) != null) {
            ((EditText) login.findViewById(R.id.et_security_code)).setText(SECURITY_CODE);
            login.findViewById(R.id.submit_btn).performClick();
            waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        }
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull("sign-in opened no screen: " + screenText(login), next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /**
     * Idles the main looper in short steps until the condition holds, then until the replies the app
     * is waiting for have arrived; fails after the time limit. A condition that throws (a dialog or
     * screen not there yet) does not hold yet; the last such failure is the cause of the time-out.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIME_LIMIT_MS;
        Throwable notYet = null;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean holds = false;
            try {
                holds = condition.getAsBoolean();
            } catch (RuntimeException | AssertionError e) {
                notYet = e;
            }
            if (holds) {
                settle(0);
                return;
            }
            if (System.currentTimeMillis() >= deadline) {
                throw new AssertionError("timed out waiting", notYet);
            }
            pause();
        }
    }

    /** Lets pending replies arrive: idles the main looper until none is awaited and none new has come for a short while. */
    public static void idle() {
        settle(300);
    }

    /**
     * Idles the main looper until the app's request queue has every reply delivered and the backend
     * has answered every call, for quietMs on end (at most ten seconds).
     */
    private static void settle(long quietMs) {
        long cap = System.currentTimeMillis() + 10_000;
        long calls = -1;
        long quietSince = 0;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            long now = System.currentTimeMillis();
            long started = backend == null ? 0 : backend.startedCalls();
            if (now > cap) {
                return;
            }
            if (awaitingReplies() || started != calls) {
                calls = started;
                quietSince = now;
            } else if (now - quietSince >= quietMs) {
                return;
            }
            pause();
        }
    }

    /** Whether the app's shared Volley queue holds a request whose reply is not yet delivered, or the backend is answering a call. */
    private static boolean awaitingReplies() {
        if (backend != null && backend.finishedCalls() != backend.startedCalls()) {
            return true;
        }
        try {
            Field queueField = Utils.class.getDeclaredField("volleyRequestQueue");
            queueField.setAccessible(true);
            Object queue = queueField.get(null);
            if (queue == null) {
                return false;
            }
            Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
            current.setAccessible(true);
            Set<?> requests = (Set<?>) current.get(queue);
            synchronized (requests) {
                return !requests.isEmpty();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The fragment shown in the main screen's frame. */
    public static Fragment currentFragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Fetches a page of the backend as a WebView's page script would, with the app's token (or none); fails unless 200. */
    public static String fetch(String url, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (InputStream in = connection.getInputStream()) {
            assertEquals(url, 200, connection.getResponseCode());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** The quoted arguments of the script call ("javascript:f('a','b')") the app last ran in the WebView's page. */
    public static List<String> scriptArgs(WebView web) {
        List<String> args = new ArrayList<>();
        Matcher quoted = Pattern.compile("'([^']*)'").matcher(shadowOf(web).getLastEvaluatedJavascript());
        while (quoted.find()) {
            args.add(quoted.group(1));
        }
        return args;
    }

    /** Every visible text on the activity's screen, one per line. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    public static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
