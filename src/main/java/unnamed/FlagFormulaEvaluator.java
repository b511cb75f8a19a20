/*
 * Reads small bit formulas to turn an integer flag mask into potion effects, a mixed color and a
 * label. evaluateFormula edits a mask by setting, clearing, toggling or requiring bits, and keeps
 * its low 15 bits. buildEntries walks the StatusEffect registry, scores each effect's formula from
 * formulaByName with parseFormula, and builds a PotionEffect whose duration comes from that score
 * and whose last argument comes from defaultFormulaByName. countSetBits feeds those entries to
 * averageColor and caches the color per mask, while flagLabel picks one of 32 labels from bits 1
 * to 5. The lookup maps and label table are static and filled once in the static initializer, and
 * popCountCache grows as masks are looked up.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class FlagFormulaEvaluator {
	public static String tradeText;
	public static String labelPrefix;
	public static String defaultEffect;
	public static String rarityText;
	public static String highLevelFlag;
	public static String curseText;
	public static String treasureText;
	public static String maxLevelText;
	public static String hiddenText;
	public static String cursedText;
	private static String tradeText2;
	private static String[] flagLabels;
	public static String colorBaseline;
	/**
	 * The brewing formulas that Item.registerItems hands to its ingredients. The code does not
	 * tie them to the formula fields above, so they stay null and those items brew nothing.
	 */
	public static String gunpowderEffect;
	public static String redstoneEffect;
	public static String glowstoneEffect;
	public static String sugarEffect;
	public static String spiderEyeEffect;
	public static String fermentedSpiderEyeEffect;
	public static String blazePowderEffect;
	public static String magmaCreamEffect;
	public static String speckledMelonEffect;
	public static String goldenCarrotEffect;
	private CollatorComparator collator;
	private static String baseFormula;
	/**
	 * Maps an effect id to the formula whose parseFormula score must be positive for buildEntries
	 * to emit that effect; the score also sets the effect's duration.
	 */
	private static HashMap formulaByName;
	/**
	 * Maps an effect id to a second formula whose score, floored at 0, halves the duration once
	 * per point and is passed as the last PotionEffect argument in buildEntries.
	 */
	private static HashMap defaultFormulaByName;
	/**
	 * Memo for countSetBits from the autoboxed mask to its mixed color; the shown code only adds
	 * entries.
	 */
	private static HashMap popCountCache;

	static {
		FlagFormulaEvaluator.baseFormula = "+0-1-2-3&4-4+13";
		FlagFormulaEvaluator.formulaByName = new HashMap();
		FlagFormulaEvaluator.defaultFormulaByName = new HashMap();
		// Twelve effects get a scoring formula here; digSpeed and resistance appear only in
		// defaultFormulaByName, so buildEntries skips them, because it needs a scoring formula
		// first.
		FlagFormulaEvaluator.formulaByName.put(StatusEffect.regeneration.id, StringTable7.strings[159]);
		FlagFormulaEvaluator.colorBaseline = StringTable7.strings[160];
		FlagFormulaEvaluator.formulaByName.put(StatusEffect.moveSpeed.id, StringTable7.strings[161]);
		FlagFormulaEvaluator.tradeText = StringTable7.strings[162];
		FlagFormulaEvaluator.formulaByName.put(StatusEffect.fireResistance.id, StringTable7.strings[163]);
		FlagFormulaEvaluator.treasureText = StringTable7.strings[164];
		FlagFormulaEvaluator.formulaByName.put(StatusEffect.heal.id, StringTable7.strings[165]);
		FlagFormulaEvaluator.highLevelFlag = StringTable7.strings[166];
		FlagFormulaEvaluator.formulaByName.put(StatusEffect.poison.id, StringTable7.strings[167]);
		FlagFormulaEvaluator.labelPrefix = StringTable7.strings[168];
		FlagFormulaEvaluator.formulaByName.put(StatusEffect.weakness.id, StringTable7.strings[169]);
		FlagFormulaEvaluator.formulaByName.put(StatusEffect.harm.id, StringTable7.strings[170]);
		FlagFormulaEvaluator.formulaByName.put(StatusEffect.moveSlowdown.id, StringTable7.strings[171]);
		FlagFormulaEvaluator.cursedText = StringTable7.strings[172];
		FlagFormulaEvaluator.formulaByName.put(StatusEffect.damageBoost.id, StringTable7.strings[173]);
		FlagFormulaEvaluator.defaultEffect = StringTable7.strings[174];
		FlagFormulaEvaluator.formulaByName.put(StatusEffect.nightVision.id, StringTable7.strings[175]);
		FlagFormulaEvaluator.formulaByName.put(StatusEffect.invisibility.id, StringTable7.strings[176]);
		FlagFormulaEvaluator.maxLevelText = StringTable7.strings[177];
		FlagFormulaEvaluator.formulaByName.put(StatusEffect.waterBreathing.id, StringTable7.strings[178]);
		FlagFormulaEvaluator.curseText = StringTable7.strings[179];
		// All eight baseline entries share one string, so for a given mask every effect that has a
		// baseline gets the same baseline score.
		FlagFormulaEvaluator.defaultFormulaByName.put(StatusEffect.moveSpeed.id,
				StringTable10.strings[478]);
		FlagFormulaEvaluator.defaultFormulaByName.put(StatusEffect.digSpeed.id,
				StringTable10.strings[478]);
		FlagFormulaEvaluator.defaultFormulaByName.put(StatusEffect.damageBoost.id,
				StringTable10.strings[478]);
		FlagFormulaEvaluator.defaultFormulaByName.put(StatusEffect.regeneration.id,
				StringTable10.strings[478]);
		FlagFormulaEvaluator.defaultFormulaByName.put(StatusEffect.harm.id,
				StringTable10.strings[478]);
		FlagFormulaEvaluator.defaultFormulaByName.put(StatusEffect.heal.id,
				StringTable10.strings[478]);
		FlagFormulaEvaluator.defaultFormulaByName.put(StatusEffect.resistance.id,
				StringTable10.strings[478]);
		FlagFormulaEvaluator.defaultFormulaByName.put(StatusEffect.poison.id,
				StringTable10.strings[478]);
		FlagFormulaEvaluator.rarityText = StringTable7.strings[180];
		FlagFormulaEvaluator.hiddenText = StringTable7.strings[181];
		FlagFormulaEvaluator.popCountCache = new HashMap();
		// Exactly 32 labels, one for each 5-bit index, 0 to 31, that flagLabel can form.
		FlagFormulaEvaluator.flagLabels = new String[] {
			StringTable7.strings[182],
			StringTable7.strings[183],
			StringTable7.strings[184], StringTable7.strings[185], StringTable7.strings[186],
			StringTable7.strings[187],
			StringTable7.strings[188], StringTable7.strings[189], StringTable7.strings[190],
			StringTable7.strings[191],
			StringTable7.strings[192], StringTable7.strings[193], StringTable7.strings[194],
			StringTable7.strings[195],
			StringTable7.strings[196], StringTable7.strings[197], StringTable7.strings[198],
			StringTable7.strings[199],
			StringTable7.strings[200], StringTable7.strings[201], StringTable7.strings[202],
			StringTable7.strings[203],
			StringTable7.strings[204], StringTable7.strings[205], StringTable7.strings[206],
			StringTable7.strings[207],
			StringTable7.strings[208], StringTable7.strings[209], StringTable7.strings[210],
			StringTable7.strings[211],
			StringTable7.strings[212], StringTable7.strings[213]
		};
	}

	// Evaluates formula[start, end) against the flags: '|' picks the first positive side,
	// '&' needs both sides positive, otherwise terms of bit tests and bit-count comparisons are summed.
	private static int parseFormula(String formula, int start, int end, int flags) {
		// Empty or out-of-range spans score 0, which also covers a split that leaves nothing on
		// one side.
		if (start >= formula.length() || end < 0 || start >= end) {
			return 0;
		}
		int orIndex;
		// '|' is split before '&', so '|' binds looser and any '&' is handled within each side; a
		// side scoring 0 or less falls through, and if both sides do, the method ends with 0.
		if ((orIndex = formula.indexOf('|', start)) >= 0 && orIndex < end) {
			int leftValue;
			if ((leftValue = parseFormula(formula, start, orIndex - 1, flags)) > 0) {
				return leftValue;
			}
			int rightValue;
			if ((rightValue = parseFormula(formula, orIndex + 1, end, flags)) > 0) {
				return rightValue;
			}
		} else {
			int andIndex;
			// '&' scores 0 unless both sides are positive, and then returns the larger side: sides
			// 2 and 3 give 3.
			if ((andIndex = formula.indexOf('&', start)) >= 0 && andIndex < end) {
				int leftValue;
				if ((leftValue = parseFormula(formula, start, andIndex - 1, flags)) <= 0) {
					return 0;
				}
				int rightValue;
				if ((rightValue = parseFormula(formula, andIndex + 1, end, flags)) <= 0) {
					return 0;
				}
				if (leftValue > rightValue) {
					return leftValue;
				}
				return rightValue;
			} else {
				boolean multiplyMode = false;
				boolean hasMultiplier = false;
				boolean hasConstant = false;
				boolean isHardSet = false;
				boolean isSoftSet = false;
				// -1 = bit test, 0 = '=', 1 = '>', 2 = '<' on the number of set bits
				int modeFlag = -1;
				int constantValue = 0;
				int multiplierValue = 0;
				int result = 0;
				int i = start;
				// A term is an optional '!' or '-' prefix or a '=', '>' or '<' comparison, then a
				// decimal number, then an optional '*' and one digit; each new prefix, comparison
				// or '+' closes the pending term and adds its score. With flags 0b101, '0+!1-2*3'
				// scores 1 (bit 0 set) + 1 (bit 1 unset) - 3 (bit 2 set, times 3) = -1.
				while (i < end) {
					int charValue;
					if ((charValue = formula.charAt(i)) >= 48 && charValue <= 57) {
						// Each digit after '*' replaces the multiplier, so only the last one
						// counts: '*12' multiplies by 2.
						if (multiplyMode) {
							multiplierValue = charValue - 48;
							hasMultiplier = true;
						} else {
							// Digits before '*' build a decimal number, so '13' addresses bit 13.
							constantValue = constantValue * 10 + (charValue - 48);
							hasConstant = true;
						}
					} else if (charValue == 42) {
						multiplyMode = true;
					} else if (charValue == 33) {
						// The pending term is scored before the new prefix applies, so '!' always
						// marks the term that follows it.
						if (hasConstant) {
							result += evaluateTerm(isHardSet, hasMultiplier, isSoftSet, modeFlag,
									constantValue, multiplierValue, flags);
							isSoftSet = false;
							multiplyMode = false;
							hasMultiplier = false;
							hasConstant = false;
							multiplierValue = 0;
							constantValue = 0;
							modeFlag = -1;
						}
						isHardSet = true;
					} else if (charValue == 45) {
						if (hasConstant) {
							result += evaluateTerm(isHardSet, hasMultiplier, isSoftSet, modeFlag,
									constantValue, multiplierValue, flags);
							isHardSet = false;
							multiplyMode = false;
							hasMultiplier = false;
							hasConstant = false;
							multiplierValue = 0;
							constantValue = 0;
							modeFlag = -1;
						}
						isSoftSet = true;
					} else if (charValue == 61 || charValue == 60 || charValue == 62) {
						if (hasConstant) {
							result += evaluateTerm(isHardSet, hasMultiplier, isSoftSet, modeFlag,
									constantValue, multiplierValue, flags);
							isHardSet = false;
							isSoftSet = false;
							multiplyMode = false;
							hasMultiplier = false;
							hasConstant = false;
							multiplierValue = 0;
							constantValue = 0;
							modeFlag = -1;
						}
						// A comparison term tests how many bits are set rather than one bit: '>2'
						// scores 1 when more than two bits are set.
						if (charValue == 61) {
							modeFlag = 0;
						} else if (charValue == 60) {
							modeFlag = 2;
						} else if (charValue == 62) {
							modeFlag = 1;
						}
					} else if (charValue == 43 && hasConstant) {
						result += evaluateTerm(isHardSet, hasMultiplier, isSoftSet, modeFlag,
								constantValue, multiplierValue, flags);
						isHardSet = false;
						isSoftSet = false;
						multiplyMode = false;
						hasMultiplier = false;
						hasConstant = false;
						multiplierValue = 0;
						constantValue = 0;
						modeFlag = -1;
					}
					i++;
				}
				// The last term has no closing symbol, so it is scored here.
				if (hasConstant) {
					result += evaluateTerm(isHardSet, hasMultiplier, isSoftSet, modeFlag, constantValue,
							multiplierValue, flags);
				}
				return result;
			}
		}
		return 0;
	}

	/**
	 * Returns true for an empty collection or when every effect's ambient flag is true, and stops
	 * at the first effect whose flag is false.
	 */
	public static boolean allEnabled(Collection effects) {
		Iterator i = effects.iterator();
		PotionEffect effect;
		do {
			if (!i.hasNext()) {
				return true;
			}
		} while ((effect = (PotionEffect) i.next()).ambient);
		return false;
	}

	private static boolean isBitSet(int flags, int bitIndex) {
		// Java uses only the low five bits of an int shift distance, so index 32 tests bit 0
		// again.
		if ((flags & 1 << bitIndex) != 0x0) {
			return true;
		}
		return false;
	}

	// requireBit needs the bit (0 if it is unset), clearBit clears it, toggleBit toggles it, otherwise it is set
	private static int applyBit(int flags, int bitIndex, boolean clearBit, boolean toggleBit,
			boolean requireBit) {
		// A required bit that is missing collapses the whole mask to 0, and later steps of
		// evaluateFormula then work on that 0; a present bit leaves the mask unchanged.
		if (requireBit) {
			if (!isBitSet(flags, bitIndex)) {
				return 0;
			}
		} else if (clearBit) {
			flags &= ~(1 << bitIndex);
		} else if (toggleBit && (flags & 1 << bitIndex) != 0x0) {
			flags &= ~(1 << bitIndex);
		} else {
			flags |= 1 << bitIndex;
		}
		return flags;
	}

	/**
	 * Score of a '!' term in parseFormula: 1 when the bit is clear.
	 */
	private static int unsetBitValue(int flags, int bitIndex) {
		if (isBitSet(flags, bitIndex)) {
			return 0;
		}
		return 1;
	}

	public static int averageColor(Collection effects) {
		// Null or empty input, including the null that buildEntries returns when no effect
		// qualifies, gives the fixed value 3694022.
		if (effects == null || effects.isEmpty()) {
			return 3694022;
		}
		// Each effect's liquid color is counted amplifier + 1 times, so stronger effects weigh
		// more: red 0xFF0000 at amplifier 1 plus blue 0x0000FF at amplifier 0 give sums red 2 and
		// blue 1 over intensity 3, so red 170 and blue 85.
		float redSum = 0.0f;
		float greenSum = 0.0f;
		float blueSum = 0.0f;
		float intensitySum = 0.0f;
		for (final Object entry : effects) {
			final PotionEffect effect = (PotionEffect) entry;
			final int color = StatusEffect.registry[effect.potionId].liquidColor;
			for (int level = 0; level <= effect.getAmplifier(); ++level) {
				redSum += (float)(color >> 16 & 0xFF) / 255.0f;
				greenSum += (float)(color >> 8 & 0xFF) / 255.0f;
				blueSum += (float)(color & 0xFF) / 255.0f;
				intensitySum += 1.0f;
			}
		}
		// Each channel mean is scaled back to 0-255, truncated and packed as 0xRRGGBB.
		return (int)(redSum / intensitySum * 255.0f) << 16
				| (int)(greenSum / intensitySum * 255.0f) << 8
				| (int)(blueSum / intensitySum * 255.0f);
	}

	// Applies a formula to the flags: '-' clears a bit, '!' toggles it, '&' requires it, '+' or none sets it
	public static int evaluateFormula(int flags, String formula) {
		int length = formula.length();
		boolean hasNumber = false;
		int number = 0;
		boolean toggleBit = false;
		boolean clearBit = false;
		boolean requireBit = false;
		// A number is applied when the next operator arrives or at the end, using the modes
		// gathered before it. For flags 0b0110, '0-1!2' sets bit 0 (0b0111), clears bit 1
		// (0b0101), then toggles bit 2 off, giving 0b0001.
		for (int index = 0; index < length; ++index) {
			final char c = formula.charAt(index);
			if (c >= '0' && c <= '9') {
				number = number * 10 + (c - '0');
				hasNumber = true;
			} else if (c == '&') {
				if (hasNumber) {
					flags = applyBit(flags, number, clearBit, toggleBit, requireBit);
					number = 0;
					hasNumber = false;
					clearBit = false;
					toggleBit = false;
				}
				requireBit = true;
			} else if (c == '!') {
				if (hasNumber) {
					flags = applyBit(flags, number, clearBit, toggleBit, requireBit);
					number = 0;
					clearBit = false;
					hasNumber = false;
					requireBit = false;
				}
				toggleBit = true;
			} else if (c == '-') {
				if (hasNumber) {
					flags = applyBit(flags, number, clearBit, toggleBit, requireBit);
					number = 0;
					toggleBit = false;
					hasNumber = false;
					requireBit = false;
				}
				clearBit = true;
			} else if (c == '+' && hasNumber) {
				flags = applyBit(flags, number, clearBit, toggleBit, requireBit);
				number = 0;
				toggleBit = false;
				clearBit = false;
				hasNumber = false;
				requireBit = false;
			}
		}
		if (hasNumber) {
			flags = applyBit(flags, number, clearBit, toggleBit, requireBit);
		}
		// Only bits 0 to 14 survive, so no formula can leave bit 15 or above set.
		return flags & 0x7FFF;
	}

	/**
	 * Returns the averageColor of the effects buildEntries yields for this mask, computed once per
	 * distinct mask and later answered from popCountCache.
	 */
	public static int countSetBits(int flags, boolean isCurse) {
		if (FlagFormulaEvaluator.popCountCache.containsKey(flags)) {
			return (Integer) FlagFormulaEvaluator.popCountCache.get(flags);
		}
		final int value = averageColor(buildEntries(flags, false));
		FlagFormulaEvaluator.popCountCache.put(flags, value);
		return value;
	}

	private static int populationCount(int flags) {
		int count;
		// Each pass clears the lowest set bit: 0b1011, 0b1010, 0b1000, 0 counts 3. The loop needs
		// flags > 0, so a negative mask counts 0.
		for (count = 0; flags > 0; ++count) {
			flags &= flags - 1;
		}
		return count;
	}

	/**
	 * A '!' term takes precedence over a comparison, which takes precedence over a plain bit test;
	 * the 0 or 1 result is then multiplied and, for a '-' prefix, negated, so a term scores from
	 * -9 to 9.
	 */
	private static int evaluateTerm(boolean isHardSet, boolean hasMultiplier, boolean isSoftSet,
			int modeFlag, int constantValue, int multiplierValue, int flags) {
		int value = 0;
		if (isHardSet) {
			value = unsetBitValue(flags, constantValue);
		} else if (modeFlag != -1) {
			if (modeFlag == 0 && populationCount(flags) == constantValue) {
				value = 1;
			} else if (modeFlag == 1 && populationCount(flags) > constantValue) {
				value = 1;
			} else if (modeFlag == 2 && populationCount(flags) < constantValue) {
				value = 1;
			}
		} else {
			value = bitValue(flags, constantValue);
		}
		if (hasMultiplier) {
			value *= multiplierValue;
		}
		if (isSoftSet) {
			value = -value;
		}
		return value;
	}

	public static String flagLabel(int flags) {
		final int highBit5 = isBitSet(flags, 5) ? 16 : 0;
		final int highBit6 = isBitSet(flags, 4) ? 8 : 0;
		final int highBit7 = isBitSet(flags, 3) ? 4 : 0;
		final int highBit8 = isBitSet(flags, 2) ? 2 : 0;
		final int bit1Value = isBitSet(flags, 1) ? 1 : 0;
		// Bits 5 to 1 become index bits 4 to 0, the same as (flags >> 1) & 31, and bit 0 and bits
		// above 5 are ignored: flags 34 (bits 5 and 1) give index 16 | 1 = 17.
		final int index = highBit5 | highBit6 | highBit7 | highBit8 | bit1Value;
		return FlagFormulaEvaluator.flagLabels[index];
	}

	private static int bitValue(int flags, int bitIndex) {
		if (isBitSet(flags, bitIndex)) {
			return 1;
		}
		return 0;
	}

	public static List buildEntries(int flags, boolean isCurse) {
		// Stays null until the first effect qualifies, so a mask with no positive score returns
		// null rather than an empty list.
		ArrayList entries = null;
		StatusEffect[] registry;
		for (int length = (registry = StatusEffect.registry).length, i = 0; i < length; ++i) {
			final StatusEffect effect = registry[i];
			if (effect == null) {
				continue;
			}
			final String formula;
			if ((formula = (String) FlagFormulaEvaluator.formulaByName.get(effect.id)) == null) {
				continue;
			}
			final int level;
			// Only a positive score makes an entry; the score is then used for the duration.
			if ((level = parseFormula(formula, 0, formula.length(), flags)) <= 0) {
				continue;
			}
			int backgroundLevel = 0;
			final String baseline;
			if ((baseline = (String) FlagFormulaEvaluator.defaultFormulaByName.get(effect.id)) != null) {
				backgroundLevel = parseFormula(baseline, 0, baseline.length(), flags);
				// A negative baseline score is floored to 0, so it never becomes a negative shift
				// distance or argument.
				if (backgroundLevel < 0) {
					backgroundLevel = 0;
				}
			}
			int duration;
			// Instant effects get a duration of 1 whatever their score.
			if (effect.isInstant()) {
				duration = 1;
			} else {
				// The base is 1200 * (5 * level - 2), halved once per baseline point, scaled by
				// the effect's multiplier and rounded: with a multiplier of 1, level 1 gives 3600,
				// and level 2 gives 9600, or 4800 with a baseline of 1.
				duration = (int) Math
						.round((1200 * (level * 3 + (level - 1 << 1)) >> backgroundLevel)
								* effect.durationMultiplier);
				// Bit 14 shortens the duration to three quarters plus a half, rounded: 3600
				// becomes 2701.
				if ((flags & 0x4000) != 0x0) {
					duration = (int) Math.round(duration * 0.75 + 0.5);
				}
			}
			if (entries == null) {
				entries = new ArrayList();
			}
			final PotionEffect potionEffect = new PotionEffect(effect.id, duration, backgroundLevel);
			// Bit 14 also turns on showParticles for every entry built from this mask.
			if ((flags & 0x4000) != 0x0) {
				potionEffect.showParticles = true;
			}
			entries.add(potionEffect);
		}
		return entries;
	}
}
