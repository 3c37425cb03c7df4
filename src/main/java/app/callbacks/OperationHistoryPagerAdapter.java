/*
 * Supplies a three-tab pager of operation-history lists: position 0 shows all operations, 1
 * payments and 2 endowments. Each tab's OperationHistoryFragment is created on the first getItem
 * call for its position, given its TransactionType and cached in a field, so later calls, titles
 * and date changes reach the same instance. setDateRange forwards one date range to the tabs that
 * exist so far.
 */
package app.callbacks;

import androidx.fragment.app.FragmentManager;

import app.payee.coroutines.TransactionType;
import kotlin.jvm.internal.Intrinsics;

import com.quanofen.mobile.payee.views.fragments.OperationHistoryFragment;

import java.util.Calendar;

public final class OperationHistoryPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

   public OperationHistoryFragment allFragment;

   public OperationHistoryFragment paymentFragment;

   public OperationHistoryFragment endowmentFragment;

   public OperationHistoryPagerAdapter(FragmentManager fragmentManager) {
      // Mode 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT.
      super(fragmentManager, 0);
   }

   @Override
   public final int getCount() {
      // Three pages; getItem would return an untyped, uncached fragment for any higher position.
      return 3;
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      // Goes through getItem, so asking for a title can itself create and cache the fragment;
      // position 1, for example, yields PAYMENT's label.
      return getItem(position).operationType.getLabel();
   }

   @Override
   public final OperationHistoryFragment getItem(int position) {
      OperationHistoryFragment operationHistoryFragment;
      if (position != 0) {
         if (position != 1) {
            if (position != 2) {
               // Outside 0 to 2, a fresh fragment is built on each call, with no type set and
               // nothing stored.
               operationHistoryFragment = new OperationHistoryFragment();
            } else {
               if (endowmentFragment == null) {
                  OperationHistoryFragment created = new OperationHistoryFragment();
                  endowmentFragment = created;
                  final TransactionType endowment = TransactionType.ENDOWMENT;
                  // Rejects a null type before it is stored in the fragment's operationType.
                  Intrinsics.checkNotNullParameter(endowment, "<set-?>");
                  created.operationType = endowment;
               }
               operationHistoryFragment = endowmentFragment;
               if (operationHistoryFragment == null) {
                  operationHistoryFragment = new OperationHistoryFragment();
               }
            }
         } else {
            if (paymentFragment == null) {
               OperationHistoryFragment created = new OperationHistoryFragment();
               paymentFragment = created;
               final TransactionType payment = TransactionType.PAYMENT;
               Intrinsics.checkNotNullParameter(payment, "<set-?>");
               created.operationType = payment;
            }
            operationHistoryFragment = paymentFragment;
            if (operationHistoryFragment == null) {
               operationHistoryFragment = new OperationHistoryFragment();
            }
         }
      } else {
         if (allFragment == null) {
            OperationHistoryFragment created = new OperationHistoryFragment();
            allFragment = created;
            final TransactionType all = TransactionType.ALL;
            Intrinsics.checkNotNullParameter(all, "<set-?>");
            created.operationType = all;
         }
         operationHistoryFragment = allFragment;
         if (operationHistoryFragment == null) {
            operationHistoryFragment = new OperationHistoryFragment();
         }
      }
      return operationHistoryFragment;
   }

   public final void setDateRange(Calendar calendar, Calendar calendar2) {
      final OperationHistoryFragment fragment = allFragment;
      OperationHistoryFragment operationHistoryFragment;
      // Each field stays null until getItem has run for its position; a tab created later never
      // receives this range from here, because getItem sets only its type.
      if (fragment != null) {
         fragment.applyDateRange(calendar, calendar2);
      }
      operationHistoryFragment = paymentFragment;
      if (operationHistoryFragment != null) {
         operationHistoryFragment.applyDateRange(calendar, calendar2);
      }
      operationHistoryFragment = endowmentFragment;
      if (operationHistoryFragment != null) {
         operationHistoryFragment.applyDateRange(calendar, calendar2);
      }
   }
}
