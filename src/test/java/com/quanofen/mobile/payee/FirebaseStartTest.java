package com.quanofen.mobile.payee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quanofen.mobile.payee.start.ProvidersFirstRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Firebase as the app starts it: the init provider of the manifest sets up the default FirebaseApp
 * from the google-services string resources, and the FCM token request MainApp makes at start
 * ends as a task (failed here, with no Play services and no network) instead of an exception.
 */
@RunWith(ProvidersFirstRunner.class)
@Config(application = Application.class)
public class FirebaseStartTest {
    @Test
    public void manifestProviderInitialisesFirebaseAndTokenRequestEndsAsTask() throws Exception {
        FirebaseApp app = FirebaseApp.getInstance();
        assertEquals("1:000000000000:android:0000000000000000", app.getOptions().getApplicationId());
        assertEquals("000000000000", app.getOptions().getGcmSenderId());

        Task<String> token = FirebaseMessaging.getInstance().getToken();
        long deadline = System.currentTimeMillis() + 60_000;
        while (!token.isComplete() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(token.isComplete());
        assertFalse(token.isSuccessful());
        assertNotNull(token.getException());
    }
}
