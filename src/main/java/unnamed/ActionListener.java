package unnamed;

/**
 * Receives the commands of a BaseForm.
 */
public interface ActionListener {

   void onCommand(CommandEvent evt);
}
