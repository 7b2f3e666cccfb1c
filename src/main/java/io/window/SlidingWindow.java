/*
 * Keeps recent decoded output as history: copyFromHistory repeats earlier bytes at the write
 * position, and flush hands the bytes written since the last flush to the caller. writePosition is
 * bounded in a copy only by pendingLength, and only flush wraps it back to 0 once it reaches
 * bufferSize.
 */
package io.window;

import java.io.IOException;
import java.util.Objects;

/**
 * Circular window of bufferSize bytes. writePosition is the write position, start is the first
 * byte not yet returned by flush(), and filled is the highest position written so far.
 */
public final class SlidingWindow {
    public int start = 0;
    public int writePosition = 0;
    public int filled = 0;
    /**
     * pendingLength caps writePosition for one copy call; remainingCopy and lastDistance keep the
     * part of a match left uncopied and its distance.
     */
    public int pendingLength = 0;
    public int remainingCopy = 0;
    public int lastDistance = 0;
    public final int bufferSize;
    public final byte[] buffer;

    /**
     * A preset longer than the window keeps only its tail. For example, size 4 with a 6-byte
     * preset copies preset[2..5] to positions 0..3.
     */
    public SlidingWindow(int size, byte[] preset, ArrayCache cache) {
        this.bufferSize = size;
        Objects.requireNonNull(cache);
        this.buffer = new byte[size];
        if (preset != null) {
            int length = Math.min(preset.length, this.bufferSize);
            this.writePosition = length;
            this.filled = length;
            // start equals the preset length, so the preset serves only as history and flush never
            // returns it.
            this.start = length;
            System.arraycopy(preset, preset.length - length, this.buffer, 0, length);
        }
    }

    public int flush(byte[] out, int offset) {
        // copySize is taken before writePosition wraps to 0, so the bytes up to the end of the buffer are
        // still returned.
        int copySize = this.writePosition - this.start;
        // Example: size 8, start 5 and writePosition 8 return 3 bytes and leave both start and
        // writePosition at 0.
        if (this.writePosition == this.bufferSize) {
            this.writePosition = 0;
        }
        System.arraycopy(this.buffer, this.start, out, offset, copySize);
        this.start = this.writePosition;
        return copySize;
    }

    public void copyFromHistory(int distance, int length) throws IOException {
        // distance must fall inside the bytes written so far. Otherwise CorruptedInputException is thrown.
        if (distance < 0 || distance >= this.filled) {
            throw new CorruptedInputException();
        }
        // Example: writePosition 5, pendingLength 8 and length 6 give min 3, so three bytes are
        // copied now and remainingCopy is 3.
        int min = Math.min(this.pendingLength - this.writePosition, length);
        this.remainingCopy = length - min;
        this.lastDistance = distance;
        int position = this.writePosition;
        // For example, size 8, writePosition = 2 and distance 3 give back = -2, which wraps to 6.
        int back = position - distance - 1;
        if (distance >= position) {
            back += this.bufferSize;
        }
        // Copy earlier bytes forward, wrapping around the circular buffer.
        do {
            byte[] buffer = this.buffer;
            int write = this.writePosition;
            this.writePosition = write + 1;
            int next = back + 1;
            // When distance is shorter than the copy, reads catch up with writes; distance 0 with
            // byte x at writePosition - 1 writes x again on every step.
            buffer[write] = buffer[back];
            if (next == this.bufferSize) {
                back = 0;
            } else {
                back = next;
            }
            min--;
        } while (min > 0);
        // filled only grows, so after a wrap it stays at bufferSize and distances may reach back
        // across the wrap.
        if (this.filled < this.writePosition) {
            this.filled = this.writePosition;
        }
    }
}
