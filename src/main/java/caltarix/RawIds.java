/*
 * Holds one raw resource id under its hexadecimal name, 0x7f0f0001.
 */
package caltarix;

public final class RawIds {
	public static int raw7f0f0001 = 2131689473;
}
