package unnamed;

import java.util.Objects;

public class TextStyle
{
    /**
     * Consulted for any attribute whose own field is null, so one lookup can walk up several
     * styles until a non-null field is found or the chain reaches EMPTY.
     */
    private TextStyle parent;
    private static TextStyle EMPTY = new EmptyTag();
    /**
     * Boolean rather than boolean so that null can mean not set here.
     */
    private Boolean obfuscated;
    private Boolean bold;
    private Boolean underlined;
    private Boolean italic;
    private ChatColor color;
    private ClickEvent2 clickEvent;
    private Boolean strikethrough;
    private KeyValuePair hoverEvent;
    /**
     * None of these three fields is copied by copy or copyResolved, and none plays a part in
     * isEmpty, equals or hashCode.
     */
    private boolean enabledState;
    private Boolean flag;
    private Boolean styleFlag;

    private TextStyle resolveParent()
    {
        // Without a parent, lookups go to EMPTY, so the getters never dereference a null parent.
        return (parent == null) ? EMPTY : parent;
    }

    public TextStyle withColor(ChatColor color)
    {
        this.color = color;
        return this;
    }

    /**
     * Returns the raw field, which is null when unset, not the inherited value.
     */
    public static Boolean peekObfuscated(TextStyle tag)
    {
        return tag.obfuscated;
    }

    /**
     * Writes the raw field and returns the value written, so the call can be used as an
     * expression.
     */
    public static Boolean setObfuscated(TextStyle tag, Boolean obfuscated)
    {
        tag.obfuscated = obfuscated;
        return obfuscated;
    }

    public static Boolean peekItalic(TextStyle tag)
    {
        return tag.italic;
    }

    public static ChatColor peekColor(TextStyle tag)
    {
        return tag.color;
    }

    /**
     * Checks only this style's own fields, not the parent's. A child with every field null is
     * empty even when its parent sets bold.
     */
    public final boolean isEmpty() {
        return bold == null
                && italic == null
                && strikethrough == null
                && underlined == null
                && obfuscated == null
                && color == null
                && clickEvent == null
                && hoverEvent == null;
    }

    public TextStyle withStrikethrough(Boolean strikethrough)
    {
        this.strikethrough = strikethrough;
        return this;
    }

    public TextStyle withObfuscated(Boolean obfuscated)
    {
        this.obfuscated = obfuscated;
        return this;
    }

    @Override
    public int hashCode()
    {
        // Built from resolved values with multiplier 31, consistent with equals. Two styles with
        // different parents but the same effective formatting hash alike.
        return (((((((Objects.hashCode(this.getColor()) * 31 + Boolean.hashCode(this.isBold())) * 31 + Boolean.hashCode(this.isItalic())) * 31 + Boolean.hashCode(this.isUnderlined())) * 31 + Boolean.hashCode(this.isStrikethrough())) * 31 + Boolean.hashCode(this.isObfuscated())) * 31 + Objects.hashCode(this.getClickEvent())) * 31 + Objects.hashCode(this.getHoverEvent()));
    }

    /**
     * Every field is filled from a getter, so inherited values become explicit and the result has
     * no parent. The booleans are autoboxed to non-null values, so an unset flag becomes FALSE
     * rather than null, and the copy is never isEmpty.
     */
    public TextStyle copyResolved()
    {
        TextStyle tag;
        tag = new TextStyle();
        tag.withBold(isBold());
        tag.withItalic(isItalic());
        tag.withStrikethrough(isStrikethrough());
        tag.withUnderlined(isUnderlined());
        tag.withObfuscated(isObfuscated());
        tag.withColor(this.getColor());
        tag.withClickEvent(this.getClickEvent());
        tag.withHoverEvent(this.getHoverEvent());
        return tag;
    }

    public boolean isUnderlined()
    {
        // For example, child null with parent true gives true, while an explicit FALSE on the
        // child overrides the parent's true.
        return underlined == null ? resolveParent().isUnderlined() : underlined;
    }

    public ChatColor getColor() {
        return color == null ? resolveParent().getColor() : color;
    }

    public static Boolean peekUnderlined(TextStyle tag)
    {
        return tag.underlined;
    }

    public static KeyValuePair peekHoverEvent(TextStyle tag)
    {
        return tag.hoverEvent;
    }

    public boolean isObfuscated()
    {
        return obfuscated == null ? resolveParent().isObfuscated() : obfuscated;
    }

    public static Boolean setUnderlined(TextStyle tag, Boolean underlined)
    {
        tag.underlined = underlined;
        return underlined;
    }

    /**
     * Both append overloads mutate this style in place and return it; neither builds a new style.
     */
    public TextStyle append(ChatColor color)
    {
        return setColor(color);
    }

    public TextStyle append(KeyValuePair hoverEvent)
    {
        return setHoverEvent(hoverEvent);
    }

    public TextStyle setColor(ChatColor color)
    {
        return this.withColor(color);
    }

    public static ChatColor setColor(TextStyle tag, ChatColor color)
    {
        tag.color = color;
        return color;
    }

    public ClickEvent2 getClickEvent()
    {
        return clickEvent == null ? resolveParent().getClickEvent() : clickEvent;
    }

    public TextStyle setClickEvent(ClickEvent2 clickEvent)
    {
        return this.withClickEvent(clickEvent);
    }

    public static ClickEvent2 setClickEvent(TextStyle tag, ClickEvent2 clickEvent2)
    {
        tag.clickEvent = clickEvent2;
        return clickEvent2;
    }

    public KeyValuePair getHoverEvent()
    {
        return hoverEvent == null ? resolveParent().getHoverEvent() : hoverEvent;
    }

