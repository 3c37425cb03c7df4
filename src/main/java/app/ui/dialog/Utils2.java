/*
 * Static helpers for input checks, date formatting and parsing, and yes/no message dialogs. The
 * email check compiles its regex on each call, while the password check uses precompiled Kotlin
 * regexes. The dialog helpers run a suspend lambda through runBlocking on the calling thread. That
 * lambda builds a non-cancelable AlertDialog: the positive button passes true to the caller's
 * callback through YesClickListener, and the negative button only cancels. showYesNoDialog fills
 * in localized yes/no labels and delegates to showMessageDialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.text.Regex;

import fr.ancv.beneficiaire.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Utils2 {
    public static final Utils2 INSTANCE = new Utils2();
    /**
     * Ten digits: a 0, then 6 or 7, then eight more digits. Kotlin Regex.matches requires the
     * whole string to match.
     */
    public static final Regex PHONE_PATTERN = new Regex("0[6-7][0-9]{8}");
    /**
     * Requires at least 10 characters, with an uppercase ASCII letter, a digit, and one character
     * that is not an ASCII letter, a digit, a space or a Latin letter in U+00C0 to U+024F.
     */
    public static final Regex STRONG_PASSWORD_PATTERN = new Regex("^(?=.*[A-Z])(?=.*[0-9])(?=.*[^A-Za-z0-9\u00c0-\u024f ]).{10,}$");
    /**
     * Same rules with a minimum of 8 characters.
     */
    public static final Regex PASSWORD_PATTERN = new Regex("^(?=.*[A-Z])(?=.*[0-9])(?=.*[^A-Za-z0-9\u00c0-\u024f ]).{8,}$");


    public static boolean isValidEmail(String email) {
        if (email == null) {
            return false;
        } else {
            boolean isEmpty = email.length() == 0;

            boolean matches;
            if (isEmpty) {
                matches = false;
            } else {
                Pattern LOGIN_PATTERN = Pattern.compile("^[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?$");
                Matcher m = LOGIN_PATTERN.matcher(email);
                matches = m.matches();
            }

            return matches;
        }
    }

    /**
     * Formats as a two-digit day, the full French month name and a four-digit year. A null date
     * logs a warning and returns null.
     */
    public static String formatDateFrench(Utils2 utils, Date date) {
        if (date == null) {
            timber.log.Timber.Forest.w("Date is null, return Date(0)");
        } else {
            try {
                // keeps the ParseException handler valid for the compiler
                if (false) {
                    throw (ParseException) null;
                }
                // A new formatter is built on each call, so calls share no formatter state.
                SimpleDateFormat formatDate = new SimpleDateFormat("dd MMMM yyyy", Locale.FRENCH);
                return formatDate.format(date);
            } catch (ParseException e) {
                timber.log.Timber.Forest.e("error parsing date :" + date);
            }
        }
        return null;
    }

    /**
     * Returns a null date as an empty string after a warning. The Z is a quoted literal, so the
     * time fields are written in SimpleDateFormat's default time zone.
     */
    public static String formatDateIso(Date date) {
        String formatted;
        if (date == null) {
            timber.log.Timber.Forest.w("Date is null");
            formatted = "";
        } else {
            SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.FRENCH);
            formatted = formatDate.format(date);
        }

        return formatted;
    }

    /**
     * Null or empty input returns false. Otherwise the whole string must match
     * STRONG_PASSWORD_PATTERN.
     */
    public static boolean isStrongPassword(String password) {
        if (password != null) {
            int length = password.length();
            if (length != 0) {
                return STRONG_PASSWORD_PATTERN.matches(password);
            }
        }

        return false;
    }

    /**
     * Blocks the calling thread only until the coroutine body returns. That body just shows the
     * dialog, so this returns once the dialog is displayed, not when the user answers. callback
     * receives true later, and only on yes.
     */
    public static void showYesNoDialog(String message, String title, Context context, Function1 callback) {
        try {
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new ShowYesNoDialogCoroutine(message, title, context, callback, null));
        } catch (Throwable throwable) {
            // rethrow passes any failure on unchanged, checked ones included, without wrapping it.
            throw rethrow(throwable);
        }
    }

    public static void showMessageDialog(String message, String title, Context context, String positiveLabel, String negativeLabel, Function1 completionBlock) {
        try {
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new ShowMessageDialogCoroutine(context, message, title, positiveLabel, negativeLabel, completionBlock, null));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Parses with a French locale, so month names must be French. An empty value logs a warning
     * and returns null; a value that fails to parse also logs and returns null. A null value
     * throws from length(), and an invalid pattern throws from the SimpleDateFormat constructor.
     */
    public static Date parseDate(String value, String pattern) {
        if (value.length() == 0) {
            timber.log.Timber.Forest.w("Date is null, return Date(0)");
            return null;
        } else {
            try {
                SimpleDateFormat formatDate = new SimpleDateFormat(pattern, Locale.FRENCH);
                // DateFormat.parse reads from the start of the string and can stop before trailing
                // text without failing.
                return formatDate.parse(value);
            } catch (ParseException e) {
                timber.log.Timber.Forest.e("error parsing date :" + value);
                return null;
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Suspend lambda of arity 2, taking scope and continuation, for runBlocking. It resolves the
     * yes and no labels from resources and hands them to showMessageDialog, which starts a nested
     * runBlocking on the same thread.
     */
    @kotlin.coroutines.jvm.internal.DebugMetadata(
            f = "Utils.kt",
            l = {},
            m = "invokeSuspend",
            c = "com.quanofen.mobile.payee.utils.Utils$showDialogYesNo$1"
    )
    static final class ShowYesNoDialogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        private final Function1<Boolean, kotlin.Unit> callback;
        private final Context context;
        private final String message;
        private final String title;

        @Override
        public final Object invokeSuspend(Object result) {
            String yesLabel = context.getString(R.string.generic_yes);
            String noLabel = context.getString(R.string.generic_no);
            Utils2.showMessageDialog(message, title, context, yesLabel, noLabel, callback);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            // Copies the captured fields into a fresh instance bound to the given completion, so
            // each start has its own state.
            return (kotlin.coroutines.Continuation) new ShowYesNoDialogCoroutine(this.message, this.title, this.context, this.callback, (kotlin.coroutines.Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // Builds a fresh instance and runs its body once with Unit. The body has no suspension
            // points, so it completes within this call.
            return ((ShowYesNoDialogCoroutine) (Object) this.create(p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        ShowYesNoDialogCoroutine(String message, String title, Context context, Function1 callback, kotlin.coroutines.Continuation completion) {
            super(2, completion);
            this.message = message;
            this.title = title;
            this.context = context;
            this.callback = callback;
        }
    }

    /**
     * Suspend lambda that builds and shows the dialog, holding everything showMessageDialog passed
     * to it.
     */
    @kotlin.coroutines.jvm.internal.DebugMetadata(
            f = "Utils.kt",
            l = {},
            m = "invokeSuspend",
            c = "com.quanofen.mobile.payee.utils.Utils$showDialogYesNo$2"
    )
    static final class ShowMessageDialogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        private final Function1<Boolean, kotlin.Unit> completionBlock;
        private final Context context;
        private final String message;
        private final String negativeLabel;
        private final String positiveLabel;
        private final String title;

        @Override
        public final Object invokeSuspend(Object result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setMessage(this.message);
            // Without this, a back press could close the dialog without either button, and the
            // completion block would never learn of it.
            builder.setCancelable(false);
            // Only the positive button reaches completionBlock, always with true.
            DialogInterface.OnClickListener positiveListener = new YesClickListener(this.completionBlock);
            builder.setPositiveButton(positiveLabel, positiveListener);
            DialogInterface.OnClickListener negativeListener = new NoClickListener();
            builder.setNegativeButton(negativeLabel, negativeListener);
            AlertDialog dialog = builder.create();
            // The title is set on the built dialog rather than through the builder.
            dialog.setTitle(this.title);
            dialog.show();
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation) new ShowMessageDialogCoroutine(this.context, this.message, this.title, this.positiveLabel, this.negativeLabel, this.completionBlock, (kotlin.coroutines.Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // Same create-then-run pattern as the yes/no lambda; it finishes in a single call.
            return ((ShowMessageDialogCoroutine) (Object) this.create(p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        ShowMessageDialogCoroutine(Context context, String message, String title, String positiveLabel, String negativeLabel, Function1 completionBlock, kotlin.coroutines.Continuation completion) {
            super(2, completion);
            this.context = context;
            this.message = message;
            this.title = title;
            this.positiveLabel = positiveLabel;
            this.negativeLabel = negativeLabel;
            this.completionBlock = completionBlock;
        }
    }
}
