/*
 * Groups unrelated helpers: Compose-style remember functions that keep a transition's animation
 * objects in composer slots, integer progression math, a coroutine suspension routine, one Data
 * Matrix ASCII encoding step, provider and encoder wiring, GF(2^128) block doubling, and string
 * utilities. Instances hold no fields, so every instance behaves alike and differs only by
 * identity. The static helpers keep no state between calls. Both remember functions open two
 * composer groups with f and close both with A before returning, so they must be called with the
 * Composer of the composition currently running.
 */
package app.timer;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import animation.AnimatedStateEffect;
import animation.AnimationSpec;
import animation.DeferredAnimationEffect;
import animation.Transition;
import animation.TwoWayConverter;
import app.codec2.*;
import runtime.Composer;
import runtime.SideEffects;

import com.google.android.gms.internal.measurement.da_2;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Implements several unrelated interfaces at once; each method below serves one of them or stands
 * alone as a static helper.
 */
public final class SharedUtils implements EncodableItem, components.ProviderFactory, com.google.android.gms.internal.vision.e1_2, analytics.EventLogger, datamatrix.ModeEncoder, construction.InstanceConstructor {
    public static SharedUtils instance;
    /**
     * Three separately allocated, fieldless instances; nothing in this class tells them apart
     * except identity.
     */
    public static final SharedUtils mainInstance = new SharedUtils();
    public static final SharedUtils secondaryInstance = new SharedUtils();
    public static final SharedUtils tertiaryInstance = new SharedUtils();

    /**
     * Returns a DeferredAnimation kept in the composer's slot table and keyed on transition.
     * composer.D reports whether the transition key changed. A new DeferredAnimation is built and
     * stored with composer.x when the key changed or the slot still holds Composer.Empty.a;
     * otherwise the stored one is reused across recompositions.
     */
    public static final Transition.DeferredAnimation rememberTransition(Transition transition, TwoWayConverter typeConverter, String label, Composer composer) {
        lang.Intrinsics.f(transition, "<this>");
        lang.Intrinsics.f(typeConverter, "typeConverter");
        // Two groups are opened here, and two A calls close them in reverse order. The inner group
        // ends right after the remembered value is settled, and the outer one ends just before
        // returning.
        composer.f(-44505534);
        composer.f(-3686930);
        boolean invalid = composer.D(transition);
        Object value = composer.g();
        if (invalid || value == Composer.Empty.a) {
            value = transition.new DeferredAnimation<>(typeConverter, label);
            composer.x(value);
        }
        composer.A();
        Transition.DeferredAnimation deferred = (Transition.DeferredAnimation) value;
        // The side effect is registered on every call, after the remembered object is settled, so
        // it always refers to the instance being returned.
        SideEffects.register(deferred, new DeferredAnimationEffect(transition, deferred), composer);
        // Only when transition.e() is true and an animation has already been attached (info
        // non-null) is it refreshed. info.c maps parent.c().a() and parent.c().c() into initial
        // and target values, and info.b picks the AnimationSpec from parent.c(). All three are
        // handed to info.a.g.
        if (transition.e()) {
            Transition.DeferredAnimation.Info info = deferred.c;
            if (info != null) {
                functions.Function1 valueMapper = info.c;
                Transition parent = deferred.this$0;
                Object initialValue = valueMapper.invoke(parent.c().a());
                Object targetValue = info.c.invoke(parent.c().c());
                AnimationSpec spec = (AnimationSpec) info.b.invoke(parent.c());
                info.a.g(initialValue, targetValue, spec);
            }
        }
        composer.A();
        return deferred;
    }

