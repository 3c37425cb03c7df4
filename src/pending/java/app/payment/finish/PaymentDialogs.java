/*
 * Builds Compose UI in several parts: PaymentStatusContent stacks a loading animation, the
 * description text and an action button gated on the status; ReviewPromptDialog and OpenAppPrompt
 * both hand a title and button lambdas to ConfirmDialog; setReviewContent installs content on a
 * ComposeView. The five composable methods share one protocol: open a group with composer.l, fold
 * per-argument change bits into a dirty int, then either skip via group.u or emit nested layouts,
 * and finally give the scope from group.U a lambda built from the same arguments. Callers shift
 * their own bit slots into the callee's slot positions, so argument order and flag arithmetic must
 * change together.
 */
package app.payment.finish;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.d1_2;
import androidx.compose.ui.platform.g3_2;
import androidx.compose.ui.platform.j1_2;
import androidx.compose.ui.platform.q1_2;
import androidx.compose.ui.platform.q1_2$a;

import app.timer.k0_2;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

import kotlinx.coroutines.flow.b1_2;

import p0.c_2$g;
import p0.i0_2;
import p0.j0_2;
import p0.t0_2;
import p0.w0_2;

import u0.h4_2;
import u0.l4_2;
import u0.m4_2;

import app.codec2.o8_2;

import w0.c0_2$b;
import w0.l2_2;
import w0.y1_2;
import w0.z2_2;

import z1.a_2$a_3$a;
import z1.a_2$a_3$b;
import z1.a_2$a_3$c;
import z1.a_2$a_3$e;
import z1.j_2$a;

/**
 * Has no fields; each method works only through its arguments and the composer or view it is
 * given.
 */
