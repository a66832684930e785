package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * A record store of the library or a playlist. Subclasses decode one record in getSong.
 */
public abstract class Song {

   protected RecordStore recordStore;
   private String name;

   protected Song(String name) {
      this.name = name;
   }

   /**
    * Opens the store, creating it when missing.
    */
   public final void open() {
      try {
         recordStore = RecordStore.openRecordStore(name, true);
      } catch (RecordStoreException e) {
         e.printStackTrace();
      }
   }

   public final void close() {
      try {
         recordStore.closeRecordStore();
      } catch (RecordStoreException e) {
         e.printStackTrace();
      }
   }

   /**
    * Returns the entry stored under the record id, or null if there is none.
    */
   public abstract Object getSong(int id);

   /**
    * The playlists: every record store but the library's three.
    */
   public static Vector listNames() {
      Vector names = new Vector();
      String[] stores = RecordStore.listRecordStores();
      for (int i = 0; stores != null && i < stores.length; i++) {
         if (!stores[i].equals("MusicsDb") && !stores[i].equals("AlbumDb") && !stores[i].equals("ArtDb")) {
            names.addElement(stores[i]);
         }
      }
      return names;
   }

   protected final DataInputStream read(int id) throws RecordStoreException {
      return new DataInputStream(new ByteArrayInputStream(recordStore.getRecord(id)));
   }

   /**
    * Writes data as a new record when id is 0, else over record id; returns the record id.
    */
   protected final int write(int id, ByteArrayOutputStream data) {
      byte[] bytes = data.toByteArray();
      try {
         if (id == 0) {
            return recordStore.addRecord(bytes, 0, bytes.length);
         }
         recordStore.setRecord(id, bytes, 0, bytes.length);
      } catch (RecordStoreException e) {
         e.printStackTrace();
      }
      return id;
   }

   /**
    * The entries matching the filter, by SongComparator when sort is true, else in the order
    * they were added.
    */
   protected final Vector list(RecordFilter filter, boolean sort) {
      Vector entries = new Vector();
      Vector ids = new Vector();
      try {
         RecordEnumeration e = recordStore.enumerateRecords(filter, sort ? new SongComparator(this) : null, false);
         while (e.hasNextElement()) {
            int id = e.nextRecordId();
            int at = sort ? ids.size() : 0;
            while (at < ids.size() && ((Integer)ids.elementAt(at)).intValue() < id) {
               at++;
            }
            ids.insertElementAt(new Integer(id), at);
            entries.insertElementAt(getSong(id), at);
         }
         e.destroy();
      } catch (RecordStoreException e) {
         e.printStackTrace();
      }
      return entries;
   }

   /**
    * The id of the first record whose leading name is name, or 0.
    */
   protected final int find(String name) {
      try {
         RecordEnumeration e = recordStore.enumerateRecords(null, null, false);
         while (e.hasNextElement()) {
            int id = e.nextRecordId();
            if (read(id).readUTF().equals(name)) {
               e.destroy();
               return id;
            }
         }
         e.destroy();
      } catch (RecordStoreException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }
      return 0;
   }
}
