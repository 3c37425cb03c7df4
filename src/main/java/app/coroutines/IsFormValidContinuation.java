/*
 * Decides whether a contact form is complete from three inputs: a category, a subcategory and a
 * name. invoke makes a new instance for each call, stores the three arguments in its fields and
 * runs invokeSuspend straight away. That body never suspends and returns a Boolean that is true
 * only if all three are non-null and the name holds at least one non-whitespace character.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import com.quanofen.mobile.payee.model.CategoriesDTO;

import kotlin.jvm.functions.Function4;

import kotlin.text.StringsKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.connected.ContactViewModel$isFormValid$1", f = "ContactViewModel.kt",
        l = {}, m = "invokeSuspend")
public final class IsFormValidContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public CategoriesDTO category;
    public CategoriesDTO subcategory;
    public String contactName;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CategoriesDTO t = this.category;

        CategoriesDTO u = this.subcategory;
        String v = this.contactName;

        // Example: with category and subcategory set and a name of two spaces, the result is
        // false, because isBlank treats whitespace-only text as blank.
        return t != null && u != null && v != null && !StringsKt.isBlank(v);
    }

    @Override
    public final Object invoke(Object t, Object u, Object v, Object kContinuation) {
        Continuation continuation = (Continuation) kContinuation;
        IsFormValidContinuation lambda = new IsFormValidContinuation(continuation);
        lambda.category = (CategoriesDTO) t;
        lambda.subcategory = (CategoriesDTO) u;
        lambda.contactName = (String) v;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    public IsFormValidContinuation(Continuation<? super IsFormValidContinuation> continuation) {
        // Arity 4 matches Function4: three form values and a continuation.
        super(4, (Continuation<Object>) (Continuation) continuation);
    }
}
