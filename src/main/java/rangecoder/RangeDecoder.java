/*
 * Decodes bits from an LZMA range-coded stream. The constructor checks the leading zero byte and
 * loads the first 32 bits of code. decodeBit splits range by an adaptive probability and updates
 * that probability in place. The two tree methods chain decodeBit over one probability array,
 * walking node indexes from 1, so probs.length must be a power of two. Every split is preceded by
 * normalize, which widens range by one input byte when its top byte is zero.
 */
package rangecoder;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import io.window.CorruptedInputException;

/**
 * Binary range decoder over LZMA's 11-bit adaptive probabilities, reading its input from a
 * stream. Input that ends early throws EOFException.
 */
public final class RangeDecoder {
    private static final int TOP_MASK = 0xFF000000;
    private static final int BIT_MODEL_TOTAL_BITS = 11;
    private static final int BIT_MODEL_TOTAL = 1 << BIT_MODEL_TOTAL_BITS;
    private static final int MOVE_BITS = 5;

    private final DataInputStream in;
    public int range = 0xFFFFFFFF;
    public int code;

    /**
     * Reads the five start bytes: a zero byte, then the first 32 bits of code.
     */
    public RangeDecoder(InputStream in) throws IOException {
        this.in = new DataInputStream(in);
        if (this.in.readUnsignedByte() != 0x00) {
            throw new CorruptedInputException();
        }
        code = this.in.readInt();
    }

    /**
     * Runs at the start of each decodeBit, so range is widened before it is divided; each widening
     * shifts one more input byte into the low end of code.
     */
    public void normalize() throws IOException {
        if ((range & TOP_MASK) == 0) {
            code = (code << 8) | in.readUnsignedByte();
            range <<= 8;
        }
    }

    public int decodeBit(short[] probs, int index) throws IOException {
        normalize();
        int prob = probs[index];
        // Splits range by the chance of a 0. For example, an unsigned range of 0xFFFFFFFF gives
        // 2097151 after the shift, and with prob 1024 (even odds) the bound is 2147482624, about
        // half.
        int bound = (range >>> BIT_MODEL_TOTAL_BITS) * prob;
        // code and bound compare as unsigned 32-bit values
        if ((code ^ 0x80000000) < (bound ^ 0x80000000)) {
            range = bound;
            // A 0 moves prob 1/32 of the way toward 2048: 1024 becomes 1024 + (1024 >>> 5) = 1056.
            probs[index] = (short) (prob + ((BIT_MODEL_TOTAL - prob) >>> MOVE_BITS));
            return 0;
        }
        // For a 1, both range and code drop by bound, so code stays inside the upper part that now
        // becomes the whole range.
        range -= bound;
        code -= bound;
        // A 1 moves prob 1/32 of the way toward zero: 1024 becomes 1024 - 32 = 992.
        probs[index] = (short) (prob - (prob >>> MOVE_BITS));
        return 1;
    }

    /**
     * Decodes log2(probs.length) bits, most significant first.
     */
    public int decodeBitTree(short[] probs) throws IOException {
        // symbol starts at 1 and gains one decoded bit per step, and each bit uses its node's own
        // probability. With 8 entries it loops three times, ending between 8 and 15, and
        // subtracting 8 strips the leading 1.
        int symbol = 1;
        do {
            symbol = (symbol << 1) | decodeBit(probs, symbol);
        } while (symbol < probs.length);
        return symbol - probs.length;
    }

    /**
     * Decodes log2(probs.length) bits, least significant first.
     */
    public int decodeReverse(short[] probs) throws IOException {
        int symbol = 1;
        int i = 0;
        int result = 0;
        do {
            int bit = decodeBit(probs, symbol);
            symbol = (symbol << 1) | bit;
            // Each bit is also placed at position i of result, so the first decoded bit becomes
            // the lowest, while symbol still walks the tree to pick each probability.
            result |= bit << i++;
        } while (symbol < probs.length);
        return result;
    }
}
