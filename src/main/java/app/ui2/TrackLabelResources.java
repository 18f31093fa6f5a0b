/*
 * Holds public static int string identifiers that TrackNameFormatter passes to
 * Resources.getString.
 */
package app.ui2;

public final class TrackLabelResources {
  public static int channelsSurround = 2132017328;
  public static int channelsSurround51 = 2132017329;
  public static int channelsSurround71 = 2132017330;
  public static int unknownTrack = 2132017331;
  public static int unknownTrackWithLanguage = 2132017332;
  public static int string7f140081 = 2132017281;
  public static int string7f140082 = 2132017282;
  public static int string7f140085 = 2132017285;
  public static int string7f140086 = 2132017286;
  public static int string7f140087 = 2132017287;
  public static int string7f14008b = 2132017291;
  public static int string7f14008c = 2132017292;
  public static int string7f14008d = 2132017293;
  public static int string7f14008f = 2132017295;
  public static int string7f140090 = 2132017296;
  public static int string7f140091 = 2132017297;
  public static int string7f140095 = 2132017301;
  public static int labelM = 2132017302;
  public static int labelN = 2132017303;
  /**
   * joinNonEmpty formats this with two arguments: the text joined so far and the next part.
   */
  public static int itemListFormat = 2132017316;
  /**
   * This gets one float argument, the format's i field divided by 1,000,000.
   */
  public static int bitrateFormat = 2132017317;
  public static int channelsMono = 2132017318;
  /**
   * This gets the t and u fields as its two int arguments.
   */
  public static int resolutionFormat = 2132017319;
  /**
   * getFlagsName picks each flag label by the f bit matching its name and appends them in the
   * order 2, 4, 8, then 0x440.
   */
  public static int flag2Label = 2132017320;
  public static int flag440Label = 2132017321;
  public static int flag8Label = 2132017322;
  public static int flag4Label = 2132017323;
  public static int string7f1400ac = 2132017324;
  public static int string7f1400ad = 2132017325;
  public static int string7f1400ae = 2132017326;
  public static int channelsStereo = 2132017327;
}
