/*
 * Contract that merges list data with a file and a list of entries and returns the result as an
 * object array.
 */
package playcore;

import java.io.File;
import java.util.List;

public interface ListArrayMerger {               Object[] mergeListArrays(
            Object base,
            List base_file,
            File p,
            List entries_to_patch);
}
