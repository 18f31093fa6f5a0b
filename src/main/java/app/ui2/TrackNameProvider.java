package app.ui2;

import z4.s_2;

/** Provides track name labels for formats. */
public interface TrackNameProvider {

  /**
   * Returns a track name label for the given format.
   */
  public String getTrackName(s_2 format);
}
