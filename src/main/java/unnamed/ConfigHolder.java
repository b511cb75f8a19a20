/*
 * Holds a single popup dialog reference and declares no methods.
 */
package unnamed;

public final class ConfigHolder
{
    private PopupDialog dialog;
}
