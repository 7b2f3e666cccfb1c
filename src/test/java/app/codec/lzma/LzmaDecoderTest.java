package app.codec.lzma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import io.window.ArrayCache;
import io.window.SlidingWindow;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.tukaani.xz.LZMA2Options;
import org.tukaani.xz.LZMAOutputStream;

import rangecoder.RangeDecoder;

public class LzmaDecoderTest {

    private static byte[] compress(byte[] data) throws IOException {
        LZMA2Options options = new LZMA2Options(6);
        options.setDictSize(64 * 1024);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (LZMAOutputStream lzma = new LZMAOutputStream(out, options, data.length)) {
            lzma.write(data);
        }
        return out.toByteArray();
    }

    /** Reads the 13-byte .lzma header, then decodes through the window in small chunks. */
    private static byte[] decode(byte[] stream) throws IOException {
        int props = stream[0] & 0xff;
        int dictSize = 0;
        for (int i = 0; i < 4; i++) {
            dictSize |= (stream[1 + i] & 0xff) << (8 * i);
        }
        int size = 0;
        for (int i = 0; i < 4; i++) {
            size |= (stream[5 + i] & 0xff) << (8 * i);
        }
        SlidingWindow window = new SlidingWindow(Math.max(4096, dictSize), null, new ArrayCache());
        RangeDecoder rc = new RangeDecoder(new ByteArrayInputStream(stream, 13, stream.length - 13));
        LzmaDecoder decoder = new LzmaDecoder(window, rc, props % 9, (props % 45) / 9, props / 45);
        byte[] out = new byte[size];
        int off = 0;
        while (off < size) {
            window.pendingLength = Math.min(window.bufferSize, window.writePosition + Math.min(8192, size - off));
            decoder.decode();
            off += window.flush(out, off);
        }
        return out;
    }

    @Test
    public void decodesStreamMadeByXz() throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; text.length() < 150_000; i++) {
            text.append("line ").append(i % 997).append(" of the sliding window test\n");
        }
        byte[] random = new byte[70_000];
        new Random(7).nextBytes(random);
        byte[] data = new byte[text.length() + random.length];
        System.arraycopy(text.toString().getBytes("UTF-8"), 0, data, 0, text.length());
        System.arraycopy(random, 0, data, text.length(), random.length);

        assertArrayEquals(data, decode(compress(data)));
    }

    @Test
    public void truncatedStreamRunsOutOfInput() throws IOException {
        byte[] data = new byte[20_000];
        new Random(3).nextBytes(data);
        byte[] stream = compress(data);
        try {
            decode(Arrays.copyOf(stream, stream.length / 2));
            fail("truncated stream decoded");
        } catch (EOFException expected) {
        }
    }
}
