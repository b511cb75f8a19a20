package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The time left on an effect, as the inventory and the tooltips show it beside the effect's name.
 */
public class PotionDurationTest {

    @Test
    public void durationShownAsMinutesAndSeconds() {
        assertEquals("1:01", StatusEffect.getDisplayName(new PotionEffect(1, 1220, 0)));
    }

    @Test
    public void twoDigitSecondsNotPadded() {
        assertEquals("1:15", StatusEffect.getDisplayName(new PotionEffect(1, 1500, 0)));
    }

    @Test
    public void effectWithIconShowsFixedText() {
        PotionEffect effect = new PotionEffect(1, 1220, 0);
        effect.showIcon = true;
        assertEquals(LiteralStrings.strings[362], StatusEffect.getDisplayName(effect));
    }
}
