/*
 * Keeps a per-dimension cache of sky sprite settings and draws those sprites each frame.
 * initialize calls loadFrames, which reads numbered property files for up to ten dimension slots,
 * checks each sprite's day timing and loads its texture, then stores the rows in the static
 * frameCache. render picks the row for the world's frameIndex. For each sprite it decides
 * visibility from the time of day, the day cycle, the player's biome and height, and the weather,
 * then sets a blend mode and draws six textured quads. hasFrames and getFrameCache let other code
 * test or read the cache, whose reference is assigned only by clearCache and initialize.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import org.lwjgl.opengl.GL11;

public final class TimedSpriteRenderer {

    /**
     * Outer index is the dimension frame index read from world.chunkLoader.frameIndex, and each
     * inner array holds that dimension's sprites in load order. Null means nothing is loaded; a
     * dimension with no sprites below the highest loaded one holds a zero-length array, not null.
     */
    private static WeatherSettings[][] frameCache = null;

    /**
     * Clears all frame cache data.
     */
    public static void clearCache() {
        // Until initialize runs again, render draws nothing and hasFrames returns false.
        frameCache = null;
    }

    /**
     * Renders the timed sky sprites of the world's dimension.
     *
     * @param world The world to render with
     */
    public static void render(World world, float ticks) {
        int frame;
        WeatherSettings[] frames;

        // Nothing happens when no cache is loaded or the frame index is outside it. A zero-length
        // row still passes this test, so only the closing blend state is set.
        if (frameCache != null && (frame = world.chunkLoader.frameIndex) >= 0 &&
                frame < frameCache.length && (frames = frameCache[frame]) != null) {
            // The time within the current day; the full tick count is still used below for day
            // counting and rotation.
            int time = (int)(world.chunkCache.getTime() % 24000L),
                    i;
            // thunder is the fog density divided by the rain strength, or by 1 when there is no
            // rain, which keeps the division from hitting zero.
            float angle = world.getSkyAngle(ticks),
                    rain = world.interpolateRainStrength(ticks),
                    thunder = world.getFogDensity(ticks) / (rain > .0f ? rain : 1.f),
                    thunderCoeff,
                    coeff;
            boolean shouldRender;
            WeatherSettings sprite;
            LivingEntity player;
            Biome biome;

            // Iterate over each weather pack sprite to render
            for (i = 0; i < frames.length; i++) {
                sprite = frames[i];

                // Smoothing starts over when the world changes
                if (world != sprite.lastWorld) {
                    sprite.lastWorld = world;
                    // Dropping the Interpolator makes the next visible frame build a fresh one,
                    // seeded with the current target.
                    sprite.skyRenderer = null;
                }

                // Render the sprite if it should be visible
                if (WeatherSettings.inTimeRange(time, sprite.nightTime, sprite.morningTime)) {
                    // Between night and morning the sprite is hidden whatever the other tests say.
                    shouldRender = false;
                } else if (sprite.texture != null) {
                    // Counts days from the sprite's morning time. For example, morningTime 1000
                    // and a total time of 50000 give a cycle of 49000.
                    long cycle = (world.chunkCache.getTime() - (long) sprite.morningTime);

                    // Only reached before the first morning. Adding whole blocks of fadeTicks days
                    // keeps the day index below unchanged modulo fadeTicks.
                    while (cycle < 0L) {
                        cycle += (long) (sprite.fadeTicks * 24000);
                    }

                    // Picks the day within a repeating cycle of fadeTicks days. With cycle 49000
                    // and fadeTicks 3, this is 49000/24000 = 2, and 2 % 3 = 2, so
                    // texture.matches(2) decides.
                    shouldRender = sprite.texture.matches((int) (cycle / 24000L) % sprite.fadeTicks);
                } else {
                    // Without a day pattern the sprite shows on every day.
                    shouldRender = true;
                }

                if (shouldRender) {

                    // Calculate the position based render coefficient
                    if (sprite.effects == null && sprite.lightningTexture == null) {
                        // With neither a biome list nor a height pattern, position never dims the
                        // sprite.
                        thunderCoeff = 1.f;
                    } else {
                        if ((player = GameClient.getInstance().player) == null) {
                            // With no player there is no position to test, so the target is zero.
                            thunderCoeff = 0.f;
                        } else if (sprite.effects != null) {
                            if ((biome = world.getBiome((int) player.posX, (int) player.posZ)) == null) {
                                thunderCoeff = 0.f;
                            } else {
                                // The player has to stand in one of the listed biomes
                                boolean inBiome = false;
                                for (Biome effect : sprite.effects) {
                                    if (effect == biome) {
                                        inBiome = true;
                                        break;
                                    }
                                }

                                // The target is 1 only when the player's biome is in the list and,
                                // if a height pattern exists, it matches the player's integer Y.
                                thunderCoeff = !inBiome || (sprite.lightningTexture != null
                                        && !sprite.lightningTexture.matches((int) player.posY)) ? 0.f : 1.f;
                            }
                        } else {
                            // With no biome list, only the height pattern decides.
                            thunderCoeff = sprite.lightningTexture != null
                                    && !sprite.lightningTexture.matches((int) player.posY) ? 0.f : 1.f;
                        }

                        if (sprite.skyRenderer == null) {
                            // Seeded with the current target, so a fresh Interpolator starts at
                            // that value; sprite.density is passed as its second argument.
                            sprite.skyRenderer = new Interpolator(thunderCoeff, sprite.density);
                        }

                        // The 0 or 1 target goes through the sprite's Interpolator, so biome or
                        // height changes can blend over several frames.
                        thunderCoeff = sprite.skyRenderer.interpolate(thunderCoeff);
                    }

                    // Share of the weather states the sprite is shown in
                    coeff = MathUtil.clamp(
                            ((sprite.thunderEnabled) ? 1.f - rain : 0.f) +
                                    ((sprite.rainEnabled) ? rain - thunder : 0.f) +
                                    ((sprite.clearEnabled) ? thunder : 0.f),
                            .0f,
                            1.f
                    );

                    // Fade in and out over the day
                    float fade = WeatherSettings.inTimeRange(
                            time, sprite.morningTime, sprite.noonTime
                    ) ? (float) WeatherSettings.wrapTime(time - sprite.morningTime) /
                            (float) WeatherSettings.wrapTime(sprite.noonTime - sprite.morningTime) :

                            WeatherSettings.inTimeRange(
                                    time, sprite.noonTime, sprite.eveningTime
                            ) ? 1.f :

                                    WeatherSettings.inTimeRange(
                                            time, sprite.eveningTime, sprite.nightTime
                                    ) ? 1.f - ((float) WeatherSettings.wrapTime(time - sprite.eveningTime) /
                                            (float) WeatherSettings.wrapTime(sprite.nightTime - sprite.eveningTime)) :

                                            .0f;
                    // Multiplies the position factor, the weather share and the day fade. For
                    // example, rain 0.6 and thunder 0.2 give shares of 0.4, 0.4 and 0.2 for the
                    // thunder, rain and clear flags, so a sprite with only rainEnabled gets 0.4.
                    // At time 1500 with morning 0 and noon 3000 the fade is 0.5, which gives 0.2
                    // when the position factor is 1.
                    coeff = DisplayConfig.clamp(thunderCoeff * coeff * fade, .0f, 1.f);  // Coeff shouldn't be oversaturated

                    /* Render the sprite */
                    if (coeff >= .0001f) {

                        // Bind the texture to GL
                        GL11.glBindTexture(GL11.GL_TEXTURE_2D, sprite.priority);
                        // From here thunderCoeff holds the final strength that goes into
                        // glColor4f.
                        thunderCoeff = coeff;

                        // Binds different blend modes
                        switch (sprite.mode) {
                            // Modes 0, 1 and 8 carry the strength in alpha. Modes 2 and 4 to 7
                            // scale RGB and keep alpha at 1, and mode 3 scales all four channels.
                            case 0:
                                GL11.glDisable(GL11.GL_ALPHA_TEST);
                                GL11.glEnable(GL11.GL_BLEND);
                                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                                GL11.glColor4f(1.f, 1.f, 1.f, thunderCoeff);
                                break;

                            case 1:
                                GL11.glDisable(GL11.GL_ALPHA_TEST);
                                GL11.glEnable(GL11.GL_BLEND);
                                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
                                GL11.glColor4f(1.f, 1.f, 1.f, thunderCoeff);
                                break;

                            case 2:
                                GL11.glDisable(GL11.GL_ALPHA_TEST);
                                GL11.glEnable(GL11.GL_BLEND);
                                GL11.glBlendFunc(GL11.GL_ONE_MINUS_DST_COLOR, GL11.GL_ZERO);
                                GL11.glColor4f(thunderCoeff, thunderCoeff, thunderCoeff, 1.f);
                                break;

                            case 3:
                                GL11.glDisable(GL11.GL_ALPHA_TEST);
                                GL11.glEnable(GL11.GL_BLEND);
                                GL11.glBlendFunc(GL11.GL_DST_COLOR, GL11.GL_ONE_MINUS_SRC_ALPHA);
                                GL11.glColor4f(thunderCoeff, thunderCoeff, thunderCoeff, thunderCoeff);
                                break;

                            case 4:
                                GL11.glDisable(GL11.GL_ALPHA_TEST);
                                GL11.glEnable(GL11.GL_BLEND);
                                GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
                                GL11.glColor4f(thunderCoeff, thunderCoeff, thunderCoeff, 1.f);
                                break;

                            case 5:
                                GL11.glDisable(GL11.GL_ALPHA_TEST);
                                GL11.glEnable(GL11.GL_BLEND);
                                GL11.glBlendFunc(GL11.GL_ZERO, GL11.GL_ONE_MINUS_SRC_COLOR);
                                GL11.glColor4f(thunderCoeff, thunderCoeff, thunderCoeff, 1.f);
                                break;

                            case 6:
                                GL11.glDisable(GL11.GL_ALPHA_TEST);
                                GL11.glEnable(GL11.GL_BLEND);
                                GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE_MINUS_SRC_COLOR);
                                GL11.glColor4f(thunderCoeff, thunderCoeff, thunderCoeff, 1.f);
                                break;

                            case 7:
                                GL11.glDisable(GL11.GL_ALPHA_TEST);
                                GL11.glEnable(GL11.GL_BLEND);
                                GL11.glBlendFunc(GL11.GL_DST_COLOR, GL11.GL_SRC_COLOR);
                                GL11.glColor4f(thunderCoeff, thunderCoeff, thunderCoeff, 1.f);
                                break;

                            case 8:
                                // Uses the alpha test instead of blending, so the strength only
                                // acts through the alpha test.
                                GL11.glEnable(GL11.GL_ALPHA_TEST);
                                GL11.glDisable(GL11.GL_BLEND);
                                GL11.glColor4f(1.f, 1.f, 1.f, thunderCoeff);
                                break;

                            // An unknown mode changes no blend or color state, so whatever the
                            // previous sprite or caller set stays in effect.
                            default:
                                break;
                        }
                        GL11.glEnable(GL11.GL_TEXTURE_2D);

                        // Matched by the pop at the end of this block, so the rotations below do
                        // not leak into the next sprite.
                        GL11.glPushMatrix();

                        // Apply sky rotation
                        if (sprite.enabled) {
                            // Extra turn, in whole revolutions, added on top of the sky angle; it
                            // stays zero for whole-number intensity.
                            thunderCoeff = 0.f;

                            if (sprite.intensity != Math.round(sprite.intensity)) {
                                // For non-integer intensity, the fractional part times a day count
                                // shifts the turn. For example, intensity 1.5 and a day count of 3
                                // give 3 × 0.5 = 1.5, and 1.5 % 1 = 0.5, which adds half a
                                // revolution.
                                thunderCoeff = (float) (((double) ((world.chunkCache.getTime() + 18000L) / 24000L) *
                                        (sprite.intensity % 1.f)) % 1.0);
                            }

                            // The sky angle times intensity, plus the offset, scaled to degrees
                            // and turned about the sprite's direction axis.
                            GL11.glRotatef(
                                    (thunderCoeff + (angle * sprite.intensity)) * 360.f,
                                    sprite.direction[0], sprite.direction[1], sprite.direction[2]
                            );
                        }

                        // Render the sprite to the sky
                        Tessellator tessellator = Tessellator.instance;

                        // Base orientation shared by all six quads.
                        GL11.glRotatef(90.f, 1.f, 0.f, 0.f);
                        GL11.glRotatef(-90.f, 0.f, 0.f, 1.f);
                        WeatherSettings.drawQuad(tessellator, 4);

                        // The push and pop around each X-axis turn stop those turns from affecting
                        // the Z-axis turns that follow.
                        GL11.glPushMatrix();
                        GL11.glRotatef(90.f, 1.f, 0.f, 0.f);
                        WeatherSettings.drawQuad(tessellator, 1);
                        GL11.glPopMatrix();

                        GL11.glPushMatrix();
                        GL11.glRotatef(-90.f, 1.f, 0.f, 0.f);
                        WeatherSettings.drawQuad(tessellator, 0);
                        GL11.glPopMatrix();

                        // These Z-axis turns build on each other, 90 degrees per step, so each
                        // quad index is tied to its place in this order.
                        GL11.glRotatef(90.f, 0.f, 0.f, 1.f);
                        WeatherSettings.drawQuad(tessellator, 5);

                        GL11.glRotatef(90.f, 0.f, 0.f, 1.f);
                        WeatherSettings.drawQuad(tessellator, 2);

                        GL11.glRotatef(90.f, 0.f, 0.f, 1.f);
                        WeatherSettings.drawQuad(tessellator, 3);

                        // Restores the matrix saved before the rotation step.
                        GL11.glPopMatrix();
                    }
                }
            }

            // Leave an additive blend state behind, faded by the rain strength
            ticks = 1.f - rain;
            // Reached whenever a cache row exists, even an empty one or one where every sprite was
            // hidden. Callers therefore always see this state afterwards, with ticks reused to
            // hold the alpha.
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
            GL11.glColor4f(1.f, 1.f, 1.f, ticks);
        }
    }

    /**
     * Checks if frames are available for the given dimension
     *
     * @param world The world to use
     */
    public static boolean hasFrames(World world) {
        int frame;
        WeatherSettings[] frames;

        // Unlike render, this also needs the row to be non-empty, so a dimension without sprites
        // below a loaded one reports false.
        if (frameCache == null) {
            return false;
        } else {
            return ((frame = world.chunkLoader.frameIndex) >= 0 && frame < frameCache.length) &&
                    (((frames = frameCache[frame]) != null && frames.length > 0));
        }
    }

    /**
     * Gets the frame cache data
     */
    public static WeatherSettings[][] getFrameCache() {
        // Returns the cached array itself, so changes made through it affect what render draws.
        return frameCache;
    }

    /**
     * Loads each set of timed sprites per dimension. If nothing was loaded, then null is returned.
     *
     * @return Frame animation data, or null if none could be loaded
     */
    private static WeatherSettings[][] loadFrames() {
        // Ten dimension slots, each starting as a zero-length array so slots without sprites are
        // never null.
        WeatherSettings[][] frames = new WeatherSettings[10][0];
        WeatherSettings anim;
        String prefix = StringConstants3.stringTable[327],
                framePrefix,
                animPath,
                propPath;
        InputStream framePack;
        Properties props;
        ResourceLocation is;
        ArrayList<WeatherSettings> spriteList;
        Steerable tex;
        boolean valid;
        // curFrame ends as the highest slot that loaded any sprite, or -1 when none did.
        int curFrame = -1,
                i,
                j;

        // Iterate over each set of frames
        for (i = 0; i < frames.length; i++) {
            // Every file of one dimension shares this path prefix, built from the slot number.
            framePrefix = prefix + i + StringConstants3.stringTable[328];
            spriteList = new ArrayList<WeatherSettings>();  // Temporary list to hold animation data

            // Read each animation file that we can
            for (j = 1; j < 1000; j++) {
                animPath = framePrefix + j + LiteralStrings.strings[302];
                try {
                    // A missing resource ends this dimension's scan.
                    if ((framePack = DisplayConfig.openStream(new ResourceLocation(animPath))) == null) {
                        break;
                    }

                    // The finally closes the stream even when load fails; that IOException is
                    // caught below and only this file is skipped.
                    try {
                        (props = new Properties()).load(framePack);
                    } finally {
                        framePack.close();
                    }
                    DisplayConfig.logInfo(StringConstants3.stringTable[329] + animPath);

                    // Read the properties and create a new weather pack based off them
                    propPath = framePrefix + j + LiteralStrings.strings[180];
                    anim = new WeatherSettings(props, propPath);

                    // Each check below logs one warning and leaves valid false.
                    if (anim.label == null) { // If the label was not set, then the animation was invalid
                        DisplayConfig.logWarning(ConstantStrings.stringPool[116] + animPath);
                        valid = false;
                    } else {
                        // The label is resolved against the path of the file it came from.
                        anim.label = ChunkRenderState.resolveLabel(
                                anim.label, ChunkRenderState.resolvePath(animPath)
                        );

                        // Morning, noon and night times have to be set
                        if (anim.morningTime >= 0 && anim.noonTime >= 0 && anim.nightTime >= 0) {
                            // morning holds the length of the fade-in span, not a time of day.
                            int morning = WeatherSettings.wrapTime(anim.noonTime - anim.morningTime),
                                    evening;

                            // Calculate evening time if there isn't any
                            if (anim.eveningTime < 0) {
                                // Mirrors the fade-in: the fade-out ends at night after a span of
                                // the same length. For example, morning 0, noon 3000 and night
                                // 15000 give evening 12000. If that result lands inside the
                                // fade-in span, evening is set to noon instead.
                                anim.eveningTime = WeatherSettings.wrapTime(anim.nightTime - morning);

                                if (WeatherSettings.inTimeRange(anim.eveningTime, anim.morningTime, anim.noonTime)) {
                                    anim.eveningTime = anim.noonTime;
                                }
                            }

                            // The phases have to cover exactly one day
                            evening = (morning +
                                    WeatherSettings.wrapTime(anim.eveningTime - anim.noonTime) +
                                    WeatherSettings.wrapTime(anim.nightTime - anim.eveningTime) +
                                    WeatherSettings.wrapTime(anim.morningTime - anim.nightTime));

                            // evening now holds the sum of the four spans. For example, morning 0,
                            // noon 3000, evening 12000 and night 15000 give 3000 + 9000 + 3000 +
                            // 9000 = 24000.
                            if (evening != 24000) {
                                DisplayConfig.logWarning(ConstantStrings.stringPool[117] + evening);
                                valid = false;
                            } else if (anim.intensity < 0.0F) {
                                DisplayConfig.logWarning(ConstantStrings.stringPool[118] + anim.intensity);
                                valid = false;
                            } else if (anim.fadeTicks <= 0) {
                                DisplayConfig.logWarning(ConstantStrings.stringPool[119] + anim.fadeTicks);
                                valid = false;
                            } else { // Nothing wrong
                                valid = true;
                            }
                        } else {
                            DisplayConfig.logWarning(ConstantStrings.stringPool[120]);
                            valid = false;
                        }
                    }

                    if (valid) {
                        // Open the texture and ensure it's valid
                        if ((tex = ChunkRenderState.loadTexture(is = new ResourceLocation(anim.label))) == null) {
                            DisplayConfig.logError(StringConstants3.stringTable[330] + is);
                        } else {
                            // Pack animation and close file stream
                            anim.priority = tex.getTimer();
                            spriteList.add(anim);
                            framePack.close();
                        }
                    }

                } // Catch exceptions
                catch (FileNotFoundException e) {
                    // Treated like a missing resource: the dimension's scan ends.
                    break;
                } // Skip this file, but continue iterating
                catch (IOException e) {
                    // Any other IO failure skips just this file and tries the next number.
                    e.printStackTrace();
                }
            }

            // Check if anything was loaded
            if (spriteList.size() > 0) {
                // Only dimensions that loaded at least one sprite replace their empty slot.
                frames[i] = spriteList.toArray(new WeatherSettings[spriteList.size()]);
                curFrame = i;
            }
        }

        // Nothing was loaded
        if (curFrame < 0) {
            // Returning null rather than empty rows makes render and hasFrames treat this as no
            // cache at all.
            return null;
        }

        // Trim the array to the last loaded dimension
        WeatherSettings[][] trimmed = new WeatherSettings[curFrame + 1][0];
        for (i = 0; i < trimmed.length; i++) {
            trimmed[i] = frames[i];
        }

        // Return arrays
        return trimmed;
    }

    /**
     * Loads timed frame data if enabled in the preferences.
     */
    public static void initialize() {
        // Clearing first means the cache stays null when loading is turned off.
        clearCache();
        if (DisplayConfig.shouldLoad()) {
            // loadFrames may return null, which leaves rendering off.
            frameCache = loadFrames();
        }
    }
}
