/*
 * Decides whether the items in an ItemContainer2 form one of three accepted mixes and, if so,
 * builds the matching result stack. bindLayer counts every slot by item kind, rejects the
 * container on any unlisted item, then picks a branch from the counts. The chosen branch scans the
 * slots again to gather tag data and stores the stack in result. getView hands back that field,
 * and createView copies it, so both depend on the last bindLayer call.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Checks the items held by a container against a fixed set of combinations and
 * builds the matching result stack, writing tag data gathered from the inputs.
 */
public final class ContainerView implements DrawTarget
{
	private ObservedNode  observed;
	/**
	 * Set only by bindLayer and read by createView and getView; it stays null until a branch
	 * builds a stack.
	 */
	private ItemStack      result;

	private PlaceholderResult placeholder;
	private NoOpNode           noOp;

	@Override
	public final ItemStack createView( final ItemContainer2 container )
	{
		// Calls copy on result, so it needs a result left by bindLayer; after a false return the
		// field can still be null.
		return this.result.copy();
	}

	@Override
	public final boolean bindLayer( final ItemContainer2 container, final World worldIn )
	{
		// Cleared first so that any early return of false leaves getView() with no stale result
		// from an earlier call.
		this.result = null;

		// fpCount counts CHARGE stacks, qInkCount the two flag items and lpCount the four STATE
		// items; each non-null slot adds one, whatever its stack size.
		int inkCount         = 0;
		int paperCount       = 0;
		int dyeCount         = 0;
		int qInkCount        = 0;
		int fpCount          = 0;
		int lpCount          = 0;
		int availableSlotIdx = 0;

		for ( ; availableSlotIdx < container.slots.length; availableSlotIdx++ )
		{
			final ItemStack itemStack;
			if ( ( itemStack = container.getStateByIndex( availableSlotIdx ) ) == null )
				continue;

			{
				if ( itemStack.item == GameItems.PAPER )
					paperCount++;
				else
				{
					if ( itemStack.item == GameItems.CHARGE )
						fpCount++;
					else
					{
						if ( itemStack.item == GameItems.DYE )
							dyeCount++;
						else
						{
							if ( itemStack.item == GameItems.INK )
								inkCount++;
							else
							{
								if ( ( itemStack.item == GameItems.FLAG_ITEM ) || ( itemStack.item == GameItems.ALT_FLAG_ITEM ) )
									qInkCount++;
								else
								{
									// Any item outside these kinds fails the whole container at
									// once.
									if ( itemStack.item == GameItems.STATE_ONE_ITEM || itemStack.item == GameItems.STATE_FOUR_ITEM || itemStack.item == GameItems.STATE_TWO_ITEM || itemStack.item == GameItems.STATE_THREE_ITEM )
										lpCount++;
									else
										return false;
								}
							}
						}
					}
				}
			}
		}

		// The sum of dyes, flag items and state items; zero means the slots hold only paper, ink
		// and charges.
		final int inkTotal = qInkCount + ( dyeCount + lpCount );
		if ( paperCount <= 3 && inkCount <= 1 )
		{
			// Example: two paper, one ink and one charge give a BUNDLE whose data holds the byte
			// 2.
			if ( paperCount > 0 && inkCount == 1 && inkTotal == 0 )
			{
				this.result = new ItemStack( GameItems.BUNDLE );

				if ( fpCount > 0 )
				{
					final CompoundTag           outerTag        = new CompoundTag();
					final CompoundTag           bundleTag = new CompoundTag();
					final ListTag chargeTags  = new ListTag();

					for ( int slotIdx = 0; slotIdx < container.slots.length; slotIdx++ )
					{
						ItemStack stack;
						if ( ( stack = container.getStateByIndex( slotIdx ) ) != null )
						{
							if ( stack.item == GameItems.CHARGE && stack.hasTagCompound() )
							{
								// Only charges whose tag has that key as type 10 add an entry, so
								// untagged charges add nothing to the list.
								if ( stack.tagCompound.hasKey( StringTable4.strings[ 532 ], 10 ) )
								{
									chargeTags.add( stack.tagCompound.getCompound( StringTable4.strings[ 532 ] ) );
								}
							}
						}
					}

					bundleTag.putList( StringTable4.strings[ 452 ], chargeTags );
					// The outer check limits paperCount to 3, so the byte cast keeps the value.
					bundleTag.putByte( StringTable4.strings[ 533 ], (byte) paperCount );
					outerTag.putCompound( StringTable4.strings[ 534 ], bundleTag );

					final ItemStack result = this.result;
					final CompoundTag  tag = outerTag;
					result.tagCompound = tag;
				}

				return true;
			}
			else if ( paperCount == 1 && inkCount == 0 && fpCount == 0 && dyeCount > 0 && lpCount <= 1 )
			{
				this.result = new ItemStack( GameItems.CHARGE );
				final CompoundTag loaderData = new CompoundTag();
				final CompoundTag           chargeTag    = new CompoundTag();
				int                         state              = 0;
				final ArrayList<Integer>    availableMapColors = new ArrayList<Integer>();

				for ( int slotIdx = 0; slotIdx < container.slots.length; slotIdx++ )
				{
					ItemStack stack;
					if ( ( stack = container.getStateByIndex( slotIdx ) ) != null )
					{
						if ( stack.item == GameItems.DYE )
							availableMapColors.add( ColoredBlock.dyeColors[ stack.damage ] );
						else
						{
							if ( stack.item == GameItems.FLAG_ITEM )
								chargeTag.putBoolean( StringTable4.strings[ 453 ], true );
							else
							{
								if ( stack.item == GameItems.ALT_FLAG_ITEM )
									chargeTag.putBoolean( StringTable4.strings[ 458 ], true );
								else
								{
									// With lpCount at most 1, at most one of these assignments
									// runs, so state ends as 0 to 4.
									if ( stack.item == GameItems.STATE_ONE_ITEM )
										state = 1;
									else
									{
										if ( stack.item == GameItems.STATE_FOUR_ITEM )
											state = 4;
										else
										{
											if ( stack.item == GameItems.STATE_TWO_ITEM )
												state = 2;
											else
											{
												if ( stack.item == GameItems.STATE_THREE_ITEM )
													state = 3;
											}
										}
									}
								}
							}
						}
					}
				}

				final int[] mapColors = new int[availableMapColors.size()];

				for ( int colorIdx = 0; colorIdx < mapColors.length; colorIdx++ )
					mapColors[ colorIdx ] = availableMapColors.get( colorIdx ).intValue();

				chargeTag.putIntArray( StringTable4.strings[ 459 ], mapColors );
				chargeTag.putByte( StringTable10.strings[ 403 ], (byte) state );
				loaderData.putCompound( StringTable4.strings[ 532 ], chargeTag );

				final ItemStack result3 = this.result;
				final CompoundTag tag = loaderData;
				result3.tagCompound = tag;
				return true;
			}

			// Because dyeCount equals inkTotal, neither flag items nor state items can be present,
			// only dyes and a single charge.
			if ( paperCount == 0 && inkCount == 0 && fpCount == 1 && dyeCount > 0 && dyeCount == inkTotal )
			{
				final ArrayList<Integer> mapColors2 = new ArrayList<Integer>();

				for ( int slotIdx = 0; slotIdx < container.slots.length; slotIdx++ )
				{
					ItemStack stack;
					if ( ( stack = container.getStateByIndex( slotIdx ) ) != null )
					{
						if ( stack.item == GameItems.DYE )
							mapColors2.add( ColoredBlock.dyeColors[ stack.damage ] );
						else
						{
							if ( stack.item == GameItems.CHARGE )
							{
								// fpCount is 1, so this copy runs exactly once, and its size is
								// forced to 1.
								this.result = stack.copy();
								this.result.stackSize = 1;
							}
						}
					}
				}

				final int[] mapColors3 = new int[mapColors2.size()];

				for ( int colorIdx = 0; colorIdx < mapColors3.length; colorIdx++ )
					mapColors3[ colorIdx ] = mapColors2.get( colorIdx ).intValue();

				// A charge with no tag data gives no result here, and the method returns false.
				if ( this.result != null && this.result.hasTagCompound() )
				{
					final ItemStack  resultStack  = this.result;
					final ItemStack  taggedStack  = resultStack;
					final CompoundTag chargeTag     = taggedStack.tagCompound.getCompound( StringTable4.strings[ 532 ] );

					// If the lookup under that key gives null, nothing is written and the method
					// returns false.
					if ( chargeTag == null )
						return false;
					else
					{
						chargeTag.putIntArray( StringTable4.strings[ 460 ], mapColors3 );
					}

					return true;
				}

				return false;
			}
			else
				return false;
		}
		else
			return false;
	}


	@Override
	public final int getWidth()
	{
		return 10;
	}


	@Override
	public final ItemStack getView()
	{
		// May return null, or a stack left from an earlier successful call if the object is reused
		// without bindLayer.
		return this.result;
	}
}
