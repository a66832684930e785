/*
 * Checks 加载播放, the third main-menu entry: it warns while nothing has been played, and after a song
 * was played and left through three 返回 presses it reopens the player on that song with audio
 * running.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public class ResumeTest extends PhoneTestCase {

   /** 加载播放 warns while nothing was queued, then shows what plays. */
   public void testResume() throws Exception {
      // Nothing has been played yet, so there is nothing to resume.
      key(Canvas.DOWN);
      key(Canvas.DOWN);
      key(Canvas.FIRE);
      assertAlert("不能播放歌曲！");
      song("c/lib/x.mp3", 3, "X1", "Ann", "AA", 2000);
      library("c/lib/");
      key(Canvas.FIRE);
      command("选择");
      command("选择");
      command("返回");
      command("返回");
      command("返回");
      key(Canvas.DOWN);
      key(Canvas.DOWN);
      key(Canvas.FIRE);
      // Resume shows the last song and artist and plays it again.
      assertEquals("[X1, Ann]", shown().toString());
      assertNotNull(((SelectionState)current()).audio);
      command("返回");
      assertTrue(current() instanceof MainMenuForm);
   }
}
