package unnamed;

/**
 * Row indexes of SongSelectForm's song list: pushIndex, the row queued to play first; lastIndex,
 * the row shown when the list was last left, which initPicker restores.
 */
public final class Paginator {

   public int pushIndex;
   public int lastIndex;

   public Paginator(SongSelectForm form) {
   }
}
