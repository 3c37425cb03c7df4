/*
 * Base class for the managers: it holds the Business singleton and the Network instance that
 * subclasses use, plus a char-wise XOR decoder. formatCode returns a decoded string for a null
 * code and appends a one-char code to another decoded string through StringBuilderHelper. Any
 * other code is returned unchanged. The static counters are written but never steer the shown
 * results.
 */
package com.ta.android.manager;

import app.cipher.EncodingMapping;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.ta.android.business.Business;
import com.ta.android.network.Network;

import unnamed.StringBuilderHelper;

public abstract class Manager
{
  private static int counter = 0;
  /**
   * Mixed into every decoded char. The XOR is done in long arithmetic and then cast down, so only
   * its low 16 bits matter.
   */
  private static long xorKey = -8641740177681958838L;
  private static int counterSaved = 1;
  protected Business business;
  protected Network network;
  
  // XORs every char with key * index and xorKey
  private static String decodeXorString(String encoded, int key)
  {
    char[] source;
    if (encoded != null) {
      source = encoded.toCharArray();
    } else {
      source = null;
    }
    // Scratch counters are shared static fields of EncodingMapping, so the lock serialises all
    // decoding that uses them.
    synchronized (EncodingMapping.lock)
    {
      EncodingMapping.countB = key;
      char[] decoded = new char[source.length];
      EncodingMapping.countA = 0;
      while (EncodingMapping.countA < source.length)
      {
        // Multiplication binds tighter than XOR. With key 3 at index 2, the char is XORed with 6
        // and then with xorKey, then cut to 16 bits.
        decoded[EncodingMapping.countA] = ((char)(int)(source[EncodingMapping.countA] ^ EncodingMapping.countB * EncodingMapping.countA ^ xorKey));
        EncodingMapping.countA += 1;
      }
      return new String(decoded);
    }
  }
  
  public String formatCode(String code)
  {
    // Nothing shown changes counter, so step is 21 and counterSaved becomes 21.
    int step = counter + 21;
    counterSaved = step % 128;
    // Taken only for an even step, which cannot happen while counter stays 0
    if (step % 2 == 0)
    {
      int trap = 45 / 0;
      if (code == null)
      {
        long position = ExpandableListView.getPackedPositionForGroup(0);
        int decodeKey = 58831 - (position < 0L ? -1 : position == 0L ? 0 : 1);
        return decodeXorString("", decodeKey).intern();
      }
    }
    else if ((code == null ? 1 : 0) == 1)
    {
      long position = ExpandableListView.getPackedPositionForGroup(0);
      int decodeKey = 58831 - (position < 0L ? -1 : position == 0L ? 0 : 1);
      return decodeXorString("", decodeKey).intern();
    }
    // code is non-null here, because both null cases return above.
    if (code.length() == 1) {
      StringBuilder builder = new StringBuilder();
      return StringBuilderHelper.appendAndGet(decodeXorString("", 39079 + TextUtils.indexOf("", "")), builder, code);
    }
    // Only codes whose length is not 1 reach this line. counterSaved becomes (0 + 43) % 128 = 43.
    counterSaved = (counter + 43) % 128;
    return code;
  }
  
  public Manager(Context context, Network network)
  {
    // Every manager shares the same Business instance, which is why the subclass calls take it
    // before work and release it after.
    this.business = Business.getInstance();
    this.network = network;
  }
}