public final class PaymentDialogs {
    /**
     * Lays out one column holding two boxes and a status action: an animation box built with
     * LoadingAnimationFactory, a text box with description, and PaymentStatusAction revealed
     * through k0.b_2.b. All three arguments are null-checked first, so a null argument fails
     * before any group is opened.
     */
    public static final void PaymentStatusContent(PaymentViewModel.PaymentStatus paymentStatus, String description,
            kotlin.jvm.functions.Function0<kotlin.Unit> onClosePayment, w0.f_2 composer, int changed) {
        int flags = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentStatus, "paymentStatus");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClosePayment, "onClosePayment");
        // From here on, every emit, skip and restart step goes through this returned group rather
        // than composer.
        w0.h_2 group = composer.l(506442894);
        // Mark which arguments changed since the last composition
        if ((changed & 0xe) == 0) {
            // paymentStatus owns bits 0xe, description 0x70 and onClosePayment 0x380. When the
            // caller left a slot at zero, the slot gets 4 if group.D(arg) returns true and 2
            // otherwise, scaled by 8 for each later slot (32/16, then 256/128); a slot the caller
            // filled is kept as given.
            flags = (group.D(paymentStatus) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= group.D(description) ? 32 : 16;
        }
        int dirty = (changed & 0x380) == 0 ? flags | (group.D(onClosePayment) ? 256 : 128) : flags;
        // 0x2db keeps bit 0 plus the 2/8, 16/64 and 128/512 bits of the three slots, so 146 (2 +
        // 16 + 128) means every slot took its D-false value with bit 0 clear. Example: all three D
        // false gives 146 and, if group.o() is true, the body is skipped; description D true
        // instead gives 2 + 32 + 128, which masks to 130, and the layout is emitted again.
        if ((dirty & 0x2db) == 146 && group.o()) {
            group.u();
        } else {
            c0_2$b marker = w0.c0_2.a_5;
            h1.i_2.a_2 emptyModifier = h1.i_2.a_2.a;
            h1.i_2 fillModifier = t0_2.a(emptyModifier);
            h1.b_2.a_2 alignment = h1.a_2.a_3.i;
            // The column opens with four f calls around the n call below and is closed by the last
            // five R calls of this branch; each box nested inside repeats the same pattern, so
            // adding or dropping a step must keep the counts matched.
            group.f(-483455358);
            c_2$g arrangement = p0.c_2.a;
            x1.r_2 columnPolicy = p0.l_2.a(alignment, group);
            group.f(-1323940314);
            // group.E reads these three values from the d1_2 keys; the key locals are kept so both
            // boxes below can read the same three values again for their own nodes.
            z2_2 densityLocal = d1_2.e_4;
            s2.b_2 density = (s2.b_2) group.E(densityLocal);
            z2_2 layoutDirectionLocal = d1_2.k_3;
            s2.i_2 layoutDirection = (s2.i_2) group.E(layoutDirectionLocal);
            z2_2 viewConfigurationLocal = d1_2.o_3;
            g3_2 viewConfiguration = (g3_2) group.E(viewConfigurationLocal);
            z1.a_2.A.getClass();
            j_2$a constructor = z1.a_2.a_3.b_4;
            d1.a_2 columnMaterializer = ba.z_2.f(fillModifier);
            w0.c_2 applier = group.a;
            // applier is declared as w0.c_2, so the instanceof test fails only when group.a is
            // null; then a2.c_2.l() runs and, if it returns, throw null raises a
            // NullPointerException. Both boxes repeat this guard.
            if (!(applier instanceof w0.c_2)) {
                a2.c_2.l();
                throw null;
            }
            group.n();
            // group.K decides whether the node is built through group.t with the constructor from
            // z1.a_2.a_3.b_4, or group.w is called instead; the same branch recurs for every node
            // in this file.
            if (group.K) {
                group.t(constructor);
            } else {
                group.w();
            }
            group.x = false;
            a_2$a_3$c setMeasurePolicy = z1.a_2.a_3.e_4;
            // Each k0_2.R pairs one value with its setter. The four setter locals assigned here
            // are reused by both boxes, which write their own policy, density, layout direction
            // and view configuration in the same order.
            k0_2.R(group, columnPolicy, setMeasurePolicy);
            a_2$a_3$a setDensity = z1.a_2.a_3.d_4;
            k0_2.R(group, density, setDensity);
            a_2$a_3$b setLayoutDirection = z1.a_2.a_3.f;
            k0_2.R(group, layoutDirection, setLayoutDirection);
            a_2$a_3$e setViewConfiguration = z1.a_2.a_3.g;
            k0_2.R(group, viewConfiguration, setViewConfiguration);
            group.h();
            // The materializer made by ba.z_2.f from fillModifier is invoked after group.h and
            // before the two f calls that open the column's children.
            columnMaterializer.u(new l2_2<>(group), group, 0);
            group.f(2058660585);
            group.f(-1163856341);
            p0.o_2 columnScope = p0.o_2.a;
            h1.i_2 topPadded = vb.a_2.m(emptyModifier, 0.0F, 72, 0.0F, 0.0F, 13);
            // All four w0_2 arguments take this one value.
            float animationSize = 135;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topPadded, "$this$size");
            q1_2$a inspectorMarker = q1_2.a_5;
            // Composed inside-out: F appends the w0_2, k0_2.p then wraps that with r0.f_2.a, and
            // o8_2.e adds the h() value of the u0.h_2 read through group.E(u0.i_2.a_5) together
            // with m1.s_2.a.
            h1.i_2 animationModifier = o8_2.e(k0_2.p(topPadded.F(new w0_2(animationSize, animationSize, animationSize,
                    animationSize)), r0.f_2.a), ((u0.h_2) group.E(u0.i_2.a_5)).h(), m1.s_2.a);
            group.f(733328855);
            // Same node pattern as the column, with a p0.f_2.d policy from h1.a_2.a_3.a and false;
            // only the policy and the modifier differ from the column's node.
            x1.r_2 boxPolicy = p0.f_2.d(h1.a_2.a_3.a, false, group);
            group.f(-1323940314);
            s2.b_2 boxDensity = (s2.b_2) group.E(densityLocal);
            s2.i_2 boxLayoutDirection = (s2.i_2) group.E(layoutDirectionLocal);
            g3_2 boxViewConfiguration = (g3_2) group.E(viewConfigurationLocal);
            d1.a_2 boxMaterializer = ba.z_2.f(animationModifier);
            if (!(applier instanceof w0.c_2)) {
                a2.c_2.l();
                throw null;
            }
            group.n();
            if (group.K) {
                group.t(constructor);
            } else {
                group.w();
            }
            group.x = false;
            k0_2.R(group, boxPolicy, setMeasurePolicy);
            k0_2.R(group, boxDensity, setDensity);
            k0_2.R(group, boxLayoutDirection, setLayoutDirection);
            k0_2.R(group, boxViewConfiguration, setViewConfiguration);
            group.h();
            boxMaterializer.u(new l2_2<>(group), group, 0);
            group.f(2058660585);
            group.f(-2137368960);
            // The box's one child: LoadingAnimationFactory turns the Context it receives into a
            // new LoadingAnimation, and LoadingAnimationNoOp, passed third, only null-checks the
            // animation and returns Unit.
            t2.c_2.a(LoadingAnimationFactory.INSTANCE, emptyModifier, LoadingAnimationNoOp.INSTANCE, group, 438, 0);
            // Closes the animation box; the column stays open for the text box and the action.
            group.R(false);
            group.R(false);
            group.R(true);
            group.R(false);
            group.R(false);
            // Second child of the column: a box aligned by h1.a_2.a_3.c around the description,
            // taking its modifier from columnScope.a(true) instead of a fixed size.
            h1.i_2 textBoxModifier = columnScope.a(true);
            h1.b_2 centerAlignment = h1.a_2.a_3.c;
            group.f(733328855);
            x1.r_2 textBoxPolicy = p0.f_2.d(centerAlignment, false, group);
            group.f(-1323940314);
            s2.b_2 textBoxDensity = (s2.b_2) group.E(densityLocal);
            s2.i_2 textBoxLayoutDirection = (s2.i_2) group.E(layoutDirectionLocal);
            g3_2 textBoxViewConfiguration = (g3_2) group.E(viewConfigurationLocal);
            d1.a_2 textBoxMaterializer = ba.z_2.f(textBoxModifier);
            if (!(applier instanceof w0.c_2)) {
                a2.c_2.l();
                throw null;
            }
            group.n();
            if (group.K) {
                group.t(constructor);
            } else {
                group.w();
            }
            group.x = false;
            k0_2.R(group, textBoxPolicy, setMeasurePolicy);
            k0_2.R(group, textBoxDensity, setDensity);
            k0_2.R(group, textBoxLayoutDirection, setLayoutDirection);
            k0_2.R(group, textBoxViewConfiguration, setViewConfiguration);
            group.h();
            textBoxMaterializer.u(new l2_2<>(group), group, 0);
            group.f(2058660585);
            group.f(-2137368960);
            int dirtyFlags = dirty;
            // dirty >> 3 & 0xe moves description's 0x70 bits into the first slot, matching its
            // place as the first argument here: 32 becomes 4 and 16 becomes 2.
            h4_2.b(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, group,
                    dirtyFlags >> 3 & 0xe, 0, 65534);
            // Closes the text box.
            group.R(false);
            group.R(false);
            group.R(true);
            group.R(false);
            group.R(false);
            // Action button shown once the payment is no longer in progress
            final class StatusActionContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    k0.c_2 visibilityScope = (k0.c_2) scopeArg;
                    w0.f_2 innerComposer = (w0.f_2) composerArg;
                    ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                    c0_2$b innerMarker = w0.c0_2.a_5;
                    PaymentViewModel.PaymentStatus status = paymentStatus;
                    kotlin.jvm.functions.Function0<kotlin.Unit> onClose = onClosePayment;
                    // Of the four floats only the fourth, 40, is non-zero.
                    h1.i_2 actionModifier = vb.a_2.m(h1.i_2.a_2.a, 0.0F, 0.0F, 0.0F, 40, 7);
                    int outerFlags = dirtyFlags;
                    // paymentStatus keeps its 0xe bits, 0x180 fills the modifier slot, and
                    // onClosePayment's 0x380 bits shift down to 0x70. Example: dirty 2 + 16 + 256
                    // = 274 gives 2 | 384 | 32 = 418. Defaults 0 means actionModifier is used as
                    // passed.
                    PaymentDialogs.PaymentStatusAction(status, onClose, actionModifier, innerComposer,
                            outerFlags & 0xe | 0x180 | outerFlags >> 3 & 0x70, 0);
                    return kotlin.Unit.INSTANCE;
                }

                public StatusActionContent() {
                    super(3);
                }
            }
            // The second argument is true for every status except IN_PROGRESS; the content is a
            // StatusActionContent wrapped by androidx.activity.p_2.e under its own key, with
            // columnScope as the first argument.
            k0.b_2.b(columnScope, paymentStatus != PaymentViewModel.PaymentStatus.IN_PROGRESS, null, null, null, null,
                    androidx.activity.p_2.e(group, 1824705244, new StatusActionContent()), group, 1572870, 30);
            // Closes the column opened at the top of this branch.
            group.R(false);
            group.R(false);
            group.R(true);
            group.R(false);
            group.R(false);
        }
        // Runs after both branches, skipped or not, so when group.U returns a scope its d field
        // gets a lambda over this call's current arguments.
        y1_2 restartScope = group.U();
        if (restartScope != null) {
            final class StatusContentRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    w0.f_2 innerComposer = (w0.f_2) composerArg;
                    ((Number) changedArg).intValue();
                    // The original changed, not dirty, is passed, so the D results of this call
                    // are worked out again on restart; bit 0 added here keeps the 146 skip test
                    // from matching.
                    int restartFlags = changed | 1;
                    String text = description;
                    kotlin.jvm.functions.Function0<kotlin.Unit> onClose = onClosePayment;
                    PaymentDialogs.PaymentStatusContent(paymentStatus, text, onClose, innerComposer, restartFlags);
                    return kotlin.Unit.INSTANCE;
                }

                public StatusContentRestart() {
                    super(2);
                }
            }
            restartScope.d = new StatusContentRestart();
        }
    }

    /**
     * Hands ConfirmDialog a title from the R.string.iar_title1 resource and three button lambdas
     * in a fixed order: LaterButton as button1, NoButton as button2, YesButton as button3. All
     * three callbacks are null-checked before the group is opened.
     */
    public static final void ReviewPromptDialog(kotlin.jvm.functions.Function0<kotlin.Unit> onYesClicked, kotlin.jvm.functions.Function0<kotlin.Unit> onNoClicked,
            kotlin.jvm.functions.Function0<kotlin.Unit> onLaterClicked, w0.f_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onYesClicked, "onYesClicked");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNoClicked, "onNoClicked");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLaterClicked, "onLaterClicked");
        w0.h_2 group = composer.l(-1478543077);
        int dirty;
        // Same slot layout as PaymentStatusContent: onYesClicked in 0xe, onNoClicked in 0x70,
        // onLaterClicked in 0x380.
        if ((changed & 0xe) == 0) {
            dirty = (group.D(onYesClicked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= group.D(onNoClicked) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= group.D(onLaterClicked) ? 256 : 128;
        }
        // Skips only when the three slots hold 2, 16 and 128 (sum 146) with bit 0 clear and
        // group.o() returns true.
        if ((dirty & 0x2db) == 146 && group.o()) {
            group.u();
        } else {
            c0_2$b marker = w0.c0_2.a_5;
            // Captured by all three button classes, each of which shifts out the bits of its own
            // callback.
            int dirtyFlags = dirty;
            final class LaterButton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    i0_2 rowScope = (i0_2) scopeArg;
                    w0.f_2 innerComposer = (w0.f_2) composerArg;
                    int innerChanged = ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$LikeMyAppView");
                    // When ConfirmDialog's 6 reaches the first slot, group.D(rowScope) is not
                    // asked; the 0x5b mask then checks bit 0, the 2/8 bits of the row slot and the
                    // 16/64 bits of the next slot against 18. Example: 6 | 16 = 22 masks to 18 and
                    // can skip, while 6 | 32 = 38 masks to 2 and runs.
                    if ((((innerChanged & 0xe) == 0 ? innerChanged | (innerComposer.D(rowScope) ? 4 : 2) : innerChanged)
                            & 0x5b) == 18 && innerComposer.o()) {
                        innerComposer.u();
                    } else {
                        c0_2$b innerMarker = w0.c0_2.a_5;
                        h1.i_2 buttonModifier = rowScope.a(true);
                        // onLaterClicked sits in 0x380, so >> 6 & 0xe moves it into the first slot
                        // (256 becomes 4, 128 becomes 2); 0x180 fills the third slot, the label's.
                        b6.b_2.b(onLaterClicked, buttonModifier, LikeDialogComposables.laterButtonLabel, innerComposer,
                                dirtyFlags >> 6 & 0xe | 0x180, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }

                public LaterButton() {
                    super(3);
                }
            }
            final class NoButton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    i0_2 rowScope = (i0_2) scopeArg;
                    w0.f_2 innerComposer = (w0.f_2) composerArg;
                    int innerChanged = ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$LikeMyAppView");
                    if ((((innerChanged & 0xe) == 0 ? innerChanged | (innerComposer.D(rowScope) ? 4 : 2) : innerChanged)
                            & 0x5b) == 18 && innerComposer.o()) {
                        innerComposer.u();
                    } else {
                        c0_2$b innerMarker = w0.c0_2.a_5;
                        h1.i_2 buttonModifier = rowScope.a(true);
                        // onNoClicked sits in 0x70, so >> 3 & 0xe brings it into the first slot;
                        // 0x180 again fills the label slot.
                        b6.b_2.b(onNoClicked, buttonModifier, LikeDialogComposables.noButtonLabel, innerComposer,
                                dirtyFlags >> 3 & 0xe | 0x180, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }

                public NoButton() {
                    super(3);
                }
            }
            final class YesButton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    i0_2 rowScope = (i0_2) scopeArg;
                    w0.f_2 innerComposer = (w0.f_2) composerArg;
                    int innerChanged = ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$LikeMyAppView");
                    if ((((innerChanged & 0xe) == 0 ? innerChanged | (innerComposer.D(rowScope) ? 4 : 2) : innerChanged)
                            & 0x5b) == 18 && innerComposer.o()) {
                        innerComposer.u();
                    } else {
                        c0_2$b innerMarker = w0.c0_2.a_5;
                        h1.i_2 buttonModifier = rowScope.a(true);
                        r0.e_2 defaultShape = r0.f_2.a;
                        // The Yes button alone gets a shape, four equal r0.d_2(100) corners passed
                        // as the sixth j1_2.a argument, while Later and No go through b6.b_2.b
                        // without one.
                        r0.d_2 cornerSize = new r0.d_2(100);
                        r0.e_2 shape = new r0.e_2(cornerSize, cornerSize, cornerSize, cornerSize);
                        // onYesClicked already sits in the first slot, so dirtyFlags & 0xe passes
                        // through unshifted, with 0x30000000 added on top.
                        j1_2.a(onYesClicked, buttonModifier, false, null, null, shape, null, null,
                                LikeDialogComposables.yesButtonLabel, innerComposer, dirtyFlags & 0xe | 0x30000000, 476);
                    }
                    return kotlin.Unit.INSTANCE;
                }

                public YesButton() {
                    super(3);
                }
            }
            // 3504 is 0x30 | 0x180 | 0xc00, filling the three button slots so ConfirmDialog does
            // not call group.D on them; the title slot stays zero and is compared there. Defaults
            // 16 sets the modifier bit, so the null modifier is replaced by the empty modifier.
            ConfirmDialog(j9.a_2.Y(fr.ancv.beneficiaire.R.string.iar_title1, group),
                    androidx.activity.p_2.e(group, -1752913622, new LaterButton()),
                    androidx.activity.p_2.e(group, -703044407, new NoButton()),
                    androidx.activity.p_2.e(group, 346824808, new YesButton()),
                    null, group, 3504, 16);
        }
        y1_2 restartScope = group.U();
        if (restartScope != null) {
            final class ReviewPromptRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    w0.f_2 innerComposer = (w0.f_2) composerArg;
                    ((Number) changedArg).intValue();
                    // As in the other restart lambdas, the caller's changed plus bit 0 goes back
                    // in with the same three callbacks.
                    int restartFlags = changed | 1;
                    kotlin.jvm.functions.Function0<kotlin.Unit> onNo = onNoClicked;
                    kotlin.jvm.functions.Function0<kotlin.Unit> onLater = onLaterClicked;
                    PaymentDialogs.ReviewPromptDialog(onYesClicked, onNo, onLater, innerComposer, restartFlags);
                    return kotlin.Unit.INSTANCE;
                }

                public ReviewPromptRestart() {
                    super(2);
                }
            }
            restartScope.d = new ReviewPromptRestart();
        }
    }

    /**
     * Two-button variant: OpenLaterButton and OpenButton become button1 and button2, the title
     * comes from R.string.iar_title_2, and no third button is drawn. Both callbacks are
     * null-checked first.
     */
    public static final void OpenAppPrompt(kotlin.jvm.functions.Function0<kotlin.Unit> onOpenClicked, kotlin.jvm.functions.Function0<kotlin.Unit> onLaterClicked,
            w0.f_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenClicked, "onOpenClicked");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLaterClicked, "onLaterClicked");
        w0.h_2 group = composer.l(78775366);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (group.D(onOpenClicked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= group.D(onLaterClicked) ? 32 : 16;
        }
        // With two slots the mask narrows to 0x5b: a skip needs 2 in onOpenClicked's slot, 16 in
        // onLaterClicked's and bit 0 clear, so 2 | 16 = 18.
        if ((dirty & 0x5b) == 18 && group.o()) {
            group.u();
        } else {
            c0_2$b marker = w0.c0_2.a_5;
            int dirtyFlags = dirty;
            final class OpenLaterButton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    i0_2 rowScope = (i0_2) scopeArg;
                    w0.f_2 innerComposer = (w0.f_2) composerArg;
                    int innerChanged = ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$LikeMyAppView");
                    if ((((innerChanged & 0xe) == 0 ? innerChanged | (innerComposer.D(rowScope) ? 4 : 2) : innerChanged)
                            & 0x5b) == 18 && innerComposer.o()) {
                        innerComposer.u();
                    } else {
                        c0_2$b innerMarker = w0.c0_2.a_5;
                        h1.i_2 buttonModifier = rowScope.a(true);
                        // onLaterClicked is in 0x70 here, not 0x380 as in ReviewPromptDialog,
                        // hence a shift of 3 rather than 6.
                        b6.b_2.b(onLaterClicked, buttonModifier, LikeDialogComposables.openLaterButtonLabel,
                                innerComposer, dirtyFlags >> 3 & 0xe | 0x180, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }

                public OpenLaterButton() {
                    super(3);
                }
            }
            final class OpenButton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    i0_2 rowScope = (i0_2) scopeArg;
                    w0.f_2 innerComposer = (w0.f_2) composerArg;
                    int innerChanged = ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$LikeMyAppView");
                    if ((((innerChanged & 0xe) == 0 ? innerChanged | (innerComposer.D(rowScope) ? 4 : 2) : innerChanged)
                            & 0x5b) == 18 && innerComposer.o()) {
                        innerComposer.u();
                    } else {
                        c0_2$b innerMarker = w0.c0_2.a_5;
                        h1.i_2 buttonModifier = rowScope.a(true);
                        // Unlike YesButton, the shape argument is null and the defaults mask is
                        // 508 rather than 476.
                        j1_2.a(onOpenClicked, buttonModifier, false, null, null, null, null, null,
                                LikeDialogComposables.openButtonLabel, innerComposer,
                                dirtyFlags & 0xe | 0x30000000, 508);
                    }
                    return kotlin.Unit.INSTANCE;
                }

                public OpenButton() {
                    super(3);
                }
            }
            // 432 is 0x30 | 0x180 for the two buttons. Defaults 24 is 8 | 16: button3 and modifier
            // both take their default branches, so the null third button stays null and is not
            // drawn.
            ConfirmDialog(j9.a_2.Y(fr.ancv.beneficiaire.R.string.iar_title_2, group),
                    androidx.activity.p_2.e(group, -802002155, new OpenLaterButton()),
                    androidx.activity.p_2.e(group, -934325900, new OpenButton()), null, null, group, 432, 24);
        }
        y1_2 restartScope = group.U();
        if (restartScope != null) {
            final class OpenAppPromptRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    w0.f_2 innerComposer = (w0.f_2) composerArg;
                    ((Number) changedArg).intValue();
                    int restartFlags = changed | 1;
                    PaymentDialogs.OpenAppPrompt(onOpenClicked, onLaterClicked, innerComposer, restartFlags);
                    return kotlin.Unit.INSTANCE;
                }

                public OpenAppPromptRestart() {
                    super(2);
                }
            }
            restartScope.d = new OpenAppPromptRestart();
        }
    }

    /**
     * Lays out a column holding a handle bar, the title text and a row that calls button1, button2
     * and, when present, button3 with the row scope. Only title, button1 and button2 are
     * null-checked; button3 may be null, and defaults bits 8 and 16 replace button3 and modifier
     * inside the body.
     */
    public static final void ConfirmDialog(String title,
            kotlin.jvm.functions.Function3<? super i0_2, ? super w0.f_2, ? super Integer, kotlin.Unit> button1,
            kotlin.jvm.functions.Function3<? super i0_2, ? super w0.f_2, ? super Integer, kotlin.Unit> button2,
            kotlin.jvm.functions.Function3<? super i0_2, ? super w0.f_2, ? super Integer, kotlin.Unit> button3, h1.i_2 modifier,
            w0.f_2 composer, int changed, int defaults) {
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button1, "button1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button2, "button2");
        w0.h_2 group = composer.l(774419397);
        // Defaults bits 1, 2 and 4 only force their slots to 6, 0x30 and 0x180 so no comparison is
        // made; title and the first two buttons are still used as passed.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (group.D(title) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= group.D(button1) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= group.D(button2) ? 256 : 128;
        }
        // Bit 8 forces 0xc00 into the third button's slot; the switch to null happens later,
        // inside the body.
        int button3Default = defaults & 8;
        kotlin.jvm.functions.Function3 button3Value;
        if (button3Default != 0) {
            dirty |= 0xc00;
            button3Value = button3;
        } else if ((changed & 0x1c00) == 0) {
            button3Value = button3;
            dirty |= group.D(button3) ? 2048 : 1024;
        } else {
            button3Value = button3;
        }
        int modifierDefault = defaults & 0x10;
        h1.i_2 modifierValue;
        // Bit 16 forces 0x6000 for modifier; the empty modifier is substituted only inside the
        // body.
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            modifierValue = modifier;
        } else if ((0xe000 & changed) == 0) {
            modifierValue = modifier;
            dirty |= group.D(modifier) ? 16384 : 8192;
        } else {
            modifierValue = modifier;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, one low bit per slot across five slots; 0xb6db also
        // holds bit 0 and each slot's 8-scaled bit, which must be clear. A forced slot such as
        // 0xc00 or 0x6000 still carries its low bit, so defaults do not block skipping.
        if ((dirty & 0xb6db) == 9362 && group.o()) {
            group.u();
        } else {
            // With bit 8 set any passed button3 is dropped, so a third button is drawn only when
            // bit 8 is clear and the lambda is non-null.
            button3Value = button3Default != 0 ? null : button3Value;
            h1.i_2.a_2 emptyModifier = h1.i_2.a_2.a;
            h1.i_2 companion = emptyModifier;
            if (modifierDefault != 0) {
                modifierValue = companion;
            }
            c0_2$b marker = w0.c0_2.a_5;
            h1.i_2 columnModifier = h1.h_2.b((p0.s_2) t0_2.b(), modifierValue);
            h1.b_2.a_2 alignment = h1.a_2.a_3.i;
            group.f(-483455358);
            c_2$g arrangement = p0.c_2.a;
            x1.r_2 columnPolicy = p0.l_2.a(alignment, group);
            group.f(-1323940314);
            z2_2 densityLocal = d1_2.e_4;
            s2.b_2 density = (s2.b_2) group.E(densityLocal);
            z2_2 layoutDirectionLocal = d1_2.k_3;
            s2.i_2 layoutDirection = (s2.i_2) group.E(layoutDirectionLocal);
            z2_2 viewConfigurationLocal = d1_2.o_3;
            g3_2 viewConfiguration = (g3_2) group.E(viewConfigurationLocal);
            z1.a_2.A.getClass();
            j_2$a constructor = z1.a_2.a_3.b_4;
            d1.a_2 columnMaterializer = ba.z_2.f(columnModifier);
            w0.c_2 applier = group.a;
            if (!(applier instanceof w0.c_2)) {
                a2.c_2.l();
                throw null;
            }
            group.n();
            if (group.K) {
                group.t(constructor);
            } else {
                group.w();
            }
            group.x = false;
            a_2$a_3$c setMeasurePolicy = z1.a_2.a_3.e_4;
            k0_2.R(group, columnPolicy, setMeasurePolicy);
            a_2$a_3$a setDensity = z1.a_2.a_3.d_4;
            k0_2.R(group, density, setDensity);
            a_2$a_3$b setLayoutDirection = z1.a_2.a_3.f;
            k0_2.R(group, layoutDirection, setLayoutDirection);
            a_2$a_3$e setViewConfiguration = z1.a_2.a_3.g;
            k0_2.R(group, viewConfiguration, setViewConfiguration);
            group.h();
            columnMaterializer.u(new l2_2<>(group), group, 0);
            group.f(2058660585);
            group.f(-1163856341);
            // Drag handle at the top of the dialog
            h1.i_2 handleTop = vb.a_2.m(emptyModifier, 0.0F, 8, 0.0F, 0.0F, 13);
            float handleWidth = 60;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handleTop, "$this$width");
            q1_2$a inspectorMarker = q1_2.a_5;
            h1.i_2 handleWidthModifier = handleTop.F(new w0_2(handleWidth, 0.0F, handleWidth, 0.0F, 10));
            float handleHeight = 4;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handleWidthModifier, "$this$height");
            // A childless p0.f_2.a call draws the handle: the width w0_2 sets its first and third
            // values to 60, the height w0_2 its second and fourth to 4, then k0_2.p adds
            // r0.f_2.a(2) and o8_2.e adds the theme's d() value passed through m1.m_2.a with
            // 0.54F.
            p0.f_2.a(o8_2.e(k0_2.p(handleWidthModifier.F(new w0_2(0.0F, handleHeight, 0.0F, handleHeight, 5)),
                    r0.f_2.a(2)), m1.m_2.a(((u0.h_2) group.E(u0.i_2.a_5)).d(), 0.54F), m1.s_2.a), group, 0);
            e2.t_2 titleStyle = ((l4_2) group.E(m4_2.a_5)).c;
            float topPadding = 24;
            float sidePadding = 32;
            p0.z_2 titlePadding = new p0.z_2(sidePadding, topPadding, sidePadding, sidePadding);
            emptyModifier.F(titlePadding);
            // dirty & 0xe keeps title's bits in the first slot. titlePadding goes in as the second
            // argument and titleStyle, the c field of the l4_2 read through group.E, near the end.
            h4_2.b(title, titlePadding, 0L, 0L, null, null, null, 0L, null, new p2.e_2(3), 0L, 0, false, 0, null,
                    titleStyle, group, dirty & 0xe, 0, 32252);
            h1.i_2 rowBase = t0_2.b();
            float spacing = 16;
            // spacing 16 feeds both the row's first and third padding values and the gap of the
            // p0.c_2.f_2 arrangement; topPadding 24 is reused as the fourth value.
            h1.i_2 rowModifier = vb.a_2.m(rowBase, spacing, 0.0F, spacing, topPadding, 2);
            p0.d_2 spacedAlignment = new p0.d_2();
            p0.c_2.f_2 rowArrangement = new p0.c_2.f_2(spacing, spacedAlignment);
            group.f(693286680);
            x1.r_2 rowPolicy = p0.g0_2.a(rowArrangement, h1.a_2.a_3.e, group);
            group.f(-1323940314);
            s2.b_2 rowDensity = (s2.b_2) group.E(densityLocal);
            s2.i_2 rowLayoutDirection = (s2.i_2) group.E(layoutDirectionLocal);
            g3_2 rowViewConfiguration = (g3_2) group.E(viewConfigurationLocal);
            d1.a_2 rowMaterializer = ba.z_2.f(rowModifier);
            if (!(applier instanceof w0.c_2)) {
                a2.c_2.l();
                throw null;
            }
            group.n();
            if (group.K) {
                group.t(constructor);
            } else {
                group.w();
            }
            group.x = false;
            k0_2.R(group, rowPolicy, setMeasurePolicy);
            k0_2.R(group, rowDensity, setDensity);
            k0_2.R(group, rowLayoutDirection, setLayoutDirection);
            k0_2.R(group, rowViewConfiguration, setViewConfiguration);
            group.h();
            rowMaterializer.u(new l2_2<>(group), group, 0);
            group.f(2058660585);
            group.f(-678309503);
            j0_2 rowScope = j0_2.a;
            // Each button gets 6 in its first slot for rowScope and its own bits in the second.
            // button1's bits already sit in 0x70, while button2's 0x380 bits shift right by 3.
            // Example: 256 for button2 becomes 32, so it receives 32 | 6 = 38.
            button1.u(rowScope, group, dirty & 0x70 | 6);
            button2.u(rowScope, group, dirty >> 3 & 0x70 | 6);
            if (button3Value != null) {
                // button3 gets only the 6, so its own slot in dirty plays no part in what the
                // lambda receives.
                button3Value.u(rowScope, group, 6);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
            // The first five R calls close the row, the next five the column.
            group.R(false);
            group.R(false);
            group.R(true);
            group.R(false);
            group.R(false);
            group.R(false);
            group.R(false);
            group.R(true);
            group.R(false);
            group.R(false);
        }
        y1_2 restartScope = group.U();
        if (restartScope != null) {
            // These hold the resolved values when the body ran (null third button, empty modifier)
            // and the raw arguments when it was skipped; defaults is passed unchanged, so the
            // default branches run again on restart either way.
            kotlin.jvm.functions.Function3 button3Final = button3Value;
            h1.i_2 modifierFinal = modifierValue;
            final class ConfirmDialogRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    w0.f_2 innerComposer = (w0.f_2) composerArg;
                    ((Number) changedArg).intValue();
                    PaymentDialogs.ConfirmDialog(title, button1, button2, button3Final, modifierFinal, innerComposer,
                            changed | 1, defaults);
                    return kotlin.Unit.INSTANCE;
                }

                public ConfirmDialogRestart() {
                    super(2);
                }
            }
            restartScope.d = new ConfirmDialogRestart();
        }
    }

    /**
     * Draws one button with a fixed size, padding, shape and colors, whose label comes from a
     * StatusButtonLabel built with paymentStatus.
     */
    public static final void PaymentStatusAction(PaymentViewModel.PaymentStatus paymentStatus, kotlin.jvm.functions.Function0 onClick,
            h1.i_2 modifier, w0.f_2 composer, int changed, int defaults) {
        w0.h_2 group = composer.l(1293038910);
        int dirty;
        // Defaults bits 1, 2 and 4 force the slots to 6, 0x30 and 0x180; only bit 4 changes a
        // value, swapping in the empty modifier inside the body.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (group.D(paymentStatus) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= group.D(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        h1.i_2 modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifierValue = modifier;
        } else if ((changed & 0x380) == 0) {
            modifierValue = modifier;
            dirty |= group.D(modifier) ? 256 : 128;
        } else {
            modifierValue = modifier;
        }
        // Same 146 test as PaymentStatusContent. StatusActionContent passes 0x180 for the
        // modifier, whose 128 bit meets the test without comparing actionModifier.
        if ((dirty & 0x2db) == 146 && group.o()) {
            group.u();
        } else {
            if (modifierDefault != 0) {
                modifierValue = h1.i_2.a_2.a;
            }
            c0_2$b marker = w0.c0_2.a_5;
            p0.b0_2 defaultPadding = u0.b_2.a;
            // Colors come from u0.b_2.a with the f() value of the u0.h_2 read through
            // group.E(u0.i_2.a_5); the shape is r0.f_2.a(24).
            u0.n_2 colors = u0.b_2.a(((u0.h_2) group.E(u0.i_2.a_5)).f(), 0L, group, 32768, 14);
            r0.e_2 shape = r0.f_2.a(24);
            float buttonWidth = 200;
            float buttonHeight = 50;
            p0.s_2 fillMarker = t0_2.a;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifierValue, "$this$size");
            q1_2$a inspectorMarker = q1_2.a_5;
            // The w0_2 of 200 and 50 is appended first and the z_2 padding of 40, 0, 40, 0 after
            // it, both on top of the caller's modifier.
            h1.i_2 sizedModifier = modifierValue.F(new w0_2(buttonWidth, buttonHeight, buttonWidth, buttonHeight));
            float horizontalPadding = 40;
            float verticalPadding = 0;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sizedModifier, "$this$padding");
            // dirty >> 3 & 0xe moves onClick's bits from 0x70 into the first slot, its place in
            // j1_2.a; the label content is wrapped by androidx.activity.p_2.e under its own key.
            j1_2.a(onClick, sizedModifier.F(new p0.z_2(horizontalPadding, verticalPadding, horizontalPadding,
                    verticalPadding)), false, null, null, shape, colors, null,
                    androidx.activity.p_2.e(group, -1569005266, new StatusButtonLabel(paymentStatus)), group,
                    dirty >> 3 & 0xe | 0x30000000, 348);
        }
        y1_2 restartScope = group.U();
        if (restartScope != null) {
            // modifierValue is the empty modifier if the body ran with bit 4 set, or the raw
            // argument if it was skipped; changed and defaults go in as received.
            restartScope.d = new PaymentStatusActionRestart(paymentStatus, onClick, modifierValue, changed, defaults);
        }
    }

    /**
     * Sets the ComposeView's content to a wrapped ButtonRevealCallback holding the flow and the
     * three callbacks. Only launchInAppReviewFlow and onLaterClicked are null-checked here.
     */
    public static final void setReviewContent(ComposeView view, b1_2 launchInAppReviewFlow, kotlin.jvm.functions.Function0 onPrimaryClicked,
            kotlin.jvm.functions.Function0 onSecondaryClicked, kotlin.jvm.functions.Function0 onLaterClicked) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchInAppReviewFlow, "launchInAppReviewFlow");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLaterClicked, "onLaterClicked");
        // ButtonRevealCallback takes onLaterClicked third and onSecondaryClicked fourth, the
        // reverse of this method's parameter order, so a reorder has to be kept in step in both
        // places.
        view.setContent(androidx.activity.p_2.g(-743862352,
                new ButtonRevealCallback(launchInAppReviewFlow, onPrimaryClicked, onLaterClicked, onSecondaryClicked),
                true));
    }
}
