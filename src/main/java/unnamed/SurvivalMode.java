package unnamed;

/**
 * How a HUD element shows its value: as text, as an image, or only on hover.
 */
public enum SurvivalMode {
    TEXT,
    IMAGE,
    HOVER
}
