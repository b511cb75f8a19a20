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
    public void secondsPaddedAndMinutesUnbounded() {
        assertEquals("0:05", StatusEffect.getDisplayName(new PotionEffect(1, 100, 0)));
        assertEquals("90:00", StatusEffect.getDisplayName(new PotionEffect(1, 20 * 60 * 90, 0)));
    }

    @Test
    public void effectWithIconShowsFixedText() {
        PotionEffect effect = new PotionEffect(1, 1220, 0);
        effect.showIcon = true;
        assertEquals(LiteralStrings.strings[362], StatusEffect.getDisplayName(effect));
    }
}
