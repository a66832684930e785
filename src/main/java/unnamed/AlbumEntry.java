/*
 * Holds one album row of AlbumStore: its record id, its name and the record id of its ArtEntry.
 * Only the image id can change after construction, and AlbumStore.updateAlbum writes it back.
 * toString gives the name, which is what a list row shows.
 */
package unnamed;

public final class AlbumEntry {

   private int id;
   private String name;
   private int imageId;

   public AlbumEntry(int id, String name, int imageId) {
      this.id = id;
      this.name = name;
      this.imageId = imageId;
   }

   public final int getId() {
      return id;
   }

   public final String getName() {
      return name;
   }

   /**
    * The record id of the album's ArtEntry.
    */
   public final int getImageId() {
      return imageId;
   }

   public final void setImageId(int imageId) {
      this.imageId = imageId;
   }

   public final String toString() {
      return name;
   }
}
