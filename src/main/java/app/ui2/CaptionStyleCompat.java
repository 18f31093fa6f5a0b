package app.ui2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

import android.os.Build;

/** Compat representation of {@link CaptioningManager.CaptionStyle}. */
public final class CaptionStyleCompat {
  /** The default caption style. */
  public static final CaptionStyleCompat DEFAULT =
      new CaptionStyleCompat(
          Color.WHITE,
          Color.BLACK,
          Color.TRANSPARENT,
          0,
          Color.WHITE,
          /* typeface= */ null);

  /** The preferred text color. */
  public final int foregroundColor;

  /** The preferred text background color. */
  public final int backgroundColor;

  /** The preferred window color. */
  public final int windowColor;

  /** The preferred edge type. */
  public final int edgeType;

  /** The preferred edge color. */
  public final int edgeColor;

  /** The preferred typeface. */
  public final Typeface typeface;

  /**
   * Stores every value as given; colors are packed ARGB ints, and typeface may be null, as DEFAULT
   * shows.
   */
  public CaptionStyleCompat(
      int foregroundColor,
      int backgroundColor,
      int windowColor,
      int edgeType,
      int edgeColor,
      Typeface typeface) {
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
    this.windowColor = windowColor;
    this.edgeType = edgeType;
    this.edgeColor = edgeColor;
    this.typeface = typeface;
  }

  /** Creates a CaptionStyleCompat equivalent to a provided {@link CaptioningManager.CaptionStyle}. */
  public static CaptionStyleCompat fromCaptionStyle(CaptioningManager.CaptionStyle captionStyle) {
    // When the SDK level is at least 21, fields the user style left unset fall back to DEFAULT instead of
    // being copied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      return fromCaptionStyleApi21(captionStyle);
    }
    // Below 21, window color is always transparent and the other fields are copied without
    // checking whether they were set.
    return new CaptionStyleCompat(
        captionStyle.foregroundColor,
        captionStyle.backgroundColor,
        /* windowColor= */ Color.TRANSPARENT,
        captionStyle.edgeType,
        captionStyle.edgeColor,
        captionStyle.getTypeface());
  }

  /**
   * Each has*() check substitutes DEFAULT's value for an unset field, so a partial style still
   * gives full colors. The typeface is taken as returned.
   */
  private static CaptionStyleCompat fromCaptionStyleApi21(
      CaptioningManager.CaptionStyle captionStyle) {
    return new CaptionStyleCompat(
        captionStyle.hasForegroundColor()
            ? captionStyle.foregroundColor
            : DEFAULT.foregroundColor,
        captionStyle.hasBackgroundColor()
            ? captionStyle.backgroundColor
            : DEFAULT.backgroundColor,
        captionStyle.hasWindowColor() ? captionStyle.windowColor : DEFAULT.windowColor,
        captionStyle.hasEdgeType() ? captionStyle.edgeType : DEFAULT.edgeType,
        captionStyle.hasEdgeColor() ? captionStyle.edgeColor : DEFAULT.edgeColor,
        captionStyle.getTypeface());
  }
}
