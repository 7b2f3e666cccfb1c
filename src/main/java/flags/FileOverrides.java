/*
 * Keeps the caller's map itself, not a copy, so later changes to that map show through here.
 */
package flags;

import java.util.Map;

/**
 * Flag values read from an overrides file, by namespace and then by flag name.
 */
public final class FileOverrides {
    public final Map<String, Map<String, String>> overrides;

    public FileOverrides(Map<String, Map<String, String>> overrides) {
        this.overrides = overrides;
    }
}
