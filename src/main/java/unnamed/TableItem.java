package unnamed;

/**
 * One playlist record: the id of a song record.
 */
public final class TableItem {

   final int recordId;
   private int id;

   public TableItem(int recordId, int id) {
      this.recordId = recordId;
      this.id = id;
   }

   public final int getId() {
      return id;
   }
}
