package com.alremex.ta.security.blackandwhite;

import com.talnora.fpl.ita.secu.bw.client.channel.SecureChannel;

import callbacks.StateListener;
import callbacks.AuthenticateDependencies;

import com.talnora.fpl.ita.secu.bw.client.crypto.CryptoAPI;
import keys.SeedKey;
import com.talnora.fpl.ita.secu.bw.client.channel.ChannelListener;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.ta.security.blackandwhite.exception.BlackAndWhiteException;
import com.alremex.ta.security.blackandwhite.handler.IDSPanicHandler;
import com.stringguard.runtime.decipherKey;
import com.ta.android.business.Business;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.business.exceptions.KeySetMigrationException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import com.talnora.fpl.ita.secu.bw.client.BlackWhiteAPI;
import com.talnora.fpl.ita.secu.bw.client.SafeAPI;
import com.talnora.fpl.ita.secu.bw.client.TRCAPI;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.SecureChannelErrorException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BlackWhiteException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.NoCompromisesException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.NotInitializedBlackWhiteAPIException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.NotLoadedBlackWhiteAPIException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.PanickedBlackWhiteAPIException;
import com.talnora.fpl.ita.secu.bw.client.safe.SafeState;
import com.talnora.fpl.ita.secu.bw.client.safe.dictionnaries.SafeType;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalErrorSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InvalidArgumentSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.NoInternetSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.SafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.SafeStateException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.UnknownKeysetSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.UnknownPackageSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.WrongKeysetSafeException;

