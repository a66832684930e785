/*
 * Holds the Vector a ListBox shows; the vector is not copied, so later changes to it appear on the
 * next paint.
 */
package unnamed;

import java.util.Vector;

public final class ListDataModel {

   final Vector items;

   public ListDataModel(Vector items) {
      this.items = items;
   }
}
