/*
 * Hands a panic handler to the native layer through the inherited zce call and writes one log line
 * whose level depends on the returned code: 1 gives debug, -2 warning and -1 error, while any
 * other code logs nothing. Tags and messages come from decodeString, which decodes int pairs in
 * sixteen rounds using a copy of the static keys array and the shared fields of BlockDecoderState.
 * The two static counters are stepped modulo 128 on each path, and on the success path their
 * parity picks which tag length is decoded.
 */
package blackwhite.wrapper;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.secure.arw;

import com.alremex.ta.security.blackandwhite.handler.IDSPanicHandler;
import com.talnora.fpl.ita.secu.bw.client.BlackWhiteAPI;

import unnamed.BlockDecoderState;

/**
 * Class that passes panic handlers to the native layer and logs the outcome
 */
public final class PanicReporter extends arw {

  /**
   * Source of the key copy that every decodeString call makes; it is set only by initKeys.
   */
  public static int[] keys;

  public static int seedCounter = 1;

  public static final Logger log;

  public static final PanicReporter instance;

  /**
   * The modulo updates keep this in 0..127, and it starts at (1 + 99) % 128 = 100.
   */
  public static int stateCounter;

  static {
    // Runs first so that keys is set before anything in this class can decode a string.
    initKeys();
    log = new Logger(BlackWhiteAPI.class);
    instance = new PanicReporter();
    int i = seedCounter + 99;
    stateCounter = i % 128;
    int parity = i % 2;
  }

  private PanicReporter() {ViewConfiguration.getEdgeSlop();}

  public static String decodeString(int[] ar, int len)
  {
    // Index, left and right are shared static fields, so every decode must hold this lock or
    // concurrent calls would overwrite each other's progress.
    synchronized (BlockDecoderState.lock)
    {
      BlockDecoderState.index = 0; // times
      char[] buf = new char[4]; // temp
      // Each pair of input ints yields four chars, so ar needs an even length and len cannot
      // exceed twice its length.
      char[] ret = new char[ar.length << 1];
      // The clone gives swapKey a private copy to work on, so the shared keys array stays the same
      // between calls.
      int[] key = keys.clone(); // seed
      // each step decodes a block of two ints into four chars
      while (BlockDecoderState.index < ar.length)
      {
        buf[0] = (char) (ar[BlockDecoderState.index] >> 16);
        buf[1] = (char) ar[BlockDecoderState.index];
        buf[2] = (char) (ar[BlockDecoderState.index + 1] >> 16);
        buf[3] = (char) ar[BlockDecoderState.index + 1];
        BlockDecoderState.left = ((buf[0] << 16) + buf[1]);
        BlockDecoderState.right = ((buf[2] << 16) + buf[3]);
        BlockDecoderState.swapKey(key);
        // Each round mixes a key word into left, passes left through roundFunction into right,
        // then swaps the halves; the swap after the loop undoes the last one before key words 16
        // and 17 are applied.
        for (int i = 0; i < 16; i += 1)
        {
          BlockDecoderState.left ^= key[i];
          BlockDecoderState.right = BlockDecoderState.roundFunction(BlockDecoderState.left) ^ BlockDecoderState.right;
          int t = BlockDecoderState.left;
          BlockDecoderState.left = BlockDecoderState.right;
          BlockDecoderState.right = t;
        }

        int t = BlockDecoderState.left;
        BlockDecoderState.left = BlockDecoderState.right;
        BlockDecoderState.right = t;
        BlockDecoderState.right ^= key[16];
        BlockDecoderState.left ^= key[17];
        buf[0] = (char) (BlockDecoderState.left >>> 16);
        buf[1] = (char) BlockDecoderState.left;
        buf[2] = (char) (BlockDecoderState.right >>> 16);
        buf[3] = (char) BlockDecoderState.right;
        BlockDecoderState.swapKey(key);
        int pos = BlockDecoderState.index << 1;
        ret[pos] = buf[0];
        ret[pos + 1] = buf[1];
        ret[pos + 2] = buf[2];
        ret[pos + 3] = buf[3];
        BlockDecoderState.index += 2;
      }

      return new String(ret, 0, len);
    }
  }

  public static void initKeys() {
    keys = new int[]{};
  }

  /**
   * Passes the panic handler to the native layer and logs the result.
   *
   * @param panicHandler in charge of directing and handling the panic threat
   */
  public static void reportPanic(IDSPanicHandler panicHandler) {
    final int zceResult = zce(panicHandler, 1, 1);

    // result 1 logs a debug message
    if (zceResult == 1) {
      // For example, with seedCounter 1, i1 is 4, so stateCounter becomes 4 and the even branch
      // runs.
      int i1 = seedCounter + 3;
      stateCounter = i1 % 128;
      String tag;
      String msg;
      if (i1 % 2 != 0) {
        float maxVolume = AudioTrack.getMaxVolume();
        // The signed comparison adds -1, 0 or 1, so the decoded length is 118, 117 or 116 as the
        // max volume is below, equal to or above 1.0.
        tag = decodeString(new int[]{}, 117 - (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1)).intern();
        msg = decodeString(new int[]{}, 1 - ImageFormat.getBitsPerPixel(0));
      } else {
        float maxVolume = AudioTrack.getMaxVolume();
        tag = decodeString(new int[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12).intern();
        msg = decodeString(new int[]{}, 1 - ImageFormat.getBitsPerPixel(0));
      }
      Log.d(tag, msg.intern());
      return;
    }

    // result -2 logs a warning, other results except -1 log nothing
    if (zceResult != -1) {
      if (zceResult == -2) {
        int i1 = stateCounter + 97;
        seedCounter = i1 % 128;
        int i2 = i1 % 2;
        String tag = decodeString(new int[]{}, 12 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Log.w(tag, decodeString(new int[]{}, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23).intern());
      }
      return;
    }

    // result -1 logs an error
    int i1 = stateCounter + 83;
    seedCounter = i1 % 128;
    int i2 = i1 % 2;
    Log.e(decodeString(new int[]{}, 13 - ExpandableListView.getPackedPositionGroup(0L)).intern(),
      decodeString(new int[]{}, 18 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
    int i3 = seedCounter + 67;
    stateCounter = i3 % 128;
    int i4 = i3 % 2;
  }
}
