package com.quanofen.mobile.payee.start;


import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the app under Robolectric the way Android would (the Application from
 * the manifest, then the launcher activity) and drives it with the steps given as arguments:
 * <pre>
 *   type:ID=TEXT      type TEXT into the view with id ID
 *   click:ID|TEXT     tap the view with id ID, or the visible view showing TEXT
 *   menu:ID|TITLE     pick a toolbar menu item
 *   back              press the back key
 *   wait:MS           let MS milliseconds pass
 *   intent:CLASS[?k=v&amp;k:int=1]  start the activity CLASS (simple or full name) with extras
 *   screen:CLASS      open the named screen directly (same as intent:CLASS)
 *   push:k=v,k=v      deliver a push message (data keys) to the app's messaging service
 *   notification      tap the last posted notification
 *   permission:grant|deny, date:YYYY-MM-DD, sms:ID   answer a permission request, a date dialog, type the last SMS code
 * </pre>
 * The full table is in the README.
 * After the start and after each step it prints the visible texts of the screen and saves a
 * screenshot in target/screens/.
 * The backend replacement (stubs/backend) runs on 127.0.0.1 meanwhile; env BACKEND_USER=EMAIL:PASSWORD adds a
 * user, BACKEND_SEED=FILE seeds the account's data (Store.seed), BACKEND_VERSION=ACTIVE|DEPRECATED|INACTIVE sets the
 * state of every app version.
 */
public final class StartApp {
    public static void main(String[] args) throws java.io.IOException {
        String backend = stubs.backend.BackendServer.start();
        System.setProperty("backend.url", backend);
        System.setProperty("identity.url", backend);
        String user = System.getenv("BACKEND_USER");
        if (user != null) stubs.backend.BackendServer.store().addUser(user.split(":", 2)[0], user.split(":", 2)[1]);
        String seed = System.getenv("BACKEND_SEED");
        if (seed != null) stubs.backend.BackendServer.store().seed(java.nio.file.Files.readAllLines(java.nio.file.Paths.get(seed)));
        stubs.backend.BackendServer.store().setDefaultVersionState(System.getenv().getOrDefault("BACKEND_VERSION", "ACTIVE"));
        System.out.println("backend: " + backend);
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty(StartRun.STEPS, String.join("\n", args));
        Class<?> run = StartRun.appClassPresent() ? StartRun.class : StartRun.PlainApplication.class;
        Result result = new JUnitCore().run(run);
        for (Failure f : result.getFailures()) {
            System.out.println("FAILED: " + f.getMessage());
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
