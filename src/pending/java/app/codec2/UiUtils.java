/*
 * Gathers static UI helpers for Compose modifiers and corner geometry, view placement,
 * RecyclerView setup, buffer encoding, localized labels, date formats, drawable loading and
 * tinting, density conversion and screen checks. Instances also serve as a ValueSupplier and an
 * InstanceFactory, and two distinct ones are created at class load. The lazily built
 * ProviderFactory is shared state, created inside getCachedProvider under the class lock.
 */
package app.codec2;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.compose.ui.platform.q1_2$a;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.SpringConfig;
import app.animation.SpringDefaults;
import app.checks.NullChecks;
import app.compat.ContextHelper;
import app.drawable.DrawableHelper;
import app.external.ExternalService;
import app.feedback.FeedbackStrings;
import app.flatbuf.BufferBuilder;
import app.foundation.BackgroundModifier;
import app.geometry.Point;
import app.geometry.Radius;
import app.geometry.RoundedRect;
import app.graphics.DrawState;
import app.graphics.Shape;
import app.graphics.SolidColor;
import app.layout.LayoutNode;
import app.ui.adapters.ItemListAdapter;
import app.provided.ProvidedService;
import app.registry.ComponentLookup;
import app.registry.InstanceFactory;
import app.runtime.ComposeContext;
import app.style.ButtonStyler;
import app.timer.Closeables;
import app.timer.FlagList;
import app.timer.OffsetUtils;
import app.timer.ValueSupplier;
import app.tuple.ValuePair;
import app.ui.UiModifier;
import app.ui.UiStrings;
import app.vector.VectorImage;
import app.viewinterop.HostView;

