package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

import junit.framework.TestCase;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's headless mode, in this JVM, and drives it as a user does:
 * commands through the shown screen's command listener, keys through keyPressed. Each test
 * starts on a new main menu with an empty library.
 */
public abstract class PhoneTestCase extends TestCase {

   static File root;
   static EvanMP3Player midlet;

   protected void setUp() throws Exception {
      if (root == null) {
         File home = File.createTempFile("phone", "");
         home.delete();
         System.setProperty("user.home", home.getPath());
         root = new File(home, ".microemulator/filesystem");
      }
      if (!(MIDletBridge.getCurrentMIDlet() instanceof EvanMP3Player)) {
         Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
               "--impl", "org.microemu.cldc.file.FileSystem", EvanMP3Player.class.getName()});
      }
      midlet = (EvanMP3Player)MIDletBridge.getCurrentMIDlet();
      String[] stores = RecordStore.listRecordStores();
      for (int i = 0; stores != null && i < stores.length; i++) {
         RecordStore.deleteRecordStore(stores[i]);
      }
      new MainMenuForm(midlet);
      settle();
   }

   /** Waits until the display has handled what was queued, and what that queued. */
   static void settle() throws InterruptedException {
      for (int i = 0; i < 2 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
         serially();
      }
   }

   static void serially() throws InterruptedException {
      final boolean[] done = new boolean[1];
      synchronized (done) {
         Display.getDisplay(midlet).callSerially(new Runnable() {
            public void run() {
               synchronized (done) {
                  done[0] = true;
                  done.notify();
               }
            }
         });
         while (!done[0]) {
            done.wait();
         }
      }
   }

   static Displayable current() {
      return Display.getDisplay(midlet).getCurrent();
   }

   static Object call(String method, Displayable d) throws Exception {
      Method m = Displayable.class.getDeclaredMethod(method, new Class[0]);
      m.setAccessible(true);
      return m.invoke(d, new Object[0]);
   }

   /** Gives the shown screen's command with this label (the first one when null) to its listener. */
   static void command(String label) throws Exception {
      Displayable d = current();
      Vector commands = (Vector)call("getCommands", d);
      for (int i = 0; i < commands.size(); i++) {
         Command c = (Command)commands.elementAt(i);
         if (label == null || c.getLabel().equals(label)) {
            ((CommandListener)call("getCommandListener", d)).commandAction(c, d);
            settle();
            return;
         }
      }
      fail("no command " + label + " on " + d);
   }

   static void key(int gameAction) throws Exception {
      BaseForm form = (BaseForm)current();
      form.keyPressed(form.getKeyCode(gameAction));
      settle();
   }

   /** What the shown form lists: its menu item labels and list rows, in order. */
   static Vector shown() {
      Vector rows = new Vector();
      BaseForm form = (BaseForm)current();
      for (int i = 0; i < form.items.size(); i++) {
         Object item = form.items.elementAt(i);
         if (item instanceof MenuItem) {
            rows.addElement(((MenuItem)item).getLabel());
         } else if (item instanceof ListBox) {
            Vector model = ((ListBox)item).model.items;
            for (int j = 0; j < model.size(); j++) {
               rows.addElement(String.valueOf(model.elementAt(j)));
            }
         }
      }
      return rows;
   }

   /** Shows that the screen is an Alert with this text, then dismisses it. */
   static void assertAlert(String text) throws Exception {
      assertTrue("no alert: " + current(), current() instanceof Alert);
      assertEquals(text, ((Alert)current()).getString());
      command(null);
   }

   static Object selected() {
      return ((BaseForm)current()).list.getSelectedItem();
   }

   /** Moves the selection of the shown form's list to the row with this text. */
   static void pick(String row) throws Exception {
      assertTrue(row + " not in " + shown(), shown().contains(row));
      while (!row.equals(String.valueOf(selected()))) {
         key(shown().indexOf(row) < shown().indexOf(String.valueOf(selected())) ? BaseForm.UP : BaseForm.DOWN);
      }
   }

   /**
    * Writes an MP3 file under the JSR-75 roots: an ID3v2 tag of the given version (none when 0)
    * with title, artist and album, then frames of silence lasting about millis.
    */
   static String song(String path, int version, String title, String artist, String album, int millis) throws Exception {
      ByteArrayOutputStream tag = new ByteArrayOutputStream();
      String[] ids = version == 2 ? new String[] {"TT2", "TP1", "TAL"} : new String[] {"TIT2", "TPE1", "TALB"};
      String[] values = {title, artist, album};
      for (int i = 0; i < 3 && version != 0; i++) {
         byte[] text = ("\0" + values[i]).getBytes("ISO-8859-1");
         tag.write(ids[i].getBytes("ISO-8859-1"));
         tag.write(size(text.length, version == 2 ? 3 : 4, 8), 0, version == 2 ? 3 : 6);
         tag.write(text);
      }
      ByteArrayOutputStream file = new ByteArrayOutputStream();
      if (version != 0) {
         file.write(new byte[] {'I', 'D', '3', (byte)version, 0, 0});
         file.write(size(tag.size(), 4, 7), 0, 4);
         tag.writeTo(file);
      }
      for (int i = 0; i < millis / 26 + 1; i++) {
         byte[] frame = new byte[417];
         frame[0] = (byte)0xff;
         frame[1] = (byte)0xfb;
         frame[2] = (byte)0x90;
         frame[3] = (byte)0xc0;
         file.write(frame);
      }
      return write(path, file.toByteArray());
   }

   static String write(String path, byte[] data) throws Exception {
      File f = new File(root, path);
      f.getParentFile().mkdirs();
      FileOutputStream out = new FileOutputStream(f);
      out.write(data);
      out.close();
      return "file:///" + path;
   }

   /** Waits up to five seconds for the shown form to list rows. */
   static void waitFor(String rows) throws Exception {
      for (int i = 0; i < 100 && !rows.equals(shown().toString()); i++) {
         Thread.sleep(50);
      }
      assertEquals(rows, shown().toString());
   }

   /** Adds every file of the folder to the library as 添加全部 does, then shows the main menu. */
   static void library(String folder) throws Exception {
      new SongSelectForm(midlet, "file:///" + folder).rootMode.initPicker();
      settle();
      command("添加全部");
      new MainMenuForm(midlet);
      settle();
   }

   /** A big-endian size in count bytes of bits bits each (7 for the tag's syncsafe size). */
   static byte[] size(int value, int count, int bits) {
      byte[] b = new byte[6];
      for (int i = 0; i < count; i++) {
         b[count - 1 - i] = (byte)((value >> (bits * i)) & ((1 << bits) - 1));
      }
      return b;
   }
}
