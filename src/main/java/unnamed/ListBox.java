/*
 * The selection lives in selected and the scroll in top; setModel resets both and, in mode 1,
 * builds one RadioButton per row. setSelectionMode reapplies the model, so the radios match the
 * new mode. paint moves top so the selected row stays in view, and each selection or model change
 * asks UiManager to repaint.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A scrolling list with one selected row. In selection mode 1 each row carries a RadioButton
 * that marks the selected one. An index outside the rows leaves the selection as it is.
 */
public final class ListBox {

   /**
    * Starts empty, so getSelectedItem returns null before any model is set.
    */
   ListDataModel model = new ListDataModel(new Vector());
   private ListRenderer renderer = new ListRenderer();
   /**
    * A value of 1 turns on the per-row radio buttons; any other value leaves them off.
    */
   private int selectionMode;
   private int selected;
   /**
    * The index of the first row painted; only paint and setModel change it.
    */
   private int top;
   /**
    * One RadioButton per row in mode 1, null otherwise.
    */
   Vector radios;

   public ListBox() {
   }

   public ListBox(Object[] items) {
      Vector v = new Vector();
      for (int i = 0; i < items.length; i++) {
         v.addElement(items[i]);
      }
      setModel(new ListDataModel(v));
   }

   public ListBox(Vector items) {
      setModel(new ListDataModel(items));
   }

   public ListBox(ListDataModel model) {
      setModel(model);
   }

   public final void setModel(ListDataModel model) {
      this.model = model;
      selected = 0;
      top = 0;
      radios = null;
      if (selectionMode == 1) {
         radios = new Vector();
         for (int i = 0; i < model.items.size(); i++) {
            radios.addElement(new RadioButton());
         }
      }
      // Marks row 0's radio; on an empty model this returns at once and leaves selected at 0.
      setSelectedIndex(0);
      UiManager.getInstance().repaint();
   }

   public final void setListRenderer(ListRenderer renderer) {
      this.renderer = renderer;
   }

   public final void setRenderer(ListRenderer renderer) {
      setListRenderer(renderer);
   }

   public final void setSelectionMode(int mode) {
      selectionMode = mode;
      // Reapplying the model rebuilds radios for the new mode and resets the selection to row 0.
      setModel(model);
   }

   public final int getSelectedIndex() {
      return selected;
   }

   /**
    * Null when the list is empty.
    */
   public final Object getSelectedItem() {
      return selected < model.items.size() ? model.items.elementAt(selected) : null;
   }

   public final void setSelectedIndex(int index) {
      if (index < 0 || index >= model.items.size()) {
         return;
      }
      if (radios != null) {
         ((RadioButton)radios.elementAt(selected)).setSelected(false);
         ((RadioButton)radios.elementAt(index)).dispatchEvent(new Event());
      }
      selected = index;
      UiManager.getInstance().repaint();
   }

   public final void setCurrentIndex(int index) {
      setSelectedIndex(index);
   }

   /**
    * Paints the rows that fit in h, scrolled so that the selected row shows, and returns h.
    */
   final int paint(Graphics g, Style style, int x, int y, int w, int h) {
      // A row is the font height plus margin 1 above and below: a 16-pixel font and margin 2 give
      // 20.
      int rowHeight = style.getFont().font.getHeight() + 2 * style.getMargin(1);
      // At least one row, even when h is smaller than a row; h of 90 with 20-pixel rows gives 4.
      int rows = Math.max(1, h / rowHeight);
      // Scrolls only as far as needed: with 4 rows, top 0 and selected 5, top becomes 2, so rows 2
      // to 5 show.
      if (selected < top) {
         top = selected;
      } else if (selected >= top + rows) {
         top = selected - rows + 1;
      }
      for (int i = top; i < model.items.size() && i < top + rows; i++) {
         int tx = x;
         if (radios != null) {
            // The radio is drawn at the row's left, and its returned width pushes the text to the
            // right.
            tx += ((RadioButton)radios.elementAt(i)).paint(g, style, false, x, y, w);
         }
         renderer.paint(g, style, model.items.elementAt(i), i == selected, tx, y, x + w - tx, rowHeight);
         y += rowHeight;
      }
      // Returns all of h, so a ListBox takes the rest of the layout area.
      return h;
   }
}
