/*
 * Maps each FileSystem call onto java.io.File or okio; failures that File reports only by
 * returning false are turned into IOException.
 */
package file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * FileSystem on the local disk through okio.
 */
final class DefaultFileSystem implements FileSystem {

  @Override
  public Source source(File file) throws FileNotFoundException {
    return Okio.source(file);
  }

  @Override
  public Sink sink(File file) throws FileNotFoundException {
    return Okio.sink(file);
  }

  @Override
  public Sink appendingSink(File file) throws FileNotFoundException {
    return Okio.appendingSink(file);
  }

  /**
   * A file that is already gone counts as deleted.
   */
  @Override
  public void delete(File file) throws IOException {
    // File.delete() returns false both for a missing file and for a failed delete, so exists()
    // tells the two apart.
    if (!file.delete() && file.exists()) {
      throw new IOException("failed to delete " + file);
    }
  }

  @Override
  public boolean exists(File file) {
    return file.exists();
  }

  @Override
  public long size(File file) {
    return file.length();
  }

  /**
   * Replaces any file already at the target.
   */
  @Override
  public void rename(File from, File to) throws IOException {
    // The target is removed first because File.renameTo may fail over an existing file; if the
    // rename then fails, the old target is already gone.
    delete(to);
    if (!from.renameTo(to)) {
      throw new IOException("failed to rename " + from + " to " + to);
    }
  }

  @Override
  public void createDirectories(File dir) throws IOException {
    // An existing directory passes; a plain file at that path makes mkdirs() fail, which throws.
    if (!dir.isDirectory() && !dir.mkdirs()) {
      throw new IOException("failed to make directory " + dir);
    }
  }
}
