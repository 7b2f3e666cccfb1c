/*
 * Glide Resource holding a File itself: it reports the file's runtime class, counts as size 1, and
 * recycle releases nothing since no bytes are loaded.
 */
package app.resources;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public class FileResource implements Resource {
    public final Object file;

    public FileResource(File file) {
        super();
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
