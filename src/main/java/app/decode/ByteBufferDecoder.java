/*
 * Fixes decode as final: it reads the input's d field as a ByteBuffer, passes a_2.a the check that
 * it is at position 0 on a backing array with zero offset, then calls decodeBuffer.
 */
package app.decode;

import c5.a_2;

import java.nio.ByteBuffer;

import z4.z_2;

public abstract class ByteBufferDecoder implements BufferDecoder {

  @Override
  public final z_2 decode(InputBuffer inputBuffer) {
    ByteBuffer inputByteBuffer = a_2.e(inputBuffer.d);
    a_2.a(
        inputByteBuffer.position() == 0
            && inputByteBuffer.hasArray()
            && inputByteBuffer.arrayOffset() == 0);
    return decodeBuffer(inputBuffer, inputByteBuffer);
  }

  /** Decodes the buffer and returns the resulting output. */
  protected abstract z_2 decodeBuffer(InputBuffer inputBuffer, ByteBuffer buffer);
}
