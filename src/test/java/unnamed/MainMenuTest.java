/*
 * Drives the main menu through the running MIDlet: its items, navigation, 关于 and 退出. It tests
 * Style inheritance and its negative padding and margin checks directly. ListBox selection is
 * checked both on a shown form and on boxes built here.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.microemu.MIDletBridge;

public class MainMenuTest extends PhoneTestCase {

   /** The four items in order, fire on the focused one opens it, 关于, 退出. */
   public void testMainMenu() throws Exception {
      assertTrue(current() instanceof MainMenuForm);
      assertEquals("[播放歌曲, 播放列表, 加载播放, 歌曲管理]", shown().toString());
      key(Canvas.UP);
      key(Canvas.FIRE);
      assertTrue(current() instanceof PlaybackMenu);
      command("返回");
      key(Canvas.DOWN);
      key(Canvas.FIRE);
      assertTrue(current() instanceof PlaylistScreen);
      command("返回");
      command("关于");
      assertAlert("音乐播放器 0.1.     汉化：示例用户,      示例网站      wap.example");
      assertTrue(current() instanceof MainMenuForm);
      command("退出");
      // 退出 ends the MIDlet, so the bridge no longer reports it as the current one.
      assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
   }

   public void testStyleInheritance() {
      Style parent = new Style();
      parent.setFgColor(0x112233);
      parent.setPadding(5, 6, 7, 8);
      parent.setTransparency(0x80, false);
      Style child = new Style();
      child.setFgColor(0x445566);
      // The child keeps its own foreground color, while padding and transparency, which it never
      // set, come from the parent.
      child.inheritFrom(parent);
      assertEquals(0x445566, child.getFgColor());
      assertEquals(5, child.getPadding(0));
      assertEquals(8, child.getPadding(3));
      assertEquals((byte)0x80, child.getTransparency());
      parent.setPadding(1, 1, 1, 1);
      // After the parent's padding changes, a second inheritFrom gives the child the new value.
      child.inheritFrom(parent);
      assertEquals(1, child.getPadding(0));
      try {
         child.setPadding(-1, 0, 0, 0);
         fail("negative padding");
      } catch (IllegalArgumentException e) {
      }
      try {
         child.setMargin(0, 0, -1, 0);
         fail("negative margin");
      } catch (IllegalArgumentException e) {
      }
   }

   /** ListBox: no wrap with setCyclic(false), an index outside the rows, the radio mark. */
   public void testListSelection() throws Exception {
      key(Canvas.UP);
      key(Canvas.FIRE);
      assertEquals("绑定图片到专辑", selected());
      // DOWN on the last row keeps the selection there, since this list does not wrap.
      key(Canvas.DOWN);
      assertEquals("绑定图片到专辑", selected());
      key(Canvas.UP);
      key(Canvas.UP);
      assertEquals("添加歌曲目录", selected());
      ListBox box = new ListBox(new String[] {"a", "b"});
      box.setSelectionMode(1);
      // Index 2 is outside the two rows, so the selection stays on a.
      box.setSelectedIndex(2);
      assertEquals("a", box.getSelectedItem());
      box.setSelectedIndex(1);
      // Selection mode 1 uses radio buttons, and only the chosen row's button is marked.
      assertFalse(((RadioButton)box.radios.elementAt(0)).isSelected());
      assertTrue(((RadioButton)box.radios.elementAt(1)).isSelected());
      assertNull(new ListBox().getSelectedItem());
   }
}
