/*
 * Shows a list of paths from a FileSource in a single-selection ListBox and walks into directories
 * when the open command fires. Subclasses decide what back and done mean through onBack and
 * onDone. This class routes command ids to those methods and reloads the list model from
 * FileSource on each directory change.
 */
package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

public abstract class FileBrowserForm extends BaseForm implements ActionListener {
   
   protected EvanMP3Player player;
   private ListBox listBox;
   private FileSource fileSource;
   private Command openCommand;
   private Command doneCommand;
   private ListRenderer listRenderer;

   /**
    * The list starts on whatever FileSource reports as its current list, and initForm runs last,
    * after the ListBox is added.
    */
   public FileBrowserForm(EvanMP3Player player) {
      openCommand = new Command("打开", 0);
      doneCommand = new Command("完成", 2);
      this.player = player;
      setTitle("浏览");
      setLayout(new LayoutManager());
      setCyclic(false);
      fileSource = new FileSource();
      addCommand(openCommand);
      addCommand(doneCommand);
      setCommandListener(this);
      listBox = new ListBox();
      listRenderer = new ListRenderer();
      listBox.setRenderer(listRenderer);
      listBox.setSelectionMode(1);
      listBox.setModel(new ListDataModel(fileSource.getCurrentList()));
      add("Center", listBox);
      initForm();
   }

   protected final FileSource getFileSource() {
      return fileSource;
   }

   protected final String getSelectedPath() {
      return (String)listBox.getSelectedItem();
   }

   public final void onCommand(CommandEvent evt) {
      switch (evt.getCommand().getId()) {
         case 1:
            if (!fileSource.isAtRoot()) {
               onBack();
            }
            break;
         case 2:
            onDone();
            break;
         case 0:
            String path = getSelectedPath();
            // Only entries ending in a slash, or the parent entry, count as directories; a
            // selected file or an empty selection does nothing here.
            if (path != null && (path.endsWith("/") || path.equals(".."))) {
               listBox.setModel(new ListDataModel(fileSource.listDirectory(path)));
            }
            break;
      }
   }

   public abstract void onBack();

   public abstract void onDone();
}
