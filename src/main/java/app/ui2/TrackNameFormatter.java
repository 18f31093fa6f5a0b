/*
 * Builds a readable track label from Android string resources. getTrackName classifies the format
 * with getTrackType and then joins parts by type: flags, the t by u resolution and bitrate for 2;
 * language, channel label and bitrate for 1; language alone for any other result. joinNonEmpty
 * drops empty parts and nests itemListFormat pairwise, so the parts a, "", c give
 * itemListFormat(a, c). If every part is empty, an unknown-track string is used instead.
 */
package app.ui2;

import android.content.res.Resources;
import android.text.TextUtils;

import c5.a_2;
import c5.s0_2;

import java.util.Locale;

import z4.b0_2;
import z4.s_2;

public class TrackNameFormatter implements TrackNameProvider {
  private final Resources resources;

  public TrackNameFormatter(Resources resources) {
    this.resources = a_2.e(resources);
  }

  @Override
  public String getTrackName(s_2 format) {
    String trackName;
    int trackType = getTrackType(format);
    if (trackType == 2) {
      trackName =
          joinNonEmpty(getFlagsName(format), getResolutionName(format), getBitrateName(format));
    } else if (trackType == 1) {
      trackName =
          joinNonEmpty(
              getLanguageName(format),
              getRoleName(format),
              getBitrateName(format));
    } else {
      trackName = getLanguageName(format);
    }

    // Example: a type 1 format with d "und" and no flags, label, channels or bitrate builds "", so
    // the result is unknownTrackWithLanguage formatted with "und".
    return trackName.length() != 0
        ? trackName
        : format.d != null && !format.d.trim().isEmpty()
        ? resources.getString(TrackLabelResources.unknownTrackWithLanguage, format.d)
        : resources.getString(TrackLabelResources.unknownTrack);
  }

  // Returns 2 for tracks with a picture size, 1 for tracks with channels or a sample rate, -1 if unknown.
  private static int getTrackType(s_2 format) {
    // Any value other than -1 from this first lookup is returned unchanged, so getTrackName can
    // see types besides 1 and 2 and then labels them by language only.
    int trackType = b0_2.k(format.n);
    if (trackType != -1) {
      return trackType;
    }
    if (b0_2.n(format.j) != null) {
      return 2;
    }
    if (b0_2.c(format.j) != null) {
      return 1;
    }
    // This check runs before B and C, so a format with both t and B set is classed as 2.
    if (format.t != -1 || format.u != -1) {
      return 2;
    }

    return format.B != -1 || format.C != -1
        ? 1
        : -1;
  }

  /**
   * Items must be non-null, because length() throws NullPointerException on null.
   */
  private String joinNonEmpty(String... items) {
    String joined = "";

    for (String item : items) {
      if (item.length() > 0) {
        if (TextUtils.isEmpty(joined)) {
          joined = item;
        } else {
          joined = resources.getString(TrackLabelResources.itemListFormat, joined, item);
        }
      }
    }

    return joined;
  }

  private String getLanguageName(s_2 format) {
    // The b label is used only when both the locale name and the flags are empty, so a track with
    // a known language never shows its label.
    String languageName = joinNonEmpty(getLocaleName(format), getFlagsName(format));
    return TextUtils.isEmpty(languageName) ? getLabelName(format) : languageName;
  }

  private String getLocaleName(s_2 format) {
    String language = format.d;
    if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
      // Locale.forLanguageTag parses full tags such as "pt-BR", while the constructor keeps the
      // whole string as the language.
      Locale languageLocale =
          s0_2.a >= 21 ?
              Locale.forLanguageTag(language) :
              new Locale(language);
      Locale displayLocale = s0_2.V();
      String languageName = languageLocale.getDisplayName(displayLocale);
      if (TextUtils.isEmpty(languageName)) {
        return "";
      } else {
        try {
          // Only the first code point is uppercased, in the display locale, which keeps a
          // surrogate pair whole: "español" becomes "Español".
          int firstCodePointLen = languageName.offsetByCodePoints(0, 1);
          String initialChar = languageName.substring(0, firstCodePointLen);
          String initialCharUpper = initialChar.toUpperCase(displayLocale);
          String remainder = languageName.substring(firstCodePointLen);
          languageName = initialCharUpper + remainder;
        } catch (IndexOutOfBoundsException e) {
          // Keep the name as it is.
        }

        return languageName;
      }
    } else {
      return "";
    }
  }

  private String getFlagsName(s_2 format) {
    String flagsName = "";
    // The bits are tested in the order 2, 4, 8, then 0x440, where either 0x40 or 0x400 is enough;
    // for example, f = 6 gives itemListFormat(flag2Label, flag4Label).
    flagsName = (format.f & 2)
        != 0 ? resources.getString(TrackLabelResources.flag2Label) : flagsName;
    flagsName = (format.f & 4)
        != 0 ? joinNonEmpty(flagsName, resources.getString(TrackLabelResources.flag4Label)) : flagsName;
    flagsName = (format.f & 8)
        != 0 ? joinNonEmpty(flagsName, resources.getString(TrackLabelResources.flag8Label)) : flagsName;
    flagsName = (
        format.f & 0x440) != 0 ? joinNonEmpty(
        flagsName, resources.getString(TrackLabelResources.flag440Label)) : flagsName;
    return flagsName;
  }

  private String getResolutionName(s_2 format) {
    // Both t and u are required, so a format with only t set is still type 2 but gets no
    // resolution part.
    return format.t != -1
        && format.u != -1 ?
        resources.getString(TrackLabelResources.resolutionFormat, format.t, format.u)
        : "";
  }

  private String getLabelName(s_2 format) {
    return TextUtils.isEmpty(format.b) ? "" : format.b;
  }

  private String getBitrateName(s_2 format) {
    int bitrate = format.i;
    // For example, i = 1,500,000 passes 1.5F to bitrateFormat, while -1 gives no bitrate part.
    return bitrate == -1
        ? "" : resources.getString(TrackLabelResources.bitrateFormat, (float) bitrate / 1000000.0F);
  }

  private String getRoleName(s_2 format) {
    int roleFlags = format.B;
    // A B value below 1 gives no label. Values 3 to 5 and values above 8 reach the generic
    // surround string, while 6 and 7 share the 5.1 string.
    if (roleFlags == -1 || roleFlags < 1) {
      return "";
    } else if (roleFlags == 1) {
      return resources.getString(TrackLabelResources.channelsMono);
    } else if (roleFlags == 2) {
      return resources.getString(TrackLabelResources.channelsStereo);
    } else if (roleFlags == 6 || roleFlags == 7) {
      return resources.getString(TrackLabelResources.channelsSurround51);
    } else if (roleFlags == 8) {
      return resources.getString(TrackLabelResources.channelsSurround71);
    }

    return resources.getString(TrackLabelResources.channelsSurround);
  }
}
