/*
 * Keeps the path of the folder being browsed and rebuilds the listing on each move. listDirectory
 * first changes path, then getCurrentList reads either the roots or the folder at the file URL
 * built from path. On an I/O error it shows an error dialog and returns whatever was listed so
 * far.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

/**
 * Walks the JSR-75 file system: the roots, then the entries of a folder after "..".
 */
public final class FileSource {

   /**
    * The folder shown, such as "c/music/"; empty at the roots.
    */
   String path = "";

   public final Vector getCurrentList() {
      Vector entries = new Vector();
      try {
         if (isAtRoot()) {
            append(entries, FileSystemRegistry.listRoots());
         } else {
            // Always first in a folder listing so the user can go up; listDirectory treats it as
            // the step to the parent.
            entries.addElement("..");
            FileConnection folder = (FileConnection)Connector.open(getUrl(), Connector.READ);
            append(entries, folder.list());
            folder.close();
         }
      } catch (IOException e) {
         Dialogs.showError("文件读取错误！");
      }
      return entries;
   }

   private void append(Vector entries, Enumeration e) {
      while (e.hasMoreElements()) {
         entries.addElement(e.nextElement());
      }
   }

   public final boolean isAtRoot() {
      return path.length() == 0;
   }

   public final Vector listDirectory(String name) {
      if (name.equals("..")) {
         // Cuts off the last folder name. From c/music/ the search starts at index 6 and finds the
         // slash at 1, leaving c/; from c/ it finds none and leaves the empty root path.
         path = path.substring(0, path.lastIndexOf('/', path.length() - 2) + 1);
      } else {
         // Folder names from list() end in '/', which keeps path a chain of slash-ended names.
         path += name;
      }
      return getCurrentList();
   }

   final String getUrl() {
      return "file:///" + path;
   }
}
