/*
 * A playlist record store whose records each hold one song record id as an int. add appends such a
 * record, getSong turns one back into a TableItem, and remove deletes by that TableItem's playlist
 * record id. Song.open must run first, since every call goes through recordStore.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStoreException;

/**
 * A playlist: a record store named by the user whose records are song record ids (int).
 */
public final class RecordStoreTable extends Song {

   public RecordStoreTable(String name) {
      super(name);
   }

   public final Vector enumerateRecords(RecordFilter filter, boolean sort) {
      return list(filter, sort);
   }

   public final Object getSong(int id) {
      try {
         // The TableItem pairs this playlist record's id with the song id read from it; a store or
         // read error returns null instead.
         return new TableItem(id, read(id).readInt());
      } catch (RecordStoreException e) {
      } catch (IOException e) {
      }
      return null;
   }

   public final void add(int songId) {
      ByteArrayOutputStream data = new ByteArrayOutputStream();
      try {
         new DataOutputStream(data).writeInt(songId);
      } catch (IOException e) {
      }
      write(0, data);
   }

   public final void remove(TableItem item) {
      try {
         recordStore.deleteRecord(item.recordId);
      } catch (RecordStoreException e) {
         e.printStackTrace();
      }
   }
}
