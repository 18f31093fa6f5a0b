/*
 * Holds int index fields and int[] arrays as plain non-final statics, so their values are read at
 * run time rather than inlined as constants. Each index field is named after one array, and its
 * value is a position in that array. The same value can sit at different positions in different
 * arrays, so an index is only meaningful for the array its name gives. The entries within each
 * array are in ascending numeric order.
 */
package app.ui2;

// Styleable attribute arrays and the attribute indices into them.
public final class StyleableAttrs {
  /**
   * These are positions into attrsGroupY, which has 42 entries (0 to 41). Only some positions have
   * a field: 0, 1, 3 to 5, 13, 14, 21 to 25, 39 and 40 have none.
   */
  public static int attrsGroupYIndex6 = 6;
  public static int attrsGroupYIndex7 = 7;
  public static int attrsGroupYIndex8 = 8;
  public static int attrsGroupYIndex9 = 9;
  public static int attrsGroupYIndex10 = 10;
  public static int attrsGroupYIndex11 = 11;
  public static int attrsGroupYIndex12 = 12;
  public static int attrsGroupYIndex15 = 15;
  public static int attrsGroupYIndex16 = 16;
  public static int attrsGroupYIndex17 = 17;
  public static int attrsGroupYIndex18 = 18;
  public static int attrsGroupYIndex19 = 19;
  public static int attrsGroupYIndex20 = 20;
  public static int attrsGroupYIndex26 = 26;
  public static int attrsGroupYIndex27 = 27;
  public static int attrsGroupYIndex28 = 28;
  public static int attrsGroupYIndex29 = 29;
  public static int attrsGroupYIndex30 = 30;
  public static int attrsGroupYIndex31 = 31;
  public static int attrsGroupYIndex32 = 32;
  public static int attrsGroupYIndex33 = 33;
  public static int attrsGroupYIndex34 = 34;
  public static int attrsGroupYIndex35 = 35;
  public static int attrsGroupYIndex36 = 36;
  public static int attrsGroupYIndex37 = 37;
  public static int attrsGroupYIndex38 = 38;
  public static int attrsGroupYIndex41 = 41;
  /**
   * This has no initializer, so Java sets it to 0, the only valid index into the one-entry
   * captionStyleAttrs.
   */
  public static int captionStyleAttrsIndex0;
  /**
   * These are positions into attrsGroupB0, which has 52 entries, so the highest index given here,
   * 50, is in range.
   */
  public static int attrsGroupB0Index3 = 3;
  public static int attrsGroupB0Index4 = 4;
  public static int attrsGroupB0Index9 = 9;
  /**
   * This also defaults to 0. Together with attrsGroupEIndex1 to attrsGroupEIndex13, it covers
   * every one of attrsGroupE's 14 positions.
   */
  public static int attrsGroupEIndex0;
  public static int attrsGroupB0Index13 = 13;
  public static int attrsGroupEIndex1 = 1;
  public static int attrsGroupB0Index14 = 14;
  public static int attrsGroupEIndex2 = 2;
  public static int attrsGroupB0Index15 = 15;
  public static int attrsGroupEIndex3 = 3;
  public static int attrsGroupB0Index16 = 16;
  public static int attrsGroupEIndex4 = 4;
  public static int attrsGroupB0Index22 = 22;
  public static int attrsGroupEIndex5 = 5;
  /**
   * Position 28 of attrsGroupB0 holds the same value as the single entry of captionStyleAttrs.
   */
  public static int attrsGroupB0Index28 = 28;
  public static int attrsGroupEIndex6 = 6;
  public static int attrsGroupB0Index35 = 35;
  public static int attrsGroupEIndex7 = 7;
  public static int attrsGroupB0Index38 = 38;
  public static int attrsGroupEIndex8 = 8;
  public static int attrsGroupB0Index42 = 42;
  public static int attrsGroupEIndex9 = 9;
  public static int attrsGroupB0Index45 = 45;
  public static int attrsGroupEIndex10 = 10;
  public static int attrsGroupB0Index49 = 49;
  public static int attrsGroupEIndex11 = 11;
  public static int attrsGroupB0Index50 = 50;
  public static int attrsGroupEIndex12 = 12;
  public static int attrsGroupEIndex13 = 13;
  /**
   * This still indexes attrsGroupY even though it is declared last. The value at position 2 there
   * differs from the one at position 2 in attrsGroupE.
   */
  public static int attrsGroupYIndex2 = 2;

  // Attribute arrays (int[])
  public static int[] captionStyleAttrs = {2130969668};
  public static int[] attrsGroupC = {2130969648, 2130969733};
  /**
   * Smaller values come before the larger ones, which keeps the ascending order; attrsGroupD and
   * attrsGroupW both begin with the same value.
   */
  public static int[] attrsGroupD = {16843173, 16843551, 16844359, 2130968637, 2130969300};
  /**
   * This has 14 entries. Its value at position 5 is also at position 13 of attrsGroupY and
   * position 20 of attrsGroupB0.
   */
  public static int[] attrsGroupE = {2130968628, 2130968629, 2130968697, 2130968698, 2130968737,
      2130969620, 2130969621, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130970004,
      2130970037};
  public static int[] attrsGroupT = {2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
      2130969159, 2130969160, 2130969161};
  public static int[] attrsGroupU = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969152,
      2130969162, 2130969163, 2130969164, 2130970028};
  public static int[] attrsGroupV = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
      16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
  public static int[] attrsGroupW = {16843173, 16844052};
  public static int[] attrsGroupX = {2130968628, 2130968629, 2130968697, 2130968698, 2130968737,
      2130968944, 2130969620, 2130969621, 2130969667, 2130969683, 2130969684, 2130969685, 2130969686,
      2130969687, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969751, 2130969972,
      2130970004, 2130970037};
  public static int[] attrsGroupY = {2130968628, 2130968629, 2130968647, 2130968697, 2130968698,
      2130968737, 2130968944, 2130969114, 2130969169, 2130969170, 2130969574, 2130969607, 2130969619,
      2130969620, 2130969621, 2130969638, 2130969664, 2130969665, 2130969666, 2130969667, 2130969671,
      2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969745, 2130969746, 2130969747,
      2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969754, 2130969755, 2130969836,
      2130969837, 2130969972, 2130970004, 2130970037, 2130970056};
  public static int[] attrsGroupB0 = {2130968628, 2130968629, 2130968647, 2130968654, 2130968666,
      2130968697, 2130968698, 2130968737, 2130968944, 2130968992, 2130969114, 2130969169, 2130969170,
      2130969200, 2130969201, 2130969229, 2130969274, 2130969574, 2130969607, 2130969619, 2130969620,
      2130969621, 2130969622, 2130969638, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668,
      2130969671, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969744, 2130969749,
      2130969750, 2130969751, 2130969752, 2130969754, 2130969755, 2130969756, 2130969836, 2130969837,
      2130969842, 2130969972, 2130970004, 2130970037, 2130970044, 2130970045, 2130970056};
  public static int[] attrsGroupR0 = {16842948, 16842987, 16842993, 2130969109, 2130969110,
      2130969111, 2130969112, 2130969113, 2130969315, 2130969670, 2130969771, 2130969799};
}
