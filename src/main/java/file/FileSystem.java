/*
 * File operations expressed through okio Source and Sink, so callers depend only on this
 * interface; SYSTEM is the shared default instance, backed by DefaultFileSystem.
 */
package file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Sink;
import okio.Source;

public interface FileSystem {
  FileSystem SYSTEM = new DefaultFileSystem();

  Source source(File file) throws FileNotFoundException;
  
  Sink sink(File file) throws FileNotFoundException;
  
  Sink appendingSink(File file) throws FileNotFoundException;

  void delete(File file) throws IOException;

  boolean exists(File file);

  long size(File file);

  void rename(File from, File to) throws IOException;
  
  void createDirectories(File dir) throws IOException;
}
