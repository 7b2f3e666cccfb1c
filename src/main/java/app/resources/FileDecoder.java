/*
 * Glide decoder that accepts every source and wraps it, cast to File, in a FileResource without
 * reading it; width, height and options are ignored, and a non-File source fails in decode.
 */
package app.resources;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

public class FileDecoder implements ResourceDecoder {
    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        return true;
    }

    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        return new FileResource((File) source);
    }
}
