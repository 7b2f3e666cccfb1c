// Stand-in for an SDK's flag record (library internal, not served): the values FlagsProvider reads
// back from it.
package flags;

import options.Settings;

public class FlagRecord {

    public Settings settings;
    public int intFlag;
    public long longFlag;
    public boolean enabled;
}
