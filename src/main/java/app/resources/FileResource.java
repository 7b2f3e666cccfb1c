package app.resources;

import f0.u_2;

import java.io.File;
import java.util.Objects;

public class FileResource implements u_2 {
    public final Object file;

    public FileResource(File file) {
        super();
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class c() {
        // This reports the runtime class, which may be a File subclass.
        return file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int b() {
        // The size is always reported as 1.
        return 1;
    }

    /**
     * Nothing is released, and the file is left as is.
     */
    @Override
    public void recycle() {
    }
}
