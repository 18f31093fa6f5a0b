package app.decode;

import z4.z_2;

/**
 * Each call turns one filled InputBuffer into one z_2 result.
 */
public interface BufferDecoder {

  /** Decodes the given input buffer. */
  z_2 decode(InputBuffer inputBuffer);
}
