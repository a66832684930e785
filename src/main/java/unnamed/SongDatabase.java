package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStoreException;

/**
 * The ArtEntry store. Each record is the artist's name (UTF).
 */
public final class SongDatabase extends Song {

   public SongDatabase() {
      super("ArtDb");
   }

   public final Vector query(RecordFilter filter, boolean sort) {
      return list(filter, sort);
   }

   public final Object getSong(int id) {
      try {
         return new ArtEntry(id, read(id).readUTF());
      } catch (RecordStoreException e) {
      } catch (IOException e) {
      }
      return null;
   }

   /**
    * Returns the id of the entry named name, storing it first if there is none.
    */
   public final int addArt(String name) {
      int id = find(name);
      if (id != 0) {
         return id;
      }
      ByteArrayOutputStream data = new ByteArrayOutputStream();
      try {
         new DataOutputStream(data).writeUTF(name);
      } catch (IOException e) {
      }
      return write(0, data);
   }
}
