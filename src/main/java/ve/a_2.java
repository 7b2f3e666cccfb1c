package ve;

import java.io.IOException;
import java.util.Objects;

import q6.b;

import te.d_2;

/**
 * Circular window of b bytes. d is the write position, c is the first byte not yet returned by
 * a(), and e is the highest position written so far.
 */
public final class a_2 {
    public int c = 0;
    public int d = 0;
    public int e = 0;
    public int f = 0;
    public int g = 0;
    public int h = 0;
    public final int b;
    public final byte[] a;

    /**
     * A preset longer than the window keeps only its tail. For example, size 4 with a 6-byte
     * preset copies preset[2..5] to positions 0..3.
     */
    public a_2(int size, byte[] preset, b cache) {
        this.b = size;
        Objects.requireNonNull(cache);
        this.a = new byte[size];
        if (preset != null) {
            int length = Math.min(preset.length, this.b);
            this.d = length;
            this.e = length;
            this.c = length;
            System.arraycopy(preset, preset.length - length, this.a, 0, length);
        }
    }

    public int a(byte[] out, int offset) {
        // copySize is taken before d wraps to 0, so the bytes up to the end of the buffer are
        // still returned.
        int copySize = this.d - this.c;
        if (this.d == this.b) {
            this.d = 0;
        }
        System.arraycopy(this.a, this.c, out, offset, copySize);
        this.c = this.d;
        return copySize;
    }

    public void b(int distance, int length) throws IOException {
        // distance must fall inside the bytes written so far. Otherwise d_2 is thrown.
        if (distance < 0 || distance >= this.e) {
            throw new d_2();
        }
        int min = Math.min(this.f - this.d, length);
        this.g = length - min;
        this.h = distance;
        int position = this.d;
        // For example, size 8, d = 2 and distance 3 give back = -2, which wraps to 6.
        int back = position - distance - 1;
        if (distance >= position) {
            back += this.b;
        }
        // Copy earlier bytes forward, wrapping around the circular buffer.
        do {
            byte[] buffer = this.a;
            int write = this.d;
            this.d = write + 1;
            int next = back + 1;
            buffer[write] = buffer[back];
            if (next == this.b) {
                back = 0;
            } else {
                back = next;
            }
            min--;
        } while (min > 0);
        if (this.e < this.d) {
            this.e = this.d;
        }
    }
}
