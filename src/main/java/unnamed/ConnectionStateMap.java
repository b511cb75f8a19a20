/*
 * Fills a static table at class load that turns a ConnectionState ordinal into 1, 2 or 3, while
 * constants not listed keep 0; each assignment has its own NoSuchFieldError catch, so a constant
 * missing at run time leaves only its own slot at 0.
 */
package unnamed;

public final class ConnectionStateMap
{
    // maps enum ordinals to switch case indices
    public static int[] ordinalCases = new int[ConnectionState.values().length];
    
    static {
        try {
            ordinalCases[ConnectionState.OPENING.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try {
            ordinalCases[ConnectionState.OPEN.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try {
            ordinalCases[ConnectionState.CLOSED.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
    }
}
