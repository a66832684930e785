package unnamed;

import javax.microedition.lcdui.Graphics;

public interface ItemRenderer {

   /**
    * Paints the item at x, y in width w and returns the height used.
    */
   int paint(Graphics g, Style style, boolean focused, int x, int y, int w);
}
