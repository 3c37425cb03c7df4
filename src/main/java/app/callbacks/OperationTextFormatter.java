/*
 * Writes an amount given in cents to a TextView as euros with two decimals, with a plus sign when
 * positive and a dash when absent. When coloring is asked it sets black, then green for merges and
 * endowments and red for exchanges, expirations and payments. The color choice uses a table from
 * TransactionType ordinals to case numbers, built once when WhenMappings is first used.
 */
package app.callbacks;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.payee.coroutines.TransactionType;
import kotlin.jvm.internal.Intrinsics;

import com.quanofen.mobile.payee.model.OperationItem;

import fr.ancv.beneficiaire.R;

import java.util.Arrays;

public final class OperationTextFormatter {
   /**
    * A null or false colored leaves the view's existing color; when colored is true, a null
    * operationItem or a null num gives black.
    */
   public static final void bindAmount(TextView textView, Integer num, Boolean colored, OperationItem operationItem) {
      Intrinsics.checkNotNullParameter(textView, "textView");
      String str;
      if (num == null) {
         str = "-";
      } else {
         if (num > 0) {
            // With a dot-decimal default locale, 1250 gives "+12.50 €"; -300 takes the next branch
            // as "-3.00 €", and 0 prints "0.00 €" with no sign.
            str = String.format("+%.2f \u20ac", Arrays.copyOf(new Object[]{Double.valueOf(num / 100d)}, 1));
         } else {
            str = String.format("%.2f \u20ac", Arrays.copyOf(new Object[]{Double.valueOf(num / 100d)}, 1));
         }
         Intrinsics.checkNotNullExpressionValue(str, "format(this, *args)");
      }
      textView.setText(str);
      if (colored != null && colored.booleanValue()) {
         final Context context = textView.getContext();
         int black = R.color.black;
         textView.setTextColor(ContextCompat.getColor(context, black));
         if (operationItem != null) {
            if (num == null) {
               textView.setTextColor(ContextCompat.getColor(textView.getContext(), black));
            } else {
               final TransactionType type = operationItem.getOperationType();
               int color = black;
               if (type != null) {
                  // A type with no table entry reads 0 and stays black, like a null type.
                  int mapping = WhenMappings.$EnumSwitchMapping$0[type.ordinal()];
                  if (mapping != 1) {
                     if (mapping != 2) {
                        if (mapping == 3 || mapping == 4 || mapping == 5) {
                           color = R.color.red;
                        }
                     } else {
                        color = R.color.green;
                     }
                  } else {
                     color = R.color.green;
                  }
               }
               textView.setTextColor(ContextCompat.getColor(textView.getContext(), color));
            }
         }
      }
   }

   public static final class WhenMappings {
      public static final int[] $EnumSwitchMapping$0;

      static {
         int[] mappings = new int[TransactionType.values().length];
         // Each entry is guarded, so a constant missing from the enum at run time leaves its slot
         // 0 instead of failing class initialization.
         try {
            mappings[TransactionType.MERGE.ordinal()] = 1;
         } catch (NoSuchFieldError e) {}
         try {
            mappings[TransactionType.ENDOWMENT.ordinal()] = 2;
         } catch (NoSuchFieldError e) {}
         try {
            mappings[TransactionType.EXCHANGE.ordinal()] = 3;
         } catch (NoSuchFieldError e) {}
         try {
            mappings[TransactionType.EXPIRATION.ordinal()] = 4;
         } catch (NoSuchFieldError e) {}
         try {
            mappings[TransactionType.PAYMENT.ordinal()] = 5;
         } catch (NoSuchFieldError e) {}
         $EnumSwitchMapping$0 = mappings;
      }
   }
}
