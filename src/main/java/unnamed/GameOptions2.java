package unnamed;

/**
 * Settings panel: the constructor registers its KeySettings in order, and isAllowed filters text
 * against blockedKeywords.
 */
public final class GameOptions2 extends LayoutElement {
    private String[] blockedKeywords = {
            StringTable.ColorTable[179],
            StringTable.ColorTable[136],
            StringTable.ColorTable[826],
            StringTable.ColorTable[827],
            StringTable.ColorTable[828],
            StringTable.ColorTable[183],
            StringTable.ColorTable[829],
            StringTable.ColorTable[830],
            StringTable.ColorTable[831],
            StringTable.ColorTable[617],
            StringTable.ColorTable[832],
            StringTable.ColorTable[833],
            StringTable.ColorTable[834],
            StringTable.ColorTable[835],
            StringTable.ColorTable[56],
            StringTable.ColorTable[304],
            StringTable.ColorTable[836],
            StringTable.ColorTable[433],
            StringTable.ColorTable[837],
            StringTable.ColorTable[90],
            StringTable.ColorTable[537],
            StringTable.ColorTable[87],
            StringTable.ColorTable[444],
            StringTable.ColorTable[838],
            StringTable.ColorTable[839],
            StringTable.ColorTable[24],
            StringTable.ColorTable[483],
            StringTable.ColorTable[188]
    };

    public KeySetting shadowsEnabled;
    public KeySetting fancyGraphics;
    public KeySetting antialiasing;
    public KeySetting debugOverlay;

    public KeySetting smoothLighting;

    public KeySetting advancedMode;
    public KeySetting renderDistance;

    public KeySetting frameRateLimit;
    public KeySetting brightness;

    public GameOptions2() {
        super(StringTable.ColorTable[825]);
        setActive(true);
        brightness = new KeySetting(this, StringTable.ColorTable[840])
                .setValue(0)
                .setDefaultValue(Constants2.chars);
        // This setting is kept in no field and holds a text value. The cast picks the Object
        // overload of setValue.
        new KeySetting(this, StringTable.ColorTable[510])
                .setValue((Object) StringTable.ColorTable[841]);
        shadowsEnabled = new KeySetting(this, StringTable.ColorTable[412])
                .setValue(true);
        fancyGraphics = new KeySetting(this, StringTable.ColorTable[842])
                .setValue(false);
        antialiasing = new KeySetting(this, StringTable.ColorTable[843])
                .setValue(true);
        debugOverlay = new KeySetting(this, StringTable.ColorTable[844])
                .setValue(false);
        smoothLighting = new KeySetting(this, StringTable.ColorTable[845])
                .setValue(false);
        new KeySetting(this, StringTable.ColorTable[510])
                .setValue((Object) StringTable.ColorTable[846]);
        advancedMode = new KeySetting(this, StringTable.ColorTable[847])
                .setValue(false);
        // Any int is accepted, and the default is -1. This setting applies only while advancedMode
        // is true.
        renderDistance = new KeySetting(this, StringTable.ColorTable[529])
                .setValue(-1)
                .setRange(Integer.MIN_VALUE, Integer.MAX_VALUE)
                .setCondition(() -> (Boolean) advancedMode.getValue());
        // 2 << 29 is 1073741824 (2^30). This setting applies only while shadowsEnabled holds true,
        // and the cast throws if that value is not a Boolean.
        frameRateLimit = new KeySetting(this, StringTable.ColorTable[425])
                .setValue(2 << 29)
                .setRange(Integer.MIN_VALUE, Integer.MAX_VALUE)
                .setCondition(() -> (Boolean) shadowsEnabled.getValue());
        label = StringTable.ColorTable[848];
    }

    /**
     * Returns false if any blocked entry occurs anywhere in text as a substring. Matching is
     * case-sensitive, and null text throws NullPointerException.
     */
    public final boolean isAllowed(String text) {
        for (String denial : blockedKeywords) {
            if (text.contains(denial)) {
                return false;
            }
        }
        return true;
    }
}
