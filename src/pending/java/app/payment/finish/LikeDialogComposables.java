/*
 * Defines shared Compose content lambdas for a rating question and a payment status view. Twelve
 * of them are wrapped by androidx.activity.p_2.g into static d1.a_2 fields, each with its own
 * integer key. Two more, the styled hosts, go through the same call in the static block. The
 * lambdas reach one another only through those fields: the styled hosts pass initPaymentDialog or
 * likeDialogText to m2_2.a, and LikeDialogTextContent passes likeMyAppTitle and likeMyAppContent
 * to PaymentDialogs.LikeMyAppView. Those two in turn pass the Plutot label fields to j1_2.a. Every
 * invoke casts the composer, tests a masked changed value, then either calls composer.u() or emits
 * its content, and returns Unit in both branches.
 */
package app.payment.finish;

import androidx.compose.ui.platform.j1_2;

import p0.i0_2;

import p0.a0_2;

import p0.t0_2;

import u0.h4_2;

import u0.m2_2;

import w0.c0_2$b;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

import fr.ancv.beneficiaire.R;

/** Compose content lambdas for the rating and payment dialogs. */
public final class LikeDialogComposables {

    /**
     * Each field is built once at class load from a singleton content lambda, so every caller
     * shares the same instance. The lambdas below read these fields only when invoked, not when
     * constructed, so the declaration order here does not affect them.
     */
    public static final d1.a_2 plutotOuiButton = androidx.activity.p_2.g(263388236, PlutotOuiButtonContent.INSTANCE, false);

    /**
     * Read by LikeDialogTextContent and handed to LikeMyAppView ahead of likeMyAppContent. When
     * invoked it reads plutotOuiButton for its label.
     */
    public static final d1.a_2 likeMyAppTitle = androidx.activity.p_2.g(-452092836, LikeMyAppTitleContent.INSTANCE, false);

    /**
     * Read by LikeMyAppContent as the label lambda of its j1_2.a call, in the position just before
     * the composer.
     */
    public static final d1.a_2 plutotNonButton = androidx.activity.p_2.g(708925547, PlutotNonButtonContent.INSTANCE, false);

    /**
     * Passed by LikeDialogTextContent as the second lambda to LikeMyAppView, right after
     * likeMyAppTitle. When invoked it reads plutotNonButton.
     */
    public static final d1.a_2 likeMyAppContent = androidx.activity.p_2.g(-6555525, LikeMyAppContent.INSTANCE, false);

    /**
     * Read by StyledDialogTextContent when that lambda runs, and handed to m2_2.a as the argument
     * just before the composer.
     */
    public static final d1.a_2 likeDialogText = androidx.activity.p_2.g(626574285, LikeDialogTextContent.INSTANCE, false);

    /**
     * Read by StyledDialogContent when that lambda runs. It is the only field in this class whose
     * content calls PaymentDialogs.PaymentStatusView.
     */
    public static final d1.a_2 initPaymentDialog = androidx.activity.p_2.g(1243147896, InitPaymentDialogContent.INSTANCE, false);

    /**
     * Wraps a three-argument lambda, so it fits a slot that supplies an i0_2 receiver, unlike
     * iarLaterButton, iarLaterDialogButton and iarNoButton.
     */
    public static final d1.a_2 iarYesButton = androidx.activity.p_2.g(1612085336, IarYesButtonContent.INSTANCE, false);

    public static final d1.a_2 iarOpenButton = androidx.activity.p_2.g(-94775964, IarOpenButtonContent.INSTANCE, false);

    /**
     * Wraps a two-argument lambda with no receiver. It shares its text resource with
     * iarLaterDialogButton but wraps a different object.
     */
    public static final d1.a_2 iarLaterButton = androidx.activity.p_2.g(-209941821, IarLaterButtonContent.INSTANCE, false);

    public static final d1.a_2 iarLaterDialogButton = androidx.activity.p_2.g(-1059993618, IarLaterDialogButtonContent.INSTANCE, false);

    public static final d1.a_2 iarNoButton = androidx.activity.p_2.g(839927394, IarNoButtonContent.INSTANCE, false);

    /**
     * The only field whose content calls p0.f_2.a instead of a text or button call.
     */
    public static final d1.a_2 iconContent = androidx.activity.p_2.g(674225768, IconContent.INSTANCE, false);

