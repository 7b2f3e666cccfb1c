/*
 * Holds a fixed 256-byte state array with an index, and a size checked to be 1 through 256.
 */
package buffer;

public class ByteTable {
    public final int size;
    public final byte[] state = new byte[256];
    public int index = 0;

    public ByteTable(final int size) {
        if ((size < 1) || (size > 256)) {
            throw new IllegalArgumentException();
        }

        this.size = size;
    }
}
