/*
 * Sets up an encrypted channel for a business object. It builds channel data from a stored public
 * key and an optional server handshake response, keeps the encrypted seed and app identifier as
 * text, gets a channel from the key and starts its handshake with a callback object. The callbacks
 * move the integer field secureChannelState to READY or ERROR, and one ready path also stores the
 * outgoing handshake bytes as Base64. Static mod-128 counters are shared by all instances and
 * advanced by most methods, and their parity picks some branches.
 */
package com.ta.android.network;

import app.cipher.StateHolderK;
import app.cipher.StateHolderL;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import bwl.iqd;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.ta.android.business.Business;
import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.business.safe.exception.SafeException;
import com.ta.android.monitoring.Monitor;

import wrapper.HandshakeChannel;
import blackwhite.wrapper.CipherSession;

import channel.CipherInterceptor;
import channel.EncodingMapping;

import profile.ProfileRecord;

public class SecureChannelInterceptor {
    /**
     * Updated in turn with rotationCounter as (other + constant) % 128, so both stay in 0..127.
     */
    private static int rotationBase;
    /**
     * Set to true in the static initializer, so the check block in createSecureChannel is skipped.
     */
    private static final boolean assertionsDisabled;
    /**
     * Read only by decodeString under StateHolderK.lock; set once by initDecodeTables.
     */
    private static char[] decodeTable;
    private static int decodeOffset;
    /**
     * Both flags are set to true, so decodeString takes its byte-source branch first.
     */
    private static boolean useByteSource;
    private static boolean useStringSource;

    protected CipherInterceptor secureChannel;
    /**
     * Values for secureChannelState: NOT_CREATED while a channel is being built, CREATED once it
     * exists, and READY or ERROR as set by the handshake callbacks.
     */
    protected static final int READY = 0;
    protected static final int NOT_CREATED = 1;
    protected static final int CREATED = 2;
    protected static final int ERROR = 3;
    protected int secureChannelState;
    /**
     * Each string stays empty until its setter runs during channel creation or the handshake.
     */
    protected String encryptionSchemeId = "";
    protected String seed = "";
    protected String appIdent = "";
    protected String handshake = "";
    /**
     * Kept so that every later call to createSecureChannel can rebuild channel data from the same
     * key.
     */
    private byte[] publicKeyByte;
    /**
     * Per-instance engine, used for Base64 encoding of the seed and of the handshake message.
     */
    private CryptoEngineComponent cec;
    private final Business business;
    private static int rotationCounter;

    /**
     * Runs from the static initializer before any counter is set, so decodeString always sees
     * these values.
     */
    public static void initDecodeTables() {
        decodeOffset = 286;
        decodeTable = new char[]{};
        useByteSource = true;
        useStringSource = true;
    }

    /**
     * Both fields must be assigned before createSecureChannel, because it reads business and
     * publicKeyByte; null means there is no server response yet.
     */
    public SecureChannelInterceptor(Business aBusiness, byte[] pubKey) throws IntegrityException, SafeException {
        business = aBusiness;
        publicKeyByte = pubKey;
        cec = new CryptoEngineComponent();
        createSecureChannel(null);
    }

    static {
        // Runs first so the decode state exists before the counters are set.
        initDecodeTables();

        rotationBase = 1;
        // Starts rotationCounter at (1 + 53) % 128 = 54.
        rotationCounter = (rotationBase + 53) % 128;
        assertionsDisabled = true;
    }

