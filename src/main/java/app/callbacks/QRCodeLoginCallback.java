/*
 * Callback for QRCodeActivity that ignores its Boolean argument: it launches a logout coroutine
 * using the activity's LoginManager as the coroutine scope, then calls blockSession on that
 * manager.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.login.LoginManager;
import app.login.LogoutContinuationKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.quanofen.mobile.payee.views.activities.QRCodeActivity;

public final class QRCodeLoginCallback extends Lambda implements Function1 {
   public final QRCodeActivity activity;

   public QRCodeLoginCallback(QRCodeActivity qRCodeActivity) {
      super(1);
      activity = qRCodeActivity;
   }

   @Override
   public final Object invoke(Object obj) {
      final Boolean bool = (Boolean) obj;
      LoginManager loginManager = activity.loginManager;
      // loginManager is a late-initialized field; if it is unset, this throws
      // UninitializedPropertyAccessException before anything is launched.
      if (loginManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("loginManager");
         throw null;
      } else {
         // blockSession is called as soon as the logout has been launched.
         final LoginManager manager = loginManager;
         // Started with the default start mode and no extra context, so the scope's own context
         // decides where it runs; false is passed as logout's second argument.
         kotlinx.coroutines.BuildersKt.launch(loginManager, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LogoutContinuationKt.logout(manager, false, continuation));
         loginManager = activity.loginManager;
         if (loginManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginManager");
            throw null;
         } else {
            loginManager.blockSession();
            return Unit.INSTANCE;
         }
      }
   }
}
