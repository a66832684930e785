package unnamed;

/**
 * What SongSelectForm's commands do in one of its modes. back() by default leaves a list of songs
 * for the artists list; the other commands do nothing unless a mode overrides them.
 */
public abstract class ModeHandler {

   protected SongSelectForm form;

   public ModeHandler(SongSelectForm form) {
      this.form = form;
   }

   public void back() {
      form.paginator.lastIndex = form.songListBox.getSelectedIndex();
      form.setTitle("选择");
      form.songListBox.setModel(new ListDataModel(form.songs));
      form.setMode(form.selectMode);
   }

   public void select() {
   }

   public void add() {
   }

   public void addAll() {
   }

   /**
    * Shows the root mode's list and hands the commands to addMode.
    */
   public void initPicker() {
   }

   public void importSelected() {
   }
}
