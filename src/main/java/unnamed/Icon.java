/*
 * Wraps an Image loaded from a resource path; MenuItem paints it and sizes its rows from it.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class Icon {

   final Image image;

   private Icon(Image image) {
      this.image = image;
   }

   public static Icon load(String path) throws IOException {
      return new Icon(Image.createImage(path));
   }

   /**
    * A PNG holds a single frame.
    */
   public final boolean isAnimated() {
      return false;
   }

   public final boolean hasAlpha() {
      int w = image.getWidth();
      int[] rgb = new int[w * image.getHeight()];
      // Reads every pixel as ARGB; any alpha byte below 0xff means the image has transparency.
      image.getRGB(rgb, 0, w, 0, 0, w, image.getHeight());
      for (int i = 0; i < rgb.length; i++) {
         if ((rgb[i] >>> 24) != 0xff) {
            return true;
         }
      }
      return false;
   }
}
