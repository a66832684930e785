package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStoreException;

/**
 * The album store. Each record is: name (UTF), image id (int), the id of an ArtEntry.
 */
public final class AlbumStore extends Song {

   public AlbumStore() {
      super("AlbumDb");
   }

   public final Vector listAlbums(RecordFilter filter, boolean sort) {
      return list(filter, sort);
   }

   public final Object getSong(int id) {
      try {
         DataInputStream input = read(id);
         return new AlbumEntry(id, input.readUTF(), input.readInt());
      } catch (RecordStoreException e) {
      } catch (IOException e) {
      }
      return null;
   }

   /**
    * Returns the id of the album named name, storing it with imageId first if there is none.
    */
   public final int addAlbum(String name, int imageId) {
      int id = find(name);
      return id != 0 ? id : save(0, name, imageId);
   }

   public final void updateAlbum(AlbumEntry album) {
      save(album.getId(), album.getName(), album.getImageId());
   }

   private int save(int id, String name, int imageId) {
      ByteArrayOutputStream data = new ByteArrayOutputStream();
      DataOutputStream output = new DataOutputStream(data);
      try {
         output.writeUTF(name);
         output.writeInt(imageId);
      } catch (IOException e) {
      }
      return write(id, data);
   }
}
