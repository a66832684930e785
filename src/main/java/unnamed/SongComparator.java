/*
 * Orders records for RecordStore enumeration by the first UTF string in each record, skipping a
 * leading int in SongStore records. SongStore thus sorts by the string after that int, and other
 * stores by their first string.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordComparator;

/**
 * Orders records by song title, or by name in the stores whose records start with one.
 */
public final class SongComparator implements RecordComparator {

   private Song store;

   public SongComparator(Song store) {
      this.store = store;
   }

   public final int compare(byte[] a, byte[] b) {
      int order = key(a).compareTo(key(b));
      return order < 0 ? PRECEDES : order > 0 ? FOLLOWS : EQUIVALENT;
   }

   private String key(byte[] record) {
      DataInputStream input = new DataInputStream(new ByteArrayInputStream(record));
      try {
         if (store instanceof SongStore) {
            input.readInt();
         }
         return input.readUTF();
      } catch (IOException e) {
         // An unreadable record sorts as the empty string, before any named one.
         return "";
      }
   }
}
