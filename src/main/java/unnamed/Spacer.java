package unnamed;

/**
 * Empty space: size pixels high, or with fill the rest of the form up to max pixels.
 */
public final class Spacer {

   final int size;
   final boolean fill;
   final int max;

   private Spacer(int size, boolean fill, int max) {
      this.size = size;
      this.fill = fill;
      this.max = max;
   }

   public static Spacer create(int size, boolean fill, int max) {
      return new Spacer(size, fill, max);
   }

   final int height(int room) {
      return fill ? Math.min(max, room) : size;
   }
}
