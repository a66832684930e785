package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Stacks the form's items from the top, the form's spacer between them; a ListBox takes the
 * room left below it.
 */
public class LayoutManager implements Layout {

   public final void layout(Graphics g, BaseForm form, int x, int y, int w, int h) {
      int bottom = y + h;
      for (int i = 0; i < form.items.size() && y < bottom; i++) {
         Object item = form.items.elementAt(i);
         if (item instanceof MenuItem) {
            boolean focused = form.focus < form.menu.size() && form.menu.elementAt(form.focus) == item;
            y += ((MenuItem)item).paint(g, form.style, focused, x, y, w);
         } else if (item instanceof ListBox) {
            y += ((ListBox)item).paint(g, form.style, x, y, w, bottom - y);
         } else {
            y += ((Spacer)item).height(bottom - y);
         }
         y += form.gap;
      }
   }
}
