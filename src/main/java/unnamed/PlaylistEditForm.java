/*
 * open loads a playlist's entries from its RecordStoreTable, looks up each song in SongStore by
 * entry id and shows the songs. While choosing is set, the list holds all stored songs instead.
 * Each add or delete opens the table, writes, closes it and calls open again, which clears
 * choosing.
 */
package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

import java.util.Vector;

/**
 * Shows a playlist's songs. 添加 lists the stored songs and then adds the selected one; 删除
 * removes the selected song from the playlist.
 */
public final class PlaylistEditForm extends BaseForm implements ActionListener {

   private PlaylistScreen parent;
   private ListBox list = new ListBox();
   private RecordStoreTable table;
   /**
    * Table entries in list order, so list row i deletes items[i]; they match the rows only while
    * choosing is off.
    */
   private Vector items;
   /**
    * True while the list shows every stored song for 添加 to pick from.
    */
   private boolean choosing;

   public PlaylistEditForm(EvanMP3Player player, PlaylistScreen parent) {
      this.parent = parent;
      setCyclic(false);
      addCommand(new Command("返回", 0));
      addCommand(new Command("添加", 2));
      addCommand(new Command("删除", 3));
      setCommandListener(this);
      addComponent("Center", list);
   }

   public final void open(String name) {
      setTitle(name);
      choosing = false;
      table = new RecordStoreTable(name);
      table.open();
      items = table.enumerateRecords(null, false);
      table.close();
      Vector songs = new Vector();
      SongStore store = new SongStore();
      store.open();
      for (int i = 0; i < items.size(); i++) {
         // Each entry becomes one row, found by the entry's id.
         songs.addElement(store.getSong(((TableItem)items.elementAt(i)).getId()));
      }
      store.close();
      list.setModel(new ListDataModel(songs));
      relayout();
   }

   public final void onCommand(CommandEvent evt) {
      int id = evt.getCommand().getId();
      if (id == 0) {
         if (choosing) {
            // Going back from choosing reloads the playlist instead of leaving the form.
            open(getTitle());
         } else {
            parent.relayout();
         }
      } else if (id == 2 && !choosing) {
         choosing = true;
         SongStore store = new SongStore();
         store.open();
         list.setModel(new ListDataModel(store.listSongs(null, true)));
         store.close();
      } else if (list.getSelectedItem() != null) {
         table.open();
         if (id == 2) {
            // Reaching here with id 2 means choosing was on, so the row is a SongEntry from the
            // full song list.
            table.add(((SongEntry)list.getSelectedItem()).getRecordId());
         } else if (!choosing) {
            table.remove((TableItem)items.elementAt(list.getSelectedIndex()));
         }
         table.close();
         // Reloading also leaves choosing mode.
         open(getTitle());
      }
   }
}
