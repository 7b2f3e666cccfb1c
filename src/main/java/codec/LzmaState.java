/*
 * A mutable holder, so one state can be passed around and updated in place. It starts at 0.
 */
package codec;

/**
 * The LZMA coder state, 0 to 11: below 7 the last symbol was a literal, from 7 on a match or rep.
 */
public final class LzmaState {
    public int value = 0;
}
