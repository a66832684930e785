package unnamed;

/**
 * An artist, which an album names by id as its image.
 */
public final class ArtEntry {

   private int id;
   private String name;

   public ArtEntry(int id, String name) {
      this.id = id;
      this.name = name;
   }

   public final int getId() {
      return id;
   }

   public final String getName() {
      return name;
   }

   public final String toString() {
      return name;
   }
}
