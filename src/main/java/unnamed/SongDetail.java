/*
 * Holds one queued song's title, artist, album, file path and album id; SongQueue.add copies these
 * fields and SelectionState reads them directly.
 */
package unnamed;

/**
 * A song as it is queued for playing.
 */
public final class SongDetail {

   String title;
   String artist;
   String album;
   String path;
   int albumId;

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void setArtist(String artist) {
      this.artist = artist;
   }

   public final void setAlbum(String album) {
      this.album = album;
   }

   public final void setPath(String path) {
      this.path = path;
   }

   public final void setAlbumId(int albumId) {
      this.albumId = albumId;
   }
}