import com.google.android.gms.internal.measurement.da_2;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class UiUtils implements ValueSupplier, InstanceFactory {

  /**
   * Created on the first getCachedProvider call and reused by later ones.
   */
  public static ProviderFactory cachedProviderFactory;

  public static UiUtils cachedInstance;

  public static final UiUtils INSTANCE;

  public static final UiUtils SHARED;

  static {
    // INSTANCE and SHARED are separate objects, so reference comparisons between them are false.
    UiUtils instance = new UiUtils();
    INSTANCE = instance;
    SHARED = new UiUtils();
  }

  public UiUtils() {
  }

  public UiUtils(int variant) {
  }

  public static SpringConfig createSpringSpec(float visibilityThreshold) {
    return new SpringConfig<>(visibilityThreshold, SpringDefaults.DEFAULT, 0.01F);
  }

  public static final RoundedRect createCornerRadii(float topStart, float topEnd, float bottomStart,
      float bottomEnd, long borderWidth) {
    // The same border value, derived from borderWidth's Radius x and y, fills all four trailing
    // RoundedRect slots, while the four floats keep their order topStart, topEnd, bottomStart,
    // bottomEnd.
    float horizontal = Radius.x(
        borderWidth);
    float vertical = Radius.y(borderWidth);
    long border = androidx.compose.ui.platform.j1_2.b(horizontal, vertical);
    return new RoundedRect(
        topStart,
        topEnd,
        bottomStart,
        bottomEnd,
        border,
        border,
        border,
        border
    );
  }

  public static final void layoutViewAt(HostView view, LayoutNode position) {
    long offset = OffsetUtils.toOffset(position.placement);
    int x = ButtonStyler.roundToInt(Point.x(offset));
    int y = ButtonStyler.roundToInt(Point.y(offset));
    // The view must be measured first, because its measured size sets the right and bottom edges;
    // an offset of (10, 20) with a 100 by 50 measurement gives layout(10, 20, 110, 70).
    view.layout(x, y, view.getMeasuredWidth() + x, view.getMeasuredHeight() + y);
  }

  public static final UiModifier backgroundWithShape(UiModifier $this$background, long color, Shape shape) {
    // The receiver and shape are null-checked first; the color becomes a SolidColor brush and the
    // new BackgroundModifier is appended to the receiver's chain with then.
    NullChecks.checkParameter($this$background, "$this$background");
    NullChecks.checkParameter(shape, "shape");
    SolidColor brush = new SolidColor(color);
    q1_2$a inspectorInfo = androidx.compose.ui.platform.q1_2.a_5;
    return $this$background.then(new BackgroundModifier(brush, shape));
  }

  public static final void setupRecyclerView(RecyclerView view, List items,
      int layoutId) {
    NullChecks.checkParameter(view, "view");
    NullChecks.checkParameter(items, "items");
    // Replaces any layout manager and adapter already on the view with a vertical
    // LinearLayoutManager and an ItemListAdapter over items using layoutId.
    Context context = view.getContext();
    view.setLayoutManager(new LinearLayoutManager(context));
    view.setAdapter(new ItemListAdapter(items, layoutId, null, 12));
  }

  public static int encodeTwoLongs(BufferBuilder builder, long intValue, long longValue) {
    // Written back to front because space counts down: the long takes the top 8 bytes, four zero
    // bytes sit below it, and the int goes lowest, giving a 16-byte block of int, padding, long.
    builder.prep(8, 16);
    builder.buffer.putLong(builder.space -= 8, longValue);

    // four bytes of zero padding between the two values
    for (int padding = 0; padding < 4; padding++) {
      builder.buffer.put(--builder.space, (byte) 0);
    }

    // Only the low 32 bits survive the cast; an intValue of 4294967298 is stored as 2.
    builder.buffer.putInt(builder.space -= 4, (int) intValue);
    return builder.offset();
  }

  public static final String getNavigationLabel(int navType, ComposeContext $composer) {
    // startGroup and endGroup must stay paired, so every branch falls through to the single
    // endGroup instead of returning early.
    $composer.startGroup(-726638443);
    $composer.read(androidx.compose.ui.platform.i0_2.a_5);
    Context context = (Context) $composer.read(androidx.compose.ui.platform.i0_2.b_4);
    Resources resources = context.getResources();
    String label;
    // navType 0 to 6 select the menu, close drawer, close sheet, default error, dropdown, range
    // start and range end strings in that order; e.g. 5 gives range_start, and any other value,
    // negatives included, gives an empty string.
    if (navType == 0) {
      label = resources.getString(UiStrings.navigation_menu);
      NullChecks.checkExpression(label, "resources.getString(R.string.navigation_menu)");
    } else if (navType == 1) {
      label = resources.getString(UiStrings.close_drawer);
      NullChecks.checkExpression(label, "resources.getString(R.string.close_drawer)");
    } else if (navType == 2) {
      label = resources.getString(UiStrings.close_sheet);
      NullChecks.checkExpression(label, "resources.getString(R.string.close_sheet)");
    } else if (navType == 3) {
      label = resources.getString(UiStrings.default_error_message);
      NullChecks.checkExpression(label, "resources.getString(R.st\u2026ng.default_error_message)");
    } else if (navType == 4) {
      label = resources.getString(UiStrings.dropdown_menu);
      NullChecks.checkExpression(label, "resources.getString(R.string.dropdown_menu)");
    } else if (navType == 5) {
      label = resources.getString(UiStrings.range_start);
      NullChecks.checkExpression(label, "resources.getString(R.string.range_start)");
    } else if (navType == 6) {
      label = resources.getString(UiStrings.range_end);
      NullChecks.checkExpression(label, "resources.getString(R.string.range_end)");
    } else {
      label = "";
    }

    $composer.endGroup();
    return label;
  }

  public static SimpleDateFormat createDateFormat(int dateStyle, int timeStyle) {
    // Style numbers 0 to 3 line up with java.text.DateFormat's FULL, LONG, MEDIUM and SHORT; e.g.
    // (2, 3) builds "MMM d, yyyy h:mm a".
    final StringBuilder builder = new StringBuilder();
    String datePattern;
    // The date style is checked first, so when both styles are out of range the exception reports
    // dateStyle.
    switch (dateStyle) {
      case 0:
        datePattern = "EEEE, MMMM d, yyyy";
        break;
      case 1:
        datePattern = "MMMM d, yyyy";
        break;
      case 2:
        datePattern = "MMM d, yyyy";
        break;
      case 3:
        datePattern = "M/d/yy";
        break;
      default:
        throw new IllegalArgumentException(androidx.activity.o_2.b("Unknown DateFormat style: ", dateStyle));
    }
    builder.append(datePattern).append(" ");
    String timePattern;
    switch (timeStyle) {
      case 0:
      case 1:
        timePattern = "h:mm:ss a z";
        break;
      case 2:
        timePattern = "h:mm:ss a";
        break;
      case 3:
        timePattern = "h:mm a";
        break;
      default:
        throw new IllegalArgumentException(androidx.activity.o_2.b("Unknown DateFormat style: ", timeStyle));
    }
    final String pattern = builder.append(timePattern)
        .toString();
    // Locale.US keeps month and day names and the AM/PM marker in English whatever the device
    // locale.
    return new SimpleDateFormat(pattern, Locale.US);
  }

  public static final Drawable getTintedDrawable(Context context, int drawableResId,
      int colorId, boolean allowPreV21Bug) {
    NullChecks.checkParameter(context, "<this>");
    Drawable drawable;
    if (Build.VERSION.SDK_INT <= 23 && allowPreV21Bug) {
      drawable = VectorImage.create(
          context.getResources(), drawableResId, context.getTheme());
    } else {
      Object lock = ContextHelper.lock;
      drawable = ContextHelper.DrawableLoader.getDrawable(context, drawableResId);
    }

    // colorId is passed directly to setTint as the tint value, and a null drawable from either
    // loader is returned untinted.
    if (drawable != null) {
      DrawableHelper.Tinting.setTint(
          drawable, colorId);
    }

    return drawable;
  }

  public static final VectorImage getStateTintedDrawable(Context context, int drawableResId,
      ValuePair... stateColors) {
    // Each pair's first value becomes a one-entry state set and its second the color, both read as
    // Number, so other types fail with ClassCastException; pairs (A, red), (B, blue) give states
    // {{A}, {B}} and colors {red, blue}.
    int[] colorSet = new int[stateColors.length];
    int[][] stateSet = new int[stateColors.length][];

    for (int slot = 0; slot < stateColors.length; slot++) {
      stateSet[slot] = new int[0];
    }

    int index = 0;
    int count = stateColors.length;

    for (int position = 0; position < count; position++) {
      ValuePair stateColor = stateColors[position];
      int next = index + 1;
      stateSet[index] =
          new int[]{((Number) stateColor.first).intValue()};
      colorSet[index] = ((Number) stateColor.second).intValue();
      index = next;
    }

    // ColorStateList uses the first state set that matches, so earlier pairs win when several
    // apply; no pairs gives an empty list.
    ColorStateList sparseArray = new ColorStateList(stateSet, colorSet);
    VectorImage drawable = VectorImage.create(
        context.getResources(), drawableResId, context.getTheme());
    if (drawable != null) {
      DrawableHelper.Tinting.setTintList(
          drawable, sparseArray);
    }

    return drawable;
  }

  @Override
  public Object get() {
    List flags = FlagList.entries;
    return da_2.b
        .zza().b();
  }

  public static final DrawState createDefaultState() {
    return new DrawState(0);
  }

  public static int clamp(int value, int minValue, int maxValue) {
    int result;
    // minValue is tested first, so with minValue above maxValue the result depends on which test
    // fires: clamp(5, 10, 3) is 10 while clamp(12, 10, 3) is 3.
    if (value < minValue) {
      result = minValue;
    } else {
      result = value;
      if (value > maxValue) {
        result = maxValue;
      }
    }

    return result;
  }

  public static final Drawable loadAssetDrawable(Context context, String name) {
    try {
      NullChecks.checkParameter(context, "<this>");
      NullChecks.checkParameter(name, "name");
      // A missing asset makes open throw IOException before the inner try, and the outer catch
      // passes it on unchanged without a throws clause.
      InputStream inputStream = context.getAssets().open(name);
      Throwable failure = null;

      Drawable set;
      try {
        // The stream is closed in finally whether decoding succeeds or fails, with any decoding
        // failure handed to closeFinally.
        set = Drawable.createFromStream(inputStream, null);
      } catch (Throwable e) {
        failure = e;
        throw e;
      } finally {
        Closeables.closeFinally(inputStream, failure);
      }
      return set;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static final int dpToPx(Context context, int dp) {
    float dpValue = (float) dp;
    int ppiNew = context.getResources()
        .getDisplayMetrics().densityDpi;
    // 160 dpi is Android's baseline density, so px = dp * densityDpi / 160, rounded; 24 dp at 480
    // dpi gives 72 px.
    return ButtonStyler.roundToInt(dpValue * (float) ppiNew / (float) 160);
  }

  public static final Intent createPlayStoreIntent(Context context) {
    String packageName = context.getApplicationContext().getPackageName();
    String prefix = context.getApplicationContext().getString(FeedbackStrings.ub_playStore_prefix);
    NullChecks.checkExpression(prefix, "applicationContext.getSt\u2026ring.ub_playStore_prefix)");
    // The resource string is used as a format pattern with the package name as its only argument,
    // so it needs a single placeholder; a pattern wanting a second argument throws
    // MissingFormatArgumentException.
    String url = String.format(prefix, Arrays.copyOf(new Object[]{packageName}, 1));
    NullChecks.checkExpression(url, "format(format, *args)");
    Uri uri = Uri.parse(url);
    return new Intent("android.intent.action.VIEW", uri);
  }

  public static final boolean isDarkTheme(Context context) {
    // 48 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES, so only an explicit
    // night mode counts; undefined or day mode returns false.
    return
        (context.getResources().getConfiguration().uiMode & 48) == 32;
  }

  public static final boolean isTablet(Context context) {
    double width;

    double height;
    double x;
    double y;
    //The metrics will contain xdpi, ydpi & densityDpi which are measured in dots per inch.
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();

    //So if we divide screen resolution by dpi we will get screen size in inches.
    width = (double) metrics.widthPixels / metrics.xdpi;
    height = (double) metrics.heightPixels / metrics.ydpi;

    //Then by applying Pythagorean theorem we will get screen size in diagonal inches.
    x = Math.pow(width, 2);
    y = Math.pow(height, 2);

    // Seven diagonal inches is the cutoff; 1200 by 1920 pixels at 320 dpi on both axes gives 3.75
    // by 6.0 inches, a diagonal of about 7.08, so it counts as a tablet.
    return Math.sqrt(x + y) >= 7.0;
  }

  public static final boolean hasUniformCorners(RoundedRect rect) {
    NullChecks.checkParameter(rect, "<this>");
    long first = rect.firstCorner;
    boolean uniform;
    // Every radius is compared with the first corner's x radius, and the first mismatch ends the
    // check with false; exact float comparison means a NaN radius never matches.
    if (Radius.x(first) == Radius.y(first)) {
      long second = rect.secondCorner;
      if (Radius.x(first) == Radius.x(second) && Radius.x(first) == Radius.y(second)) {
        long third = rect.thirdCorner;
        if (Radius.x(first) == Radius.x(third) && Radius.x(first) == Radius.y(third)) {
          long fourth = rect.fourthCorner;
          if (Radius.x(first) == Radius.x(fourth) && Radius.x(first) == Radius.y(fourth)) {
            uniform = true;
          } else {
            uniform = false;
          }
        } else {
          uniform = false;
        }
      } else {
        uniform = false;
      }
    } else {
      uniform = false;
    }
    return uniform;
  }

  public static int mapIndexToValue(final int index) {
    final int[] values = {
        1, 2, 3, 4, 5, 6
    };
    // Returns index + 1 for indexes 0 to 5, e.g. 3 gives 4, and falls back to 1 for anything else,
    // such as -1 or 6.
    for (int position = 0; position < 6; position++) {
      int value = values[position];
      int zeroBased = value - 1;
      if (value == 0) {
        throw null;
      }
      if (zeroBased == index) {
        return value;
      }
    }
    return 1;
  }

  public static synchronized EventKey getCachedProvider(LoggingConfig diskMonitor) {
    // The class-wide lock makes concurrent first calls create only one factory; the value from get
    // is cast to EventKey.
    if (cachedProviderFactory == null) {
      cachedProviderFactory = new ProviderFactory();
    }
    return (EventKey) cachedProviderFactory.get(diskMonitor);
  }

  public static int shiftUp(int value) {
    // Values 0 to 13 map to one more than themselves; 14, negatives and anything larger return 0,
    // so shiftUp(13) is 14 but shiftUp(14) is 0.
    switch (value) {
      case 0:
        return 1;
      case 1:
        return 2;
      case 2:
        return 3;
      case 3:
        return 4;
      case 4:
        return 5;
      case 5:
        return 6;
      case 6:
        return 7;
      case 7:
        return 8;
      case 8:
        return 9;
      case 9:
        return 10;
      case 10:
        return 11;
      case 11:
        return 12;
      case 12:
        return 13;
      case 13:
        return 14;
      default:
        return 0;
    }
  }

  @Override
  public Object create(ComponentLookup container) {
    // Each call resolves ExternalService from the given lookup and wraps it in a new
    // ProvidedService.Wrapper.
    return new ProvidedService.Wrapper(container.resolve(ExternalService.class));
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased and never checked, so the original throwable leaves unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