import unnamed.RuntimeLinker;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BlackAndWhiteAPIManager {
   // Counters of the string decoder's branch checks.
   private static int decoderState;
   private static int decoderCounter = 1;
   private static long cipherSeed;
   // Counters driving the branch checks of this class.
   private static int flowCounter = 1;
   private static int flowState;
   private static char[] encodedChars;
   private static final String BOOT;
   private static final String BW_NOT_LOADED;
   private static final String PANIC;
   private static final String safeBWAlias;
   private AuthenticateDependencies bwSafeAPI;
   private static AuthenticateDependencies bwSafeAPIV1;
   private static StateListener callBack;
   private CryptoAPI crypto;
   private Date expirationDate;
   public static boolean migrateFailed;
   public static boolean migrateWrongConfiguration;
   public static boolean migrationCheckFailed;
   public static boolean migrationNotAvailable;
   public static boolean migrationRetrievalFailed;
   public static boolean safeCleaningRequired;
   public static boolean safeReinitialized;
   public static boolean safeReinitializedAfterExpiration;
   public static boolean safeV1Reinitialized;

   static {
      initEncodedChars();
      int panicOffset = (android.os.Process.myTid() >> 22) + 548;
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      char panicKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 57683);
      int panicLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 5;
      Object[] panic = new Object[1];
      decodeString(panicOffset, panicKey, panicLength, panic);
      PANIC = ((String) panic[0]).intern();
      int bootOffset = 543 - ExpandableListView.getPackedPositionChild(0L);
      char bootKey = (char) (android.os.Process.getGidForName("") + 1);
      float minVolume = AudioTrack.getMinVolume();
      int bootLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4;
      Object[] boot = new Object[1];
      decodeString(bootOffset, bootKey, bootLength, boot);
      BOOT = ((String) boot[0]).intern();
      long cpuTime = android.os.Process.getElapsedCpuTime();
      int notLoadedOffset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 530;
      char notLoadedKey = (char) (ImageFormat.getBitsPerPixel(0) + 48810);
      int notLoadedLength = 13 - View.combineMeasuredStates(0, 0);
      Object[] notLoaded = new Object[1];
      decodeString(notLoadedOffset, notLoadedKey, notLoadedLength, notLoaded);
      BW_NOT_LOADED = ((String) notLoaded[0]).intern();
      int aliasOffset = Drawable.resolveOpacity(0, 0) + 319;
      char aliasKey = (char) (12111 - KeyEvent.normalizeMetaState(0));
      int aliasLength = TextUtils.lastIndexOf("", '0', 0) + 11;
      Object[] alias = new Object[1];
      decodeString(aliasOffset, aliasKey, aliasLength, alias);
      safeBWAlias = ((String) alias[0]).intern();
      flowState = (flowCounter + 101) % 128;
   }

   public AuthenticateDependencies getSafeAPI() throws BlackAndWhiteException {
      MonitorEvent event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_SAFE_API, false);
      try {
         if (this.bwSafeAPI == null) {
            int aliasOffset = 319 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char aliasKey = (char) (12111 - ExpandableListView.getPackedPositionType(0L));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int aliasLength = 11 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] alias = new Object[1];
            decodeString(aliasOffset, aliasKey, aliasLength, alias);
            this.bwSafeAPI = initSafeAPI(((String) alias[0]).intern());
         }
      } catch (BlackAndWhiteException e) {
         event.appendMessage(e.getMessage());
         event.fail();
         throw e;
      }
      int counter = flowState + 19;
      int state = counter % 128;
      flowCounter = state;
      if (counter % 2 == 0) {
         throw null;
      }
      AuthenticateDependencies safe = this.bwSafeAPI;
      state += 93;
      flowState = state % 128;
      if (state % 2 != 0) {
         throw null;
      }
      return safe;
   }

   public CryptoAPI getCryptoAPI() throws BlackWhiteException {
      int counter = flowCounter + 5;
      flowState = counter % 128;
      if (counter % 2 != 0) {
         Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.GET_CRYPTO_API);
         throw null;
      }
      MonitorEvent event = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.GET_CRYPTO_API);
      if (crypto == null) {
         try {
            if (false) {
               throw (BlackWhiteException) null;
            }
            BlackWhiteAPI.flowCounter = (BlackWhiteAPI.flowState + 5) % 128;
            BlackWhiteAPI.checkInitialized();
            CryptoAPI instance = BlackWhiteAPI.cryptoInstance;
            if (instance == null) {
               instance = new CryptoAPI();
               BlackWhiteAPI.cryptoInstance = instance;
            } else {
               int apiCounter = BlackWhiteAPI.flowCounter + 75;
               BlackWhiteAPI.flowState = apiCounter % 128;
               if (apiCounter % 2 == 0) {
                  throw null;
               }
            }
            crypto = instance;
         } catch (BlackWhiteException e) {
            crypto = null;
            event.appendMessage(e.getClass().getName());
            event.appendMessage(e.getMessage());
            event.fail();
            int offset = 553 - TextUtils.getTrimmedLength("");
            char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 23;
            Object[] message = new Object[1];
            decodeString(offset, key, length, message);
            String text = ((String) message[0]).intern();
            throw new BlackWhiteException(text);
         }
         flowState = (flowCounter + 93) % 128;
      }
      return crypto;
   }

   public SecureChannel getSecureChannel(ChannelListener listener) throws NotInitializedBlackWhiteAPIException,
         SecureChannelErrorException, PanickedBlackWhiteAPIException {
      int counter = flowCounter + 79;
      flowState = counter % 128;
      int parity = counter % 2;
      SecureChannel channel = BlackWhiteAPI.openSecureChannel(listener);
      if (parity != 0) {
         int trap = 51 / 0;
      }
      return channel;
   }

   private static void createCallback() {
      callBack = new StateListener() {
         @Override
         public void onBlocked(AuthenticateDependencies safe) {
         }

         @Override
         public void onExpired(AuthenticateDependencies safe) {
         }

         @Override
         public void onNotReady(AuthenticateDependencies safe) {
         }

         @Override
         public void onReady(AuthenticateDependencies safe) {
         }

         @Override
         public void onUnexpectedError(AuthenticateDependencies safe, SafeException e) {
         }
      };
      int counter = flowCounter + 65;
      flowState = counter % 128;
      if (counter % 2 != 0) {
         throw null;
      }
   }

   public static AuthenticateDependencies initSafeAPI() throws BlackAndWhiteException {
      int counter = (flowCounter + 117) % 128;
      flowState = counter;
      if (bwSafeAPIV1 == null) {
         counter += 55;
         flowCounter = counter % 128;
         bwSafeAPIV1 = initSafeAPI(null);
         flowState = (flowCounter + 33) % 128;
      }
      return bwSafeAPIV1;
   }

   public static AuthenticateDependencies initSafeAPI(String alias) throws BlackAndWhiteException {
      MonitorEvent event = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.INIT_SAFE_API);
      if (alias != null) {
         flowState = (flowCounter + 69) % 128;
         safeReinitialized = false;
      } else {
         safeV1Reinitialized = false;
         flowCounter = (flowState + 39) % 128;
      }
      safeReinitializedAfterExpiration = false;
      SafeType type = SafeType.SEED_KEYSTORE_BASED_SAFE;
      SafeAPI api;
      try {
         createCallback();
         api = BlackWhiteAPI.createSafe(callBack, type, alias);
         checkSafeState(api, alias, Boolean.TRUE);
      } catch (PanickedBlackWhiteAPIException e) {
         event.appendMessage(e.getMessage());
         event.fail();
         throw new BlackAndWhiteException(ReturnCodeSDK.SAFE_FAILED_PANICKED, e.getMessage());
      } catch (NotInitializedBlackWhiteAPIException e) {
         event.appendMessage(e.getMessage());
         event.fail();
         throw new BlackAndWhiteException(ReturnCodeSDK.SAFE_FAILED_NOT_INIT, e.getMessage());
      } catch (SafeException e) {
         event.appendMessage(e.getMessage());
         event.fail();
         throw new BlackAndWhiteException(ReturnCodeSDK.SAFE_INSTANCE_FAILED, e.getMessage());
      }
      int counter = flowCounter + 105;
      flowState = counter % 128;
      if (counter % 2 != 0) {
         throw null;
      }
      return api;
   }

   public static String getCompromiseType() {
      int counter = flowCounter + 71;
      flowState = counter % 128;
      int parity = counter % 2;
      String compromiseType = null;
      MonitorEvent event;
      deviceChecked: {
         if (parity != 0) {
            event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_COMPROMISE_TYPE, true);
            if (BlackWhiteAPI.isDeviceSafe()) {
               break deviceChecked;
            }
         } else {
            event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_COMPROMISE_TYPE, false);
            if (BlackWhiteAPI.isDeviceSafe()) {
               break deviceChecked;
            }
         }
         long elapsedRealtime = SystemClock.elapsedRealtime();
         int offset = 545 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
         char key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
         int length = TextUtils.lastIndexOf("", '0') + 5;
         Object[] result = new Object[1];
         decodeString(offset, key, length, result);
         compromiseType = ((String) result[0]).intern();
      }
      if (BlackWhiteAPI.isPanicked()) {
         int panicCounter = flowState + 49;
         flowCounter = panicCounter % 128;
         Object decoded;
         if (panicCounter % 2 == 0) {
            int offset = 21691 >> ExpandableListView.getPackedPositionGroup(1L);
            char key = (char) (16834900 / Color.rgb(1, 1, 0));
            float maxVolume = AudioTrack.getMaxVolume();
            int length = 5 << (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1);
            Object[] result = new Object[1];
            decodeString(offset, key, length, result);
            decoded = result[0];
         } else {
            int offset = 548 - ExpandableListView.getPackedPositionGroup(0L);
            char key = (char) (Color.rgb(0, 0, 0) + 16834900);
            float maxVolume = AudioTrack.getMaxVolume();
            int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4;
            Object[] result = new Object[1];
            decodeString(offset, key, length, result);
            decoded = result[0];
         }
         compromiseType = ((String) decoded).intern();
      }
      event.success();
      return compromiseType;
   }

   private Date getExpirationDate() {
      flowCounter = (flowState + 25) % 128;
      MonitorEvent event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_EXPIRATION_DATE, false);
      Date time;
      try {
         if (false) {
            throw (SafeException) null;
         }
         Date date = ((SafeAPI) bwSafeAPI).getExpiryDate();
         Calendar instance = Calendar.getInstance();
         instance.setTime(date);
         // One year and six months before the safe's own expiry.
         instance.add(1, -1);
         instance.add(2, -6);
         time = instance.getTime();
      } catch (SafeException e) {
         event.appendMessage(e.getMessage());
         event.fail();
         return null;
      }
      flowState = (flowCounter + 33) % 128;
      return time;
   }

   public static String getVersionBW() {
      int counter = flowState + 3;
      flowCounter = counter % 128;
      MonitorEvent event;
      if (counter % 2 == 0) {
         event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_VERSION_BW, true);
      } else {
         event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.GET_VERSION_BW, false);
      }
      String version;
      try {
         if (false) {
            throw (NotLoadedBlackWhiteAPIException) null;
         }
         version = BlackWhiteAPI.getVersion();
      } catch (NotLoadedBlackWhiteAPIException e) {
         event.appendMessage(e.getMessage());
         event.fail();
         int offset = TextUtils.indexOf("", "") + 531;
         float minVolume = AudioTrack.getMinVolume();
         char key = (char) (48809 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
         long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
         int length = 14 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
         Object[] result = new Object[1];
         decodeString(offset, key, length, result);
         return ((String) result[0]).intern();
      }
      flowCounter = (flowState + 73) % 128;
      return version;
   }

   public String getLastViolationReportId() {
      MonitorEvent event = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(),
            Monitor.Method.GET_LAST_VIOLATION_REPORT_ID);
      String reportId;
      reported: {
         Throwable error;
         failed: {
            try {
               if (false) {
                  throw (NoCompromisesException) null;
               }
               if (false) {
                  throw (NotLoadedBlackWhiteAPIException) null;
               }
               if (false) {
                  throw (NotInitializedBlackWhiteAPIException) null;
               }
               reportId = BlackWhiteAPI.getLastViolationReportId();
            } catch (NoCompromisesException | NotLoadedBlackWhiteAPIException | NotInitializedBlackWhiteAPIException e) {
               reportId = "";
               error = e;
               break failed;
            }
            try {
               if (false) {
                  throw (NoCompromisesException) null;
               }
               if (false) {
                  throw (NotLoadedBlackWhiteAPIException) null;
               }
               if (false) {
                  throw (NotInitializedBlackWhiteAPIException) null;
               }
               StringBuilder builder = new StringBuilder();
               int offset = android.os.Process.getGidForName("") + 343;
               char key = (char) (android.os.Process.myPid() >> 22);
               int length = ExpandableListView.getPackedPositionType(0L) + 11;
               Object[] prefix = new Object[1];
               decodeString(offset, key, length, prefix);
               event.appendMessage(builder.append(((String) prefix[0]).intern()).append(reportId).toString());
               event.success();
               break reported;
            } catch (NoCompromisesException | NotLoadedBlackWhiteAPIException | NotInitializedBlackWhiteAPIException e) {
               error = e;
            }
         }
         event.appendMessage(error.getMessage());
         event.fail();
      }
      int counter = flowCounter + 105;
      flowState = counter % 128;
      if (counter % 2 != 0) {
         throw null;
      }
      return reportId;
   }

   public int[] getCompromises() {
      MonitorEvent event = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.GET_COMPROMISES);
      int[] compromises = new int[0];
      try {
         if (false) {
            throw (NoCompromisesException) null;
         }
         if (false) {
            throw (NotLoadedBlackWhiteAPIException) null;
         }
         if (false) {
            throw (NotInitializedBlackWhiteAPIException) null;
         }
         compromises = BlackWhiteAPI.getCompromises();
         StringBuilder builder = new StringBuilder();
         int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 329;
         char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 34044);
         int length = 13 - TextUtils.indexOf("", "", 0, 0);
         Object[] prefix = new Object[1];
         decodeString(offset, key, length, prefix);
         event.appendMessage(builder.append(((String) prefix[0]).intern()).append(Arrays.toString(compromises))
               .toString());
         event.success();
      } catch (NoCompromisesException | NotLoadedBlackWhiteAPIException | NotInitializedBlackWhiteAPIException e) {
         event.appendMessage(e.getMessage());
         event.fail();
         return compromises;
      }
      flowState = (flowCounter + 43) % 128;
      return compromises;
   }

   public boolean initBWAPI() throws IntegrityException {
      try {
         MonitorEvent event = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.INIT_BW_API);
         Throwable error;
         failed: {
            Throwable bwError;
            bwFailed: {
               BlackAndWhiteException safeError;
               safeFailed: {
                  notLoaded: {
                     boolean initialized;
                     finished: {
                        deviceUnsafe: {
                           safeReady: {
                              safeExisting: {
                                 try {
                                    try {
                                       initialized = false;
                                       if (!BlackWhiteAPI.isLoaded()
                                             && !BlackWhiteAPI.load(Business.getInstance().getContext())) {
                                          break notLoaded;
                                       }
                                       StringBuilder builder = new StringBuilder();
                                       int versionOffset = KeyEvent.keyCodeFromString("") + 263;
                                       char versionKey = (char) (TextUtils.indexOf("", '0', 0) + 31045);
                                       float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                       int versionLength = 12 - (complexToFraction > 0.0F ? 1
                                             : complexToFraction == 0.0F ? 0 : -1);
                                       Object[] versionPrefix = new Object[1];
                                       decodeString(versionOffset, versionKey, versionLength, versionPrefix);
                                       event.appendMessage(builder.append(((String) versionPrefix[0]).intern())
                                             .append(BlackWhiteAPI.getVersion()).toString());
                                       if (!BlackWhiteAPI.isInitialized()
                                             && !BlackWhiteAPI.initialize(Business.getInstance().getContext())) {
                                          int offset = 274 - android.os.Process.getGidForName("");
                                          char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                          int length = 12 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                          Object[] message = new Object[1];
                                          decodeString(offset, key, length, message);
                                          event.appendMessage(((String) message[0]).intern());
                                          break finished;
                                       }
                                       if (!BlackWhiteAPI.isDeviceSafe()) {
                                          break deviceUnsafe;
                                       }
                                       if (bwSafeAPI != null) {
                                          break safeExisting;
                                       }
                                       BlackWhiteAPI.flowState = (BlackWhiteAPI.flowCounter + 7) % 128;
                                       BlackWhiteAPI.checkInitialized();
                                       BlackWhiteAPI.flowState = (BlackWhiteAPI.flowCounter + 25) % 128;
                                       IDSPanicHandler handler = new IDSPanicHandler(Business.getInstance());
                                       TRCAPI.setPanicHandler(handler);
                                       int aliasOffset = 319 - TextUtils.indexOf("", "");
                                       char aliasKey = (char) (12111
                                             - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                       int aliasLength = (byte) KeyEvent.getModifierMetaStateMask() + 11;
                                       Object[] alias = new Object[1];
                                       decodeString(aliasOffset, aliasKey, aliasLength, alias);
                                       bwSafeAPI = initSafeAPI(((String) alias[0]).intern());
                                       expirationDate = getExpirationDate();
                                    } catch (BlackWhiteException e) {
                                       bwError = e;
                                       break bwFailed;
                                    } catch (BlackAndWhiteException e) {
                                       safeError = e;
                                       break safeFailed;
                                    }
                                 } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                 }
                                 flowCounter = (flowState + 75) % 128;
                                 break safeReady;
                              }
                              int counter = flowState + 115;
                              flowCounter = counter % 128;
                              int parity = counter % 2;
                              try {
                                 try {
                                    if (false) {
                                       throw (BlackWhiteException) null;
                                    }
                                    if (false) {
                                       throw (BlackAndWhiteException) null;
                                    }
                                    String message;
                                    if (parity == 0) {
                                       long elapsedRealtime = SystemClock.elapsedRealtime();
                                       int offset = 14578 - (elapsedRealtime < 1L ? -1
                                             : elapsedRealtime == 1L ? 0 : 1);
                                       char key = (char) (41054 - ImageFormat.getBitsPerPixel(1));
                                       int length = 23 - KeyEvent.normalizeMetaState(0);
                                       Object[] result = new Object[1];
                                       decodeString(offset, key, length, result);
                                       message = ((String) result[0]).intern();
                                    } else {
                                       long elapsedRealtime = SystemClock.elapsedRealtime();
                                       int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                             + 301;
                                       char key = (char) (ImageFormat.getBitsPerPixel(0) + 41054);
                                       int length = 17 - KeyEvent.normalizeMetaState(0);
                                       Object[] result = new Object[1];
                                       decodeString(offset, key, length, result);
                                       message = ((String) result[0]).intern();
                                    }
                                    event.appendMessage(message);
                                 } catch (BlackWhiteException e) {
                                    bwError = e;
                                    break bwFailed;
                                 } catch (BlackAndWhiteException e) {
                                    safeError = e;
                                    break safeFailed;
                                 }
                              } catch (Throwable e) {
                                 error = e;
                                 break failed;
                              }
                           }
                           initialized = true;
                           break finished;
                        }
                        int counter = flowState + 33;
                        flowCounter = counter % 128;
                        int parity = counter % 2;
                        try {
                           try {
                              if (false) {
                                 throw (BlackWhiteException) null;
                              }
                              if (false) {
                                 throw (BlackAndWhiteException) null;
                              }
                              String message;
                              if (parity == 0) {
                                 int offset = 13494 >>> ViewConfiguration.getMinimumFlingVelocity() + 20;
                                 char key = (char) (android.os.Process.myTid() << 3);
                                 int length = 65 / TextUtils.indexOf("", '\u0004');
                                 Object[] result = new Object[1];
                                 decodeString(offset, key, length, result);
                                 message = ((String) result[0]).intern();
                              } else {
                                 int offset = 287 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                 char key = (char) (android.os.Process.myTid() >> 22);
                                 int length = 14 - TextUtils.indexOf("", '0');
                                 Object[] result = new Object[1];
                                 decodeString(offset, key, length, result);
                                 message = ((String) result[0]).intern();
                              }
                              event.appendMessage(message);
                           } catch (BlackWhiteException e) {
                              bwError = e;
                              break bwFailed;
                           } catch (BlackAndWhiteException e) {
                              safeError = e;
                              break safeFailed;
                           }
                        } catch (Throwable e) {
                           error = e;
                           break failed;
                        }
                     }
                     event.finish(initialized);
                     return initialized;
                  }
                  int counter = flowCounter + 79;
                  flowState = counter % 128;
                  int parity = counter % 2;
                  oddPath: {
                     try {
                        try {
                           if (false) {
                              throw (BlackWhiteException) null;
                           }
                           if (false) {
                              throw (BlackAndWhiteException) null;
                           }
                           if (parity != 0) {
                              int offset = ViewConfiguration.getScrollDefaultDelay() / 95 + 25750;
                              char key = (char) ViewConfiguration.getPressedStateDuration();
                              int length = 58 / TextUtils.lastIndexOf("", 'N');
                              Object[] result = new Object[1];
                              decodeString(offset, key, length, result);
                              event.appendMessage(((String) result[0]).intern());
                              break oddPath;
                           }
                           int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 251;
                           char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                           int length = 11 - TextUtils.lastIndexOf("", '0');
                           Object[] result = new Object[1];
                           decodeString(offset, key, length, result);
                           event.appendMessage(((String) result[0]).intern());
                        } catch (BlackWhiteException e) {
                           bwError = e;
                           break bwFailed;
                        } catch (BlackAndWhiteException e) {
                           safeError = e;
                           break safeFailed;
                        }
                     } catch (Throwable e) {
                        error = e;
                        break failed;
                     }
                     event.finish(false);
                     return false;
                  }
                  event.finish(true);
                  return false;
               }
               try {
                  event.appendMessage(safeError.getMessage());
                  throw new IntegrityException(safeError.getMessage(), Monitor.Method.INIT_BW_API,
                        safeError.getReturnCodeSDK());
               } catch (Throwable e) {
                  error = e;
                  break failed;
               }
            }
            try {
               event.appendMessage(bwError.getMessage());
               throw new IntegrityException(bwError.getMessage(), Monitor.Method.INIT_BW_API, ReturnCodeSDK.SAFE_FAILED);
            } catch (Throwable e) {
               error = e;
            }
         }
         event.finish(false);
         throw error;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public boolean isKeySetMigrationRequired(byte[] wrappedData) throws IntegrityException {
      try {
         MonitorEvent event = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(),
               Monitor.Method.IS_KEY_SET_MIGRATION_REQUIRED);
         boolean migrationRequired = true;
         boolean succeeded = false;
         checked: {
            Throwable error;
            failed: {
               Throwable safeError;
               safeFailed: {
                  BlackAndWhiteException bwError;
                  integrityFailed: {
                     evaluated: {
                        if (wrappedData != null) {
                           flowCounter = (flowState + 115) % 128;
                           try {
                              try {
                                 if (false) {
                                    throw (SafeStateException) null;
                                 }
                                 if (false) {
                                    throw (InvalidArgumentSafeException) null;
                                 }
                                 if (false) {
                                    throw (InternalErrorSafeException) null;
                                 }
                                 int offset = TextUtils.getTrimmedLength("") + 576;
                                 char key = (char) (52221 - TextUtils.getTrimmedLength(""));
                                 float complexToFloat = TypedValue.complexToFloat(0);
                                 int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 22;
                                 Object[] message = new Object[1];
                                 decodeString(offset, key, length, message);
                                 event.appendMessage(((String) message[0]).intern());
                                 SafeAPI.DataMigrationState state = ((SafeAPI) getSafeAPI())
                                       .checkDataMigration(wrappedData);
                                 switch (state) {
                                    case BEFORE_3_5: {
                                       int stateOffset = 597 - TextUtils.indexOf("", '0');
                                       char stateKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                       int stateLength = 24 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                       Object[] stateMessage = new Object[1];
                                       decodeString(stateOffset, stateKey, stateLength, stateMessage);
                                       event.appendMessage(((String) stateMessage[0]).intern());
                                       if (Business.getInstance().checkSafeDecryptionFailure(false)) {
                                          int failureOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 622;
                                          char failureKey = (char) (35336
                                                - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                          int failureLength = TextUtils.getOffsetBefore("", 0) + 46;
                                          Object[] failureMessage = new Object[1];
                                          decodeString(failureOffset, failureKey, failureLength, failureMessage);
                                          event.appendMessage(((String) failureMessage[0]).intern());
                                          succeeded = true;
                                          break evaluated;
                                       }
                                       int usableOffset = ExpandableListView.getPackedPositionType(0L) + 668;
                                       long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                       char usableKey = (char) ((elapsedRealtimeNanos < 0L ? -1
                                             : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                                       int usableLength = 13 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                       Object[] usableMessage = new Object[1];
                                       decodeString(usableOffset, usableKey, usableLength, usableMessage);
                                       event.appendMessage(((String) usableMessage[0]).intern());
                                       break evaluated;
                                    }
                                    case DATA_USABLE: {
                                       int stateOffset = 681 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                       float scrollFriction = ViewConfiguration.getScrollFriction();
                                       char stateKey = (char) (51202 - (scrollFriction > 0.0F ? 1
                                             : scrollFriction == 0.0F ? 0 : -1));
                                       int stateLength = Color.green(0) + 25;
                                       Object[] stateMessage = new Object[1];
                                       decodeString(stateOffset, stateKey, stateLength, stateMessage);
                                       event.appendMessage(((String) stateMessage[0]).intern());
                                       break evaluated;
                                    }
                                    case DIFFERENT_KEYSET: {
                                       int stateOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 706;
                                       long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                       char stateKey = (char) ((elapsedRealtimeNanos < 0L ? -1
                                             : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                                       long elapsedRealtime = SystemClock.elapsedRealtime();
                                       int stateLength = 36 - (elapsedRealtime < 0L ? -1
                                             : elapsedRealtime == 0L ? 0 : 1);
                                       Object[] stateMessage = new Object[1];
                                       decodeString(stateOffset, stateKey, stateLength, stateMessage);
                                       event.appendMessage(((String) stateMessage[0]).intern());
                                       break;
                                    }
                                    default: {
                                       migrationCheckFailed = true;
                                       safeCleaningRequired = true;
                                       StringBuilder builder = new StringBuilder();
                                       int prefixOffset = 740 - TextUtils.indexOf("", '0', 0);
                                       char prefixKey = (char) Color.alpha(0);
                                       int prefixLength = ExpandableListView.getPackedPositionChild(0L) + 30;
                                       Object[] prefix = new Object[1];
                                       decodeString(prefixOffset, prefixKey, prefixLength, prefix);
                                       StringBuilder withState = builder.append(((String) prefix[0]).intern())
                                             .append(state);
                                       int suffixOffset = TextUtils.indexOf("", '0') + 771;
                                       char suffixKey = (char) View.resolveSize(0, 0);
                                       int suffixLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 20;
                                       Object[] suffix = new Object[1];
                                       decodeString(suffixOffset, suffixKey, suffixLength, suffix);
                                       event.appendMessage(withState.append(((String) suffix[0]).intern())
                                             .toString());
                                       migrationRequired = false;
                                       break checked;
                                    }
                                 }
                              } catch (SafeStateException | InvalidArgumentSafeException | InternalErrorSafeException e) {
                                 safeError = e;
                                 break safeFailed;
                              } catch (BlackAndWhiteException e) {
                                 bwError = e;
                                 break integrityFailed;
                              }
                           } catch (Throwable e) {
                              error = e;
                              break failed;
                           }
                           flowCounter = (flowState + 121) % 128;
                           succeeded = true;
                           break checked;
                        }
                        try {
                           try {
                              if (false) {
                                 throw (SafeStateException) null;
                              }
                              if (false) {
                                 throw (InvalidArgumentSafeException) null;
                              }
                              if (false) {
                                 throw (InternalErrorSafeException) null;
                              }
                              if (false) {
                                 throw (BlackAndWhiteException) null;
                              }
                              int offset = 790 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                              char key = (char) (android.os.Process.getGidForName("") + 1);
                              int length = (ViewConfiguration.getTouchSlop() >> 8) + 16;
                              Object[] message = new Object[1];
                              decodeString(offset, key, length, message);
                              event.appendMessage(((String) message[0]).intern());
                           } catch (SafeStateException | InvalidArgumentSafeException | InternalErrorSafeException e) {
                              safeError = e;
                              break safeFailed;
                           } catch (BlackAndWhiteException e) {
                              bwError = e;
                              break integrityFailed;
                           }
                        } catch (Throwable e) {
                           error = e;
                           break failed;
                        }
                     }
                     try {
                        try {
                           if (false) {
                              throw (SafeStateException) null;
                           }
                           if (false) {
                              throw (InvalidArgumentSafeException) null;
                           }
                           if (false) {
                              throw (InternalErrorSafeException) null;
                           }
                           if (false) {
                              throw (BlackAndWhiteException) null;
                           }
                           migrationRequired = succeeded;
                           succeeded = true;
                           break checked;
                        } catch (SafeStateException | InvalidArgumentSafeException | InternalErrorSafeException e) {
                           safeError = e;
                           break safeFailed;
                        } catch (BlackAndWhiteException e) {
                           bwError = e;
                        }
                     } catch (Throwable e) {
                        error = e;
                        break failed;
                     }
                  }
                  try {
                     event.appendMessage(bwError.getMessage());
                     throw new IntegrityException(bwError.getMessage(), Monitor.Method.IS_KEY_SET_MIGRATION_REQUIRED,
                           bwError.getReturnCodeSDK());
                  } catch (Throwable e) {
                     error = e;
                     break failed;
                  }
               }
               try {
                  StringBuilder builder = new StringBuilder();
                  int prefixOffset = 806 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  char prefixKey = (char) (View.MeasureSpec.getSize(0) + 2116);
                  int prefixLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 17;
                  Object[] prefix = new Object[1];
                  decodeString(prefixOffset, prefixKey, prefixLength, prefix);
                  StringBuilder withType = builder.append(((String) prefix[0]).intern())
                        .append(safeError.getClass().getCanonicalName());
                  int separatorOffset = 823 - KeyEvent.keyCodeFromString("");
                  char separatorKey = (char) View.getDefaultSize(0, 0);
                  int separatorLength = 2 - (ViewConfiguration.getLongPressTimeout() >> 16);
                  Object[] separator = new Object[1];
                  decodeString(separatorOffset, separatorKey, separatorLength, separator);
                  event.appendMessage(withType.append(((String) separator[0]).intern()).append(safeError.getMessage())
                        .toString());
                  migrationCheckFailed = true;
                  safeCleaningRequired = true;
               } catch (Throwable e) {
                  error = e;
                  break failed;
               }
               event.finish(false);
               return false;
            }
            event.finish(false);
            throw error;
         }
         event.finish(succeeded);
         return migrationRequired;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public SeedKey retrieveOldSafeKey(boolean retry) throws IntegrityException, KeySetMigrationException {
      MonitorEvent event = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.RETRIEVE_OLD_SAFE_KEY);
      SeedKey retriedKey;
      retried: {
         retrievalFailed: {
            notAvailable: {
               SeedKey oldKey;
               try {
                  try {
                     if (false) {
                        throw (SafeStateException) null;
                     }
                     if (false) {
                        throw (UnknownPackageSafeException) null;
                     }
                     if (false) {
                        throw (UnknownKeysetSafeException) null;
                     }
                     if (false) {
                        throw (NoInternetSafeException) null;
                     }
                     if (false) {
                        throw (InvalidArgumentSafeException) null;
                     }
                     if (false) {
                        throw (InternalErrorSafeException) null;
                     }
                     StringBuilder builder = new StringBuilder();
                     int prefixOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 825;
                     char prefixKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                     int prefixLength = (KeyEvent.getMaxKeyCode() >> 16) + 11;
                     Object[] prefix = new Object[1];
                     decodeString(prefixOffset, prefixKey, prefixLength, prefix);
                     event.appendMessage(builder.append(((String) prefix[0]).intern()).append(retry).toString());
                     oldKey = ((SafeAPI) getSafeAPI()).getOldKeys()[0];
                     int offset = (ViewConfiguration.getTouchSlop() >> 8) + 836;
                     char key = (char) (43780 - TextUtils.indexOf("", "", 0));
                     int length = (android.os.Process.myTid() >> 22) + 17;
                     Object[] message = new Object[1];
                     decodeString(offset, key, length, message);
                     event.appendMessage(((String) message[0]).intern());
                  } catch (SafeStateException | UnknownPackageSafeException | UnknownKeysetSafeException e) {
                     StringBuilder builder = new StringBuilder();
                     int prefixOffset = 853 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                     char prefixKey = (char) TextUtils.getOffsetAfter("", 0);
                     float scrollFriction = ViewConfiguration.getScrollFriction();
                     int prefixLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15;
                     Object[] prefix = new Object[1];
                     decodeString(prefixOffset, prefixKey, prefixLength, prefix);
                     StringBuilder withType = builder.append(((String) prefix[0]).intern())
                           .append(e.getClass().getCanonicalName());
                     int separatorOffset = (android.os.Process.myPid() >> 22) + 823;
                     long uptimeMillis = SystemClock.uptimeMillis();
                     char separatorKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                     int separatorLength = 1 - TextUtils.lastIndexOf("", '0', 0);
                     Object[] separator = new Object[1];
                     decodeString(separatorOffset, separatorKey, separatorLength, separator);
                     event.appendMessage(withType.append(((String) separator[0]).intern()).append(e.getMessage())
                           .toString());
                     migrationNotAvailable = true;
                     safeCleaningRequired = true;
                     break notAvailable;
                  } catch (NoInternetSafeException e) {
                     event.appendMessage(e.getMessage());
                     throw new KeySetMigrationException(e.getMessage(), Monitor.Method.RETRIEVE_OLD_SAFE_KEY,
                           ReturnCodeSDK.MIGRATION_NO_NETWORK);
                  } catch (InvalidArgumentSafeException | InternalErrorSafeException e) {
                     StringBuilder builder = new StringBuilder();
                     int prefixOffset = 852 - ExpandableListView.getPackedPositionChild(0L);
                     char prefixKey = (char) View.resolveSize(0, 0);
                     long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                     int prefixLength = 17 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                     Object[] prefix = new Object[1];
                     decodeString(prefixOffset, prefixKey, prefixLength, prefix);
                     StringBuilder withType = builder.append(((String) prefix[0]).intern())
                           .append(e.getClass().getCanonicalName());
                     int separatorOffset = View.resolveSizeAndState(0, 0, 0) + 823;
                     char separatorKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                     int separatorLength = TextUtils.getTrimmedLength("") + 2;
                     Object[] separator = new Object[1];
                     decodeString(separatorOffset, separatorKey, separatorLength, separator);
                     event.appendMessage(withType.append(((String) separator[0]).intern()).append(e.getMessage())
                           .toString());
                     if (retry) {
                        int retryOffset = View.resolveSizeAndState(0, 0, 0) + 869;
                        char retryKey = (char) (30010 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int retryLength = 13 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        Object[] retryMessage = new Object[1];
                        decodeString(retryOffset, retryKey, retryLength, retryMessage);
                        event.appendMessage(((String) retryMessage[0]).intern());
                        retriedKey = retrieveOldSafeKey(false);
                        break retried;
                     }
                     int failureOffset = TextUtils.getOffsetBefore("", 0) + 881;
                     char failureKey = (char) (13515 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                     int failureLength = KeyEvent.normalizeMetaState(0) + 11;
                     Object[] failureMessage = new Object[1];
                     decodeString(failureOffset, failureKey, failureLength, failureMessage);
                     event.appendMessage(((String) failureMessage[0]).intern());
                     migrationRetrievalFailed = true;
                     safeCleaningRequired = true;
                     break retrievalFailed;
                  } catch (SafeException e) {
                     StringBuilder builder = new StringBuilder().append(e.getMessage());
                     int offset = 892 - TextUtils.getCapsMode("", 0, 0);
                     char key = (char) View.combineMeasuredStates(0, 0);
                     int length = 23 - (ViewConfiguration.getScrollBarSize() >> 8);
                     Object[] suffix = new Object[1];
                     decodeString(offset, key, length, suffix);
                     event.appendMessage(builder.append(((String) suffix[0]).intern()).toString());
                     Business.getInstance().clearTASafe();
                     throw new KeySetMigrationException(e.getMessage(), Monitor.Method.RETRIEVE_OLD_SAFE_KEY,
                           ReturnCodeSDK.BW_MIGRATION_RETRIEVAL_FAILED);
                  } catch (BlackAndWhiteException e) {
                     event.appendMessage(e.getMessage());
                     throw new IntegrityException(e.getMessage(), Monitor.Method.RETRIEVE_OLD_SAFE_KEY,
                           e.getReturnCodeSDK());
                  }
               } catch (Throwable e) {
                  event.finish(false);
                  throw e;
               }
               event.finish(true);
               int counter = flowState + 117;
               flowCounter = counter % 128;
               if (counter % 2 == 0) {
                  throw null;
               }
               return oldKey;
            }
            event.finish(false);
            return null;
         }
         event.finish(false);
         return null;
      }
      event.finish(false);
      return retriedKey;
   }

   public void reinitSafe() throws BlackAndWhiteException {
      flowCounter = (flowState + 15) % 128;
      MonitorEvent event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.REINIT_SAFE, false);
      try {
         ((SafeAPI) this.bwSafeAPI).reset(callBack);
         ((SafeAPI) this.bwSafeAPI).initialize(callBack);
         AuthenticateDependencies safe = this.bwSafeAPI;
         int aliasOffset = 319 - (ViewConfiguration.getEdgeSlop() >> 16);
         char aliasKey = (char) (12110 - TextUtils.indexOf("", '0', 0));
         int aliasLength = 10 - ExpandableListView.getPackedPositionGroup(0L);
         Object[] alias = new Object[1];
         decodeString(aliasOffset, aliasKey, aliasLength, alias);
         checkSafeState(safe, ((String) alias[0]).intern(), Boolean.FALSE);
         event.success();
      } catch (PanickedBlackWhiteAPIException e) {
         event.appendMessage(e.getMessage());
         event.fail();
         ReturnCodeSDK code = ReturnCodeSDK.SAFE_FAILED_PANICKED;
         int offset = (android.os.Process.myTid() >> 22) + 353;
         char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 34635);
         float minVolume = AudioTrack.getMinVolume();
         int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 63;
         Object[] message = new Object[1];
         decodeString(offset, key, length, message);
         String text = ((String) message[0]).intern();
         throw new BlackAndWhiteException(code, text);
      } catch (NotInitializedBlackWhiteAPIException e) {
         event.appendMessage(e.getMessage());
         event.fail();
         ReturnCodeSDK code = ReturnCodeSDK.SAFE_FAILED_NOT_INIT;
         int offset = 416 - Gravity.getAbsoluteGravity(0, 0);
         char key = (char) (Color.alpha(0) + 39781);
         int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 69;
         Object[] message = new Object[1];
         decodeString(offset, key, length, message);
         String text = ((String) message[0]).intern();
         throw new BlackAndWhiteException(code, text);
      } catch (SafeException e) {
         event.appendMessage(e.getMessage());
         event.fail();
         ReturnCodeSDK code = ReturnCodeSDK.SAFE_FAILED;
         int offset = 485 - Drawable.resolveOpacity(0, 0);
         char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
         long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
         int length = 47 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
         Object[] message = new Object[1];
         decodeString(offset, key, length, message);
         String text = ((String) message[0]).intern();
         throw new BlackAndWhiteException(code, text);
      }
      flowState = (flowCounter + 123) % 128;
   }

   public Map<String, byte[]> migrateWrappedData(SeedKey key, Map<String, byte[]> wrappedData)
         throws IntegrityException, KeySetMigrationException {
      try {
         MonitorEvent event = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.MIGRATE_WRAPPED_DATA);
         HashMap<String, byte[]> migrated = new HashMap<>();
         boolean succeeded = true;
         Throwable error;
         BlackAndWhiteException integrityError;
         integrityFailed: {
            completed: {
               Throwable safeError;
               safeFailed: {
                  Throwable keysetError;
                  wrongKeyset: {
                     Throwable migrationError;
                     migrationFailed: {
                        invalidState: {
                           try {
                              if (false) {
                                 throw (WrongKeysetSafeException) null;
                              }
                              if (false) {
                                 throw (BlackAndWhiteException) null;
                              }
                              try {
                                 if (false) {
                                    throw (InternalErrorSafeException) null;
                                 }
                                 if (false) {
                                    throw (SafeStateException) null;
                                 }
                                 if (false) {
                                    throw (InvalidArgumentSafeException) null;
                                 }
                                 if (wrappedData.isEmpty()) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 963;
                                    char decodeKey = (char) TextUtils.getTrimmedLength("");
                                    int length = ExpandableListView.getPackedPositionChild(0L) + 41;
                                    Object[] message = new Object[1];
                                    decodeString(offset, decodeKey, length, message);
                                    event.appendMessage(((String) message[0]).intern());
                                    safeCleaningRequired = true;
                                    migrateFailed = true;
                                    migrated = null;
                                    succeeded = false;
                                    break completed;
                                 }
                              } catch (InternalErrorSafeException | SafeStateException | InvalidArgumentSafeException e) {
                                 safeError = e;
                                 break invalidState;
                              }
                           } catch (WrongKeysetSafeException e) {
                              keysetError = e;
                              succeeded = false;
                              break wrongKeyset;
                           } catch (SafeException e) {
                              migrationError = e;
                              succeeded = false;
                              break migrationFailed;
                           } catch (BlackAndWhiteException e) {
                              integrityError = e;
                              succeeded = false;
                              break integrityFailed;
                           } catch (Throwable e) {
                              error = e;
                              succeeded = false;
                              event.finish(succeeded);
                              throw error;
                           }
                           flowCounter = (flowState + 103) % 128;
                           try {
                              if (false) {
                                 throw (WrongKeysetSafeException) null;
                              }
                              try {
                                 if (false) {
                                    throw (InternalErrorSafeException) null;
                                 }
                                 if (false) {
                                    throw (SafeStateException) null;
                                 }
                                 if (false) {
                                    throw (InvalidArgumentSafeException) null;
                                 }
                                 long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                 int offset = 916 - (zoomControlsTimeout < 0L ? -1
                                       : zoomControlsTimeout == 0L ? 0 : 1);
                                 char decodeKey = (char) KeyEvent.normalizeMetaState(0);
                                 int length = 14 - android.os.Process.getGidForName("");
                                 Object[] message = new Object[1];
                                 decodeString(offset, decodeKey, length, message);
                                 event.appendMessage(((String) message[0]).intern());
                                 for (Map.Entry<String, byte[]> entry : wrappedData.entrySet()) {
                                    String name = entry.getKey();
                                    AuthenticateDependencies safe = getSafeAPI();
                                    byte[] value = entry.getValue();
                                    migrated.put(name, ((SafeAPI) safe).migrateData(value, key));
                                 }
                              } catch (InternalErrorSafeException | SafeStateException | InvalidArgumentSafeException e) {
                                 safeError = e;
                                 break invalidState;
                              }
                           } catch (WrongKeysetSafeException e) {
                              keysetError = e;
                              succeeded = false;
                              break wrongKeyset;
                           } catch (SafeException e) {
                              migrationError = e;
                              succeeded = false;
                              break migrationFailed;
                           } catch (BlackAndWhiteException e) {
                              integrityError = e;
                              succeeded = false;
                              break integrityFailed;
                           } catch (Throwable e) {
                              error = e;
                              succeeded = false;
                              event.finish(succeeded);
                              throw error;
                           }
                           try {
                              try {
                                 if (false) {
                                    throw (InternalErrorSafeException) null;
                                 }
                                 if (false) {
                                    throw (SafeStateException) null;
                                 }
                                 if (false) {
                                    throw (InvalidArgumentSafeException) null;
                                 }
                                 if (false) {
                                    throw (WrongKeysetSafeException) null;
                                 }
                                 if (false) {
                                    throw (BlackAndWhiteException) null;
                                 }
                                 int offset = 929 - TextUtils.indexOf("", '0');
                                 char decodeKey = (char) (android.os.Process.getGidForName("") + 1);
                                 int length = 34 - (ViewConfiguration.getTouchSlop() >> 8);
                                 Object[] message = new Object[1];
                                 decodeString(offset, decodeKey, length, message);
                                 event.appendMessage(((String) message[0]).intern());
                                 break completed;
                              } catch (InternalErrorSafeException | SafeStateException | InvalidArgumentSafeException e) {
                                 safeError = e;
                              } catch (WrongKeysetSafeException e) {
                                 keysetError = e;
                                 break wrongKeyset;
                              } catch (SafeException e) {
                                 migrationError = e;
                                 break migrationFailed;
                              } catch (BlackAndWhiteException e) {
                                 integrityError = e;
                                 break integrityFailed;
                              }
                           } catch (Throwable e) {
                              error = e;
                              event.finish(succeeded);
                              throw error;
                           }
                           succeeded = true;
                           break safeFailed;
                        }
                        try {
                           if (false) {
                              throw (WrongKeysetSafeException) null;
                           }
                           if (false) {
                              throw (BlackAndWhiteException) null;
                           }
                           succeeded = false;
                           break safeFailed;
                        } catch (WrongKeysetSafeException e) {
                           keysetError = e;
                           succeeded = false;
                           break wrongKeyset;
                        } catch (SafeException e) {
                           migrationError = e;
                           succeeded = false;
                           break migrationFailed;
                        } catch (BlackAndWhiteException e) {
                           integrityError = e;
                           succeeded = false;
                           break integrityFailed;
                        } catch (Throwable e) {
                           error = e;
                        }
                        succeeded = false;
                        event.finish(succeeded);
                        throw error;
                     }
                     try {
                        StringBuilder builder = new StringBuilder().append(migrationError.getMessage());
                        int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 892;
                        char decodeKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int length = 23 - (ViewConfiguration.getEdgeSlop() >> 16);
                        Object[] suffix = new Object[1];
                        decodeString(offset, decodeKey, length, suffix);
                        event.appendMessage(builder.append(((String) suffix[0]).intern()).toString());
                        Business.getInstance().clearTASafe();
                        throw new KeySetMigrationException(migrationError.getMessage(), Monitor.Method.MIGRATE_WRAPPED_DATA,
                              ReturnCodeSDK.BW_MIGRATE_FAILED);
                     } catch (Throwable e) {
                        error = e;
                        event.finish(succeeded);
                        throw error;
                     }
                  }
                  try {
                     StringBuilder builder = new StringBuilder().append(keysetError.getMessage());
                     int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 892;
                     char decodeKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                     int length = (ViewConfiguration.getTapTimeout() >> 16) + 23;
                     Object[] suffix = new Object[1];
                     decodeString(offset, decodeKey, length, suffix);
                     event.appendMessage(builder.append(((String) suffix[0]).intern()).toString());
                     safeCleaningRequired = true;
                     migrateWrongConfiguration = true;
                  } catch (Throwable e) {
                     error = e;
                     event.finish(succeeded);
                     throw error;
                  }
                  event.finish(succeeded);
                  return null;
               }
               try {
                  StringBuilder builder = new StringBuilder();
                  int prefixOffset = Color.argb(0, 0, 0, 0) + 1004;
                  char prefixKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 8834);
                  int prefixLength = (android.os.Process.myPid() >> 22) + 41;
                  Object[] prefix = new Object[1];
                  decodeString(prefixOffset, prefixKey, prefixLength, prefix);
                  StringBuilder withType = builder.append(((String) prefix[0]).intern())
                        .append(safeError.getClass().getCanonicalName());
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  int separatorOffset = 823 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                  char separatorKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                  int separatorLength = 1 - ImageFormat.getBitsPerPixel(0);
                  Object[] separator = new Object[1];
                  decodeString(separatorOffset, separatorKey, separatorLength, separator);
                  event.appendMessage(withType.append(((String) separator[0]).intern()).append(safeError.getMessage())
                        .toString());
                  safeCleaningRequired = true;
                  migrateFailed = true;
               } catch (Throwable e) {
                  error = e;
                  event.finish(succeeded);
                  throw error;
               }
               event.finish(succeeded);
               return null;
            }
            event.finish(succeeded);
            int counter = flowState + 57;
            flowCounter = counter % 128;
            if (counter % 2 == 0) {
               throw null;
            }
            return migrated;
         }
         try {
            event.appendMessage(integrityError.getMessage());
            throw new IntegrityException(integrityError.getMessage(), Monitor.Method.MIGRATE_WRAPPED_DATA,
                  integrityError.getReturnCodeSDK());
         } catch (Throwable e) {
            error = e;
         }
         event.finish(succeeded);
         throw error;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public boolean checkExpirationDate() {
      Date now = new Date();
      Date expirationDate = this.expirationDate;
      boolean expired;
      if (expirationDate != null) {
         int counter = flowState + 61;
         flowCounter = counter % 128;
         int parity = counter % 2;
         expired = false;
         if (parity == 0) {
            boolean before = expirationDate.before(now);
            int trap = 70 / 0;
            if (before) {
               expired = true;
            }
         } else if (expirationDate.before(now)) {
            expired = true;
         }
      } else {
         expired = true;
      }
      flowState = (flowCounter + 13) % 128;
      return expired;
   }

   public boolean checkPanic() {
      int counter = flowCounter + 37;
      flowState = counter % 128;
      if (counter % 2 != 0) {
         boolean panicked = BlackWhiteAPI.isPanicked();
         int trap = 62 / 0;
         if (panicked) {
            return true;
         }
      } else if (BlackWhiteAPI.isPanicked()) {
         return true;
      }
      if (BlackWhiteAPI.isDeviceSafe()) {
         flowCounter = (flowState + 51) % 128;
         return false;
      }
      return true;
   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private static void checkSafeState(AuthenticateDependencies safe, String alias, Boolean reinitialize)
         throws SafeException, BlackAndWhiteException, PanickedBlackWhiteAPIException,
         NotInitializedBlackWhiteAPIException {
      MonitorEvent event = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.CHECK_SAFE_STATE);
      SafeAPI api = (SafeAPI) safe;
      switch (api.getState()) {
         case READY: {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char key = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            int length = 13 - KeyEvent.normalizeMetaState(0);
            Object[] message = new Object[1];
            decodeString(offset, key, length, message);
            event.appendMessage(((String) message[0]).intern());
            event.success();
            return;
         }
         case BLOCKED: {
            int offset = 12 - TextUtils.lastIndexOf("", '0', 0);
            char key = (char) (View.combineMeasuredStates(0, 0) + 7374);
            int length = 15 - Drawable.resolveOpacity(0, 0);
            Object[] message = new Object[1];
            decodeString(offset, key, length, message);
            event.appendMessage(((String) message[0]).intern());
            event.fail();
            ReturnCodeSDK code = ReturnCodeSDK.SAFE_BLOCKED;
            StringBuilder builder = new StringBuilder();
            int prefixOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 28;
            char prefixKey = (char) (23554 - ExpandableListView.getPackedPositionType(0L));
            int prefixLength = (KeyEvent.getMaxKeyCode() >> 16) + 26;
            Object[] prefix = new Object[1];
            decodeString(prefixOffset, prefixKey, prefixLength, prefix);
            String text = builder.append(((String) prefix[0]).intern()).append(SafeState.BLOCKED).toString();
            throw new BlackAndWhiteException(code, text);
         }
         case EXPIRED: {
            int offset = Color.alpha(0) + 54;
            char key = (char) Color.blue(0);
            float minVolume = AudioTrack.getMinVolume();
            int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15;
            Object[] message = new Object[1];
            decodeString(offset, key, length, message);
            event.appendMessage(((String) message[0]).intern());
            if (reinitialize) {
               int resetOffset = 68 - ImageFormat.getBitsPerPixel(0);
               char resetKey = (char) Color.alpha(0);
               int resetLength = 21 - KeyEvent.getDeadChar(0, 0);
               Object[] resetMessage = new Object[1];
               decodeString(resetOffset, resetKey, resetLength, resetMessage);
               event.appendMessage(((String) resetMessage[0]).intern());
               api.reset(callBack);
               api.initialize(callBack);
               if (alias != null) {
                  Business.getInstance().clearTASafe();
               }
               try {
                  checkSafeState(api, alias, Boolean.FALSE);
               } catch (Exception e) {
                  event.fail();
                  throw e;
               }
               safeReinitializedAfterExpiration = true;
               int doneOffset = 89 - TextUtils.lastIndexOf("", '0');
               char doneKey = (char) (TextUtils.indexOf("", '0', 0) + 48556);
               int doneLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18;
               Object[] doneMessage = new Object[1];
               decodeString(doneOffset, doneKey, doneLength, doneMessage);
               event.appendMessage(((String) doneMessage[0]).intern());
               event.success();
               return;
            }
            event.fail();
            ReturnCodeSDK code = ReturnCodeSDK.SAFE_EXPIRED;
            int errorOffset = 108 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            char errorKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int errorLength = 31 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] errorMessage = new Object[1];
            decodeString(errorOffset, errorKey, errorLength, errorMessage);
            String text = ((String) errorMessage[0]).intern();
            throw new BlackAndWhiteException(code, text);
         }
         default: {
            StringBuilder builder = new StringBuilder();
            int offset = Color.argb(0, 0, 0, 0) + 140;
            char key = (char) (8100 - TextUtils.indexOf("", "", 0, 0));
            float pointLength = PointF.length(0.0F, 0.0F);
            int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11;
            Object[] prefix = new Object[1];
            decodeString(offset, key, length, prefix);
            event.appendMessage(builder.append(((String) prefix[0]).intern()).append(api.getState()).toString());
            if (reinitialize) {
               flowCounter = (flowState + 57) % 128;
               int resetOffset = KeyEvent.keyCodeFromString("") + 69;
               long elapsedRealtime = SystemClock.elapsedRealtime();
               char resetKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
               int resetLength = 21 - (ViewConfiguration.getLongPressTimeout() >> 16);
               Object[] resetMessage = new Object[1];
               decodeString(resetOffset, resetKey, resetLength, resetMessage);
               event.appendMessage(((String) resetMessage[0]).intern());
               api.reset(callBack);
               api.initialize(callBack);
               if (alias != null) {
                  flowCounter = (flowState + 51) % 128;
                  Business.getInstance().clearTASafe();
               }
               try {
                  checkSafeState(api, alias, Boolean.FALSE);
               } catch (Exception e) {
                  event.fail();
                  throw e;
               }
               if (alias != null) {
                  safeReinitialized = true;
               } else {
                  safeV1Reinitialized = true;
               }
               int doneOffset = View.MeasureSpec.getMode(0) + 90;
               char doneKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 48555);
               int doneLength = 18 - (KeyEvent.getMaxKeyCode() >> 16);
               Object[] doneMessage = new Object[1];
               decodeString(doneOffset, doneKey, doneLength, doneMessage);
               event.appendMessage(((String) doneMessage[0]).intern());
               event.success();
               return;
            }
            event.fail();
            if (!api.getState().equals(SafeState.ERROR)) {
               if (!api.getState().equals(SafeState.NOT_READY)) {
                  if (api.getState().equals(SafeState.INITIALIZED)) {
                     ReturnCodeSDK code = ReturnCodeSDK.SAFE_INITIALIZED;
                     long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                     int errorOffset = 214 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                     char errorKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 56915);
                     int errorLength = ExpandableListView.getPackedPositionType(0L) + 36;
                     Object[] errorMessage = new Object[1];
                     decodeString(errorOffset, errorKey, errorLength, errorMessage);
                     String text = ((String) errorMessage[0]).intern();
                     throw new BlackAndWhiteException(code, text);
                  }
                  ReturnCodeSDK code = ReturnCodeSDK.SAFE_UNKNOWN_STATE;
                  StringBuilder stateBuilder = new StringBuilder();
                  int errorOffset = 76 - AndroidCharacter.getMirror('0');
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  char errorKey = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                        + 23555);
                  int errorLength = android.os.Process.getGidForName("") + 27;
                  Object[] errorMessage = new Object[1];
                  decodeString(errorOffset, errorKey, errorLength, errorMessage);
                  String text = stateBuilder.append(((String) errorMessage[0]).intern()).append(api.getState())
                        .toString();
                  throw new BlackAndWhiteException(code, text);
               }
               ReturnCodeSDK code = ReturnCodeSDK.SAFE_NOT_READY;
               long uptimeMillis = SystemClock.uptimeMillis();
               int errorOffset = 182 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
               char errorKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 59035);
               int errorLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34;
               Object[] errorMessage = new Object[1];
               decodeString(errorOffset, errorKey, errorLength, errorMessage);
               String text = ((String) errorMessage[0]).intern();
               throw new BlackAndWhiteException(code, text);
            }
            ReturnCodeSDK code = ReturnCodeSDK.SAFE_ERROR;
            int errorOffset = ImageFormat.getBitsPerPixel(0) + 152;
            char errorKey = (char) ExpandableListView.getPackedPositionGroup(0L);
            int errorLength = TextUtils.indexOf("", "", 0) + 30;
            Object[] errorMessage = new Object[1];
            decodeString(errorOffset, errorKey, errorLength, errorMessage);
            String text = ((String) errorMessage[0]).intern();
            throw new BlackAndWhiteException(code, text);
         }
      }
   }

   // Loads the encoded character table and the decoding seed.
   public static void initEncodedChars() {
      try {
         char[] chars = new char[1045];
         ByteBuffer.wrap(""
               .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1045);
         encodedChars = chars;
         cipherSeed = 6115822765713499391L;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Decodes a slice of the encoded character table into out[0].
   private static void decodeString(int offset, char key, int length, Object[] out) {
      try {
         decipherKey cursor = new decipherKey();
         long[] decoded = new long[length];
         cursor.index = 0;
         Throwable error;
         while (true) {
            int position = cursor.index;
            if (position >= length) {
               char[] chars = new char[length];
               cursor.index = 0;
               while (true) {
                  int charPosition = cursor.index;
                  if (charPosition >= length) {
                     out[0] = new String(chars);
                     return;
                  }
                  int counter = decoderCounter + 79;
                  decoderState = counter % 128;
                  if (counter % 2 != 0) {
                     chars[charPosition] = (char) (int) decoded[charPosition];
                     try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        HashMap cache = RuntimeLinker.methodCache;
                        Object advance = cache.get(959938550);
                        if (advance == null) {
                           advance = ((Class) RuntimeLinker.loadClass(Color.argb(0, 0, 0, 0),
                                 (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22,
                                 (char) (34584 - TextUtils.indexOf("", '0'))))
                                 .getMethod("", Object.class, Object.class);
                           cache.put(959938550, advance);
                        }
                        ((Method) advance).invoke(null, args);
                     } catch (Throwable e) {
                        error = e;
                        break;
                     }
                     throw null;
                  }
                  chars[charPosition] = (char) (int) decoded[charPosition];
                  try {
                     Object[] args = new Object[2];
                     args[1] = cursor;
                     args[0] = cursor;
                     HashMap cache = RuntimeLinker.methodCache;
                     Object advance = cache.get(959938550);
                     if (advance == null) {
                        advance = ((Class) RuntimeLinker.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                              22 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                              (char) (34585 - Color.alpha(0)))).getMethod("", Object.class, Object.class);
                        cache.put(959938550, advance);
                     }
                     ((Method) advance).invoke(null, args);
                  } catch (Throwable e) {
                     error = e;
                     break;
                  }
                  decoderCounter = (decoderState + 81) % 128;
               }
               break;
            }
            char encoded = encodedChars[offset + position];
            Object[] charArgs;
            HashMap cache;
            Object toLong;
            try {
               charArgs = new Object[]{(int) encoded};
               cache = RuntimeLinker.methodCache;
               toLong = cache.get(-1066188494);
            } catch (Throwable e) {
               error = e;
               break;
            }
            Class<Integer> intType = int.class;
            Long charValue;
            try {
               if (toLong == null) {
                  int classOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  toLong = ((Class) RuntimeLinker.loadClass(classOffset,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 22,
                        (char) (34585 - ExpandableListView.getPackedPositionGroup(0L)))).getMethod("", intType);
                  cache.put(-1066188494, toLong);
               }
               charValue = (Long) ((Method) toLong).invoke(null, charArgs);
            } catch (Throwable e) {
               error = e;
               break;
            }
            long index = cursor.index;
            long seed = cipherSeed;
            long value;
            try {
               Object[] decodeArgs = new Object[4];
               decodeArgs[3] = (int) key;
               decodeArgs[2] = seed;
               decodeArgs[1] = index;
               decodeArgs[0] = charValue;
               Object decodeMethod = cache.get(-19695498);
               if (decodeMethod == null) {
                  Class decoderClass = (Class) RuntimeLinker.loadClass(View.combineMeasuredStates(0, 0),
                        Color.blue(0) + 22, (char) (34584 - android.os.Process.getGidForName("")));
                  Class[] paramTypes = new Class[4];
                  Class<Long> longType = long.class;
                  paramTypes[0] = longType;
                  paramTypes[1] = longType;
                  paramTypes[2] = longType;
                  paramTypes[3] = intType;
                  decodeMethod = decoderClass.getMethod("", paramTypes);
                  cache.put(-19695498, decodeMethod);
               }
               value = (Long) ((Method) decodeMethod).invoke(null, decodeArgs);
            } catch (Throwable e) {
               error = e;
               break;
            }
            decoded[position] = value;
            try {
               Object[] args = new Object[2];
               args[1] = cursor;
               args[0] = cursor;
               Object advance = cache.get(959938550);
               if (advance == null) {
                  double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  int classOffset = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                  int classLength = Color.blue(0) + 22;
                  float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  advance = ((Class) RuntimeLinker.loadClass(classOffset, classLength,
                        (char) (34585 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))))
                        .getMethod("", Object.class, Object.class);
                  cache.put(959938550, advance);
               }
               ((Method) advance).invoke(null, args);
               continue;
            } catch (Throwable e) {
               error = e;
            }
            break;
         }
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

}
