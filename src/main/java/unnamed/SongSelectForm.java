/*
 * Shows songs from SongDatabase in a single-selection list and forwards each soft command to the
 * current ModeHandler. selectMode and addMode are built up front, and activeMode starts as
 * selectMode. Other code switches behaviour through setMode, so onCommand never decides itself
 * what back, select, add or add-all do.
 */
package unnamed;

import cz.osu.evan.midlet.EvanMP3Player;

import java.util.Vector;

public final class SongSelectForm extends BaseForm implements ActionListener {
   
   public final ModeHandler selectMode;
   public final ModeHandler addMode;
   protected ModeHandler rootMode;
   private ModeHandler activeMode;
   private Command backCommand;
   protected Command selectCommand;
   protected Command addCommand;
   protected Command addAllCommand;
   protected EvanMP3Player player;
   protected SongDetail songDetail;
   private ListRenderer listRenderer;
   protected ListBox songListBox;
   private SongDatabase database;
   protected SongDatabase selectedSong;
   protected SongDatabase lastSong;
   protected Vector songs;
   protected Vector selectedSongs;
   protected Vector allSongs;
   protected SelectionState selection;
   protected Paginator paginator;

   public SongSelectForm(EvanMP3Player player, String root) {
      selectMode = new SelectModeHandler(this);
      addMode = new SongSelectCommand(this);
      activeMode = selectMode;
      backCommand = new Command("返回", 0);
      selectCommand = new Command("选择", 1);
      addCommand = new Command("添加", 2);
      addAllCommand = new Command("添加全部", 3);
      songDetail = new SongDetail();
      listRenderer = new ListRenderer();
      paginator = new Paginator(this);
      // A null root picks AlbumPicker as rootMode; any other value gives FolderMode for that root.
      if (root == null) {
         rootMode = new AlbumPicker(this);
      } else {
         rootMode = new FolderMode(this, root);
      }
      this.player = player;
      setTitle("选择");
      setLayout(new LayoutManager());
      setCyclic(false);
      // Only back and select are registered here; the add commands, ids 2 and 3, reach onCommand
      // only once they are added to the form.
      addCommand(backCommand);
      addCommand(selectCommand);
      setCommandListener(this);
      database = new SongDatabase();
      // The database is opened only for this one query and closed before the list is built, so the
      // list holds the songs as queried at construction.
      database.open();
      songs = database.query(null, true);
      database.close();
      songListBox = new ListBox(new ListDataModel(songs));
      songListBox.setRenderer(listRenderer);
      songListBox.setSelectionMode(1);
      add("Center", songListBox);
      initForm();
   }

   public final void onCommand(CommandEvent evt) {
      switch (evt.getCommand().getId()) {
         case 0:
            activeMode.back();
            break;
         case 1:
            activeMode.select();
            break;
         case 2:
            activeMode.add();
            break;
         case 3:
            activeMode.addAll();
            break;
      }
   }

   public final void setMode(ModeHandler value) {
      activeMode = value;
   }

   public final ModeHandler getMode() {
      return activeMode;
   }
}
