/*
 * Gathers emitted lists into one caller-owned list: emit expects each value to be a List of
 * TargetingOptionsModel and appends its elements in order.
 */
package campaign;

import com.lorrovia.sdk.ubform.eventengine.TargetingOptionsModel;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TargetingOptionsCollector<T> implements FlowCollector {

   public final List<TargetingOptionsModel> targetingOptions;

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // A value that is not a List fails this cast, and a null value fails when iteration starts.
      for (TargetingOptionsModel model : (List<TargetingOptionsModel>)value) {
         this.targetingOptions.add(model);
      }

      // Returns Unit right away, so emit never suspends.
      return Unit.INSTANCE;
   }

   public TargetingOptionsCollector(List<TargetingOptionsModel> targetingOptions) {
      this.targetingOptions = targetingOptions;
   }
}
