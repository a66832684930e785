/*
 * Visual style of a UI element: colors, font, background image, padding, margin, transparency,
 * border and layout. Setters other than setLayout notify registered StyleListeners by property
 * name. They also set that property's bit in changeFlags, except setBgColor and setBgImage called
 * with validateInheritance true. inheritFrom copies from a parent style only the properties whose
 * bit is clear, so values set locally survive; reset clears the mask so the next inheritFrom
 * copies everything.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class Style
{
	private int fgColor = 0x000000;
	
	private int bgColor = 0xffffff;
	
    private int bgSelectionColor = 0xccffcc;
    
    private int fgSelectionColor = 0xffcccc;

    private TextFont font = TextFont.getDefault();
    
    private Icon bgImage = null;
    
    /**
     * Four sides indexed by the PADDING_* constants: left 0, top 1, right 2, bottom 3; margin uses
     * the same indexes.
     */
    private int[] padding = new int[4];
    
    private int[] margin = new int[4];
    
    /**
     * Stored as a signed byte, so the default 0xff reads back as -1, and callers mask it with 0xff
     * to get 0 to 255.
     */
    private byte transparency = (byte)0xff;
    
    private Layout layout = null;
    
    private Border border = null;
    
    private boolean scaledImage = true;
    
    /**
     * One bit per property, set by its setter; a short holds the eleven bits in use, 1 through 1
     * << 10.
     */
    private short changeFlags = 0;

    private static final int FLAG_FG = 1;

    private static final int FLAG_BG = 2;

    private static final int FLAG_FONT = 1 << 4;

    private static final int FLAG_BG_SEL = 1 << 3;

    private static final int FLAG_FG_SEL = 1 << 2;

    private static final int FLAG_BGIMAGE = 1 << 5;

    private static final int FLAG_SCALEIMAGE = 1 << 6;

    private static final int FLAG_TRANSPARENCY = 1 << 7;

    private static final int FLAG_PADDING = 1 << 8;

    private static final int FLAG_MARGIN = 1 << 9;

    private static final int FLAG_BORDER = 1 << 10;
    
    private Vector listeners = null;

    private static final int PADDING_LEFT = 0;

    private static final int PADDING_TOP = 1;

    private static final int PADDING_RIGHT = 2;

    private static final int PADDING_BOTTOM = 3;
    
    public Style()
	{
		// Padding 3 and margin 2 go through the setters, which set their bits, so the mask is
		// cleared afterwards and these defaults can still be inherited over.
		setPadding(3, 3, 3, 3);
		setMargin(2, 2, 2, 2);
		changeFlags = 0;
	}
    
    public Style(Style parent)
    {
    	// Runs the default constructor first, then copies colors, font, image settings and
    	// transparency; transparency comes from getTransparency, so a parent with an animated or
    	// alpha image passes 0xff.
    	this(parent.fgColor, parent.bgColor, parent.fgSelectionColor, 
    			parent.bgSelectionColor, parent.font, parent.getTransparency(),
    			            parent.bgImage, parent.scaledImage);
        // The arguments follow setPadding's left, right, top, bottom order, not the index order of
        // the constants.
        setPadding(parent.getPadding(PADDING_LEFT),
                        parent.getPadding(PADDING_RIGHT),
                        parent.getPadding(PADDING_TOP),
                        parent.getPadding(PADDING_BOTTOM));
        setMargin(parent.getMargin(PADDING_LEFT),
                            parent.getMargin(PADDING_RIGHT),
                            parent.getMargin(PADDING_TOP),
                            parent.getMargin(PADDING_BOTTOM));
        setBorder(parent.border);
        // The copy starts with a clear mask, so inheritFrom can still replace any copied value.
        changeFlags = 0;
    }

    private Style(int fgColor, int bgColor, int fgSelectionColor,
            int bgSelectionColor, TextFont font, byte transparency, 
            			Icon bgImage, boolean scaledImage)
    {
    	this();
        this.fgColor = fgColor;
        this.bgColor = bgColor;
        this.font = font;
        this.bgSelectionColor = bgSelectionColor;
        this.fgSelectionColor = fgSelectionColor;
        this.transparency = transparency;
        this.scaledImage = scaledImage;
        this.bgImage = bgImage;
    }

    public final void inheritFrom(Style s)
    {
    	// The setters below set bits as they copy, so the mask is saved here and restored at the
    	// end, which keeps copied values inheritable. Example: with only the fg bit set (mask 1),
    	// every property except fgColor is copied, and the mask is 1 again afterwards.
    	short flags = changeFlags;
        if((changeFlags&FLAG_FG)==0) 
        {
        	setFgColor(s.fgColor);
        }
        if((changeFlags&FLAG_BG)==0) 
        {
        	setBgColor(s.bgColor, false);
        }
        if((changeFlags&FLAG_BGIMAGE)==0) 
        {
        	setBgImage(s.bgImage, false);
        }
        if((changeFlags&FLAG_FONT)==0) 
        {
        	setFont(s.font);
        }
        if((changeFlags&FLAG_BG_SEL)==0) 
        {
        	setBgSelectionColor(s.bgSelectionColor);
        }
        if((changeFlags&FLAG_FG_SEL)==0) 
        {
        	setFgSelectionColor(s.fgSelectionColor);
        }
        if((changeFlags&FLAG_SCALEIMAGE)==0) 
        {
        	setScaledImage(s.scaledImage);
        }
        if((changeFlags&FLAG_TRANSPARENCY)==0)
        {
        	// Masking turns the signed byte back into 0 to 255, so 0xff held as -1 becomes 255,
        	// which passes setTransparency's range check.
        	setTransparency(s.getTransparency() & 0xff, false);
        }
        if((changeFlags&FLAG_PADDING)==0) 
        {
        	setPadding(s.getPadding(PADDING_LEFT),
        			   s.getPadding(PADDING_RIGHT),
        			   s.getPadding(PADDING_TOP),
        			   s.getPadding(PADDING_BOTTOM));
        }
        if((changeFlags&FLAG_MARGIN)==0)
        {
        	setMargin(s.getMargin(PADDING_LEFT), s.getMargin(PADDING_RIGHT),
                        s.getMargin(PADDING_TOP), s.getMargin(PADDING_BOTTOM));
        }
        if((changeFlags&FLAG_BORDER)==0)
        {
        	setBorder(s.border);
        }
        changeFlags = flags;
    }

    public final int getBgColor()
    {
    	return bgColor;
    }

    public final Icon getBgImage()
    {
    	return bgImage;
    }

    public final int getFgColor()
    {
    	return fgColor;
    }

    public final TextFont getFont()
    {
    	return font;
    }

    public final int getBgSelectionColor()
    {
    	return bgSelectionColor;
    }

    public final int getFgSelectionColor()
    {
    	return fgSelectionColor;
    }
    
    public final void setFgColor(int fgColor)
    {
        this.fgColor = fgColor;
        changeFlags |= FLAG_FG;
        fireChanged("fgColor");
    }

    public final void setFont(TextFont font)
    {
        this.font = font;
        changeFlags |= FLAG_FONT;
        fireChanged("font");
    }

	public final void setBgSelectionColor(int bgSelectionColor)
    {
        this.bgSelectionColor = bgSelectionColor;
        changeFlags |= FLAG_BG_SEL;
        fireChanged("bgSelectionColor");
    }

    public final void setFgSelectionColor(int fgSelectionColor)
    {
        this.fgSelectionColor = fgSelectionColor;
        changeFlags |= FLAG_FG_SEL;
        fireChanged("fgSelectionColor");
    }

    public final boolean isScaledImage()
    {
        return scaledImage;
    }

    public final void setScaledImage(boolean scaledImage)
    {
        this.scaledImage = scaledImage;
        changeFlags |= FLAG_SCALEIMAGE;
        fireChanged("scaledImage");
    }

    public final byte getTransparency()
    {
        // An animated background image, or one with alpha, makes this report 0xff whatever value
        // was set.
        if(bgImage!=null && (bgImage.isAnimated() || bgImage.hasAlpha())) 
        {
        	return (byte)0xff;
        }
        return transparency;
    }

    public final void setPadding(int left, int right, int top, int bottom)
    {
        // Any negative side throws before anything changes, so a failed call leaves the padding as
        // it was.
        if(left<0 || top<0 || bottom<0 || right<0) 
        {
        	throw new IllegalArgumentException("padding cannot be negative");
        }
        padding[PADDING_LEFT] = left;
        padding[PADDING_RIGHT] = right;
        padding[PADDING_TOP] = top;
        padding[PADDING_BOTTOM] = bottom;
        changeFlags |= FLAG_PADDING;
        fireChanged("padding");
    }

    public final void setMargin(int left, int right, int top, int bottom)
    {
        if(left<0 || top<0 || bottom<0 || right<0) 
        {
        	throw new IllegalArgumentException("margin cannot be negative");
        }
        margin[PADDING_LEFT] = left;
        margin[PADDING_RIGHT] = right;
        margin[PADDING_TOP] = top;
        margin[PADDING_BOTTOM] = bottom;
        changeFlags |= FLAG_MARGIN;
        fireChanged("margin");
    }

    public final int getPadding(int direction)
    {
        if(direction<0 || direction>3)
        {
        	throw new IllegalArgumentException("错误的方向" + direction);
        }
        return padding[direction];
    }

    public final int getMargin(int direction)
    {
        if(direction<0 || direction>3)
        {
        	throw new IllegalArgumentException("错误的方向" + direction);
        }
        return margin[direction];
    }
    
    public final void setBgColor(int bgColor, boolean validateInheritance)
    {
        this.bgColor = bgColor;
        // When validateInheritance is true, the color changes without setting its bit, so a later
        // inheritFrom may replace it.
        if(!validateInheritance) 
        {
        	changeFlags |= FLAG_BG;
        }
        fireChanged("bgColor");
    }

    public final void setBgImage(Icon bgImage, boolean validateInheritance)
    {
        this.bgImage = bgImage;
        if(!validateInheritance) 
        {
        	changeFlags |= FLAG_BGIMAGE;
        }
        fireChanged("bgImage");
    }

    public final void setTransparency(int transparency, boolean validateInheritance)
    {
        // Takes an int from 0 to 255 and stores it as a byte; a value outside that range throws
        // before any change.
        if(transparency<0 || transparency>255)
        {
        	throw new IllegalArgumentException("有效值为0-255之间");
        }
        this.transparency = (byte)transparency;
        changeFlags |= FLAG_TRANSPARENCY;
        fireChanged("transparency");
    }

    public final void setMarginSide(int direction, int margin, boolean validateInheritance)
    {
        if(direction<0 || direction>3)
        {
        	throw new IllegalArgumentException("错误的方向" + direction);
        }
        if(margin < 0) 
        {
        	throw new IllegalArgumentException("margin cannot be negative");
        }
        // Changes one side only but marks the whole margin as set, so inheritFrom no longer copies
        // any margin side.
        this.margin[direction] = margin;
        changeFlags |= FLAG_MARGIN;
        fireChanged("margin");
    }

    private void fireChanged(String name)
    {
        // Listeners are called in the order they were added, with the property name passed by the
        // setter.
        if(listeners==null) return;
        for (Enumeration e = listeners.elements(); e.hasMoreElements();) 
        {
            StyleListener sl = (StyleListener)e.nextElement();
            sl.onStyleChanged(name);
        }
    }

    public final void addListener(StyleListener l)
    {
        if(listeners==null) 
        {
        	// Created on the first registration; until then fireChanged returns at once. The
        	// Vector accepts duplicates, so a listener added twice is notified twice.
        	listeners = new Vector();
        }
        listeners.addElement(l);
    }

    public final void removeListener(StyleListener l)
    {
        if(listeners!=null) listeners.removeElement(l);
    }

    final void reset()
    {
        // Forgets which properties were set locally, so the next inheritFrom copies all of them.
        changeFlags = 0;
    }

    public final void setBorder(Border border)
    {
        this.border = border;
        changeFlags |= FLAG_BORDER;
        fireChanged("border");
    }

    public final Border getBorder()
    {
        return border;
    }

    public final Layout getLayout()
    {
        return layout;
    }

    public final void setLayout(Layout layout)
    {
        // Unlike the other setters, this neither sets a bit nor notifies listeners, and
        // inheritFrom does not copy the layout.
        this.layout = layout;
    }
}
