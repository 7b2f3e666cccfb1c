// Stand-in for Crashlytics' file store under the name the code uses (firebase-crashlytics' own
// FileStore has no getRootDir): the directory its marker files live in.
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
