/*
 * Recipe-style handler for one SOLID colour item plus potionBase items. bindLayer accepts a grid
 * holding exactly one such item, at least one potionBase, and nothing else. createView averages
 * the RGB of each potion's palette colour with the item's own stored colour, if it has one, and
 * scales the average to the mean brightness. It writes the result as an int into the returned
 * stack's colour compound.
 */
package unnamed;

import java.util.ArrayList;

public final class PotionColorCalculator implements DrawTarget {

	@Override
	public final ItemStack createView(ItemContainer2 container) {
		ItemStack result = null;
		int[] list2 = new int[3];
		int j = 0;
		int k = 0;
		BlockStateColor state = null;

		for(int l = 0; l < container.slots.length; l++) {
			ItemStack damageState = container.getStateByIndex(l);

			if(damageState != null) {
				if(damageState.item instanceof BlockStateColor) {
					state = (BlockStateColor) damageState.item;

					// A second colour item, or one that isn't SOLID, aborts the whole result.
					if(state.kind != StateSource.SOLID || result != null)
						return null;

					result = damageState.getDamageState();
					result.stackSize = 1;
					boolean set = false;
					
					// The item's existing colour counts only if its tag has a compound under the
					// colour key that holds an int (type 3).
					if(state.kind == StateSource.SOLID && damageState.hasTagCompound())
						if(damageState.tagCompound.hasKey(StringTable6.strings[830], 10))
							if(damageState.tagCompound.getCompoundTag(StringTable6.strings[830]).hasKey(LiteralStrings.strings[313], 3))
								set = true;
					
					if(set) {
						int col = state.getMapColor(result);
						float f1 = (float) (col >> 16 & 255) / 255F;
						float f2 = (float) (col >> 8 & 255) / 255F;
						float f3 = (float) (col >> 0 & 255) / 255F;
						// j sums each source's brightest channel and k counts the sources; both
						// feed the brightness rescale below.
						j = (int) (j + Math.max(f1, Math.max(f2, f3)) * 255F);
						list2[0] = (int) (list2[0] + f1 * 255F);
						list2[1] = (int) (list2[1] + f2 * 255F);
						list2[2] = (int) (list2[2] + f3 * 255F);
						k++;
					}
				} else {
					if(damageState.item != GameItems.potionBase)
						return null;

					// The palette row is chosen by computeMask of the potion's damage.
					float[] rgb = PigState.palette[DyeColorTable.computeMask(damageState.damage)];
					int r = (int) (255F * rgb[0]);
					int g = (int) (255F * rgb[1]);
					int b = (int) (255F * rgb[2]);
					j += Math.max(r, Math.max(g, b));
					list2[0] += r;
					list2[1] += g;
					list2[2] += b;
					k++;
				}
			}
		}

		if(state == null)
			return null;

		// Average the collected colors and scale them to the average brightness
		int r = list2[0] / k;
		int g = list2[1] / k;
		int b = list2[2] / k;
		float f7 = (float) j / k;
		float f4 = Math.max(r, Math.max(g, b));
		// With red (255,0,0) and blue (0,0,255): r=127, g=0, b=127, f7=510/2=255, f4=127, so r
		// becomes 127*255/127 = 255, giving 0xFF00FF.
		int l2 = (int) (r * f7 / f4) << 8;
		l2 += (int) (g * f7 / f4);
		l2 <<= 8;
		l2 += (int) (b * f7 / f4);

		if(state.kind != StateSource.SOLID)
			throw new UnsupportedOperationException(StringConstants.strings[912]);
		
		CompoundTag tagCompound = result.tagCompound;
		
		if(tagCompound == null) {
			tagCompound = new CompoundTag();
			result.tagCompound = tagCompound;
		}
		
		CompoundTag colorTag = tagCompound.getCompoundTag(StringTable6.strings[830]);
		
		// The fetched compound is attached only when no compound is stored under the key, so the
		// int set next lands in the stack's tag.
		if(!tagCompound.hasKey(StringTable6.strings[830], 10))
			tagCompound.setTag(StringTable6.strings[830], colorTag);
		
		colorTag.setInteger(LiteralStrings.strings[313], l2);
		return result;
	}

	@Override
	public final int getWidth() {
		return 10;
	}

	private ComparisonCondition condition;
	private NbtStateSerializer serializer;

	@Override
	public final ItemStack getView() {
		return null;
	}

	@Override
	public final boolean bindLayer(ItemContainer2 container, World world) {
		ItemStack target = null;
		ArrayList<ItemStack> ingredients = new ArrayList<ItemStack>();
		for(int i = 0; i < container.slots.length; i++) {
			ItemStack stack = container.getStateByIndex(i);
			if(stack != null) {
				if(stack.item instanceof BlockStateColor) {
					BlockStateColor colorItem = (BlockStateColor) stack.item;
					if(colorItem.kind != StateSource.SOLID || target != null)
						return false;
					target = stack;
				} else if(stack.item == GameItems.potionBase)
					ingredients.add(stack);
				else
					return false;
			}
		}

		// Both a colour item and at least one potionBase are required; any other item has already
		// returned false.
		return target == null || ingredients.isEmpty() ? false : true;
	}

}
