package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Delivers events to items and makes the renderer of a RadioButton: a ring, filled when selected.
 */
public final class EventDispatcher {

   public final void dispatch(Event ev, MenuItem item) {
      item.select();
   }

   public final ItemRenderer createRenderer(final RadioButton button) {
      return new ItemRenderer() {
         public int paint(Graphics g, Style style, boolean focused, int x, int y, int w) {
            int d = style.getFont().font.getHeight() - 4;
            g.setColor(style.getFgColor());
            g.drawArc(x + 2, y + 2, d, d, 0, 360);
            if (button.isSelected()) {
               g.fillArc(x + 5, y + 5, d - 5, d - 5, 0, 360);
            }
            return d + 4;
         }
      };
   }
}
