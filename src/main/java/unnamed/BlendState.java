/*
 * Turns an optional JSON object into blend settings: an equation code plus source and destination
 * factor codes for colour and alpha. fromJson starts from the values of the no-argument
 * constructor, clears an all-default flag whenever a member differs, and picks one of three
 * constructors from that flag and from whether an alpha member appeared. equals and hashCode use
 * the same seven public fields.
 */
package unnamed;

import com.google.gson.JsonObject;

public final class BlendState
{
    private SlidingPiece slidingPiece;
    private PositionUpdate positionUpdate;
    private LanguageMap2 languageMap;
    public boolean enabled;
    public boolean isDefault;
    public int srcRgb;
    public int dstRgb;
    public int srcAlpha;
    public int dstAlpha;
    public int equation;
    public static BlendState current;
    
    public static BlendState parse(final JsonObject jsonObject) {
        return fromJson(jsonObject);
    }

    public static BlendState fromJson(final JsonObject jsonObject) {
        if (jsonObject == null) {
            return new BlendState();
        }
        // n to n4 are the source colour, destination colour, source alpha and destination alpha
        // factors, and n5 is the equation; b holds only while every value read equals the default,
        // and b2 records that an alpha member was present even if its value matched.
        int n = 1;
        int n2 = 0;
        int n3 = 1;
        int n4 = 0;
        boolean b = true;
        boolean b2 = false;
        int n5;
        if (JsonHelper.isJsonStringMember(jsonObject, LangStrings.strings[558])) {
            final String lowerCase = jsonObject.get(LangStrings.strings[558]).getAsString().trim().toLowerCase();
            if (lowerCase.equals(LangStrings.strings[563])) {
                n5 = 32774;
            }
            else if (lowerCase.equals(LangStrings.strings[564])) {
                n5 = 32778;
            }
            else if (lowerCase.equals(LangStrings.strings[565])) {
                n5 = 32779;
            }
            else if (lowerCase.equals(LangStrings.strings[566])) {
                n5 = 32779;
            }
            else if (lowerCase.equals(LangStrings.strings[567])) {
                n5 = 32775;
            }
            else if (lowerCase.equals(LangStrings.strings[568])) {
                n5 = 32776;
            }
            else {
                n5 = 32774;
            }
            // Only an equation other than 32774 clears b, and an unrecognised name also falls to
            // 32774, so it changes nothing.
            if (n5 != 32774) {
                b = false;
            }
        }
        else {
            n5 = 32774;
        }
        if (JsonHelper.isJsonStringMember(jsonObject, LangStrings.strings[559])) {
            // parseFactor returns -1 for an unknown name, which differs from every default and so
            // also clears b.
            n = parseFactor(jsonObject.get(LangStrings.strings[559]).getAsString());
            if (n != 1) {
                b = false;
            }
        }
        if (JsonHelper.isJsonStringMember(jsonObject, LangStrings.strings[560])) {
            n2 = parseFactor(jsonObject.get(LangStrings.strings[560]).getAsString());
            if (n2 != 0) {
                b = false;
            }
        }
        if (JsonHelper.isJsonStringMember(jsonObject, LangStrings.strings[561])) {
            n3 = parseFactor(jsonObject.get(LangStrings.strings[561]).getAsString());
            if (n3 != 1) {
                b = false;
            }
            b2 = true;
        }
        if (JsonHelper.isJsonStringMember(jsonObject, LangStrings.strings[562])) {
            n4 = parseFactor(jsonObject.get(LangStrings.strings[562]).getAsString());
            if (n4 != 0) {
                b = false;
            }
            b2 = true;
        }
        if (b) {
            return new BlendState();
        }
        // With an alpha member, alpha stays separate and blending is enabled; otherwise the colour
        // factors are reused for alpha with enabled false. If only the source-colour member is
        // given and maps to 770, the result has srcRgb and srcAlpha 770, dstRgb and dstAlpha 0,
        // equation 32774, enabled false.
        if (b2) {
            return new BlendState(n, n2, n3, n4, n5);
        }
        return new BlendState(n, n2, n5);
    }
    
    // Maps a factor name to its GL constant, -1 if not recognised
    private static int parseFactor(final String s) {
        final String replaceAll;
        // Input is trimmed, lower-cased and passed through four regex replacements before
        // matching; the second and third replacements produce the very strings checked for 0 and 1
        // just below.
        final String input = replaceAll = s.trim().toLowerCase().replaceAll(LiteralStrings.strings[85], LiteralStrings.strings[139]).replaceAll(LangStrings.strings[569], LiteralStrings.strings[858]).replaceAll(LangStrings.strings[570], LiteralStrings.strings[303]).replaceAll(LangStrings.strings[571], LiteralStrings.strings[183]);
        if (replaceAll.equals(LiteralStrings.strings[303])) {
            return 0;
        }
        if (input.equals(LiteralStrings.strings[858])) {
            return 1;
        }
        if (input.equals(LangStrings.strings[572])) {
            return 768;
        }
        if (input.equals(LangStrings.strings[573])) {
            return 769;
        }
        if (input.equals(LangStrings.strings[574])) {
            return 774;
        }
        if (input.equals(LangStrings.strings[575])) {
            return 775;
        }
        // The member names at entries 561 and 562 are reused here as factor names.
        if (input.equals(LangStrings.strings[561])) {
            return 770;
        }
        if (input.equals(LangStrings.strings[576])) {
            return 771;
        }
        if (input.equals(LangStrings.strings[562])) {
            return 772;
        }
        if (input.equals(LangStrings.strings[577])) {
            return 773;
        }
        return -1;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlendState)) {
            return false;
        }
        final BlendState blendState;
        return this.equation == (blendState = (BlendState)o).equation && this.dstAlpha == blendState.dstAlpha && this.dstRgb == blendState.dstRgb && this.isDefault == blendState.isDefault && this.enabled == blendState.enabled && this.srcAlpha == blendState.srcAlpha && this.srcRgb == blendState.srcRgb;
    }
    
    public BlendState(final boolean enabled, final boolean isDefault, final int srcRgb, final int dstRgb, final int srcAlpha, final int dstAlpha, final int equation) {
        this.enabled = enabled;
        this.srcRgb = srcRgb;
        this.dstRgb = dstRgb;
        this.srcAlpha = srcAlpha;
        this.dstAlpha = dstAlpha;
        this.isDefault = isDefault;
        this.equation = equation;
    }
    
    /**
     * Blending stays disabled and the colour factors are copied to alpha.
     */
    public BlendState(final int n, final int n2, final int n3) {
        this(false, false, n, n2, n, n2, n3);
    }
    
    /**
     * Blending is enabled with separate alpha factors.
     */
    public BlendState(final int n, final int n2, final int n3, final int n4, final int n5) {
        this(true, false, n, n2, n3, n4, n5);
    }
    
    @Override
    public final int hashCode() {
        // Folds the seven fields with multiplier 31; the default state gives
        // (((((1*31+1)*31+0)*31+0)*31+32774)*31+0)*31+1 = 947628647.
        return (((((this.srcRgb * 31 + this.srcAlpha) * 31 + this.dstRgb) * 31 + this.dstAlpha) * 31 + this.equation) * 31 + (this.enabled ? 1 : 0)) * 31 + (this.isDefault ? 1 : 0);
    }
    
    /**
     * Disabled default state with factors 1 and 0 for colour and alpha; fromJson returns it for
     * null input or when every member matches these values.
     */
    public BlendState() {
        this(false, true, 1, 0, 1, 0, 32774);
    }
}
