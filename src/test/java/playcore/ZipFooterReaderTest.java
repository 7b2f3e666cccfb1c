package playcore;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipFooterReaderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private Pair find(String comment, boolean withEntry, int limit) throws IOException {
        File file = tmp.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            if (withEntry) {
                zip.putNextEntry(new ZipEntry("a.txt"));
                zip.write("hello".getBytes("UTF-8"));
                zip.closeEntry();
            }
            if (comment != null) {
                zip.setComment(comment);
            }
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            Pair found = ZipFooterReader.readZipFooter(raf, limit);
            int commentLength = comment == null ? 0 : comment.length();
            assertEquals(file.length() - 22 - commentLength, ((Long) found.second).longValue());
            assertEquals(0x06054b50, ((ByteBuffer) found.first).getInt(0));
            return found;
        }
    }

    @Test
    public void findsEndRecord() throws IOException {
        find(null, true, 65535);
        find("hi", true, 65535);
    }

    @Test
    public void findsEndRecordWhenCommentFillsTheSearchLimit() throws IOException {
        find("hi", true, 2);
        find(null, false, 65535);
        find("hi", false, 65535);
    }
}
