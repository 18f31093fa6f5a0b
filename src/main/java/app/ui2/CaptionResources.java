/*
 * Declares two non-final static int fields, captionLabelA and captionLabelB.
 */
package app.ui2;

public final class CaptionResources {
  public static int captionLabelA = 2131427337;
  public static int captionLabelB = 2131427338;
}
