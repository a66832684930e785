package unnamed;

/**
 * A MIDP screen command that carries the id the forms switch on; the id is also its priority.
 */
public final class Command extends javax.microedition.lcdui.Command {

   private int id;

   public Command(String label, int id) {
      super(label, SCREEN, id);
      this.id = id;
   }

   public final int getId() {
      return id;
   }
}
