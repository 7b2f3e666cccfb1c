/*
 * Always carries the same fixed message; as an IOException it passes through methods that already
 * declare IOException.
 */
package io.window;

import java.io.IOException;

/**
 * Thrown when compressed input refers to data it cannot hold, such as a match distance beyond the
 * bytes decoded so far.
 */
public class CorruptedInputException extends IOException {
    public CorruptedInputException() {
        super("Compressed data is corrupt");
    }
}
