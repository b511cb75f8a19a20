/*
 * Maps each enum constant's ordinal to a fixed positive case number, so a switch can branch on
 * values that do not depend on declaration order; any ordinal not assigned stays 0. The static
 * block fills both tables once when the class loads. Each assignment sits in its own try, so a
 * NoSuchFieldError for one constant leaves the other entries set.
 */
package unnamed;

// Ordinal lookup tables used by switch statements over enums
public final class EnumSwitchMaps
{

    public EnumSwitchMaps()
    {
    }

    /** The click phases that screenSwitchMap orders; this file is their only user. */
    enum ClickAction { PRESS, RELEASE, DRAG, CANCEL }

    public static int screenSwitchMap[];
    /**
     * Sized from Alignment.values(), so each Alignment ordinal has a slot; LEFT, CENTER and RIGHT
     * map to 1, 2 and 3.
     */
    public static int optionSwitchMap[] = new int[Alignment.values().length];

    static
    {
        try
        {
            optionSwitchMap[Alignment.LEFT.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            optionSwitchMap[Alignment.CENTER.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            optionSwitchMap[Alignment.RIGHT.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) { }
        // If DRAG has ordinal 2, then screenSwitchMap[2] ends up holding 3.
        screenSwitchMap = new int[ClickAction.values().length];
        try
        {
            screenSwitchMap[ClickAction.PRESS.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            screenSwitchMap[ClickAction.RELEASE.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            screenSwitchMap[ClickAction.DRAG.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            screenSwitchMap[ClickAction.CANCEL.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) { }
    }
}
