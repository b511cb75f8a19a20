/*
 * Private panel scroll, timer, size, selection and offset fields plus three object references; the
 * class declares no methods.
 */
package unnamed;

public final class PanelLayoutData {

    private int scrollOffset;
    private int timer;

    private short panelWidth;
    private short panelHeight;
    private short selectedSlot;
    private short offsetX;

    private Base64Codec itemList;
    private UserCacheEntry context;
    private SaveData renderer;
}