    public TextStyle setHoverEvent(KeyValuePair hoverEvent)
    {
        return this.withHoverEvent(hoverEvent);
    }

    public static KeyValuePair setHoverEvent(TextStyle tag, KeyValuePair hoverEvent)
    {
        tag.hoverEvent = hoverEvent;
        return hoverEvent;
    }

    public static Boolean peekStrikethrough(TextStyle tag)
    {
        return tag.strikethrough;
    }

    public static Boolean peekBold(TextStyle tag)
    {
        return tag.bold;
    }

    public TextStyle withHoverEvent(KeyValuePair hoverEvent)
    {
        this.hoverEvent = hoverEvent;
        return this;
    }

    public TextStyle withUnderlined(Boolean underlined)
    {
        this.underlined = underlined;
        return this;
    }

    public TextStyle withParent(TextStyle parent)
    {
        this.parent = parent;
        return this;
    }

    public TextStyle withClickEvent(ClickEvent2 clickEvent)
    {
        this.clickEvent = clickEvent;
        return this;
    }

    public TextStyle withItalic(Boolean italic)
    {
        this.italic = italic;
        return this;
    }

    public static ClickEvent2 peekClickEvent(TextStyle tag)
    {
        return tag.clickEvent;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof TextStyle))
        {
            return false;
        }
        TextStyle other = (TextStyle) o;
        // Color is compared by reference, while click and hover events use equals, with null
        // checked on both sides.
        return isBold() == other.isBold()
                && getColor() == other.getColor()
                && isItalic() == other.isItalic()
                && isObfuscated() == other.isObfuscated()
                && isStrikethrough() == other.isStrikethrough()
                && isUnderlined() == other.isUnderlined()
                && (getClickEvent() != null
                        ? getClickEvent().equals(other.getClickEvent())
                        : other.getClickEvent() == null)
                && (getHoverEvent() != null
                        ? getHoverEvent().equals(other.getHoverEvent())
                        : other.getHoverEvent() == null);
    }

    @Override
    public String toString()
    {
        // Shows only whether a parent exists. Color and the boolean flags print raw, possibly
        // null, fields, while the click and hover events print resolved values.
        return StringTable6.strings[54] + (this.parent != null) + ConstantStrings.stringPool[410] + this.color + StringTable6.strings[55] + this.bold +
                StringTable6.strings[56] + this.italic + StringTable6.strings[57] + this.underlined + StringTable6.strings[58] + this.obfuscated +
                StringTable6.strings[59] + this.getClickEvent() + StringTable6.strings[60] + this.getHoverEvent() + '}';
    }

    public static Boolean setStrikethrough(TextStyle tag, Boolean strikethrough)
    {
        tag.strikethrough = strikethrough;
        return strikethrough;
    }

    public boolean isItalic()
    {
        return italic == null ? resolveParent().isItalic() : italic;
    }

    /**
     * Shallow copy: the parent reference and the event objects are shared, so the copy keeps
     * inheriting from the same parent.
     */
    public TextStyle copy()
    {
        TextStyle retVal;
        retVal = new TextStyle();
        retVal.bold = this.bold;
        retVal.italic = this.italic;
        retVal.strikethrough = this.strikethrough;
        retVal.underlined = this.underlined;
        retVal.obfuscated = this.obfuscated;
        retVal.hoverEvent = this.hoverEvent;
        retVal.clickEvent = this.clickEvent;
        retVal.color = this.color;
        retVal.parent = this.parent;
        return retVal;
    }

    // copy and toCodeString, under the names that the chat panel and the component copier call
    public TextStyle getValues()
    {
        return copy();
    }

    public TextStyle getKey()
    {
        return copy();
    }

    public String getName()
    {
        return toCodeString();
    }

    public boolean isBold()
    {
        return bold == null ? resolveParent().isBold() : bold;
    }

    public boolean isStrikethrough()
    {
        return strikethrough == null ? resolveParent().isStrikethrough() : strikethrough;
    }

    public TextStyle withBold(Boolean bold)
    {
        this.bold = bold;
        return this;
    }

    // the flags that the screenshot message, the broadcast and the whisper set; nothing here reads them
    public TextStyle setEnabledState(boolean enabledState)
    {
        this.enabledState = enabledState;
        return this;
    }

    public TextStyle setFlag(Boolean flag)
    {
        this.flag = flag;
        return this;
    }

    public TextStyle setStyleFlag(Boolean styleFlag)
    {
        this.styleFlag = styleFlag;
        return this;
    }

    public static Boolean setBold(TextStyle tag, Boolean bold)
    {
        tag.bold = bold;
        return bold;
    }

    public static Boolean setItalic(TextStyle tag, Boolean italic)
    {
        tag.italic = italic;
        return italic;
    }

    public String toCodeString()
    {
        if (isEmpty())
        {
            // When this style sets nothing itself, rendering is delegated to the parent, or a
            // fixed string from LiteralStrings is returned when there is no parent.
            return parent != null ? parent.toCodeString() : LiteralStrings.strings[139];
        }
        else
        {
            StringBuilder sb = new StringBuilder();
            if (getColor() != null)
            {
                sb.append(getColor());
            }
            if (isBold())
            {
                sb.append(ChatColor.BOLD);
            }
            if (isItalic())
            {
                sb.append(ChatColor.ITALIC);
            }
            if (isUnderlined())
            {
                sb.append(ChatColor.UNDERLINED);
            }
            if (isObfuscated())
            {
                sb.append(ChatColor.OBFUSCATED);
            }
            if (isStrikethrough())
            {
                sb.append(ChatColor.STRIKETHROUGH);
            }
            return sb.toString();
        }
    }


}
