/*
 * Contract for installing a dex archive into a class loader and for loading a set of secondary dex
 * files into it.
 */
package playcore;

import java.io.File;
import java.util.Set;

public interface DexInstaller {      boolean installDex(
      ClassLoader classLoader, File zipFile, File filteredDexDir, boolean pathRelativeToFile);
      void loadSecondaryDexes(ClassLoader classLoader, Set<File> secondaryDexFiles);
}
