/*
 * Applies a walking bob to the current OpenGL matrix and defines the options that control it.
 * applyBobbing takes the player's walked distance and pitch, interpolated by the partial-tick
 * value l, and turns them into one translation and three rotations. The lastBobOffset field
 * carries an amplitude from call to call, so some style choices hold the last strength and let it
 * fade instead of following the live value.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class BobbingCamera extends LayoutElement
{

    /**
     * Held amplitude. It is captured while entity flag 3 is set, and otherwise lowered by 0.00009
     * on each call until it goes negative.
     */
    private float lastBobOffset = 0.0f;
    public ConfigOption bobStrength;
    public ConfigOption bobLinked;
    public ConfigOption bobPitchEnabled;
    public ConfigOption bobActive;
    public ConfigOption bobDebug;
    public ConfigOption bobSmoothing;
    private ConfigOption bobHeight;
    public ConfigOption bobHeadEnabled;
    public ConfigOption bobAmplitude;
    public ConfigOption bobEnabled;
    public ConfigOption bobYawEnabled;
    public ConfigOption bobThirdPerson, bobFirstPerson, bobSmoothFactor, bobOnHit, bobAutoScale;
    private ConfigOption bobSpeed;
    public ConfigOption bobMode;
    private ConfigOption bobStyle;

    /**
     * Does nothing unless the player is an AbstractLivingEntity and o is switched on; o decides
     * which style choice and percentage apply.
     */
    public final void applyBobbing(float l, ConfigOption o)
    {
        if(ClientInstance.player instanceof AbstractLivingEntity && o.getBooleanValue())
        {
            final AbstractLivingEntity n = (AbstractLivingEntity)ClientInstance.player;
            boolean b = bobStyle.getValue().equals(LangStrings.strings[992]);
            // Converts the percentage to a factor: the default 100 gives 1.0, and the 0 to 200
            // range gives 0 to 2.
            float n2 = bobHeight.getFloatValue() / 100.0f;
            // The bobLinked option uses its own style choice and the bobSpeed percentage in place
            // of bobHeight.
            if(o == bobLinked)
            {
                b = bobStyle.getValue().equals(LangStrings.strings[991]);
                n2 = bobSpeed.getFloatValue() / 100.0f;
            }

            // Change in distance over one tick, used to move the phase forward by the partial tick
            // l.
            final float n3 = n.distanceWalked - n.prevDistanceWalked;
            final float n4 = -(n.distanceWalked + n3 * l);
            // Amplitude interpolated from the entity's bobSpeed field toward posX2; the next line
            // interpolates the camera pitch the same way.
            final float n5 = n.bobSpeed + (n.posX2 - n.bobSpeed) * l;
            final float n6 = n.prevCameraPitch + (n.cameraPitch - n.prevCameraPitch) * l;

            // Hold styles read the stored offset before this call updates it, so the frame is
            // drawn with the previous value.
            float n7 = bobStyle.getValue().equals(LiteralStrings.strings[689]) || b ? lastBobOffset : n5;

            if(bobStyle.getValue().equals(LiteralStrings.strings[689]) || b)
            {
                // keep the offset while the flag is set, otherwise let it decay slowly
                if(n.isFlagSet(3))
                    lastBobOffset = n5;
                else
                    lastBobOffset -= 0.00009;
                // Example: starting from 0.1 without flag 3, the value drops below zero after 1112
                // calls, and from then on the method returns before any GL call.
                if(lastBobOffset < 0)
                    return;
            }

            // Sideways shift uses half the amplitude, so n7 0.1 and n2 1 give a factor of 0.05;
            // the vertical shift is a negated absolute value, so it never moves up.
            GL11.glTranslatef(MathHelper2.fastSin(n4 * 3.1415927f)         * n7 * 0.5f                * n2,
                    -Math.abs(MathHelper2.fastCos(n4 * 3.1415927f)         * n7                        * n2),
                    0.0f);
            // GL multiplies each rotation onto the matrix in call order, so the roll, the tilt
            // about X and the camera pitch must stay in this sequence.
            GL11.glRotatef(MathHelper2.fastSin(n4 * 3.1415927f)        * n7 * 3                   * n2, 0.0f, 0.0f, 1.0f);
            // Shifts the phase by 0.2 and takes an absolute value, so this tilt is never negative
            // before it is scaled by 5 and n2.
            GL11.glRotatef(Math.abs(MathHelper2.fastCos(n4 * 3.1415927f - .2f)    * n7    ) * 5 * n2,      1.0f, 0.0f, 0.0f);
            GL11.glRotatef(n6, 1.0f, 0.0f, 0.0f);
        }
    }

    public BobbingCamera()
    {
        super(LangStrings.strings[959]);
        name = LangStrings.strings[960];
        setActive(true);
        setCaption(LangStrings.strings[959], 1.0f);
        new ConfigOption(this, LiteralStrings.strings[510]).setValue(LangStrings.strings[961]);
        this.bobEnabled = new ConfigOption(this, LangStrings.strings[962], LangStrings.strings[963])
        .setValue(false);
        this.bobYawEnabled = new ConfigOption(this, LangStrings.strings[964], LangStrings.strings[965])
        .setValue(false);
        new ConfigOption(this, LiteralStrings.strings[510]).setValue(LangStrings.strings[966]);
        this.bobSmoothing = new ConfigOption(this, LangStrings.strings[967]).setValue(false)
        .setDefaultValue(Priorities.HIGH);
        this.bobPitchEnabled = new ConfigOption(this, LangStrings.strings[968]).setValue(false)
        .setDefaultValue(Priorities.HIGH);
        this.bobStrength = new ConfigOption(this, LangStrings.strings[969]).setValue(0.4f)
        .setRange(0.1f, 0.5f)
        .setDefaultValue(Priorities.LOW)
        .setUnit(LiteralStrings.strings[468]);

        new ConfigOption(this, LiteralStrings.strings[510]).setValue(LangStrings.strings[970]);

        bobMode = new ConfigOption(this, LangStrings.strings[971], LangStrings.strings[972])
        .setValue(LangStrings.strings[973])
        .setStringValues(new String[] {LangStrings.strings[973], LangStrings.strings[974], LangStrings.strings[975]});

        bobHeadEnabled = new ConfigOption(this, LangStrings.strings[976], LangStrings.strings[977]).setValue(false);

        bobFirstPerson = new ConfigOption(this, LangStrings.strings[978], LangStrings.strings[979]).setValue(true);

        bobThirdPerson = new ConfigOption(this, LangStrings.strings[980], LangStrings.strings[981]).setValue(false);

        bobDebug = new ConfigOption(this, LangStrings.strings[982], LangStrings.strings[983]).setValue(false);

        new ConfigOption(this, LiteralStrings.strings[510]).setValue(LangStrings.strings[984]);

        bobActive = new ConfigOption(this, LangStrings.strings[985], LangStrings.strings[986]).setValue(true);

        bobLinked = new ConfigOption(this, LangStrings.strings[987], LangStrings.strings[988]).setValue(true);

        // applyBobbing tests for strings 689, 991 and 992 to hold lastBobOffset; the default 688
        // follows the live amplitude.
        bobStyle = new ConfigOption(this, LangStrings.strings[989], LangStrings.strings[990]).setValue(LiteralStrings.strings[688])
        .setStringValues(new String[] {LiteralStrings.strings[688], LiteralStrings.strings[689], LangStrings.strings[991], LangStrings.strings[992]});

        bobHeight = new ConfigOption(this, LangStrings.strings[993]).setUnit(LiteralStrings.strings[617])
        .setValue(100.0f)
        .setRange(0.0f, 200.0f);

        bobSpeed = new ConfigOption(this, LangStrings.strings[994]).setUnit(LiteralStrings.strings[617])
        .setValue(100.0f)
        .setRange(0.0f, 200.0f);

        new ConfigOption(this, LiteralStrings.strings[510]).setValue(LangStrings.strings[995]);

        bobAutoScale = new ConfigOption(this, LangStrings.strings[996]).setValue(true)
        .setDefaultValue(Priorities.HIGH);

        bobAmplitude = new ConfigOption(this, LangStrings.strings[997]).setUnit(LiteralStrings.strings[617])
        .setValue(14.0f)
        .setRange(5.0f, 35.0f)
        .setCondition(() -> bobAutoScale.getBooleanValue());

        bobOnHit = new ConfigOption(this, LangStrings.strings[998], LangStrings.strings[999]).setValue(false);

        bobSmoothFactor = new ConfigOption(this, LangStrings.strings[1000]).setUnit(LiteralStrings.strings[468])
        .setValue(0.15f)
        .setRange(0.15f, 0.75f);
    }
}
