/*
 * Contract for moving files, given a context object and two files; it reports success as a
 * boolean.
 */
package playcore;

import java.io.File;

public interface FileMover {                boolean moveFiles(Object context, File patchSequenceFile, File patchFile);
}
