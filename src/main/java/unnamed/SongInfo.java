/*
 * Holds title, artist and album strings for a song; each setter swaps an empty string for the
 * placeholder text, so once a field is set its getter never returns an empty string.
 */
package unnamed;

public final class SongInfo {
   
   private String title;
   private String artist;
   private String album;

   public final String getAlbum() {
      return album;
   }

   public final String getArtist() {
      return artist;
   }

   public final String getTitle() {
      return title;
   }

   public final void setAlbum(String album) {
      // A null argument throws NullPointerException at length().
      if (album.length() != 0) {
         this.album = album;
      } else {
         this.album = "未知";
      }
   }

   public final void setArtist(String artist) {
      if (artist.length() != 0) {
         this.artist = artist;
      } else {
         this.artist = "未知";
      }
   }

   public final void setTitle(String title) {
      if (title.length() != 0) {
         this.title = title;
      } else {
         this.title = "未知";
      }
   }
}
