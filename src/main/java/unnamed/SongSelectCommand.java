package unnamed;

/**
 * SongSelectForm's addMode: it hands each command to the root mode.
 */
public final class SongSelectCommand extends ModeHandler {

   public SongSelectCommand(SongSelectForm form) {
      super(form);
   }

   public final void back() {
      form.rootMode.back();
   }

   public final void select() {
      form.rootMode.importSelected();
   }

   public final void add() {
      form.rootMode.add();
   }

   public final void addAll() {
      form.rootMode.addAll();
   }
}
