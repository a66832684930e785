/*
 * Menu item that holds a selected flag, redraws when the flag changes, and hands event dispatch
 * and renderer creation to the UiManager's shared dispatcher.
 */
package unnamed;

public final class RadioButton extends MenuItem
{
	private boolean selected = false;
	private RadioButton(String label)
	{
		this(label, null);
	}
	
    public RadioButton()
    {
        this("");
    }
    
    private RadioButton(String label, Icon icon)
    {
        super(label, null);
    }

    public final String toString()
    {
    	// The text is a fixed prefix followed by the label, which is empty for an item made with
    	// the public constructor.
    	return "单选按键" + getLabel();
    }

 	protected final String getTypeName()
	{
        return "RadioButton";
    }

    public final boolean isSelected()
    {
        return selected;
    }

    public final void setSelected(boolean aSelected)
    {
        selected = aSelected;
        invalidateItem();
    }

    final void select()
    {
        // Selecting only sets the flag and never clears it, and skips the redraw when the item is
        // already selected, before the base selection runs.
        if(!selected) setSelected(true);
        super.select();
    }

    public final void dispatchEvent(Event ev)
    {
        EventDispatcher d = UiManager.getInstance().getDispatcher();
        d.dispatch(ev, this);
    }

    protected final ItemRenderer createRenderer()
    {
        EventDispatcher d = UiManager.getInstance().getDispatcher();
        return d.createRenderer(this);
    }

    final void refresh()
    {
    	super.refresh();
    }
}
