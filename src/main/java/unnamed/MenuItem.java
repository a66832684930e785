/*
 * Painting goes through an ItemRenderer that createRenderer builds on first paint; subclasses may
 * override createRenderer, and refresh rebuilds the renderer. select runs the action, and
 * dispatchEvent defaults to select, so BaseForm's fire key and EventDispatcher both end in the
 * action.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A labelled item with an icon, a focused icon and an action run when it is selected. position
 * Graphics.LEFT puts the icon left of the label, any other above it; layout Graphics.VCENTER
 * centres both in the row.
 */
public class MenuItem {

   private String label;
   private Icon icon;
   private Icon focusedIcon;
   private int position;
   private int layout;
   private Runnable action;
   /**
    * The default renderer reads position, layout and the icons at each paint, so changing them
    * needs no refresh.
    */
   private ItemRenderer renderer;

   public MenuItem(String label, Icon icon) {
      this.label = label;
      this.icon = icon;
   }

   public final String getLabel() {
      return label;
   }

   public final void setPosition(int position) {
      this.position = position;
   }

   public final void setLayout(int layout) {
      this.layout = layout;
   }

   public final void setFocusedIcon(Icon focusedIcon) {
      this.focusedIcon = focusedIcon;
   }

   public final void setAction(Runnable action) {
      this.action = action;
   }

   void select() {
      // An item without an action does nothing when selected.
      if (action != null) {
         action.run();
      }
   }

   public void dispatchEvent(Event ev) {
      select();
   }

   protected final void invalidateItem() {
      UiManager.getInstance().repaint();
   }

   void refresh() {
      renderer = createRenderer();
   }

   final int paint(Graphics g, Style style, boolean focused, int x, int y, int w) {
      // Built lazily, so a subclass's createRenderer sees the fields its own constructor has set.
      if (renderer == null) {
         refresh();
      }
      return renderer.paint(g, style, focused, x, y, w);
   }

   protected ItemRenderer createRenderer() {
      return new ItemRenderer() {
         public int paint(Graphics g, Style style, boolean focused, int x, int y, int w) {
            Font f = style.getFont().font;
            // Uses the focused icon when the item is focused and that icon is set; otherwise the
            // normal icon, which may be null.
            Icon i = focused && focusedIcon != null ? focusedIcon : icon;
            int m = style.getMargin(0);
            // The icon width plus margin 0, used as the gap before the label.
            int iw = i == null ? 0 : i.image.getWidth() + m;
            int ih = i == null ? 0 : i.image.getHeight();
            boolean left = position == Graphics.LEFT;
            // Beside the label, the row's inner height is the taller of icon and text; above it,
            // their sum. A 24-pixel icon with a 16-pixel font gives 24 beside and 40 above.
            int inner = left ? Math.max(ih, f.getHeight()) : ih + f.getHeight();
            // Margin 0 is added above and below: with margin 2, an inner height of 24 becomes 28.
            int h = inner + 2 * m;
            int iy = y + m;
            // When the icon sits above, the label goes just under it.
            int ty = left ? iy : iy + ih;
            if (left && layout == Graphics.VCENTER) {
               // Centres the shorter of the two: a 24-pixel icon with a 16-pixel font moves the
               // label down 4.
               iy += (inner - ih) / 2;
               ty += (inner - f.getHeight()) / 2;
            }
            if (focused) {
               g.setColor(style.getBgSelectionColor());
               g.fillRect(x, y, w, h);
               g.setColor(style.getFgSelectionColor());
               g.drawRect(x, y, w - 1, h - 1);
            }
            if (i != null) {
               g.drawImage(i.image, x + m, iy, Graphics.TOP | Graphics.LEFT);
            }
            g.setColor(style.getFgColor());
            // The label starts after the icon only when the icon is on the left.
            g.drawString(label, x + m + (left ? iw : 0), ty, Graphics.TOP | Graphics.LEFT);
            // LayoutManager moves down by this height.
            return h;
         }
      };
   }
}
