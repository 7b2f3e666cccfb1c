// Stand-in for Crashlytics' file store (firebase-crashlytics is not served here): the directory
// its marker files live in.
package crashlytics;

import java.io.File;

public class FileStore {

    private final File rootDir;

    public FileStore(File rootDir) {
        this.rootDir = rootDir;
    }

    public File getRootDir() {
        return rootDir;
    }
}