    static {
        // Java runs static initializers in source order, so this block runs after all twelve
        // fields above have been assigned.
        androidx.activity.p_2.g(-1251200070, StyledDialogContent.INSTANCE, false);
        androidx.activity.p_2.g(1377106447, StyledDialogTextContent.INSTANCE, false);
    }

    /**
     * Content with no receiver. It emits one p0.f_2.a call built from t0_2.a(h1.i_2.a_2.a) and
     * passes flag 6.
     */
    public static final class IconContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

        /**
         * Shared singleton. Reading it from the field initializer above loads this nested class
         * during the outer class's own initialization.
         */
        public static final IconContent INSTANCE = new IconContent();

        public IconContent() {
            // Arity 2 matches Function2: the composer and the changed bits, with no receiver.
            super(2);
        }

        @Override
        public final Object invoke(Object composerArg, Object changed) {
            // The composer arrives untyped through Function2 and is cast. A value of another type
            // throws ClassCastException before any drawing.
            w0.f_2 composer = (w0.f_2) composerArg;
            // The body is skipped when the changed bits masked with 11 equal 2 and composer.o() is
            // true; composer.u() is called instead. Any other combination draws the content.
            if ((((Number) changed).intValue() & 11) == 2 && composer.o()) {
                composer.u();
            } else {
                c0_2$b composerMarker = w0.c0_2.a_5;
                p0.f_2.a(t0_2.a(h1.i_2.a_2.a), composer, 6);
            }
            // Both branches reach this return, so callers get Unit whether the body was skipped or
            // drawn.
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Hosts initPaymentDialog as the content argument of m2_2.a. Every other argument is passed as
     * null, zero or false.
     */
    public static final class StyledDialogContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

        /**
         * Used only by the static block's p_2.g call, never assigned to a field of this class.
         */
        public static final StyledDialogContent INSTANCE = new StyledDialogContent();

        public StyledDialogContent() {
            super(2);
        }

        @Override
        public final Object invoke(Object composerArg, Object changed) {
            w0.f_2 composer = (w0.f_2) composerArg;
            // Same skip check as IconContent.
            if ((((Number) changed).intValue() & 11) == 2 && composer.o()) {
                composer.u();
            } else {
                c0_2$b composerMarker = w0.c0_2.a_5;
                // The argument order must match m2_2.a exactly. Seventeen leading defaults come
                // first, then the content field, then the composer and three ints.
                m2_2.a(null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, initPaymentDialog,
                        composer, 0, 12582912, 131071);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Same shape as StyledDialogContent, but hosts likeDialogText.
     */
    public static final class StyledDialogTextContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

        /**
         * Like StyledDialogContent.INSTANCE, this is handed to p_2.g in the static block, not
         * stored in a field.
         */
        public static final StyledDialogTextContent INSTANCE = new StyledDialogTextContent();

        public StyledDialogTextContent() {
            super(2);
        }

        @Override
        public final Object invoke(Object composerArg, Object changed) {
            w0.f_2 composer = (w0.f_2) composerArg;
            if ((((Number) changed).intValue() & 11) == 2 && composer.o()) {
                composer.u();
            } else {
                c0_2$b composerMarker = w0.c0_2.a_5;
                // Same call as in StyledDialogContent apart from the content field, so an argument
                // change made in one is not picked up by the other.
                m2_2.a(null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, likeDialogText, composer, 0, 12582912, 131071);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Shows PaymentStatusView in the INIT_PAYMENT state with a fixed sample message. Its confirm
     * action does nothing.
     */
    public static final class InitPaymentDialogContent
            extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

        public static final InitPaymentDialogContent INSTANCE = new InitPaymentDialogContent();

        public InitPaymentDialogContent() {
            super(3);
        }

        @Override
        public final Object invoke(Object receiver, Object composerArg, Object changed) {
            // Forwards all three arguments unchanged to u, which holds the typed body.
            return u(receiver, composerArg, changed);
        }

        public final Object u(Object receiver, Object composerArg, Object changed) {
            a0_2 it = (a0_2) receiver;
            w0.f_2 composer = (w0.f_2) composerArg;
            // The changed bits arrive boxed as a Number and are unboxed once for the mask test
            // below.
            int intValue = ((Number) changed).intValue();
            // The receiver must be non-null and is checked under the label "it" before anything is
            // drawn.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            // Lambdas that take a receiver mask the changed bits with 81 and compare against 16,
            // not 11 and 2.
            if ((intValue & 81) == 16 && composer.o()) {
                composer.u();
            } else {
                c0_2$b composerMarker = w0.c0_2.a_5;
                // The message is a literal, so it is the same in every locale. Changing the enum
                // constant changes which status this content shows.
                PaymentDialogs.PaymentStatusView(PaymentViewModel.PaymentStatus.INIT_PAYMENT,
                        "We are the best of Acme",
                        EmptyConfirmAction.INSTANCE,
                        composer,
                        438);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Builds the rating question with a fixed French title. likeMyAppTitle fills the first slot
     * and likeMyAppContent the second.
     */
    public static final class LikeDialogTextContent
            extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

        public static final LikeDialogTextContent INSTANCE = new LikeDialogTextContent();

        public LikeDialogTextContent() {
            // Arity 3 matches Function3: receiver, composer and changed bits.
            super(3);
        }

        @Override
        public final Object invoke(Object receiver, Object composerArg, Object changed) {
            return u(receiver, composerArg, changed);
        }

        public final Object u(Object receiver, Object composerArg, Object changed) {
            a0_2 it = (a0_2) receiver;
            w0.f_2 composer = (w0.f_2) composerArg;
            int intValue = ((Number) changed).intValue();
            // Throws before the skip test or any drawing when the receiver is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            if ((intValue & 81) == 16 && composer.o()) {
                composer.u();
            } else {
                c0_2$b composerMarker = w0.c0_2.a_5;
                // The title is a French literal and is not looked up from resources. The two slot
                // lambdas are the shared field instances, followed by two nulls, the composer and
                // the ints 438 and 24.
                PaymentDialogs.LikeMyAppView("Aimez-vous notre application ?",
                        likeMyAppTitle,
                        likeMyAppContent, null, null, composer, 438, 24);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Despite its field name likeMyAppContent, this draws the "Plutot non" button. Its click
     * action does nothing.
     */
    public static final class LikeMyAppContent
            extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

        public static final LikeMyAppContent INSTANCE = new LikeMyAppContent();

        public LikeMyAppContent() {
            super(3);
        }

        @Override
        public final Object invoke(Object receiver, Object composerArg, Object changed) {
            return u(receiver, composerArg, changed);
        }

        public final Object u(Object receiver, Object composerArg, Object changed) {
            // A null receiver passes this cast and is stopped by the null check below. A value of
            // the wrong type fails here with ClassCastException.
            i0_2 Button = (i0_2) receiver;
            w0.f_2 composer = (w0.f_2) composerArg;
            int intValue = ((Number) changed).intValue();
            // The receiver check uses the label "$this$LikeMyAppView" here and "$this$Button" in
            // the label lambdas; only the label text differs.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Button, "$this$LikeMyAppView");
            if ((intValue & 81) == 16 && composer.o()) {
                composer.u();
            } else {
                c0_2$b composerMarker = w0.c0_2.a_5;
                // EmptyDismissAction is passed as the first argument here, while
                // LikeMyAppTitleContent passes EmptyClickAction in the same position. Everything
                // from the second argument onward is laid out the same in both calls.
                j1_2.a(EmptyDismissAction.INSTANCE, null,
                        false, null, null,
                        null, null, null,
                        plutotNonButton, composer, 805306374, 510);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Despite its field name likeMyAppTitle, this draws the "Plutot oui" button. Its click action
     * does nothing.
     */
    public static final class LikeMyAppTitleContent
            extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

        public static final LikeMyAppTitleContent INSTANCE = new LikeMyAppTitleContent();

        public LikeMyAppTitleContent() {
            super(3);
        }

        @Override
        public final Object invoke(Object receiver, Object composerArg, Object changed) {
            return u(receiver, composerArg, changed);
        }

        public final Object u(Object receiver, Object composerArg, Object changed) {
            // Same cast-then-check sequence as LikeMyAppContent: a wrong type fails on the cast,
            // and null fails on the check.
            i0_2 Button = (i0_2) receiver;
            w0.f_2 composer = (w0.f_2) composerArg;
            int intValue = ((Number) changed).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Button, "$this$LikeMyAppView");
            if ((intValue & 81) == 16 && composer.o()) {
                composer.u();
            } else {
                c0_2$b composerMarker = w0.c0_2.a_5;
                // Layout: action first, then a null, false and five nulls, then plutotOuiButton as
                // the label, then the composer and two ints.
                j1_2.a(EmptyClickAction.INSTANCE, null, false, null, null, null, null, null,
                        plutotOuiButton, composer, 805306374, 510);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The label is a fixed literal, unlike the Iar labels, which pass R.string ids. It therefore
     * stays the same in every locale.
     */
    public static final class PlutotNonButtonContent
            extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

        public static final PlutotNonButtonContent INSTANCE = new PlutotNonButtonContent();

        public PlutotNonButtonContent() {
            super(3);
        }

        @Override
        public final Object invoke(Object receiver, Object composerArg, Object changed) {
            return u(receiver, composerArg, changed);
        }

        public final Object u(Object receiver, Object composerArg, Object changed) {
            // The receiver is cast but never used after the null check. Only the text call below
            // draws anything.
            i0_2 Button = (i0_2) receiver;
            w0.f_2 composer = (w0.f_2) composerArg;
            int intValue = ((Number) changed).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Button, "$this$Button");
            if ((intValue & 81) == 16 && composer.o()) {
                composer.u();
            } else {
                c0_2$b composerMarker = w0.c0_2.a_5;
                // h4_2.b takes sixteen leading arguments. Only the first, the text, is set; the
                // rest are null, 0, 0L or false, and the int right after the composer is 6.
                h4_2.b("Plutot non", null, 0L, 0L,
                        null, null, null, 0L,
                        null, null, 0L, 0, false, 0,
                        null, null, composer, 6, 0, 65534);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Fixed literal label, matching PlutotNonButtonContent. Any wording change has to be made in
     * both.
     */
    public static final class PlutotOuiButtonContent
            extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

        public static final PlutotOuiButtonContent INSTANCE = new PlutotOuiButtonContent();

        public PlutotOuiButtonContent() {
            super(3);
        }

        @Override
        public final Object invoke(Object receiver, Object composerArg, Object changed) {
            return u(receiver, composerArg, changed);
        }

        public final Object u(Object receiver, Object composerArg, Object changed) {
            i0_2 Button = (i0_2) receiver;
            w0.f_2 composer = (w0.f_2) composerArg;
            int intValue = ((Number) changed).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Button, "$this$Button");
            if ((intValue & 81) == 16 && composer.o()) {
                composer.u();
            } else {
                c0_2$b composerMarker = w0.c0_2.a_5;
                // Same sixteen-argument layout as PlutotNonButtonContent, differing only in the
                // text.
                h4_2.b("Plutot oui", null,
                        0L, 0L, null,
                        null, null, 0L, null, null,
                        0L, 0, false, 0, null,
                        null, composer, 6, 0, 65534);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The label comes from R.string.iar_yes. This lambda takes a receiver, so it fits a different
     * slot type than the receiver-less Iar labels.
     */
    public static final class IarYesButtonContent
            extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

        public static final IarYesButtonContent INSTANCE = new IarYesButtonContent();

        public IarYesButtonContent() {
            super(3);
        }

        @Override
        public final Object invoke(Object receiver, Object composerArg, Object changed) {
            return u(receiver, composerArg, changed);
        }

        public final Object u(Object receiver, Object composerArg, Object changed) {
            i0_2 Button = (i0_2) receiver;
            w0.f_2 composer = (w0.f_2) composerArg;
            int intValue = ((Number) changed).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Button, "$this$Button");
            if ((intValue & 81) == 16 && composer.o()) {
                composer.u();
            } else {
                c0_2$b composerMarker = w0.c0_2.a_5;
                // R.string.iar_yes is passed with the composer to j9.a_2.Y on every run of the
                // body, and its result becomes the text. The int after the composer is 0 here,
                // where the literal Plutot labels pass 6.
                h4_2.b(j9.a_2.Y(R.string.iar_yes, composer),
                        null, 0L, 0L, null,
                        null, null, 0L, null, null,
                        0L, 0, false, 0, null,
                        null, composer, 0, 0, 65534);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The label comes from R.string.iar_open. Like IarYesButtonContent, it takes a receiver.
     */
    public static final class IarOpenButtonContent
            extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

        public static final IarOpenButtonContent INSTANCE = new IarOpenButtonContent();

        public IarOpenButtonContent() {
            super(3);
        }

        @Override
        public final Object invoke(Object receiver, Object composerArg, Object changed) {
            return u(receiver, composerArg, changed);
        }

        public final Object u(Object receiver, Object composerArg, Object changed) {
            i0_2 Button = (i0_2) receiver;
            w0.f_2 composer = (w0.f_2) composerArg;
            int intValue = ((Number) changed).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Button, "$this$Button");
            if ((intValue & 81) == 16 && composer.o()) {
                composer.u();
            } else {
                c0_2$b composerMarker = w0.c0_2.a_5;
                // Same call as IarYesButtonContent; only the resource id differs.
                h4_2.b(j9.a_2.Y(R.string.iar_open, composer),
                        null, 0L, 0L, null,
                        null, null, 0L, null, null,
                        0L, 0, false, 0, null,
                        null, composer, 0, 0, 65534);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Takes no receiver. It shows the same iar_later text as IarLaterDialogButtonContent, but the
     * two are separate instances, so editing one does not change the other.
     */
    public static final class IarLaterButtonContent
            extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        public static final IarLaterButtonContent INSTANCE = new IarLaterButtonContent();

        public IarLaterButtonContent() {
            super(2);
        }

        @Override
        public final Object invoke(Object composerArg, Object changed) {
            w0.f_2 composer = (w0.f_2) composerArg;
            // There is no receiver, so there is no null check. The mask is the two-argument one,
            // 11 compared with 2, as in IconContent.
            if ((((Number) changed).intValue() & 11) == 2 && composer.o()) {
                composer.u();
            } else {
                c0_2$b composerMarker = w0.c0_2.a_5;
                // Uses the same resource id as IarLaterDialogButtonContent, so both show the same
                // text in any locale. A wording change belongs in the resource, not here.
                h4_2.b(j9.a_2.Y(R.string.iar_later, composer),
                        null, 0L, 0L, null,
                        null, null, 0L, null, null,
                        0L, 0, false, 0, null,
                        null, composer, 0, 0, 65534);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Identical output to IarLaterButtonContent, kept behind its own field iarLaterDialogButton.
     */
    public static final class IarLaterDialogButtonContent
            extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

        public static final IarLaterDialogButtonContent INSTANCE = new IarLaterDialogButtonContent();

        public IarLaterDialogButtonContent() {
            super(2);
        }

        @Override
        public final Object invoke(Object composerArg, Object changed) {
            w0.f_2 composer = (w0.f_2) composerArg;
            if ((((Number) changed).intValue() & 11) == 2 && composer.o()) {
                composer.u();
            } else {
                c0_2$b composerMarker = w0.c0_2.a_5;
                // Identical argument list to IarLaterButtonContent. Editing only one of the two
                // makes the iarLaterButton and iarLaterDialogButton labels diverge.
                h4_2.b(j9.a_2.Y(R.string.iar_later, composer),
                        null, 0L, 0L, null,
                        null, null, 0L, null, null,
                        0L, 0, false, 0, null,
                        null, composer, 0, 0, 65534);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Takes no receiver. The label comes from R.string.iar_no.
     */
    public static final class IarNoButtonContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

        public static final IarNoButtonContent INSTANCE = new IarNoButtonContent();

        public IarNoButtonContent() {
            super(2);
        }

        @Override
        public final Object invoke(Object composerArg, Object changed) {
            w0.f_2 composer = (w0.f_2) composerArg;
            if ((((Number) changed).intValue() & 11) == 2 && composer.o()) {
                composer.u();
            } else {
                c0_2$b composerMarker = w0.c0_2.a_5;
                // R.string.iar_no is resolved through j9.a_2.Y with the current composer on each
                // drawing run, not once at class load.
                h4_2.b(j9.a_2.Y(R.string.iar_no, composer),
                        null, 0L, 0L, null,
                        null, null, 0L, null, null,
                        0L, 0, false, 0, null,
                        null, composer, 0, 0, 65534);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
