/*
 * Drives the artist-to-album binding through the UI. It checks that songs of the bound album then
 * show the new artist in the artist list, the song picker and a playlist. It also checks that 绑定
 * with no album stays on the binding screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public class ImageBindTest extends PhoneTestCase {

   /** Bind the second artist to the first one's album; its songs then show that artist. */
   public void testBindPicture() throws Exception {
      song("c/img/a.mp3", 3, "A", "Ann", "AA", 2000);
      song("c/img/b.mp3", 3, "B", "Bob", "BB", 2000);
      library("c/img/");
      RecordStoreTable playlist = new RecordStoreTable("P");
      playlist.open();
      playlist.add(1);
      playlist.close();
      key(Canvas.UP);
      key(Canvas.FIRE);
      command("选择");
      assertEquals("[Ann, Bob]", shown().toString());
      pick("Bob");
      command("选择");
      pick("AA");
      command("绑定");
      assertAlert("图片绑定成功");
      command("返回");
      assertTrue(current() instanceof AlbumImageForm);
      command("返回");
      assertTrue(current() instanceof PlaybackMenu);
      command("返回");
      key(Canvas.FIRE);
      pick("Bob");
      command("选择");
      // Both albums now have Bob as their image: A's AA through the binding and B's BB from the
      // start. SelectModeHandler therefore lists A and B for Bob.
      assertEquals("[A, B]", shown().toString());
      command("选择");
      assertEquals("[A, Bob]", shown().toString());
      // Raises the playlist screen directly rather than through the main menu.
      new PlaylistScreen(midlet);
      settle();
      command("打开播放列表");
      assertEquals("[A, Bob, AA]", shown().toString());
   }

   /** 绑定 with no album stored does nothing. */
   public void testBindWithoutAlbum() throws Exception {
      SongDatabase arts = new SongDatabase();
      arts.open();
      arts.addArt("Ann");
      arts.close();
      key(Canvas.UP);
      key(Canvas.FIRE);
      command("选择");
      command("选择");
      command("绑定");
      assertTrue(current() instanceof ImageBindScreen);
   }
}
