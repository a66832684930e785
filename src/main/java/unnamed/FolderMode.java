/*
 * SongSelectForm's root mode for one folder URL. initPicker lists the folder's plain files into
 * the form's list, adds the two add commands and passes the commands to addMode. importSelected
 * queues every file, with tags where they can be read, and starts SelectionState. add and addAll
 * write tag data into the artist, album and song stores through store.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

/**
 * Root mode for a folder: lists its files, plays the folder from the selected one and adds the
 * selected or every file to the library.
 */
public final class FolderMode extends ModeHandler {

   /**
    * Must end in '/', because file names are appended to it directly.
    */
   private String root;
   /**
    * File names in list order; list row i is files[i].
    */
   private Vector files = new Vector();
   private Mp3TagReader reader = new Mp3TagReader();

   public FolderMode(SongSelectForm form, String root) {
      super(form);
      this.root = root;
   }

   public final void initPicker() {
      try {
         FileConnection folder = (FileConnection)Connector.open(root, Connector.READ);
         Enumeration e = folder.list();
         while (e.hasMoreElements()) {
            String name = (String)e.nextElement();
            // Names ending in '/' are subfolders and are left out.
            if (!name.endsWith("/")) {
               files.addElement(name);
            }
         }
         folder.close();
      } catch (IOException e) {
         Dialogs.showError("文件读取错误！");
      }
      // Set even after an error, so the list shows whatever was read.
      form.songListBox.setModel(new ListDataModel(files));
      form.addCommand(form.addCommand);
      form.addCommand(form.addAllCommand);
      form.setMode(form.addMode);
   }

   public final void back() {
      new PlaybackMenu(form.player);
   }

   public final void importSelected() {
      if (form.songListBox.getSelectedItem() == null) {
         return;
      }
      SongQueue songs = new SongQueue();
      for (int i = 0; i < files.size(); i++) {
         String path = root + files.elementAt(i);
         SongInfo info = reader.readTags(path);
         if (info != null) {
            form.songDetail.setTitle(info.getTitle());
            form.songDetail.setArtist(info.getArtist());
            form.songDetail.setAlbum(info.getAlbum());
         }
         form.songDetail.setPath(path);
         songs.add(form.songDetail);
      }
      songs.add(form.songListBox.getSelectedIndex());
      form.selection = SelectionState.getInstance();
      form.selection.start(form.player, songs, form);
      form.selection.begin();
   }

   public final void add() {
      String name = (String)form.songListBox.getSelectedItem();
      // Null when the folder has no files.
      if (name != null) {
         store(name);
      }
   }

   public final void addAll() {
      // Each file opens and closes the three stores on its own.
      for (int i = 0; i < files.size(); i++) {
         store((String)files.elementAt(i));
      }
   }

   /**
    * Stores the file's artist, album and song, reusing an artist or album of the same name.
    */
   private void store(String name) {
      SongInfo info = reader.readTags(root + name);
      // Files whose tags can't be read are skipped, and nothing is stored for them.
      if (info == null) {
         return;
      }
      SongDatabase arts = new SongDatabase();
      AlbumStore albums = new AlbumStore();
      SongStore songs = new SongStore();
      // All three stores are opened before any write and closed after the song is added.
      arts.open();
      albums.open();
      songs.open();
      SongEntry song = new SongEntry();
      // The artist is stored first and its id becomes the album's image id; addAlbum returns the
      // existing album's id when the name is already known.
      song.setAlbumId(albums.addAlbum(info.getAlbum(), arts.addArt(info.getArtist())));
      song.setTitle(info.getTitle());
      song.setFilePath(root + name);
      songs.addSong(song);
      arts.close();
      albums.close();
      songs.close();
   }
}