    /**
     * Returns the last value actually reached when stepping from start toward end by step. Example
     * with start 1, end 10, step 4: 10 mod 4 = 2, 1 mod 4 = 1, diff 1, so end becomes 9 (1, 5, 9).
     * When start is already at or past end in the step's direction, end comes back unchanged.
     */
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // (end - start) mod step, computed without overflowing
                int endMod = end % step;
                // Java's % keeps the dividend's sign, so each negative remainder is lifted by step
                // into [0, step). Working on remainders avoids computing end - start, which could
                // overflow int.
                int endRem = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endRem - (startMod < 0 ? startMod + step : startMod)) % step;
                end -= diff < 0 ? diff + step : diff;
            }
        } else {
            // This branch is reached for step <= 0, so only a zero step throws.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // Mirror of the positive case, rounding end up toward start. Example with start 10,
            // end 2, step -3: negatedStep 3, startRem 1, endRem 2, diff (1 - 2) % 3 = -1, lifted
            // to 2, so end becomes 4 (10, 7, 4).
            if (start > end) {
                int negatedStep = -step;
                int startMod = start % negatedStep;
                int startRem = startMod < 0 ? startMod + negatedStep : startMod;
                int endMod = end % negatedStep;
                int diff = (startRem - (endMod < 0 ? endMod + negatedStep : endMod)) % negatedStep;
                end += diff < 0 ? diff + negatedStep : diff;
            }
        }
        return end;
    }

    /**
     * Gives the dispatcher a chance to run other work and then continues. The result is
     * COROUTINE_SUSPENDED when the continuation was handed off to be resumed later, and Unit when
     * the caller can go on without suspending.
     */
    public static final Object awaitUndispatched(kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        kotlin.coroutines.CoroutineContext context = completion.getContext();
        ContextChecks.ensureActive(context);
        kotlin.coroutines.Continuation intercepted = ContinuationUtils.intercepted(completion);
        kotlinx.coroutines.internal.d_2 continuation;
        if (intercepted instanceof kotlinx.coroutines.internal.d_2) {
            continuation = (kotlinx.coroutines.internal.d_2) intercepted;
        } else {
            continuation = null;
        }
        Object obj;
        // Only a d_2 continuation exposes the dispatcher and the f and c fields written below. Any
        // other continuation skips everything and yields Unit.
        if (continuation != null) {
            kotlinx.coroutines.CoroutineDispatcher dispatcher = continuation.d;
            boolean dispatchNeeded = dispatcher.w(context);
            int suspended = 1;
            // When dispatcher.w says a dispatch is needed, the continuation is primed with Unit in
            // f and 1 in c, given to q, and the caller suspends.
            if (dispatchNeeded) {
                continuation.f = stdlib.Unit.a;
                continuation.c = 1;
                dispatcher.q(context, continuation);
                obj = coroutinestate.CoroutineSingletons.COROUTINE_SUSPENDED;
            } else {
                // With no dispatch needed, the continuation is still offered to q with a g2
                // element added to the context. If q leaves g2.a false the caller suspends; if q
                // sets it, the current thread's event loop decides instead.
                kotlinx.coroutines.g2 yieldContext = new kotlinx.coroutines.g2();
                kotlin.coroutines.CoroutineContext undispatchedContext = context.plus(yieldContext);
                stdlib.Unit unit = (stdlib.Unit) (continuation.f = stdlib.Unit.a);
                continuation.c = 1;
                dispatcher.q(undispatchedContext, continuation);
                if (yieldContext.a) {
                    kotlinx.coroutines.u0_2 eventLoop = kotlinx.coroutines.a2_2.a();
                    kotlinx.coroutines.internal.a_2 queue = eventLoop.d;
                    // The loop's queue counts as empty when it is null or when b equals c. An
                    // empty queue sets suspended to 0, so Unit is returned without running
                    // anything.
                    if ((queue == null || queue.b == queue.c ? 1 : 0) == 0) {
                        // If eventLoop.O() is true, the continuation is handed to z and the caller
                        // suspends. Otherwise the loop is entered with B(true), the continuation
                        // runs on this thread, and R() is called repeatedly until it returns
                        // false.
                        if (eventLoop.O()) {
                            continuation.f = unit;
                            continuation.c = 1;
                            eventLoop.z(continuation);
                        } else {
                            eventLoop.B(true);
                            try {
                                continuation.run();
                                while (eventLoop.R()) {
                                }
                            } catch (Throwable ex) {
                                // A throwable from the run goes to continuation.e. If that call
                                // itself throws, y(true) still runs before rethrowing, so the
                                // B(true) entry is always matched.
                                try {
                                    continuation.e(ex, null);
                                } catch (Throwable th) {
                                    eventLoop.y(true);
                                    throw th;
                                }
                            }
                            eventLoop.y(true);
                            // The continuation ran to a stop inline, so no suspension is reported.
                            suspended = 0;
                        }
                    } else {
                        suspended = 0;
                    }
                    if (suspended == 0) {
                        obj = stdlib.Unit.a;
                    } else {
                        obj = coroutinestate.CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                } else {
                    obj = coroutinestate.CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            }
        } else {
            obj = stdlib.Unit.a;
        }
        // Every non-suspended outcome collapses to Unit.
        if (obj == coroutinestate.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return stdlib.Unit.a;
    }

    @Override
    public void encodeAscii(datamatrix.EncoderContext context) {
        int found = 0;
        int i = context.f;
        String str = context.a;
        int len = str.length();
        // count consecutive digits from the current position
        while (i < len && str.charAt(i) >= '0' && str.charAt(i) <= '9') {
            found++;
            i++;
        }
        // Two or more digits ahead pack the first two into one codeword, 130 + value. For example,
        // '4' and '7' give 130 + 47 = 177, and the position moves by 2. A single digit falls
        // through to the plain-character path.
        if (found >= 2) {
            int c1 = context.a.charAt(context.f);
            int c2 = context.a.charAt(context.f + 1);
            if (c1 >= 48 && c1 <= 57) {
                if (c2 >= 48 && c2 <= 57) {
                    c1 -= 48;
                    c2 -= 48;
                    context.e((char) (((c1 * 10) + c2) + 130));
                    context.f += 2;
                    return;
                }
            }
            throw new IllegalArgumentException("not digits: " + ((char) c1) + ((char) c2));
        }
        // c is taken before the look-ahead. A mode of 0 from lookAheadMode keeps ASCII; 1 to 5
        // write the standard latch codeword (230 C40, 239 Text, 238 X12, 240 EDIFACT, 231 Base
        // 256) and record the mode in context.g without consuming any input.
        int c = context.b();
        int newMode = ClassNames.lookAheadMode(context.a, context.f, 0);
        if (newMode != 0) {
            switch (newMode) {
                case 1:
                    context.e((char) 230);
                    context.g = 1;
                    return;
                case 2:
                    context.e((char) 239);
                    context.g = 2;
                    return;
                case 3:
                    context.e((char) 238);
                    context.g = 3;
                    return;
                case 4:
                    context.e((char) 240);
                    context.g = 4;
                    return;
                case 5:
                    context.e((char) 231);
                    context.g = 5;
                    return;
                default:
                    throw new IllegalStateException("Illegal mode: " + newMode);
            }
        }
        // Characters from 128 up are sent as Upper Shift 235 followed by c - 128 + 1. For example,
        // 200 becomes 235, 73.
        if (ClassNames.isExtendedAscii((char) c)) {
            context.e((char) 235);
            context.e((char) ((c - 128) + 1));
            context.f++;
            return;
        }
        // A plain ASCII codeword is the character value plus one, so 'A' (65) becomes 66.
        context.e((char) (c + 1));
        context.f++;
    }

    @Override
    public void logAnalyticsEvent(Bundle params) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public Object zza() {
        List flags = FlagRegistry.all;
        return da_2.b.zza().t();
    }

    /**
     * The argument is ignored, so these constructors build the same fieldless object as the
     * no-argument one.
     */
    public SharedUtils(int value) {
    }

    public SharedUtils(Object value) {
    }

    /**
     * Binds each record class to its singleton encoder. A class not listed here gets no encoder
     * from this method.
     */
    public void registerEncoders(encoding.EncoderRegistry registry) {
        registry.register(LogEventPayload.class, LogEventPayloadEncoder.INSTANCE);
        registry.register(ClientRecord.class, ClientRecordEncoder.INSTANCE);
        registry.register(SystemRecord.class, SystemRecordEncoder.INSTANCE);
        registry.register(ModelRecord.class, ModelRecordEncoder.INSTANCE);
        registry.register(ImageRecord.class, ImageRecordEncoder.INSTANCE);
        registry.register(SizeRecord.class, SizeRecordEncoder.INSTANCE);
        registry.register(SessionRecord.class, SessionRecordEncoder.INSTANCE);
        registry.register(DeviceRecord.class, DeviceRecordEncoder.INSTANCE);
        registry.register(PipelineRecord.class, PipelineRecordEncoder.INSTANCE);
        registry.register(OptionsRecord.class, OptionsRecordEncoder.INSTANCE);
        registry.register(InferenceRecord.class, InferenceRecordEncoder.INSTANCE);
        registry.register(LatencyRecord.class, LatencyRecordEncoder.INSTANCE);
        registry.register(ErrorRecord.class, ErrorRecordEncoder.INSTANCE);
        registry.register(ResourceRecord.class, ResourceRecordEncoder.INSTANCE);
        registry.register(DownloadRecord.class, DownloadRecordEncoder.INSTANCE);
        registry.register(StatusRecord.class, StatusRecordEncoder.INSTANCE);
        registry.register(ValidationRecord.class, ValidationRecordEncoder.INSTANCE);
        registry.register(HashRecord.class, HashRecordEncoder.INSTANCE);
        registry.register(SourceRecord.class, SourceRecordEncoder.INSTANCE);
        registry.register(AccelerationRecord.class, AccelerationRecordEncoder.INSTANCE);
        registry.register(DelegateRecord.class, DelegateRecordEncoder.INSTANCE);
        registry.register(ProcessorRecord.class, ProcessorRecordEncoder.INSTANCE);
        registry.register(ThreadRecord.class, ThreadRecordEncoder.INSTANCE);
        registry.register(MemoryRecord.class, MemoryRecordEncoder.INSTANCE);
        registry.register(StorageRecord.class, StorageRecordEncoder.INSTANCE);
        registry.register(NetworkRecord.class, NetworkRecordEncoder.INSTANCE);
        registry.register(ConfigRecord.class, ConfigRecordEncoder.INSTANCE);
        registry.register(FlagRecord.class, FlagRecordEncoder.INSTANCE);
        registry.register(ExperimentRecord.class, ExperimentRecordEncoder.INSTANCE);
        registry.register(RuntimeRecord.class, RuntimeRecordEncoder.INSTANCE);
        registry.register(InputRecord.class, InputRecordEncoder.INSTANCE);
        registry.register(OutputRecord.class, OutputRecordEncoder.INSTANCE);
        registry.register(TensorRecord.class, TensorRecordEncoder.INSTANCE);
        registry.register(ShapeRecord.class, ShapeRecordEncoder.INSTANCE);
        registry.register(BufferRecord.class, BufferRecordEncoder.INSTANCE);
        registry.register(FrameRecord.class, FrameRecordEncoder.INSTANCE);
        registry.register(RotationRecord.class, RotationRecordEncoder.INSTANCE);
        registry.register(CropRecord.class, CropRecordEncoder.INSTANCE);
        registry.register(ScaleRecord.class, ScaleRecordEncoder.INSTANCE);
        registry.register(FormatRecord.class, FormatRecordEncoder.INSTANCE);
        registry.register(ColorRecord.class, ColorRecordEncoder.INSTANCE);
        registry.register(DetectionRecord.class, DetectionRecordEncoder.INSTANCE);
        registry.register(ResultRecord.class, ResultRecordEncoder.INSTANCE);
        registry.register(LandmarkRecord.class, LandmarkRecordEncoder.INSTANCE);
        registry.register(ContourRecord.class, ContourRecordEncoder.INSTANCE);
        registry.register(ClassificationRecord.class, ClassificationRecordEncoder.INSTANCE);
        registry.register(TrackingRecord.class, TrackingRecordEncoder.INSTANCE);
        registry.register(LabelRecord.class, LabelRecordEncoder.INSTANCE);
        registry.register(TextRecord.class, TextRecordEncoder.INSTANCE);
        registry.register(LanguageRecord.class, LanguageRecordEncoder.INSTANCE);
        registry.register(TranslationRecord.class, TranslationRecordEncoder.INSTANCE);
        registry.register(EntityRecord.class, EntityRecordEncoder.INSTANCE);
        registry.register(InkRecord.class, InkRecordEncoder.INSTANCE);
        registry.register(PoseRecord.class, PoseRecordEncoder.INSTANCE);
        registry.register(SegmentRecord.class, SegmentRecordEncoder.INSTANCE);
        registry.register(RemoteModelRecord.class, RemoteModelRecordEncoder.INSTANCE);
        registry.register(LocalModelRecord.class, LocalModelRecordEncoder.INSTANCE);
        registry.register(LoadRecord.class, LoadRecordEncoder.INSTANCE);
        registry.register(UpdateRecord.class, UpdateRecordEncoder.INSTANCE);
        registry.register(DeleteRecord.class, DeleteRecordEncoder.INSTANCE);
        registry.register(ConditionRecord.class, ConditionRecordEncoder.INSTANCE);
        registry.register(BatteryRecord.class, BatteryRecordEncoder.INSTANCE);
        registry.register(ThermalRecord.class, ThermalRecordEncoder.INSTANCE);
        registry.register(AppRecord.class, AppRecordEncoder.INSTANCE);
        registry.register(LibraryRecord.class, LibraryRecordEncoder.INSTANCE);
        registry.register(VersionRecord.class, VersionRecordEncoder.INSTANCE);
        registry.register(PlatformRecord.class, PlatformRecordEncoder.INSTANCE);
        registry.register(LocaleRecord.class, LocaleRecordEncoder.INSTANCE);
        registry.register(TimingRecord.class, TimingRecordEncoder.INSTANCE);
        registry.register(CounterRecord.class, CounterRecordEncoder.INSTANCE);
        registry.register(AggregateRecord.class, AggregateRecordEncoder.INSTANCE);
        registry.register(HistogramRecord.class, HistogramRecordEncoder.INSTANCE);
        registry.register(BucketRecord.class, BucketRecordEncoder.INSTANCE);
        registry.register(SamplingRecord.class, SamplingRecordEncoder.INSTANCE);
        registry.register(QuotaRecord.class, QuotaRecordEncoder.INSTANCE);
        registry.register(RetryRecord.class, RetryRecordEncoder.INSTANCE);
        registry.register(CacheRecord.class, CacheRecordEncoder.INSTANCE);
        registry.register(CallRecord.class, CallRecordEncoder.INSTANCE);
        registry.register(CallbackRecord.class, CallbackRecordEncoder.INSTANCE);
        registry.register(TaskRecord.class, TaskRecordEncoder.INSTANCE);
        registry.register(QueueRecord.class, QueueRecordEncoder.INSTANCE);
        registry.register(SchedulerRecord.class, SchedulerRecordEncoder.INSTANCE);
        registry.register(PermissionRecord.class, PermissionRecordEncoder.INSTANCE);
        registry.register(ConsentRecord.class, ConsentRecordEncoder.INSTANCE);
        registry.register(RegionRecord.class, RegionRecordEncoder.INSTANCE);
        registry.register(BoundsRecord.class, BoundsRecordEncoder.INSTANCE);
        registry.register(PointRecord.class, PointRecordEncoder.INSTANCE);
        registry.register(ScoreRecord.class, ScoreRecordEncoder.INSTANCE);
        registry.register(ThresholdRecord.class, ThresholdRecordEncoder.INSTANCE);
        registry.register(ModeRecord.class, ModeRecordEncoder.INSTANCE);
        registry.register(DurationRecord.class, DurationRecordEncoder.INSTANCE);
        registry.register(CountRecord.class, CountRecordEncoder.INSTANCE);
        registry.register(RequestRecord.class, RequestRecordEncoder.INSTANCE);
        registry.register(ResponseRecord.class, ResponseRecordEncoder.INSTANCE);
        registry.register(FeatureRecord.class, FeatureRecordEncoder.INSTANCE);
        registry.register(CapabilityRecord.class, CapabilityRecordEncoder.INSTANCE);
        registry.register(EnvironmentRecord.class, EnvironmentRecordEncoder.INSTANCE);
        registry.register(HardwareRecord.class, HardwareRecordEncoder.INSTANCE);
        registry.register(SoftwareRecord.class, SoftwareRecordEncoder.INSTANCE);
        registry.register(SettingRecord.class, SettingRecordEncoder.INSTANCE);
        registry.register(MetadataRecord.class, MetadataRecordEncoder.INSTANCE);
        registry.register(IdentifierRecord.class, IdentifierRecordEncoder.INSTANCE);
        registry.register(TimestampRecord.class, TimestampRecordEncoder.INSTANCE);
        registry.register(OriginRecord.class, OriginRecordEncoder.INSTANCE);
        registry.register(TargetRecord.class, TargetRecordEncoder.INSTANCE);
        registry.register(SummaryRecord.class, SummaryRecordEncoder.INSTANCE);
        registry.register(DetailRecord.class, DetailRecordEncoder.INSTANCE);
        registry.register(ContextRecord.class, ContextRecordEncoder.INSTANCE);
    }

    /**
     * Checks a value returned from a provider method. Null throws NullPointerException; anything
     * else passes silently.
     */
    public static void requireProvidesNonNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    @Override
    public byte[] e(int offset, int length, byte[] bytes) {
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    @Override
    public Object createProvider(components.ComponentContainer container) {
        return new providers.DependencyProvider(container.b(dependencies.ComponentDependency.class));
    }

    @Override
    public Object createFactory() {
        return new construction.DefaultInstance<>();
    }

    public static void requireProvidesNonNullAlt(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Uses the same keyed remember step as rememberTransition. Here the stored object is an
     * AnimatedState built from targetState, a vector created from targetValue by the converter,
     * the converter and the label.
     */
    public static final Transition.AnimatedState rememberAnimatedState(Transition transition, Object targetState, Object targetValue, AnimationSpec transitionSpec, TwoWayConverter typeConverter, String label, Composer composer) {
        lang.Intrinsics.f(transitionSpec, "animationSpec");
        lang.Intrinsics.f(typeConverter, "typeConverter");
        lang.Intrinsics.f(label, "label");
        composer.f(460682138);
        composer.f(-3686930);
        boolean invalid = composer.D(transition);
        Object value = composer.g();
        if (invalid || value == Composer.Empty.a) {
            value = transition.new AnimatedState<>(targetState, vectors.VectorFactory.createVector(typeConverter, targetValue), typeConverter, label);
            composer.x(value);
        }
        composer.A();
        Transition.AnimatedState state = (Transition.AnimatedState) value;
        // When transition.e() is true, g updates both the target state and the value with the
        // spec. Otherwise h updates only the value. The update runs on every call, not only when
        // the state is first created.
        if (transition.e()) {
            state.g(targetState, targetValue, transitionSpec);
        } else {
            state.h(targetValue, transitionSpec);
        }
        SideEffects.register(state, new AnimatedStateEffect(transition, state), composer);
        composer.A();
        return state;
    }

    // Doubles a 16-byte block in GF(2^128): shift left by one bit, reduce with 0x87 on carry-out.
    public static byte[] doubleAesBlock(byte[] block) {
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] ret = new byte[16];
        for (int index = 0; index < 16; index++) {
            // The byte widens to a signed int, so & 254 keeps only the shifted low byte with bit 0
            // cleared.
            byte shifted = (byte) ((block[index] << 1) & 254);
            ret[index] = shifted;
            if (index < 15) {
                // Bit 7 of the next byte becomes bit 0 of this one. >> 7 on a signed byte yields 0
                // or -1, and & 1 turns that into 0 or 1.
                ret[index] = (byte) ((((byte) ((block[index + 1] >> 7) & 1)) | shifted) & 255);
            }
        }
        // block[0] >> 7 is -1 when the top bit of the block is set, so 135 & -1 = 135 is XORed in;
        // otherwise 135 & 0 leaves the byte alone. For example, 0x80 followed by fifteen zero
        // bytes doubles to fifteen zeros and 0x87.
        ret[15] = (byte) ((ret[15] ^ (135 & (block[0] >> 7))) & 255);
        return ret;
    }

    /**
     * Wraps each element's string form in quote and puts separator between elements. An empty
     * iterable gives the empty string. With separator ", " and quote "'", the elements a and b
     * give 'a', 'b'. A null element is appended as the text null.
     */
    public static String joinQuoted(String separator, String quote, Iterable values) {
        Iterator iter = values.iterator();
        if (!iter.hasNext()) {
            return "";
        }
        StringBuilder joined = new StringBuilder();
        while (true) {
            joined.append(quote);
            joined.append(iter.next());
            joined.append(quote);
            if (!iter.hasNext()) {
                break;
            }
            joined.append(separator);
        }
        return joined.toString();
    }

    /**
     * The message is formatted only when the check fails. Both null and zero-length values throw
     * IllegalArgumentException.
     */
    public static void checkNotEmpty(CharSequence checkedValue, String message, Object... args) {
        if (checkedValue == null || checkedValue.length() == 0) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    /**
     * Throws IllegalArgumentException on null, not NullPointerException, and formats the message
     * only on failure.
     */
    public static void checkNotNull(Object checkedValue, String message, Object... args) {
        if (checkedValue == null) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    // Reads the bits as an unsigned 64-bit value.
    public static final double toUnitDouble(long j) {
        // The top 53 bits fit a double exactly, and the low 11 bits are added back after scaling
        // by 2048. For example, j = -1 gives (2^53 - 1) * 2048 + 2047 = 2^64 - 1, which rounds to
        // 2^64.
        long high = j >>> 11;
        long low = j & 2047;
        return (((double) high) * 2048) + low;
    }

    public static String unescapeJson(String escaped) {
        if (escaped == null) {
            return null;
        }
        boolean lastIsEscape = false;
        int length = escaped.length();
        StringWriter writer = new StringWriter(length);
        StringBuffer unicodeBuffer = new StringBuffer(4);
        boolean inUnicode = false;
        int i = 0;
        while (i < length) {
            char c = escaped.charAt(i);
            if (inUnicode) {
                unicodeBuffer.append(c);
                if (unicodeBuffer.length() == 4) {
                    try {
                        writer.write((char) Integer.parseInt(unicodeBuffer.toString(), 16));
                        unicodeBuffer.setLength(0);
                        lastIsEscape = false;
                        inUnicode = false;
                    } catch (NumberFormatException ex) {
                        throw new jsonpath.JsonPathException("Unable to parse unicode value: " + ((Object) unicodeBuffer), ex);
                    }
                }
            } else if (lastIsEscape) {
                lastIsEscape = false;
                if (c == '\"') {
                    writer.write(34);
                } else if (c == '\\') {
                    writer.write(92);
                } else if (c == 'b') {
                    writer.write(8);
                } else if (c == 'f') {
                    writer.write(12);
                } else if (c == 'n') {
                    writer.write(10);
                } else if (c == 'r') {
                    writer.write(13);
                } else if (c == 't') {
                    writer.write(9);
                } else if (c == '\'') {
                    writer.write(39);
                } else if (c != 'u') {
                    writer.write(c);
                } else {
                    inUnicode = true;
                }
            } else {
                if (c == '\\') {
                    lastIsEscape = true;
                } else {
                    writer.write(c);
                }
            }
            i++;
        }
        // A backslash with nothing after it is kept in the output.
        if (lastIsEscape) {
            writer.write(92);
        }
        return writer.toString();
    }

    /**
     * Concatenates the sequences. When only one of them is non-empty, that one's toString is
     * returned without copying into a builder. A null element throws at length().
     */
    public static String joinCharSequences(CharSequence... sequences) {
        CharSequence charSequence;
        if (sequences.length == 0) {
            return "";
        }
        if (sequences.length == 1) {
            charSequence = sequences[0];
        } else {
            // -1: no non-empty sequence yet, -2: more than one non-empty sequence
            int singleIndex = -1;
            int totalLength = 0;
            for (int index = 0; index < sequences.length; index++) {
                int length = sequences[index].length();
                totalLength += length;
                if (singleIndex != -2 && length > 0) {
                    if (singleIndex != -1) {
                        singleIndex = -2;
                    } else {
                        singleIndex = index;
                    }
                }
            }
            if (totalLength == 0) {
                return "";
            }
            // singleIndex 0 is not above 0, so a lone non-empty first element goes through the
            // StringBuilder; the text returned is the same either way.
            if (singleIndex > 0) {
                charSequence = sequences[singleIndex];
            } else {
                StringBuilder result = new StringBuilder(totalLength);
                for (CharSequence sequence : sequences) {
                    result.append(sequence);
                }
                return result.toString();
            }
        }
        return charSequence.toString();
    }

    public static final boolean isMainThread() {
        // myLooper is null on a thread without a Looper, so such threads report false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public SharedUtils() {
    }
}
