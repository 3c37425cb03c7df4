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
    static final String APP_CLASS = "com.quanofen.mobile.payee.MainApp";
    /** The steps, one a line; a system property, since Robolectric loads this class anew in its sandbox. */
    static final String STEPS = "start.steps";

    /** Until the Application class is in the build, the run starts with a plain Application. */
    @Config(application = Application.class)
    public static class PlainApplication extends StartRun {
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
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
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("no launcher activity in the manifest");
            return;
        }
        if (!start(launch)) {
            return;
        }
        show("start");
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

    private boolean step(String step) throws Exception {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "type": {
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
                v.performClick();
                break;
            }
            case "select": {
                // Picks the entry showing TEXT in a list (a spinner).
                int eq = arg.indexOf('=');
                View v = find(arg.substring(0, eq));
                String text = arg.substring(eq + 1).replace('_', ' ');
                int position = -1;
                for (int i = 0; v instanceof android.widget.AdapterView && i < ((android.widget.AdapterView<?>) v).getCount(); i++) {
                    if (text.equals(String.valueOf(((android.widget.AdapterView<?>) v).getItemAtPosition(i)))) {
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
            case "back":
                if (current() instanceof androidx.activity.ComponentActivity) {
                    ((androidx.activity.ComponentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
                } else {
                    current().onBackPressed();
                }
                break;
            case "wait":
                // Background work (HTTP, the SDK) runs in real time: idle the looper in slices.
                for (long left = Long.parseLong(arg); left > 0; left -= 100) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Math.min(left, 100), TimeUnit.MILLISECONDS);
                }
                break;
            case "intent":
            case "screen": {
                String[] parts = arg.split("\\?", 2);
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activityName(parts[0]));
                if (parts.length > 1) {
                    for (String kv : parts[1].split("&")) {
                        String[] p = kv.split("=", 2);
                        intent.putExtra(p[0], p.length > 1 ? p[1] : "");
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
                    org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts");
                }
                break;
            case "signin": {
                // The WebView's engine and the user on the sign-in page it shows: the page is asked
                // for the user given, and its redirect goes to the page's WebViewClient.
                android.webkit.WebView web = findWebView(root());
                if (web == null) {
                    System.out.println("no web page");
                    return true;
                }
                String url = shadowOf(web).getLastLoadedUrl() + "&login_hint=" + java.net.URLEncoder.encode(arg, "UTF-8");
                java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                page.setInstanceFollowRedirects(false);
                String location = page.getResponseCode() / 100 == 3 ? page.getHeaderField("Location") : null;
                if (location == null) {
                    System.out.println("sign-in page refused: " + page.getResponseCode());
                } else if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, location)) {
                    web.loadUrl(location);
                }
                break;
            }
            default:
                System.out.println("unknown step: " + step);
                return true;
        }
        settle();
        return true;
    }

    /** Builds and shows the activity an intent names; false when its class is not in the build. */
    private boolean start(Intent intent) {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("stopped: " + name + " is still in src/pending/java");
            return false;
        }
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
        return true;
    }

    /** Runs the main looper and follows the activities that the app starts or finishes. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                if (!start(next)) {
                    return;
                }
            } else {
                System.out.println("intent sent out of the app: " + next);
            }
        }
        while (stack.size() > 1 && stack.peek().get().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            try {
                // An activity started for a result hands it to the one below.
                shadowOf(stack.peek().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started with startActivity: no result to give
            }
            stack.peek().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Activity current() {
        return stack.peek().get();
    }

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

    private void push(String data) throws Exception {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (String kv : data.split(",")) {
            String[] p = kv.split("=", 2);
            intent.putExtra(p[0], p.length > 1 ? p[1] : "");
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
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    /** The showing dialog's window when there is one, else the activity's. */
    private View root() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    private View find(String idOrText) {
        View root = root();
        // ID#N: the N-th view shown with that id (rows that repeat the same ids).
        int hash = idOrText.indexOf('#');
        if (hash > 0) {
            List<View> found = new java.util.ArrayList<>();
            collect(root, current().getResources().getIdentifier(idOrText.substring(0, hash), "id", current().getPackageName()), found);
            int n = Integer.parseInt(idOrText.substring(hash + 1));
            return n <= found.size() ? found.get(n - 1) : null;
        }
        int id = current().getResources().getIdentifier(idOrText, "id", current().getPackageName());
        if (id == 0) {
            id = current().getResources().getIdentifier(idOrText, "id", "android");
        }
        if (id != 0 && root.findViewById(id) != null) {
            return root.findViewById(id);
        }
        // Steps are split at spaces, so a text step writes its spaces as '_'.
        return findText(root, idOrText.replace('_', ' '));
    }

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
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int toastsShown;

    private void show(String after) {
        Activity a = current();
        System.out.println("== after " + after + ": " + a.getClass().getSimpleName());
        if (root() != a.getWindow().getDecorView()) {
            System.out.println("  dialog:");
        }
        printTexts(root());
        if (org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() != null) {
            System.out.println("  biometric prompt (biometric:ok or biometric:error)");
        }
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = org.robolectric.shadows.ShadowToast.shownToastCount();
            System.out.println("  toast [" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "]");
        }
        screenshot(root());
    }

    private void printTexts(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText().length() > 0 || !(t instanceof EditText) ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) {
                String id = v.getId() > 0 ? idName(v) : "";
                System.out.println("  " + id + "[" + text + "]");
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
            return v.getResources().getResourceEntryName(v.getId()) + " ";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void screenshot(View root) {
        try {
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, String.format("%02d.png", shot++));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot " + file.getPath());
        } catch (RuntimeException | java.io.IOException | LinkageError e) {
            System.out.println("  no screenshot: " + e);
        }
    }
}
