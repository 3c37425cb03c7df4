/*
 * Starts one backend replacement for the class, points both the backend and identity URL
 * properties at it, and launches LoginActivity from the package's launch intent for each version
 * state the backend can report. The helpers drive the Robolectric main looper in 100 ms steps for
 * up to 20 s, either until the app starts a given activity or until the login view model leaves
 * its splash step. Version-screen intents are then built into real activities so their buttons can
 * be clicked. Each test sets the default version state before it launches.
 */
package com.quanofen.mobile.payee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quanofen.mobile.payee.start.ProvidersFirstRunner;
import com.quanofen.mobile.payee.viewModel.LoginViewModel;
import com.quanofen.mobile.payee.views.activities.LoginActivity;
import com.quanofen.mobile.payee.views.activities.VersionControlActivity;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import fr.ancv.beneficiaire.R;
import stubs.backend.BackendServer;

/**
 * The app's start (MainApp, its DI component, the launcher's splash step) and the app-version
 * gate after it, against the backend replacement.
 */
@RunWith(ProvidersFirstRunner.class)
public class AppStartTest {

    /**
     * Runs once before any test builds the app; both properties get the same URL, so one server
     * answers backend and identity requests.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        String url = BackendServer.start();
        System.setProperty("backend.url", url);
        System.setProperty("identity.url", url);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static LoginActivity launch() {
        // The launcher's own intent, so the activity starts as it would from the home screen.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    /** Runs the main looper while the app's background work ends; the next activity the app starts. */
    private static Intent awaitStarted(Class<?> activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            // idleFor advances the paused looper's clock and runs the tasks that fall due, while
            // the sleep lets background threads, such as those carrying HTTP answers, move on in
            // real time.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // getNextStartedActivity takes the intent off the queue, so intents for other
            // activities seen here are dropped, not kept for a later call.
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                return next;
            }
            Thread.sleep(20);
        }
        // Null after 20 s with no match; callers assertNotNull on it.
        return null;
    }

    private static LoginViewModel.LoginStep awaitStepAfterSplash(LoginActivity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        // Loops while the step is still SPLASHSCREEN. It returns whichever step follows, or
        // SPLASHSCREEN itself after 20 s, which the callers' equality checks then fail on.
        while (activity.getViewModel().getCurrentStepData().getValue() == LoginViewModel.LoginStep.SPLASHSCREEN
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return activity.getViewModel().getCurrentStepData().getValue();
    }

    private static VersionControlActivity versionScreen(Intent intent) {
        return Robolectric.buildActivity(VersionControlActivity.class, intent).setup().get();
    }

    @Test
    public void activeVersionGoesFromSplashToLoginStep() throws Exception {
        // Set before launch, since the splash step's version check runs as the activity is set up.
        BackendServer.store().setDefaultVersionState("ACTIVE");
        LoginActivity activity = launch();
        assertEquals(LoginViewModel.LoginStep.LOGIN, awaitStepAfterSplash(activity));
    }

    @Test
    public void deprecatedVersionShowsScreenOnceADayAndIgnoreGoesOnToLogin() throws Exception {
        BackendServer.store().setDefaultVersionState("DEPRECATED");
        launch();
        Intent screen = awaitStarted(VersionControlActivity.class);
        assertNotNull(screen);
        // The reported state reaches the version screen through the STATE_INIT extra.
        assertEquals("DEPRECATED", screen.getStringExtra("STATE_INIT"));

        VersionControlActivity versionControl = versionScreen(screen);
        View ignore = versionControl.findViewById(R.id.button_ignore_version_control);
        assertEquals(View.VISIBLE, ignore.getVisibility());
        // Ignoring goes on to LoginActivity with the BUNDLE_EXTRA_VERSION_CONTROL extra set to
        // true.
        ignore.performClick();
        Intent login = awaitStarted(LoginActivity.class);
        assertNotNull(login);
        assertTrue(login.getBooleanExtra("BUNDLE_EXTRA_VERSION_CONTROL", false));

        // Same day: the deprecated screen is not shown again, the splash goes on to login.
        assertEquals(LoginViewModel.LoginStep.LOGIN, awaitStepAfterSplash(launch()));
    }

    @Test
    public void inactiveVersionBlocksWithNoWayOn() throws Exception {
        BackendServer.store().setDefaultVersionState("INACTIVE");
        launch();
        Intent screen = awaitStarted(VersionControlActivity.class);
        assertNotNull(screen);
        assertEquals("INACTIVE", screen.getStringExtra("STATE_INIT"));
        VersionControlActivity versionControl = versionScreen(screen);
        // GONE rather than INVISIBLE: an inactive version leaves no button to go past the screen.
        assertEquals(View.GONE, versionControl.findViewById(R.id.button_ignore_version_control).getVisibility());
    }

    @Test
    public void noInternetScreenRetriesTheCheckAndGoesOnWhenTheVersionIsActive() throws Exception {
        BackendServer.store().setDefaultVersionState("ACTIVE");
        // The screen is built directly in its NO_INTERNET state, so no failed network call is
        // needed to reach it; the retry click then finds the version ACTIVE.
        Intent screen = new Intent(app(), VersionControlActivity.class).putExtra("STATE_INIT", "NO_INTERNET");
        versionScreen(screen).findViewById(R.id.button_install_or_retry_version_control).performClick();
        assertNotNull(awaitStarted(LoginActivity.class));
    }
}
