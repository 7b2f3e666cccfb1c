package app.resources;

import androidx.annotation.NonNull;

import d0.h_2;
import d0.j_2;

import f0.u_2;

import java.io.File;
import java.io.IOException;

public class FileDecoder implements j_2 {
    @Override
    public boolean b(@NonNull Object source, @NonNull h_2 options) throws IOException {
        return true;
    }

    @Override
    public u_2 a(@NonNull Object source, int width, int height, @NonNull h_2 options) throws IOException {
        // Width, height and options are ignored.
        return new FileResource((File) source);
    }
}
