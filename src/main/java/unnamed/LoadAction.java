package unnamed;

/**
 * Shows the now-playing screen of what plays or last played, returning to the main menu.
 */
public final class LoadAction implements Runnable {

   private MainMenuForm menu;

   public LoadAction(MainMenuForm menu) {
      this.menu = menu;
   }

   public final void run() {
      SelectionState state = SelectionState.getInstance();
      if (state.queue == null) {
         Dialogs.showWarning("不能播放歌曲！");
      } else {
         state.back = menu;
         state.relayout();
      }
   }
}
