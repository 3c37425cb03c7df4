/*
 * Read-only, random-access List base whose queries are built on size() and get(). contains,
 * indexOf, lastIndexOf, equals, hashCode, iteration and sublists all route through these two
 * methods. The index-based add, addAll, remove and set always throw UnsupportedOperationException.
 * Empty lists share one iterator and one empty instance, ListFactory.EMPTY.
 */
package app.barcode3;

import app.packageinfo.CoroutineScopeUtils;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import strings.StringConcat;

public abstract class ImmutableList extends ListBaseAbstract implements List, RandomAccess {
   /**
    * Shared iterator that listIterator returns for any empty list, built once over
    * ListFactory.EMPTY.
    */
   public static final ListIteratorImpl EMPTY_ITERATOR;

   static {
      ImmutableList empty = ListFactory.EMPTY;
      EMPTY_ITERATOR = new ListIteratorImpl(empty, 0);
   }

   /**
    * Builds a two-element list and rejects nulls. For example, of(a, null) throws a
    * NullPointerException whose message names "at index 1".
    */
   public static ListFactory of(Object first, Object second) {
      Object[] elements = new Object[]{first, second};

      for (int index = 0; index < 2; ++index) {
         if (elements[index] == null) {
            throw new NullPointerException(StringConcat.concat(20, "at index ", index));
         }
      }

      return new ListFactory(2, elements);
   }

   @Override
   @Deprecated
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int copyIntoArray(int offset, Object[] target) {
      int size = this.size();

      for (int index = 0; index < size; ++index) {
         target[offset + index] = this.get(index);
      }

      return size + offset;
   }

   @Override
   public final boolean contains(Object element) {
      boolean found;
      if (this.indexOf(element) >= 0) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof List)) {
         return false;
      }
      List list = (List) other;
      int size = this.size();
      if (size != list.size()) {
         return false;
      }
      if (list instanceof RandomAccess) {
         for (int index = 0; index < size; ++index) {
            if (!ObjectHelper.equal(this.get(index), list.get(index))) {
               return false;
            }
         }
         return true;
      }

      ListIteratorImpl ownIterator = this.listIterator(0);
      Iterator otherIterator = list.iterator();
      while (ownIterator.hasNextElement()) {
         if (!otherIterator.hasNext() || !ObjectHelper.equal(ownIterator.nextElement(), otherIterator.next())) {
            return false;
         }
      }

      return !otherIterator.hasNext();
   }

   @Override
   public final int hashCode() {
      // Uses the List hash formula: for [a, b] the result is (31 + a.hashCode()) * 31 +
      // b.hashCode(). An element that returns null from get would throw here.
      int size = this.size();
      int hash = 1;

      for (int index = 0; index < size; ++index) {
         hash = hash * 31 + this.get(index).hashCode();
      }

      return hash;
   }

   @Override
   public final int indexOf(Object element) {
      int result = -1;
      // A null argument is answered with -1 without scanning.
      if (element == null) {
         return -1;
      } else {
         int size = this.size();

         for (int index = 0; index < size; ++index) {
            if (element.equals(this.get(index))) {
               result = index;
               break;
            }
         }

         return result;
      }
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public final ListIteratorImpl listIteratorFromStart() {
      return this.listIterator(0);
   }

   @Override
   public final int lastIndexOf(Object element) {
      // The scan runs from the end, so the highest matching index is returned.
      if (element == null) {
         return -1;
      } else {
         for (int index = this.size() - 1; index >= 0; --index) {
            if (element.equals(this.get(index))) {
               return index;
            }
         }

         return -1;
      }
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   @Deprecated
   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public ImmutableList subList(int fromIndex, int toIndex) {
      // Once the range is checked, the full range (0, size) returns this list, an empty range
      // returns ListFactory.EMPTY, and any other range gets a SubListImpl view. For example,
      // subList(1, 3) on five elements is a view of length 2.
      CoroutineScopeUtils.checkFromToIndex(fromIndex, toIndex, this.size());
      int length = toIndex - fromIndex;
      if (length == this.size()) {
         return this;
      } else {
         return (ImmutableList) (length == 0 ? ListFactory.EMPTY : new SubListImpl(this, fromIndex, length));
      }
   }

   @Override
   public final ListIteratorImpl listIterator(int index) {
      // The index is checked against size before any iterator is made.
      CoroutineScopeUtils.checkIndex(index, this.size());
      return this.isEmpty() ? EMPTY_ITERATOR : new ListIteratorImpl(this, index);
   }
}