    public void createSecureChannel(byte[] responseHandshake) throws IntegrityException, SafeException {
        // Old session state is handled only if a channel exists and an earlier creation got past
        // NOT_CREATED.
        if (secureChannel != null) {
            int step = rotationBase + 125;
            rotationCounter = step % 128;
            if (secureChannelState != NOT_CREATED) {
                // dispose the handle of the previous session
                CipherSession session = (CipherSession) secureChannel;
                long handle = session.handle;
                // A handle of -1 marks one already passed to iqd.fby, so calling
                // createSecureChannel twice does not pass the same handle again.
                if (handle != -1L) {
                    iqd.fby(handle, 1, 1L);
                    session.handle = -1L;
                }
                int next = rotationCounter + 101;
                rotationBase = next % 128;
            }
        }
        // Reset before any step that can throw, so a failure below leaves the state at
        // NOT_CREATED.
        secureChannelState = NOT_CREATED;
        // The app identifier is looked up by the app name from business.safe.
        setAppIdent(business.getAppIdent(business.safe.getAppName()));
        // The result b supplies both the encrypted seed and the key used to get the channel.
        var b = business.generateSecureChannelData(publicKeyByte, responseHandshake);
        if (!assertionsDisabled) {
            int step = rotationBase + 107;
            rotationCounter = step % 128;
            if (step % 2 != 0) {
                int trap = 28 / 0;
            }
            if (b == null) {
                throw new AssertionError();
            }
        }
        // setSeed stores the seed as Base64 text through cec.
        setSeed(b.getEncryptedSeed());
        secureChannel = business.getSecureChannel(b.getKey());

        // Set before the handshake starts so that a callback can replace it with READY or ERROR.
        secureChannelState = CREATED;
        try {
            ((HandshakeChannel) secureChannel).startHandshake(new EncodingMapping() {
                // These are static fields of the callback class, so they are shared by every
                // callback object made here; decodeKey is subtracted from each character in
                // decodeLiteral.
                private static int scratchIndex;
                private static int decodeStep = 1;
                private static int decodeKey = 146;

                @Override
                public void onContinueHandshake(byte[] message) {
                    int step = decodeStep + 79;
                    scratchIndex = step % 128;
                    float minVolume = AudioTrack.getMinVolume();
                    Log.d(decodeLiteral(3 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)), true,
                                    239 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    "",
                                    Drawable.resolveOpacity(0, 0) + 10).intern(),
                            decodeLiteral(11 - (ViewConfiguration.getKeyRepeatDelay() >> 16), false,
                                    TextUtils.getOffsetAfter("", 0) + 249,
                                    "",
                                    View.resolveSize(0, 0) + 19).intern());
                    secureChannelState = ERROR;
                    int next = scratchIndex + 99;
                    decodeStep = next % 128;
                }

                @Override
                public void onReady() {
                    int step = scratchIndex + 57;
                    decodeStep = step % 128;
                    long rt = SystemClock.elapsedRealtime();
                    Log.d(decodeLiteral((rt < 0L ? -1 : (rt == 0L ? 0 : 1)) + 2, true,
                                    238 - TextUtils.indexOf("", '0'),
                                    "",
                                    10 - TextUtils.getOffsetAfter("", 0)).intern(),
                            decodeLiteral(3 - TextUtils.lastIndexOf("", '0', 0), true,
                                    249 - TextUtils.getOffsetBefore("", 0),
                                    "",
                                    6 - TextUtils.indexOf("", '0', 0)).intern());
                    secureChannelState = READY;
                    int next = decodeStep + 25;
                    scratchIndex = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                }

                // decodes an encoded string literal: shift, rotate and optionally reverse
                private static String decodeLiteral(int splitPoint, boolean reverse, int offset, String text, int length) {
                    char[] chars = text != null ? text.toCharArray() : null;
                    synchronized (StateHolderL.lock) {
                        char[] out = new char[length];
                        StateHolderL.index = 0;
                        while (StateHolderL.index < length) {
                            StateHolderL.current = chars[StateHolderL.index];
                            out[StateHolderL.index] = (char) (StateHolderL.current + offset);
                            out[StateHolderL.index] -= decodeKey;
                            StateHolderL.index++;
                        }
                        if (splitPoint > 0) {
                            StateHolderL.shift = splitPoint;
                            char[] prefix = new char[length];
                            System.arraycopy(out, 0, prefix, 0, length);
                            // The first splitPoint characters move to the end, and the copy at 176
                            // moves the rest to the front.
                            System.arraycopy(prefix, 0, out, length - StateHolderL.shift, StateHolderL.shift);
                            System.arraycopy(prefix, StateHolderL.shift, out, 0, length - StateHolderL.shift);
                        }
                        if (reverse) {
                            char[] swapped = new char[length];
                            StateHolderL.index = 0;
                            while (StateHolderL.index < length) {
                                swapped[StateHolderL.index] = out[length - StateHolderL.index - 1];
                                StateHolderL.index++;
                            }
                            out = swapped;
                        }
                        return new String(out);
                    }
                }

                @Override
                public void onReady(byte[] handshake) {
                    int step = decodeStep + 47;
                    scratchIndex = step % 128;
                    int splitPoint = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3;
                    int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 239;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    String tag = decodeLiteral(splitPoint, true, offset, "",
                            (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)) + 10).intern();
                    float minVolume = AudioTrack.getMinVolume();
                    Log.d(tag, decodeLiteral((minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 4, true,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 249, "",
                            7 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
                    // cryptoEngine returns this instance's cec field.
                    String b64_handshakeOut = cryptoEngine(SecureChannelInterceptor.this).encodeB64(handshake);
                    setHandshakeMessage(b64_handshakeOut);
                    secureChannelState = READY;
                    int next = decodeStep + 109;
                    scratchIndex = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                }

                @Override
                public void onError(ProfileRecord whatError) {
                    int step = scratchIndex + 29;
                    decodeStep = step % 128;
                    int splitPoint = 3 - View.resolveSize(0, 0);
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    String tag = decodeLiteral(splitPoint, true,
                            239 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)),
                            "", 10 - KeyEvent.getDeadChar(0, 0)).intern();
                    int messageSplit = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                    int messageOffset = 252 - TextUtils.getOffsetBefore("", 0);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Log.d(tag, decodeLiteral(messageSplit, false, messageOffset, "",
                            8 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1))).intern());
                    secureChannelState = ERROR;
                    int next = scratchIndex + 77;
                    decodeStep = next % 128;
                    if (next % 2 == 0) {
                        int trap = 89 / 0;
                    }
                }
            });
        } catch (ProfileRecord profileRecord) {
            throw new IntegrityException(decodeString(null, "", null, 127 - (Process.myTid() >> 22)).intern(),
                    Monitor.Method.SECURE_CHANNEL_INTERCEPTOR, ReturnCodeSDK.ERROR_NETWORK);
        }
    }

    /**
     * Returns interceptor.cec only when the step sum is odd; the counters are updated in both
     * cases.
     */
    public static CryptoEngineComponent cryptoEngine(SecureChannelInterceptor interceptor) {
        int counter = rotationCounter;
        int step = counter + 89;
        rotationBase = step % 128;
        CryptoEngineComponent engine = interceptor.cec;
        if (step % 2 != 0) {
            counter += 33;
            rotationBase = counter % 128;
            return engine;
        }
        throw null;
    }

    /**
     * The flags choose the source: bytes of data, chars of text, or the int array tgs. Each source
     * is read from its last element back, shifted (plus shift for bytes, minus shift otherwise),
     * used as an index into decodeTable, and reduced by decodeOffset. With length 3, for example,
     * out[0] is built from element 2.
     */
    private static String decodeString(String text, String data, int[] tgs, int shift) {
        try {
            // getBytes with a charset name declares a checked exception, which the catch below
            // rethrows unchanged through sneakyThrow.
            byte[] bytes = data != null ? data.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            synchronized (StateHolderK.lock) {
                char[] chars2 = null;
                chars2 = decodeTable;
                int charsKey = decodeOffset;
                if (useByteSource) {
                    byte[] b = bytes;
                    // The length is stored in StateHolderK.length as well, and the loop bound
                    // reads it from there.
                    char out[] = new char[StateHolderK.length = b.length];
                    StateHolderK.index = 0;
                    while (StateHolderK.index < StateHolderK.length) {
                        out[StateHolderK.index] = (char) (chars2[b[StateHolderK.length - 1 - StateHolderK.index] + shift] - charsKey);
                        StateHolderK.index += 1;
                    }
                    return new String(out);
                } else if (useStringSource) {
                    char[] b = chars;
                    char out[] = new char[StateHolderK.length = b.length];
                    StateHolderK.index = 0;
                    while (StateHolderK.index < StateHolderK.length) {
                        out[StateHolderK.index] = (char) (chars2[b[StateHolderK.length - 1 - StateHolderK.index] - shift] - charsKey);
                        StateHolderK.index += 1;
                    }
                    return new String(out);
                }
                int[] b = tgs;
                char out[] = new char[StateHolderK.length = b.length];
                StateHolderK.index = 0;
                while (StateHolderK.index < StateHolderK.length) {
                    out[StateHolderK.index] = (char) (chars2[b[StateHolderK.length - 1 - StateHolderK.index] - shift] - charsKey);
                    StateHolderK.index += 1;
                }
                return new String(out);
            }
        } catch (Throwable thrown) {
            // The throwable is passed on as it is, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the identifier, then advances both shared counters.
     */
    public void setAppIdent(String newAppIdent)
    {
        int step = rotationBase + 57;
        rotationCounter = step % 128;
        appIdent = newAppIdent;
        int next = rotationCounter + 69;
        rotationBase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the Base64 handshake text produced by the callback, then advances both counters.
     */
    public void setHandshakeMessage(String handshakeMsg)
    {
        int step = rotationCounter + 51;
        rotationBase = step % 128;
        handshake = handshakeMsg;
        int next = rotationBase + 69;
        rotationCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * The seed is encoded and stored on both branches, so the field is set even on the path that
     * ends in a throw.
     */
    public void setSeed(byte[] newSeed)
    {
        int step = rotationBase + 87;
        rotationCounter = step % 128;
        if (step % 2 == 0) {
            seed = cec.encodeB64(newSeed);
            int next = rotationBase + 61;
            rotationCounter = next % 128;
            return;
        }
        seed = cec.encodeB64(newSeed);
        throw null;
    }

    // rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable keeps its own type; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
