package unnamed;

/**
 * The translation lookup under the name that the resource pack list calls for its title, as its
 * sibling list calls I18n.translate.
 */
public final class ParticleOverrideAction {

    public static String getHexColor(String key) {
        return I18n.translate(key);
    }
}
