/*
 * Wraps the platform default Font in one lazily created shared instance that getDefault returns.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public final class TextFont {

   private static TextFont defaultFont;
   final Font font;

   private TextFont(Font font) {
      this.font = font;
   }

   public static TextFont getDefault() {
      if (defaultFont == null) {
         defaultFont = new TextFont(Font.getDefaultFont());
      }
      return defaultFont;
   }
}
