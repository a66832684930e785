package unnamed;

import java.util.Vector;

/**
 * The artists list: 选择 shows the chosen artist's songs, 返回 goes to the main menu.
 */
public final class SelectModeHandler extends ModeHandler {

   public SelectModeHandler(SongSelectForm form) {
      super(form);
   }

   public final void back() {
      new MainMenuForm(form.player);
   }

   /**
    * The artist's songs are those whose album has the artist as its image.
    */
   public final void select() {
      ArtEntry art = (ArtEntry)form.songListBox.getSelectedItem();
      if (art == null) {
         return;
      }
      AlbumStore albumStore = new AlbumStore();
      SongStore songStore = new SongStore();
      albumStore.open();
      songStore.open();
      Vector albums = albumStore.listAlbums(null, false);
      Vector songs = songStore.listSongs(null, true);
      albumStore.close();
      songStore.close();
      form.allSongs = new Vector();
      for (int i = 0; i < songs.size(); i++) {
         SongEntry song = (SongEntry)songs.elementAt(i);
         for (int j = 0; j < albums.size(); j++) {
            AlbumEntry album = (AlbumEntry)albums.elementAt(j);
            if (album.getId() == song.getAlbumId() && album.getImageId() == art.getId()) {
               song.setArtist(art.getName());
               form.allSongs.addElement(song);
            }
         }
      }
      form.selectedSongs = form.allSongs;
      form.rootMode.initPicker();
   }
}
