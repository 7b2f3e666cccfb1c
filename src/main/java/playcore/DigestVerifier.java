/*
 * Contract for feeding file contents into several message digests from a given location and for
 * reporting the file size.
 */
package playcore;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestVerifier {         void verifyDigests(MessageDigest[] digests, long base_location, int expectResult) throws IOException;      long getFileSize();
}
