/*
 * Runs the app inside a Robolectric sandbox as one JUnit test and plays text steps against it, one
 * per line of a system property. It keeps its own back stack of activity controllers. start builds
 * an activity, pausing and stopping the one below. settle idles the main looper, starts in-app
 * activities the app launched, and unwinds finishing ones while handing back results. Each step
 * finds its target in the front window, acts, then settles. After the start and each step, show
 * prints visible texts, new notifications, toasts and permission requests, and saves a numbered
 * screenshot.
 */
package com.quanofen.mobile.payee.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** Runs inside Robolectric for {@link StartApp}; not a test of its own (surefire does not pick it). */
@RunWith(ProvidersFirstRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartRun {
    /**
     * appClassPresent loads this name at run time. When it cannot be loaded, StartApp runs
     * PlainApplication instead of this class.
     */
    static final String APP_CLASS = "com.quanofen.mobile.payee.MainApp";
    /** The steps, one a line; a system property, since Robolectric loads this class anew in its sandbox. */
    static final String STEPS = "start.steps";

    /** Until the Application class is in the build, the run starts with a plain Application. */
    @Config(application = Application.class)
    public static class PlainApplication extends StartRun {
    }

    /**
     * The activities opened by the run, top first: push and peek work on the head, so peek is the
     * activity in front.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Counter for screenshot names: the first show writes 00.png, the next 01.png, and so on.
     */
    private int shot;

    static boolean appClassPresent() {
        try {
            Class.forName(APP_CLASS);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's Timber logs reach android.util.Log (shown with -Drobolectric.logging=stdout).
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        System.out.println("application: " + app.getClass().getName()
                + (appClassPresent() ? "" : " (" + APP_CLASS + " is still in src/pending/java)"));
        // The manifest's launcher activity. Without one there is nothing to start, and the run
        // ends without failing.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("no launcher activity in the manifest");
            return;
        }
        // Installed before the first activity starts, so mail intents sent from any screen resolve
        // to a handler and are then printed by settle.
        installMailApp();
        // start returns false when the launcher class cannot be loaded, and the run then ends
        // quietly.
        if (!start(launch)) {
            return;
        }
        show("start");
        // Empty lines are skipped. A step returning false stops the run, and every other step is
        // followed by show.
        for (String step : System.getProperty(STEPS, "").split("\n")) {
            if (step.isEmpty()) {
                continue;
            }
            if (!step(step)) {
                return;
            }
            show(step);
        }
    }

    /**
     * Splits at the first colon only, so an argument may contain colons, as a link's https: does.
     * Each case prints why and returns true when its target is missing, so such a step does not
     * end the run. False comes only from start failing to load a class. Parse errors in numbers
     * throw out of the run.
     */
    private boolean step(String step) throws Exception {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "type": {
                // type:ID=TEXT splits at the first '=', so TEXT may contain '=' but ID may not. A
                // step without '=' throws from substring.
                int eq = arg.indexOf('=');
                View v = find(arg.substring(0, eq));
                if (!(v instanceof TextView)) {
                    System.out.println("no text field " + arg.substring(0, eq));
                    return true;
                }
                ((TextView) v).setText(arg.substring(eq + 1));
                break;
            }
            case "click": {
                View v = find(arg);
                if (v == null) {
                    System.out.println("nothing to click: " + arg);
                    return true;
                }
                if (!v.isEnabled()) {
                    System.out.println("disabled: " + arg);
                    return true;
                }
                // tap sends real touch events, so touch listeners run as for a finger. A view with
                // no size, or one not attached, falls back to performClick.
                if (!tap(v)) {
                    v.performClick();
                }
                break;
            }
            case "menu": {
                // A toolbar or options-menu item, by its id or title: an item with an action view is tapped there.
                MenuItem item = findMenuItem(root(), arg);
                // findMenuItem also records in menuOwner the toolbar it found the item in. When
                // the item has no action view, that toolbar's menu runs the item's action.
                if (item == null) {
                    System.out.println("no menu item " + arg);
                } else if (item.getActionView() != null) {
                    item.getActionView().performClick();
                } else if (!((androidx.appcompat.widget.Toolbar) menuOwner).getMenu().performIdentifierAction(item.getItemId(), 0)) {
                    System.out.println("menu item not handled: " + arg);
                }
                break;
            }
            case "scroll": {
                // A finger's swipe up to the end of the list or scrolling view ID.
                View v = find(arg);
                // Scrolling by 100000 pixels reaches the end of any list shorter than that, since
                // the list stops at its last item.
                if (v instanceof androidx.recyclerview.widget.RecyclerView) {
                    v.scrollBy(0, 100_000);
                } else if (v instanceof android.widget.ScrollView) {
                    ((android.widget.ScrollView) v).fullScroll(View.FOCUS_DOWN);
                } else {
                    System.out.println("nothing to scroll: " + arg);
                }
                break;
            }
            case "select": {
                // Picks the entry showing TEXT in a list (a spinner).
                int eq = arg.indexOf('=');
                View v = find(arg.substring(0, eq));
                // Underscores stand for spaces in the text, as in find.
                String text = arg.substring(eq + 1).replace('_', ' ');
                int position = -1;
                // Every entry is checked and the last match wins. Each row is built fresh from the
                // adapter with no convertView and is not attached, so findText is called with
                // shown false.
                for (int i = 0; v instanceof android.widget.AdapterView && i < ((android.widget.AdapterView<?>) v).getCount(); i++) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v;
                    // The entry's text as its row shows it (the adapter's view), else the item's own text.
                    View row = list.getAdapter().getView(i, null, list);
                    if (text.equals(String.valueOf(list.getItemAtPosition(i))) || findText(row, text, false) != null) {
                        position = i;
                    }
                }
                if (position < 0) {
                    System.out.println("no entry " + text + " in " + arg.substring(0, eq));
                    return true;
                }
                ((android.widget.AdapterView<?>) v).setSelection(position);
                break;
            }
            case "back": {
                // The device's back key, to the window in front (a dialog first): the activity's onBackPressed runs.
                View front = root();
                // Both the down and the up event are sent, since the back key acts as a press on
                // its up after a down.
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
            case "notification": {
                // A person taps the last posted notification: its content intent is sent, an auto-cancel one goes away.
                android.app.NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
                // Picks the notification with the latest post time; with >=, a later one in
                // iteration order wins a tie.
                android.service.notification.StatusBarNotification last = null;
                for (android.service.notification.StatusBarNotification n : nm.getActiveNotifications()) {
                    if (last == null || n.getPostTime() >= last.getPostTime()) {
                        last = n;
                    }
                }
                if (last == null) {
                    System.out.println("no notification");
                    return true;
                }
                // An auto-cancel notification is removed before its content intent is sent, as the
                // system does. Any activity that intent starts is picked up by settle.
                if ((last.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
                    nm.cancel(last.getTag(), last.getId());
                }
                last.getNotification().contentIntent.send();
                break;
            }
            case "permission": {
                // Answers the permission request on screen, as a person does in the system's dialog.
                org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
                // answered remembers the last request handled, so the same request is not answered
                // twice and show stops offering it.
                if (request == null || request == answered) {
                    System.out.println("no permission request");
                    return true;
                }
                answered = request;
                // Every requested permission gets the same answer. The shadow application's grant
                // or deny is set as well, so later permission checks agree with the result given.
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, arg.equals("grant") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (arg.equals("grant")) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                } else {
                    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
                }
                // Delivered straight to the activity in the front, with the arguments of the
                // system's callback.
                current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                break;
            }
            case "date": {
                // Sets the date in the date dialog shown and presses its OK button.
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (!(dialog instanceof android.app.DatePickerDialog) || !dialog.isShowing()) {
                    System.out.println("no date dialog");
                    return true;
                }
                // LocalDate.parse takes the ISO YYYY-MM-DD form. The dialog counts months from 0,
                // so month 3 is passed as 2.
                java.time.LocalDate date = java.time.LocalDate.parse(arg);
                ((android.app.DatePickerDialog) dialog).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
                ((android.app.DatePickerDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            }
            case "view": {
                // A link opened from outside the app (a browser, a message): the app whose filter takes it opens it.
                Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(arg)).addCategory(Intent.CATEGORY_BROWSABLE);
                // Resolved through the manifest's intent filters with CATEGORY_BROWSABLE. The
                // matching activity is then started by class name through start, so it joins the
                // stack.
                ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
                if (target == null) {
                    System.out.println("no app opens " + arg);
                    return true;
                }
                return start(link.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name));
            }
            case "scan":
                // What the phone's back camera sees: a printed QR code of TEXT (the camera stand-in in stubs/).
                if (!stubs.camera.BackCamera.see(arg)) {
                    System.out.println("no camera on");
                }
                break;
            case "sms": {
                // Types the code of the last SMS the backend replacement sent into the field ID, as the person reads it.
                View v = find(arg);
                // The code is read from a system property, which the backend replacement running
                // in the same JVM sets when it sends an SMS.
                String code = System.getProperty("backend.sms.code");
                if (!(v instanceof TextView) || code == null) {
                    System.out.println(code == null ? "no SMS received" : "no text field " + arg);
                    return true;
                }
                ((TextView) v).setText(code);
                break;
            }
            case "wait":
                // Background work (HTTP, the SDK) runs in real time: idle the looper in slices.
                for (long left = Long.parseLong(arg); left > 0; left -= 100) {
                    // Each round sleeps 100 ms of real time, then advances the looper's clock by
                    // up to 100 ms. For example, wait:250 idles 100, 100 and 50 ms over three
                    // rounds.
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Math.min(left, 100), TimeUnit.MILLISECONDS);
                }
                break;
            case "intent":
            case "screen": {
                // Splits at the first '?', then each pair at its first '='. A key without '=' gets
                // an empty string.
                String[] parts = arg.split("\\?", 2);
                // activityName turns a simple name into the manifest's full one.
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activityName(parts[0]));
                if (parts.length > 1) {
                    for (String kv : parts[1].split("&")) {
                        String[] p = kv.split("=", 2);
                        putExtra(intent, p[0], p.length > 1 ? p[1] : "");
                    }
                }
                return start(intent);
            }
            case "push":
                push(arg);
                break;
            case "biometric":
                // The device's biometric sensor: Robolectric's prompt answers success or an error.
                if (org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() == null) {
                    System.out.println("no biometric prompt");
                } else if (arg.equals("ok")) {
                    org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
                } else {
                    // Any argument other than ok ends the prompt with this error.
                    org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts");
                }
                break;
            case "signin": {
                // The WebView's engine and the user on the sign-in page it shows: the page is asked
                // for the user given, and its redirect goes to the page's WebViewClient.
                android.webkit.WebView web = findWebView(root());
                // The first WebView in tree order of the front window, shown or not.
                if (web == null) {
                    System.out.println("no web page");
                    return true;
                }
                // The last URL the WebView loaded gets a login_hint parameter carrying the
                // URL-encoded argument. The '&' requires that URL to already have a query.
                String url = shadowOf(web).getLastLoadedUrl() + "&login_hint=" + java.net.URLEncoder.encode(arg, "UTF-8");
                java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                // Redirects are not followed, so the Location header can be handed to the page's
                // WebViewClient, as the WebView does on a navigation.
                page.setInstanceFollowRedirects(false);
                // Only a 3xx status counts: 302 / 100 is 3. Anything else is printed as a refusal.
                String location = page.getResponseCode() / 100 == 3 ? page.getHeaderField("Location") : null;
                if (location == null) {
                    System.out.println("sign-in page refused: " + page.getResponseCode());
                } else if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, location)) {
                    // The client did not take over the URL, so the WebView loads it itself.
                    web.loadUrl(location);
                }
                break;
            }
            default:
                System.out.println("unknown step: " + step);
                return true;
        }
        // After an acting step, settle runs the looper and follows activities the step started or
        // finished.
        settle();
        return true;
    }

    /** Builds and shows the activity an intent names; false when its class is not in the build. */
    private boolean start(Intent intent) {
        // The intent must name a component, since start reads the class name from it.
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("stopped: " + name + " is still in src/pending/java");
            return false;
        }
        // As on a device: the activity below pauses, the new one comes to the front, then the one below stops.
        ActivityController<? extends Activity> below = stack.peek();
        // A finishing activity below gets no pause or stop here; settle unwinds it.
        if (below != null && !below.get().isFinishing()) {
            below.pause();
        }
        // setup runs the new activity through create, start, post-create, resume and visible.
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
        settle();
        return true;
    }

    /** Runs the main looper and follows the activities that the app starts or finishes. */
    private void settle() {
        // Runs every task due on the main looper now, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Activities the app started queue up in the shadow application. Each one in the app's own
        // package is started onto the stack, and any other is printed as leaving the app.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                if (!start(next)) {
                    return;
                }
            } else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // (a permission request is shown by the run itself and answered with permission:)
                System.out.println("intent sent out of the app: " + next);
                // printMail prints only intents with recipients or a mailto: URI, so other outside
                // intents show just the line above.
                printMail(next);
            }
        }
        // Keeps at least one activity: the bottom one is never popped, even while finishing.
        while (stack.size() > 1 && stack.peek().get().isFinishing()) {
            // The switch back takes the device a moment, in which the finishing screen's background work goes on.
            for (int i = 0; i < 10; i++) {
                sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ActivityController<? extends Activity> top = stack.pop();
            // Only the top activity is paused here; it stops and is destroyed after the one below
            // has resumed.
            Activity done = top.pause().get();
            // The one below comes back: restarted (when it was stopped), given the result, resumed; then the top one stops.
            stack.peek().restart();
            // receiveResult matches done's intent to a request made for a result. It throws when
            // there was none, so the catch below skips the result.
            try {
                // An activity started for a result hands it to the one below.
                shadowOf(stack.peek().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started with startActivity: no result to give
            }
            // After the result has been delivered, the activity below resumes.
            stack.peek().resume();
            // The popped top stops and is destroyed only after the one below resumes, the order a
            // device uses.
            top.stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * An interrupt is not propagated; the flag is set again so a caller can still see it.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The head of the stack. run returns when the first start fails, so the stack is never empty
     * while steps run.
     */
    private Activity current() {
        return stack.peek().get();
    }

    /**
     * Matches a full name, or one ending in '.' plus the given name. The first manifest activity
     * that matches wins, and an unknown name comes back unchanged for start to report.
     */
    private String activityName(String simple) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo a : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(simple) || a.name.endsWith("." + simple)) {
                return a.name;
            }
        }
        return simple;
    }

    /**
     * The service intent is resolved by the messaging action within the app's package, and the
     * first service found receives the message.
     */
    private void push(String data) throws Exception {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The message as Firebase's receiver hands it on: data keys as extras, with a message id.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "0:" + System.nanoTime());
        // push:k=v,k=v splits at commas, then at the first '='; underscores in values become
        // spaces. For example, title=Hello_you gives the extra title the value "Hello you".
        for (String kv : data.split(",")) {
            String[] p = kv.split("=", 2);
            message.putExtra(p[0], p.length > 1 ? p[1].replace('_', ' ') : "");
        }
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            System.out.println("no messaging service in the manifest");
            return;
        }
        String name = services.get(0).serviceInfo.name;
        Class<? extends Service> cls;
        try {
            cls = Class.forName(name).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            System.out.println("push not delivered: " + name + " is still in src/pending/java");
            return;
        }
        // The service is created, running its onCreate, and handleIntent is then called directly,
        // in place of the system's delivery.
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        ((com.google.firebase.messaging.FirebaseMessagingService) Robolectric.buildService(cls, intent).create().get()).handleIntent(message);
    }

    /** key=v is a string extra; key:boolean=, key:int=, key:long=, key:double= give the other simple types. */
    private static void putExtra(Intent intent, String key, String value) {
        // The key is split at its first ':'. For example, count:int=3 puts int 3 under count. An
        // unknown type, as in flag:bool=x, keeps the whole key, colon included, as a string extra.
        String[] k = key.split(":", 2);
        switch (k.length > 1 ? k[1] : "") {
            case "boolean": intent.putExtra(k[0], Boolean.parseBoolean(value)); break;
            case "int": intent.putExtra(k[0], Integer.parseInt(value)); break;
            case "long": intent.putExtra(k[0], Long.parseLong(value)); break;
            case "double": intent.putExtra(k[0], Double.parseDouble(value)); break;
            default: intent.putExtra(key, value);
        }
    }

    /** The phone's mail app: it takes mailto: and attachments, so the app's mail intents find a handler. */
    private static void installMailApp() throws Exception {
        // Registers ACTION_SENDTO with mailto:, and ACTION_SEND and ACTION_SEND_MULTIPLE with any
        // MIME type. Each filter has CATEGORY_DEFAULT, which implicit activity starts require.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.ComposeActivity");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(mail);
        android.content.IntentFilter sendTo = new android.content.IntentFilter(Intent.ACTION_SENDTO);
        sendTo.addDataScheme("mailto");
        sendTo.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(mail, sendTo);
        for (String action : new String[] {Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE}) {
            android.content.IntentFilter send = new android.content.IntentFilter(action, "*/*");
            send.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addIntentFilterForActivity(mail, send);
        }
    }

    /** What the mail app receives: recipients, subject, text and each attachment (name, size, zip entries). */
    private static void printMail(Intent intent) {
        // A chooser intent is unwrapped to the intent it carries before the mail fields are read.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        String[] to = intent.getStringArrayExtra(Intent.EXTRA_EMAIL);
        if (to == null && !"mailto".equals(intent.getScheme())) {
            return;
        }
        System.out.println("  mail to " + (to != null ? String.join(", ", to) : intent.getData()) + ", subject [" + intent.getStringExtra(Intent.EXTRA_SUBJECT)
                + "], text [" + intent.getCharSequenceExtra(Intent.EXTRA_TEXT) + "]");
        List<android.net.Uri> streams = new java.util.ArrayList<>();
        // Multiple attachments come as a list and a single one as one Uri; the list is checked
        // first.
        if (intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM) != null) {
            streams.addAll(intent.<android.net.Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        } else if (intent.getParcelableExtra(Intent.EXTRA_STREAM) != null) {
            streams.add(intent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        for (android.net.Uri uri : streams) {
            try {
                // Each attachment is read through the content resolver, as the mail app would,
                // then listed as zip entries with their sizes. A stream that is not a zip lists no
                // entries.
                java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri);
                byte[] bytes = in.readAllBytes();
                try {
                    in.close();
                } catch (RuntimeException | java.io.IOException closing) {
                    // (Robolectric's file-descriptor stream cannot close on this JVM; the bytes are read)
                }
                StringBuilder entries = new StringBuilder();
                try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(bytes))) {
                    for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                        entries.append(entries.length() == 0 ? ", entries: " : ", ").append(e.getName()).append(" (").append(zip.readAllBytes().length).append(" bytes)");
                    }
                }
                System.out.println("  attachment " + uri.getLastPathSegment() + ": " + bytes.length + " bytes" + entries);
            } catch (java.io.IOException | RuntimeException e) {
                // An unreadable attachment is printed, and the remaining attachments are still
                // listed.
                System.out.println("  attachment " + uri + " unreadable: " + e);
            }
        }
    }

    /** A finger's tap at the view's centre (scrolled into sight first); false when the view has no size to tap. */
    private static boolean tap(View v) {
        if (v.getWidth() == 0 || v.getHeight() == 0 || !v.isAttachedToWindow()) {
            return false;
        }
        // Asks scrolling parents to bring the view into sight. The idle lets the scroll settle
        // before the position is read.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates: a 200 by 80 view at (40, 600) is tapped at (140, 640).
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        // Down and up go to the root view 50 ms apart on the looper's clock, so the gesture is
        // read as a tap.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        return true;
    }

    /**
     * Set by findMenuItem to the toolbar holding the item it returned.
     */
    private Object menuOwner;

    /** The item with that id name or title in a toolbar's menu of the window in front. */
    private MenuItem findMenuItem(View v, String idOrTitle) {
        if (v instanceof androidx.appcompat.widget.Toolbar && v.isShown()) {
            android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) v).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                // A title match treats '_' as a space. An id match needs a positive id and
                // compares that id's resource entry name.
                if (idOrTitle.replace('_', ' ').contentEquals(String.valueOf(item.getTitle())) || (item.getItemId() > 0
                        && idOrTitle.equals(v.getResources().getResourceEntryName(item.getItemId())))) {
                    menuOwner = v;
                    return item;
                }
            }
        }
        // The search is depth-first, and the first match in tree order wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            MenuItem found = findMenuItem(((ViewGroup) v).getChildAt(i), idOrTitle);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The showing dialog's window when there is one, else the activity's. */
    private View root() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A dialog is in front only over the activity that shows it (it goes with its activity).
        android.content.Context owner = dialog == null ? null : dialog.getContext();
        // Unwraps ContextWrappers, such as a dialog's themed context, down to the Activity that
        // owns the dialog.
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        // A dialog owned by another activity, or one no longer showing, leaves the top activity's
        // window in front.
        return dialog != null && dialog.isShowing() && owner == current() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    private View find(String idOrText) {
        View root = root();
        // ID#N: the N-th view shown with that id (rows that repeat the same ids).
        int hash = idOrText.indexOf('#');
        // hash > 0, so a leading '#' is not read as the indexed form. ID#2 gives the second shown
        // view with that id in tree order, counting from 1; a count past the number found gives
        // null.
        if (hash > 0) {
            List<View> found = new java.util.ArrayList<>();
            collect(root, current().getResources().getIdentifier(idOrText.substring(0, hash), "id", current().getPackageName()), found);
            int n = Integer.parseInt(idOrText.substring(hash + 1));
            return n <= found.size() ? found.get(n - 1) : null;
        }
        // The app's own id is tried first, then the platform's, such as the button ids of dialogs.
        int id = current().getResources().getIdentifier(idOrText, "id", current().getPackageName());
        if (id == 0) {
            id = current().getResources().getIdentifier(idOrText, "id", "android");
        }
        // An id not found in this window falls through to a text search.
        if (id != 0 && root.findViewById(id) != null) {
            return root.findViewById(id);
        }
        // Steps are split at spaces, so a text step writes its spaces as '_'.
        return findText(root, idOrText.replace('_', ' '));
    }

    /**
     * Only shown views are collected, so hidden rows do not shift the index used by ID#N.
     */
    private static void collect(View v, int id, List<View> found) {
        if (v.isShown() && v.getId() == id) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    private static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView found = findWebView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View findText(View v, String text) {
        return findText(v, text, true);
    }

    /**
     * The text must equal the view's text exactly. shown false lets select match inside detached
     * row views.
     */
    private View findText(View v, String text, boolean shown) {
        if ((!shown || v.isShown()) && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Toasts already printed: show prints only the latest toast, and only when the count has grown
     * since the last show.
     */
    private int toastsShown;
    /**
     * An identity set, so each Notification object is printed once, even if equals would match
     * another.
     */
    private final java.util.Set<android.app.Notification> notificationsShown = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /**
     * The permission request last answered by the permission step.
     */
    private org.robolectric.shadows.ShadowActivity.PermissionsRequest answered;

    private void show(String after) {
        Activity a = current();
        System.out.println("== after " + after + ": " + a.getClass().getSimpleName());
        // When a dialog is in front, only its window's texts and screenshot follow.
        if (root() != a.getWindow().getDecorView()) {
            System.out.println("  dialog:");
        }
        printTexts(root());
        if (org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() != null) {
            System.out.println("  biometric prompt (biometric:ok or biometric:error)");
        }
        for (android.service.notification.StatusBarNotification n : RuntimeEnvironment.getApplication()
                .getSystemService(android.app.NotificationManager.class).getActiveNotifications()) {
            if (notificationsShown.add(n.getNotification())) {
                System.out.println("  notification posted [" + n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                        + "] [" + n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + "] (notification taps it)");
            }
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        if (request != null && request != answered) {
            System.out.println("  permission asked: " + String.join(", ", request.requestedPermissions) + " (permission:grant or permission:deny)");
        }
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = org.robolectric.shadows.ShadowToast.shownToastCount();
            System.out.println("  toast [" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "]");
        }
        screenshot(root());
    }

    private void printTexts(View v) {
        int[] at = new int[2];
        // A view lying wholly outside the window's width is skipped along with its children. With
        // a 1080-wide window, a view at x 1080 or one ending at x 0 is skipped.
        v.getLocationInWindow(at);
        // (a pager's page beside the one shown lies outside the window: not seen)
        if (!v.isShown() || v.getWidth() > 0 && (at[0] >= v.getRootView().getWidth() || at[0] + v.getWidth() <= 0)) {
            return;
        }
        if (v instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) v).getLastLoadedUrl() != null) {
            System.out.println("  web page [" + shadowOf((android.webkit.WebView) v).getLastLoadedUrl() + "]");
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty EditText prints its hint instead. Other views with no text, and no on/off
            // state, print nothing.
            CharSequence text = t.getText().length() > 0 || !(t instanceof EditText) ? t.getText() : t.getHint();
            // A switch or check box also shows whether it is on.
            String state = v instanceof android.widget.CompoundButton ? (((android.widget.CompoundButton) v).isChecked() ? " on" : " off") : "";
            if (text != null && text.length() > 0 || !state.isEmpty()) {
                String id = v.getId() > 0 ? idName(v) : "";
                System.out.println("  " + id + "[" + text + "]" + state);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTexts(g.getChildAt(i));
            }
        }
    }

    private static String idName(View v) {
        try {
            // getResourceEntryName throws for ids with no resource entry; those views print with
            // no name.
            return v.getResources().getResourceEntryName(v.getId()) + " ";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void screenshot(View root) {
        try {
            // A root that was never laid out is measured and laid out at 1080 by 1920 pixels, so
            // there is something to draw.
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // %02d gives 00.png up to 99.png, then three digits.
            File file = new File(dir, String.format("%02d.png", shot++));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot " + file.getPath());
        } catch (RuntimeException | java.io.IOException | LinkageError e) {
            // Errors, including linkage errors from the graphics layer, only skip this screenshot;
            // the run goes on.
            System.out.println("  no screenshot: " + e);
        }
    }
}
