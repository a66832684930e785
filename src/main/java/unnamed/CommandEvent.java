/*
 * Wraps the toolkit Command that BaseForm passes to an ActionListener.
 */
package unnamed;

public final class CommandEvent {

   private Command command;

   public CommandEvent(Command command) {
      this.command = command;
   }

   public final Command getCommand() {
      return command;
   }
}
