package unnamed;

/**
 * The group a HUD module is listed under, set with LayoutElement.setCategory.
 */
public enum ModuleCategory {
    HUD
}
