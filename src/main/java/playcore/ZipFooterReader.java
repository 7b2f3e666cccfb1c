/*
 * Finds the ZIP end-of-central-directory record by reading up to 22 + preferredBufferMaxLength
 * bytes from the end of the file and scanning backwards. It returns the record as a little-endian
 * buffer slice together with its absolute file offset, or null when the file is shorter than 22
 * bytes or no record is found.
 */
package playcore;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ZipFooterReader {

    public static Pair readZipFooter(
            RandomAccessFile raf, int preferredBufferMaxLength) throws IOException {
        long fileLength = raf.length();
        // 22 bytes is the size of the record with an empty comment, so anything shorter cannot
        // hold it.
        if (fileLength < 22L) {
            return null;
        }

        // The extra search room is limited by both the caller's value and the bytes before the
        // last 22. Example: a 1000-byte file with a preferred value of 100 gives a 122-byte buffer
        // read from offset 878.
        int maxBufferLength = (int) Math.min(preferredBufferMaxLength, fileLength - 22L);
        int bufferLength = maxBufferLength + 22;

        ByteBuffer buffer = ByteBuffer.allocate(bufferLength);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        long bufferOffset = fileLength - buffer.capacity();
        raf.seek(bufferOffset);
        raf.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        checkLittleEndian(buffer);

        int endOfCentralDirectoryIndex = -1;

        // The comment length is a 16-bit field, so the scan never looks back more than 65535 bytes
        // beyond the minimal record.
        int numComments = Math.min(65535, buffer.capacity() - 22 );
        // i is the candidate comment length. A match requires the stored length to equal i, so the
        // comment must end exactly at the end of the file. The cast to char reads the field as
        // unsigned.
        for (int i = 0; i <= numComments; i++) {
            int eocdIndex = buffer.capacity() - i - 22;
            // End of central directory signature, followed at offset 20 by the comment length
            if (buffer.getInt(eocdIndex) == 0x06054b50 && (char) buffer.getShort(eocdIndex + 20) == i) {
                endOfCentralDirectoryIndex = eocdIndex;
                break;
            }
        }

        if (endOfCentralDirectoryIndex == -1) {
            return null;
        }

        ((Buffer) buffer).position(endOfCentralDirectoryIndex);

        // The slice starts at the record and shares the buffer's bytes. Its byte order is set
        // again because slice does not keep it.
        ByteBuffer footerSlice = buffer.slice();
        footerSlice.order(ByteOrder.LITTLE_ENDIAN);

        // Example: with a 122-byte buffer at offset 878 and a 5-byte comment, the record index is
        // 122 - 5 - 22 = 95, so the returned offset is 973.
        return Pair.create(footerSlice, bufferOffset + endOfCentralDirectoryIndex);
    }

    public static void checkLittleEndian(ByteBuffer bb) {
        if (bb.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }
}
