/*
 * The constructor installs a LayoutManager, and appendItem, appendSpacer and addComponent fill the
 * vectors it walks. keyPressed moves either the ListBox selection or the menu focus, clamped or
 * wrapped by move, and then repaints. paint draws the background, title and divider, and hands the
 * area below them to the Style's layout. relayout switches the display to the form through
 * callSerially. showNotify and hideNotify tie the form to the shared Style only while it is shown.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A screen of the toolkit: its title and items painted on a Canvas with its Style, which
 * inherits from UiManager's Style while the form is shown. Up and down move the focus over the
 * menu items, or the selection of its ListBox; fire selects the focused menu item. Commands go
 * on MIDP's command menu and reach the form's ActionListener.
 */
public abstract class BaseForm extends Canvas implements StyleListener {

   /**
    * The form's own Style; paint reads its padding, margins, colours, font and layout.
    */
   final Style style = new Style();
   /**
    * Every component in paint order, spacers included; LayoutManager walks this vector.
    */
   final Vector items = new Vector();
   /**
    * Only the MenuItems, in order; focus indexes this vector, not items.
    */
   final Vector menu = new Vector();
   /**
    * An index into menu; keyPressed and LayoutManager check it against menu.size() before they use
    * it.
    */
   int focus;
   /**
    * Extra pixels LayoutManager adds after each item, taken from a Spacer's size.
    */
   int gap;
   /**
    * The last ListBox added; while it is set, up and down move its selection and fire selects
    * nothing.
    */
   ListBox list;
   /**
    * Whether moving past either end wraps round to the other end.
    */
   private boolean cyclic = true;

   protected BaseForm() {
      style.setLayout(new LayoutManager());
   }

   public final void setLayout(LayoutManager layout) {
      style.setLayout(layout);
   }

   public final void setCyclic(boolean cyclic) {
      this.cyclic = cyclic;
   }

   public final void setPadding(Padding padding) {
      style.setPadding(padding.horizontal, padding.horizontal, padding.vertical, padding.vertical);
   }

   public final void appendItem(MenuItem item) {
      // A MenuItem goes into both vectors: items for painting and menu for focus.
      items.addElement(item);
      menu.addElement(item);
   }

   public final void appendSpacer(Spacer spacer) {
      // Spacers are painted but never focused, so they stay out of menu.
      items.addElement(spacer);
   }

   public final void setSpacer(Spacer spacer) {
      // Replaces any earlier gap; the Spacer itself is not added to items.
      gap = spacer.size;
   }

   public final void addComponent(String constraint, ListBox box) {
      // A second call replaces list for key handling, but both boxes stay in items and both are
      // painted.
      list = box;
      items.addElement(box);
   }

   public final void add(String constraint, ListBox box) {
      addComponent(constraint, box);
   }

   /**
    * Shows the form once the screens already queued are shown; an Alert shown then stays until
    * dismissed and gives way to the form.
    */
   public final void relayout() {
      // Read when relayout is called, so the MIDlet must already have stored the display.
      final Display display = UiManager.getInstance().display;
      // callSerially runs the switch on the UI thread after pending paints and events.
      display.callSerially(new Runnable() {
         public void run() {
            Displayable shown = display.getCurrent();
            if (shown instanceof Alert) {
               // The two-argument setCurrent keeps the Alert up and moves to this form once the
               // Alert is dismissed; a plain setCurrent would drop it.
               display.setCurrent((Alert)shown, BaseForm.this);
            } else {
               display.setCurrent(BaseForm.this);
            }
         }
      });
   }

   public final void initForm() {
      relayout();
   }

   public final void setCommandListener(final ActionListener listener) {
      super.setCommandListener(new CommandListener() {
         public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
            // The cast requires every command added to the form to be this package's Command.
            listener.onCommand(new CommandEvent((Command)c));
         }
      });
   }

   public final void onStyleChanged(String name) {
      // Copies the shared Style's values into this form's Style, then repaints.
      style.inheritFrom(UiManager.getInstance().getStyle());
      repaint();
   }

   protected final void showNotify() {
      // Subscribes only while the form is shown, so hidden forms do not repaint on style changes;
      // hideNotify removes the listener.
      UiManager.getInstance().getStyle().addListener(this);
      // Pulls in the shared Style at once, since it may have changed while the form was hidden.
      onStyleChanged(null);
   }

   protected final void hideNotify() {
      UiManager.getInstance().getStyle().removeListener(this);
   }

   protected final void keyPressed(int keyCode) {
      int action = getGameAction(keyCode);
      // UP gives -1, DOWN gives +1 and any other action gives 0.
      int step = action == UP ? -1 : action == DOWN ? 1 : 0;
      if (step != 0 && list != null) {
         // With a list present, the keys move its selection and never the menu focus; the model's
         // size bounds the move.
         list.setSelectedIndex(move(list.getSelectedIndex() + step, list.model.items.size()));
      } else if (step != 0) {
         focus = move(focus + step, menu.size());
      } else if (action == FIRE && list == null && focus < menu.size()) {
         ((MenuItem)menu.elementAt(focus)).dispatchEvent(new Event());
      }
      // Repaints after every key, including keys that changed nothing.
      repaint();
   }

   /**
    * Brings index into 0..count-1. With cyclic set and count 4, -1 becomes 3 and 4 becomes 0;
    * without cyclic, -1 becomes 0 and 4 becomes 3.
    */
   private int move(int index, int count) {
      if (index < 0) {
         return cyclic ? count - 1 : 0;
      }
      if (index >= count) {
         return cyclic ? 0 : count - 1;
      }
      return index;
   }

   protected final void paint(Graphics g) {
      Font f = style.getFont().font;
      int x = style.getPadding(0);
      int y = style.getPadding(1);
      int w = getWidth() - x - style.getPadding(2);
      g.setFont(f);
      g.setColor(style.getBgColor());
      g.fillRect(0, 0, getWidth(), getHeight());
      g.setColor(style.getFgColor());
      g.drawString(getTitle(), x, y, Graphics.TOP | Graphics.LEFT);
      // The divider sits one font height plus margin 1 below the title, and margin 3 more
      // separates it from the content.
      y += f.getHeight() + style.getMargin(1);
      g.drawLine(x, y, x + w, y);
      y += style.getMargin(3);
      // The layout gets the area below the divider down to the bottom padding: with a height of
      // 320, y of 40 and bottom padding of 4, h is 276.
      style.getLayout().layout(g, this, x, y, w, getHeight() - y - style.getPadding(3));
   }
}
