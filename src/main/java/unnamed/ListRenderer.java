package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Paints one ListBox row: its item's text, on the selection colours when selected.
 */
public class ListRenderer {

   public final void paint(Graphics g, Style style, Object item, boolean selected, int x, int y, int w, int h) {
      if (selected) {
         g.setColor(style.getBgSelectionColor());
         g.fillRect(x, y, w, h);
         g.setColor(style.getFgSelectionColor());
         g.drawRect(x, y, w - 1, h - 1);
      }
      g.setColor(style.getFgColor());
      g.drawString(String.valueOf(item), x + style.getMargin(0), y + style.getMargin(1), Graphics.TOP | Graphics.LEFT);
   }
}
