/*
 * The same merge contract as ListArrayMerger, taking ArrayList arguments instead of List.
 */
package playcore;

import java.io.File;
import java.util.ArrayList;

public interface ObjectArrayMerger {               Object[] mergeArrays(
            Object base,
            ArrayList base_file,
            File p,
            ArrayList entries_to_patch);
}
