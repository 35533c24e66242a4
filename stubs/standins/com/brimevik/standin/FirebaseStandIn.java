package com.brimevik.standin;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Firebase (instance id and messaging), which can't be had here: no Firebase app is
 * set up and there is no network. The instance id hands out one push token until it is deleted;
 * topic subscriptions are recorded. Google Play services, which Firebase needs, report themselves
 * available. Used as Robolectric shadows, with their packages instrumented, for every test
 * and the start command (src/test/resources/robolectric.properties).
 */
public final class FirebaseStandIn {

    public static String token = "fcm-standin-token-1";
    static final List<String> topics = new ArrayList<>();

    private FirebaseStandIn() {
    }

    @SuppressWarnings("unchecked")
    private static <T> T allocate(Class<T> type) {
        try {
            Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            T instance = (T) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
            MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                    .findVirtual(type, "$$robo$init", MethodType.methodType(void.class)).invoke(instance);
            return instance;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    @Implements(FirebaseInstanceId.class)
    public static class InstanceId {

        @Implementation
        protected static FirebaseInstanceId getInstance() {
            return allocate(FirebaseInstanceId.class);
        }

        @Implementation
        protected String getToken() {
            return token;
        }

        @Implementation
        protected void deleteInstanceId() {
            token = null;
        }
    }

    @Implements(FirebaseMessaging.class)
    public static class Messaging {

        @Implementation
        protected static FirebaseMessaging getInstance() {
            return allocate(FirebaseMessaging.class);
        }

        @Implementation
        protected Task<Void> subscribeToTopic(String topic) {
            topics.add(topic);
            return null;
        }
    }

    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }
}
