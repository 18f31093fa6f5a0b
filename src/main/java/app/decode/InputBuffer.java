package app.decode;

import h5.i_2;

public final class InputBuffer extends i_2 {

  /** Creates a new buffer. */
  public InputBuffer() {
    super(1);
  }

  /**
   * Public and not final, so whoever fills the buffer may set it directly.
   */
  public long timeUs;
}
