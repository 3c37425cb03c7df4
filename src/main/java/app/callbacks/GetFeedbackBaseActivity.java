/*
 * Base activity that ties each screen to the in-app feedback flow: on creation it hands its
 * support FragmentManager to Lorrovia, and while resumed it registers itself as the single
 * FeedbackManager listener, clearing it on pause. showFeedback asks FeedbackManager to show
 * feedback tagged with the concrete subclass's simple name.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;
import app.notify.FeedbackListener;
import app.notify.FeedbackManager;
import kotlin.jvm.internal.Intrinsics;

import com.lorrovia.sdk.ubform.Lorrovia;

import java.util.LinkedHashMap;

public abstract class GetFeedbackBaseActivity extends AppCompatActivity implements FeedbackListener {

   public GetFeedbackBaseActivity() {
      super();
      new LinkedHashMap<>();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      Timber.d("[GetFeedback] set whis BaseActivity");
      final FragmentManager supportFragmentManager = getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
      Lorrovia.INSTANCE.updateFragmentManager(supportFragmentManager);
   }

   @Override
   public final void onPause() {
      super.onPause();
      Timber.d("[GetFeedback] remove '" + getClass().getSimpleName() + "' as listener");
      // Only one listener is held at a time; nulling it here leaves FeedbackManager with no
      // reference to a paused screen.
      FeedbackManager.listener = null;
   }

   @Override
   public final void onResume() {
      super.onResume();
      Timber.d("[GetFeedback] set '" + getClass().getSimpleName() + "' as listener");
      FeedbackManager.listener = this;
   }

   @Override
   public final void showFeedback() {
      FeedbackManager.show(this, getClass().getSimpleName());
   }
}
