package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Places and paints a form's items in the area below its title.
 */
public interface Layout {

   void layout(Graphics g, BaseForm form, int x, int y, int w, int h);
}
