/*
 * Two padding values for BaseForm.setPadding, each applied to both sides of its axis.
 */
package unnamed;

public final class Padding {

   final int horizontal;
   final int vertical;

   public Padding(int horizontal, int vertical) {
      this.horizontal = horizontal;
      this.vertical = vertical;
   }
}
