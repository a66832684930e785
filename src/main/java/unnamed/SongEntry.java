/*
 * Holds one song record's fields from the library's song store, plus an artist that callers set
 * afterwards. toString returns the title, so lists of entries show titles.
 */
package unnamed;

public final class SongEntry {

   private int albumId;
   private String title;
   private String filePath;
   /**
    * The record id the entry was read from, set by the store so that getSong(id) returns an entry
    * carrying id.
    */
   private int recordId;
   private int trackNumber;
   private String artist;

   public final int getAlbumId() {
      return albumId;
   }

   public final void setAlbumId(int albumId) {
      this.albumId = albumId;
   }

   public final String getTitle() {
      return title;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final String getFilePath() {
      return filePath;
   }

   public final void setFilePath(String filePath) {
      this.filePath = filePath;
   }

   public final int getRecordId() {
      return recordId;
   }

   public final void setRecordId(int recordId) {
      this.recordId = recordId;
   }

   public final int getTrackNumber() {
      return trackNumber;
   }

   public final void setTrackNumber(int trackNumber) {
      this.trackNumber = trackNumber;
   }

   /**
    * The artist is not stored with the song; the song picker sets it from the album's ArtEntry.
    */
   public final String getArtist() {
      return artist;
   }

   public final void setArtist(String artist) {
      this.artist = artist;
   }

   /**
    * Lists render songs by this, so listSongs prints as titles such as [A, B].
    */
   public final String toString() {
      return title;
   }
}
