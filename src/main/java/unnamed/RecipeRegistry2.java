/*
 * Builds one shared list of crafting recipes and looks up the result for a container's slots. The
 * constructor creates the list, passes itself to several registrar objects, appends five special
 * recipe objects and many shaped and shapeless recipes, and then sorts the list with
 * SortOrderComparator. findMatchingRecipe first tries a fixed rule that merges two worn items of
 * the same kind. If that rule does not apply, it returns the view of the first list entry that
 * accepts the container. The add methods only append, so anything added after construction is not
 * sorted and sits at the end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RecipeRegistry2
{
  /**
   * Lookups scan this list in order, so an entry's position decides which of two overlapping
   * recipes wins. The field is public and mutable. It must exist before any registrar runs,
   * because each registrar appends to it.
   */
  public List<DrawTarget> recipes;
  /**
   * Created eagerly, so the whole recipe list is built when the class initializes. Each direct
   * call to the public constructor builds a separate, full list of its own.
   */
  private static RecipeRegistry2 instance = new RecipeRegistry2();

  /**
   *  Registers a shapeless recipe.
   *  Ingredients can be ItemStack, Item or Block; anything else throws.
   */
  public final void addShapeless(ItemStack result, Object... ingredients)
  {
    // Collects one ItemStack per ingredient, in argument order. The recipe is built only once
    // every ingredient has been checked.
    ArrayList stacks = new ArrayList();
    Object[] ingredientArray = ingredients;
    // With no ingredients the loop body never runs, so the null-result check inside it is skipped
    // and a recipe with an empty list is still added.
    int count = ingredients.length;

    for (int index = 0; index < count; ++index)
    {
      Object ingredient = ingredientArray[index];

      // An item that the code does not pin is still null, and a recipe that needs or makes one
      // is not usable, so it is not registered.
      if (ingredient == null || ingredient instanceof ItemStack && ((ItemStack)ingredient).item == null || result.item == null)
      {
        // Returns without any error, so a caller cannot tell that the recipe was dropped.
        return;
      }

      if (ingredient instanceof ItemStack)
      {
        // ItemStack arguments go through copy(). Item and Block arguments are wrapped in new
        // stacks below.
        stacks.add(((ItemStack)ingredient).copy());
      }
      else if (ingredient instanceof Item)
      {
        // Uses the one-argument constructor, so the stack size and damage are whatever ItemStack
        // sets by default, not anything chosen here.
        stacks.add(new ItemStack((Item)ingredient));
      }
      else
      {
        // An unsupported ingredient throws here and nothing is registered, even if earlier
        // ingredients were already converted.
        if (!(ingredient instanceof Block))
        {
          throw new RuntimeException(LangStrings.strings[799]);
        }

        // A Block gets the one-argument constructor here, while addShapedRecipe passes an explicit
        // damage of 32767 for blocks. The same block can therefore be stored with different damage
        // values on the two paths.
        stacks.add(new ItemStack((Block)ingredient));
      }
    }

    // Appended at the end. A recipe added after construction is never sorted, so it is tried after
    // every earlier entry.
    DrawTarget recipe = new ShapelessRecipe(result, stacks);
    this.recipes.add(recipe);
  }

  /**
   * Returns the crafted stack for the container's current contents, or null when nothing applies.
   * This also covers an empty container, because the merge rule needs exactly two stacks and every
   * list entry must accept the container first.
   */
  public final ItemStack findMatchingRecipe(ItemContainer2 container, World world)
  {
    // found counts every non-null slot, but only the first two stacks are kept, in slot order.
    int found = 0;
    ItemStack first = null;
    ItemStack second = null;

    // The bound comes from container.slots.length, while each stack is read through
    // getStateByIndex.
    for (int slot = 0; slot < container.slots.length; ++slot)
    {
      ItemStack stack = container.getStateByIndex(slot);

      if (stack != null)
      {
        if (found == 0)
        {
          first = stack;
        }

        if (found == 1)
        {
          second = stack;
        }

        // Counting goes on past two, so three or more filled slots rule out the merge case even
        // though only two stacks are kept.
        ++found;
      }
    }

    // Two single items of the same damageable kind combine into one, with a 5% bonus
    if (found == 2 && first.item == second.item && first.stackSize == 1 && second.stackSize == 1 && first.item.isFalling())
    {
      // Both stacks share this item, as the condition above requires.
      Item item = first.item;
      // Sums the durability left in both stacks, each being item.count minus that stack's
      // damage. With count 100 and damages 40 and 70 this gives 60 + 30 = 90.
      int durability = item.count - first.damage + (item.count - second.damage);
      // Adds a 5% bonus of count, with integer division after the multiply. Count 100 gives 5, so
      // 90 becomes 95. Count 19 gives 95 / 100 = 0, so there is no bonus.
      durability += item.count * 5 / 100;
      // Turns remaining durability back into damage. In the example above, 100 - 95 = 5.
      int resultDamage = item.count - durability;

      // Two nearly intact stacks can push the sum past count. For example, damages 10 and 10
      // with count 100 give 185 and then -85, so the result is floored at 0.
      if (resultDamage < 0)
      {
        resultDamage = 0;
      }

      // Builds a single item with the merged damage. The recipe list is never consulted in this
      // case, so no list entry can override the merge.
      return new ItemStack(first.item, 1, resultDamage);
    }
    else
    {
      // The first entry whose bindLayer returns true wins, and later entries are not tried. The
      // order comes from the constructor's final sort plus anything appended after it.
      for (int index = 0; index < this.recipes.size(); ++index)
      {
        DrawTarget recipe = this.recipes.get(index);

        if (recipe.bindLayer(container, world))
        {
          // bindLayer and createView both receive the same container, with bindLayer as the check
          // and createView building the output. The world is passed only to bindLayer.
          return recipe.createView(container);
        }
      }

      // Reached when there are no recipes or none accepts the container.
      return null;
    }
  }

  /**
   * Adds a shaped recipe. The pattern rows come first,
   * either as a String[] or as separate strings.
   * After that are the ingredients in pairs:
   * `Character, Block/Item/ItemStack, ...`.
   *
   * @return the recipe object.
   */
  public final ShapePattern addShapedRecipe(ItemStack result, Object... args){
    // Row text is concatenated onto this starting value in order. Cell i of the grid later reads
    // character i of the combined string.
    String pattern = LiteralStrings.strings[139];
    int argIndex = 0;
    int height = 0;
    // height counts the rows, but width is taken from the last row read, not the longest. Rows of
    // length 3 then 2 give width 2 and height 2.
    int width = 0;

        // args[0] is read without a length check, so a call with no arguments throws
        // ArrayIndexOutOfBoundsException.
        if (args[0] instanceof String[])
        {
            // Only one argument is used for the String[] form, so the key pairs start at index 1.
            ++argIndex;
            String[] rows = (String[])args[0];

            for (int rowIndex = 0; rowIndex < rows.length; ++rowIndex)
            {
                String row = rows[rowIndex];
                ++height;
                width = row.length();
                pattern = pattern + row;
            }
        } else {
            // Reads rows until the first argument that is not a String. If every argument is a
            // String, the index runs past the end and throws.
            while (args[argIndex] instanceof String) {
                String row = (String) args[argIndex++];
                ++height;
                width = row.length();
                pattern = pattern + row;
            }
        }

        // Maps each key character to its stack. A character given twice keeps only the later
        // stack.
        HashMap keys = new HashMap();

        // Takes arguments in pairs. An odd leftover makes args[argIndex + 1] throw. A key that is
        // not a Character throws ClassCastException from the cast.
        for (; argIndex < args.length; argIndex += 2) {
            Character key = (Character) args[argIndex];
            ItemStack stack = null;

            if (args[argIndex + 1] instanceof Item) {
                stack = new ItemStack((Item)args[argIndex + 1]);
            } else if (args[argIndex + 1] instanceof Block) {
                // A Block becomes a one-count stack with damage 32767, while an Item uses the
                // one-argument constructor.
                stack = new ItemStack((Block)args[argIndex + 1], 1, 32767);
            } else if (args[argIndex + 1] instanceof ItemStack) {
                // A given ItemStack is stored as passed. The grid loop below calls copy() on it
                // for each cell.
                stack = (ItemStack)args[argIndex + 1];
            }
            // An item that the code does not pin is still null, and a recipe that needs or makes
            // one is not usable: it is built but not registered.
            if (stack == null || stack.item == null || result.item == null) {
                // Never returns null, so chained calls such as mirror() still work on a recipe
                // that was dropped. The zero-sized pattern is not added to the list.
                return new ShapePattern(0, 0, new ItemStack[0], result);
            }
            // A value that is none of the three types leaves stack null and is handled by the
            // early return above, not by an exception.
            keys.put(key, stack);
        }

        // Row-major grid. With width 3 and height 2 there are 6 cells, and cell 4 is row 1, column
        // 1, read from pattern character 4.
        ItemStack[] grid = new ItemStack[width * height];

        for (int cell = 0; cell < width * height; ++cell)
        {
            // A row from a placeholder pool (see README) leaves the rows unequal; the cells past the
            // pattern's end are read as empty, so such a recipe matches no grid.
            char symbol = cell < pattern.length() ? pattern.charAt(cell) : 0;

            // Characters with no key, including the 0 used past the end, become null cells.
            if (keys.containsKey(Character.valueOf(symbol)))
            {
                // Each cell calls copy() on the key's stack, so cells that share a key do not
                // share the mapped stack.
                grid[cell] = ((ItemStack)keys.get(Character.valueOf(symbol))).copy();
            }
            else
            {
                grid[cell] = null;
            }
        }

        // Rows that are empty leave no cells, and such a pattern would match the empty grid; like one
        // that needs an unpinned item, it is built but not registered.
        if (width * height == 0) {
            // Checked after the grid is built. A zero-size grid has no cells, so the loop above
            // did nothing.
            return new ShapePattern(0, 0, new ItemStack[0], result);
        }

        // Only this path adds the recipe to the list, and it returns the same object, so later
        // changes such as mirror() affect the registered entry.
        ShapePattern recipe = new ShapePattern(width, height, grid, result);
        recipes.add(recipe);
        return recipe;
    }

  /**
   * Returns the instance built at class initialization, with its recipes already sorted.
   */
  public static RecipeRegistry2 getInstance(){
    return instance;
  }

  public RecipeRegistry2()
  {
    // Must come first, because every registrar below appends to this list.
    this.recipes = new ArrayList();
    // The registrars run in this fixed order, which sets insertion order. The final sort then
    // decides the lookup order.
    new MenuTableBuilder().populate(this);
    new RecipeRegistry().addRecipes(this);
    new SpriteRegistry().register(this);
    new RecipeRegistrar();
    RecipeRegistrar.registerRecipes(this);
    new ArgumentRegistrar();
    ArgumentRegistrar.registerAll(this);
    new BindingTable().addRecipes(this);
    new WorldGenContext();
    WorldGenContext.addRecipes(this);
    // Special recipes
    recipes.add(new PotionColorCalculator());
    // These objects are added directly, not through the add methods, so no null-item check applies
    // to them.
    recipes.add(new ChainMatcher());
    recipes.add(new PatternMatcher());
    recipes.add(new ChestContainer());
    recipes.add(new ContainerView());

    // Paper and books
    addShapedRecipe(new ItemStack(GameItems.paper, 3), LangStrings.strings[759], '#', GameItems.reed);
    // Shapeless recipes keep one stack per argument, so repeating an item, as here, makes it
    // required that many times.
    addShapeless(new ItemStack(GameItems.book, 1), new Object[] {GameItems.paper, GameItems.paper, GameItems.paper, GameItems.leather});
    // Passes an ItemStack with damage 0, not a bare Item, so this ingredient carries an explicit
    // damage value.
    addShapeless(new ItemStack(GameItems.writableBook, 1), new Object[] {GameItems.book, new ItemStack(GameItems.dye, 1, 0), GameItems.feather});

    // Fences and walls
    addShapedRecipe(new ItemStack(ResourceTable.fence, 2), LangStrings.strings[759], LangStrings.strings[759], '#', GameItems.stick);
    // Same rows and key as the next line. Only the result damage (0 or 1) and the block differ,
    // giving two separate result variants.
    addShapedRecipe(new ItemStack(ResourceTable.cobblestoneWall, 6, 0), LangStrings.strings[759], LangStrings.strings[759], '#', ResourceTable.cobblestone);
    addShapedRecipe(new ItemStack(ResourceTable.cobblestoneWall, 6, 1), LangStrings.strings[759], LangStrings.strings[759], '#', ResourceTable.mossyCobblestone);
    addShapedRecipe(new ItemStack(ResourceTable.netherBrickFence, 6), LangStrings.strings[759], LangStrings.strings[759], '#', ResourceTable.netherBrick);
    // A pattern can use several keys, and each character maps to its own ingredient.
    addShapedRecipe(new ItemStack(ResourceTable.fenceGate, 1), LangStrings.strings[760], LangStrings.strings[760], '#', GameItems.stick, 'W', ResourceTable.planks);

    addShapedRecipe(new ItemStack(ResourceTable.jukebox, 1), LangStrings.strings[759], LangStrings.strings[761], LangStrings.strings[759], '#', ResourceTable.planks, 'X', GameItems.diamond);
    addShapedRecipe(new ItemStack(GameItems.lead, 2), LangStrings.strings[762], LangStrings.strings[763], LangStrings.strings[764], '~', GameItems.string, 'O', GameItems.slimeBall);
    addShapedRecipe(new ItemStack(ResourceTable.noteBlock, 1), LangStrings.strings[759], LangStrings.strings[761], LangStrings.strings[759], '#', ResourceTable.planks, 'X', GameItems.redstone);
    addShapedRecipe(new ItemStack(ResourceTable.bookshelf, 1), LangStrings.strings[759], LangStrings.strings[544], LangStrings.strings[759], '#', ResourceTable.planks, 'X', GameItems.book);

    // Storage blocks
    addShapedRecipe(new ItemStack(ResourceTable.snowBlock, 1), LangStrings.strings[765], LangStrings.strings[765], '#', GameItems.snowball);
    addShapedRecipe(new ItemStack(ResourceTable.snowLayer, 6), LangStrings.strings[759], '#', ResourceTable.snowBlock);
    addShapedRecipe(new ItemStack(ResourceTable.clayBlock, 1), LangStrings.strings[765], LangStrings.strings[765], '#', GameItems.clay);
    addShapedRecipe(new ItemStack(ResourceTable.brickBlock, 1), LangStrings.strings[765], LangStrings.strings[765], '#', GameItems.brick);
    addShapedRecipe(new ItemStack(ResourceTable.glowstone, 1), LangStrings.strings[765], LangStrings.strings[765], '#', GameItems.glowstoneDust);
    addShapedRecipe(new ItemStack(ResourceTable.quartzBlock, 1), LangStrings.strings[765], LangStrings.strings[765], '#', GameItems.quartz);
    addShapedRecipe(new ItemStack(ResourceTable.wool, 1), LangStrings.strings[765], LangStrings.strings[765], '#', GameItems.string);

    addShapedRecipe(new ItemStack(ResourceTable.tnt, 1), LangStrings.strings[766], LangStrings.strings[761], LangStrings.strings[766], 'X', GameItems.gunpowder, '#', ResourceTable.sand);

    // Stone slabs
    addShapedRecipe(new ItemStack(ResourceTable.stoneSlab, 6, 3), LangStrings.strings[759], '#', ResourceTable.cobblestone);
    addShapedRecipe(new ItemStack(ResourceTable.stoneSlab, 6, 0), LangStrings.strings[759], '#', ResourceTable.stone);
    addShapedRecipe(new ItemStack(ResourceTable.stoneSlab, 6, 1), LangStrings.strings[759], '#', ResourceTable.sandstone);
    addShapedRecipe(new ItemStack(ResourceTable.stoneSlab, 6, 4), LangStrings.strings[759], '#', ResourceTable.brickBlock);
    addShapedRecipe(new ItemStack(ResourceTable.stoneSlab, 6, 5), LangStrings.strings[759], '#', ResourceTable.stoneBrick);
    addShapedRecipe(new ItemStack(ResourceTable.stoneSlab, 6, 6), LangStrings.strings[759], '#', ResourceTable.netherBrick);
    addShapedRecipe(new ItemStack(ResourceTable.stoneSlab, 6, 7), LangStrings.strings[759], '#', ResourceTable.quartzBlock);

    // Wooden slabs
    addShapedRecipe(new ItemStack(ResourceTable.woodSlab, 6, 0), LangStrings.strings[759], '#', new ItemStack(ResourceTable.planks, 1, 0));
    addShapedRecipe(new ItemStack(ResourceTable.woodSlab, 6, 2), LangStrings.strings[759], '#', new ItemStack(ResourceTable.planks, 1, 2));
    addShapedRecipe(new ItemStack(ResourceTable.woodSlab, 6, 1), LangStrings.strings[759], '#', new ItemStack(ResourceTable.planks, 1, 1));
    addShapedRecipe(new ItemStack(ResourceTable.woodSlab, 6, 3), LangStrings.strings[759], '#', new ItemStack(ResourceTable.planks, 1, 3));
    addShapedRecipe(new ItemStack(ResourceTable.woodSlab, 6, 4), LangStrings.strings[759], '#', new ItemStack(ResourceTable.planks, 1, 4));
    addShapedRecipe(new ItemStack(ResourceTable.woodSlab, 6, 5), LangStrings.strings[759], '#', new ItemStack(ResourceTable.planks, 1, 5));

    addShapedRecipe(new ItemStack(ResourceTable.ladder, 3), LangStrings.strings[767], LangStrings.strings[759], LangStrings.strings[767], '#', GameItems.stick);
    addShapedRecipe(new ItemStack(GameItems.woodenDoor, 1), LangStrings.strings[765], LangStrings.strings[765], LangStrings.strings[765], '#', ResourceTable.planks);
    addShapedRecipe(new ItemStack(ResourceTable.trapdoor, 2), LangStrings.strings[759], LangStrings.strings[759], '#', ResourceTable.planks);
    addShapedRecipe(new ItemStack(GameItems.ironDoor, 1), LangStrings.strings[765], LangStrings.strings[765], LangStrings.strings[765], '#', GameItems.ironIngot);
    addShapedRecipe(new ItemStack(GameItems.sign, 3), LangStrings.strings[759], LangStrings.strings[759], LangStrings.strings[768], '#', ResourceTable.planks, 'X', GameItems.stick);
    addShapedRecipe(new ItemStack(GameItems.cake, 1), LangStrings.strings[769], LangStrings.strings[770], LangStrings.strings[771], 'A', GameItems.milkBucket, 'B', GameItems.sugar, 'C', GameItems.wheat, 'E', GameItems.egg);
    addShapedRecipe(new ItemStack(GameItems.sugar, 1), LiteralStrings.strings[830], '#', GameItems.reed);

    // Planks
    addShapedRecipe(new ItemStack(ResourceTable.planks, 4, 0), LiteralStrings.strings[830], '#', new ItemStack(ResourceTable.log, 1, 0));
    addShapedRecipe(new ItemStack(ResourceTable.planks, 4, 1), LiteralStrings.strings[830], '#', new ItemStack(ResourceTable.log, 1, 1));
    addShapedRecipe(new ItemStack(ResourceTable.planks, 4, 2), LiteralStrings.strings[830], '#', new ItemStack(ResourceTable.log, 1, 2));
    addShapedRecipe(new ItemStack(ResourceTable.planks, 4, 3), LiteralStrings.strings[830], '#', new ItemStack(ResourceTable.log, 1, 3));
    // These two results take their input from a second log block, with input damages 0 and 1, but
    // give planks damages 4 and 5.
    addShapedRecipe(new ItemStack(ResourceTable.planks, 4, 4), LiteralStrings.strings[830], '#', new ItemStack(ResourceTable.log2, 1, 0));
    addShapedRecipe(new ItemStack(ResourceTable.planks, 4, 5), LiteralStrings.strings[830], '#', new ItemStack(ResourceTable.log2, 1, 1));

    addShapedRecipe(new ItemStack(GameItems.stick, 4), LiteralStrings.strings[830], LiteralStrings.strings[830], '#', ResourceTable.planks);
    addShapedRecipe(new ItemStack(ResourceTable.torch, 4), LangStrings.strings[118], LiteralStrings.strings[830], 'X', GameItems.coal, '#', GameItems.stick);
    // A second recipe with coal at damage 1 gives the same result, because a separate entry is
    // needed for each ingredient stack.
    addShapedRecipe(new ItemStack(ResourceTable.torch, 4), LangStrings.strings[118], LiteralStrings.strings[830], 'X', new ItemStack(GameItems.coal,1,1), '#', GameItems.stick);
    addShapedRecipe(new ItemStack(GameItems.bowl, 4), LangStrings.strings[767], LangStrings.strings[772], '#', ResourceTable.planks);
    addShapedRecipe(new ItemStack(GameItems.glassBottle, 3), LangStrings.strings[767], LangStrings.strings[772], '#', ResourceTable.glass);

    // Rails
    addShapedRecipe(new ItemStack(ResourceTable.rail, 16), LangStrings.strings[545], LangStrings.strings[766], LangStrings.strings[545], 'X', GameItems.ironIngot, '#', GameItems.stick);
    addShapedRecipe(new ItemStack(ResourceTable.poweredRail, 6), LangStrings.strings[545], LangStrings.strings[766], LangStrings.strings[773], 'X', GameItems.goldIngot, 'R', GameItems.redstone, '#', GameItems.stick);
    addShapedRecipe(new ItemStack(ResourceTable.activatorRail, 6), LangStrings.strings[774], LangStrings.strings[766], LangStrings.strings[774], 'X', GameItems.ironIngot, '#', ResourceTable.redstoneTorch, 'S', GameItems.stick);
    addShapedRecipe(new ItemStack(ResourceTable.detectorRail, 6), LangStrings.strings[545], LangStrings.strings[766], LangStrings.strings[773], 'X', GameItems.ironIngot, 'R', GameItems.redstone, '#', ResourceTable.stonePressurePlate);

    addShapedRecipe(new ItemStack(GameItems.minecart, 1), LangStrings.strings[767], LangStrings.strings[759], '#', GameItems.ironIngot);
    addShapedRecipe(new ItemStack(GameItems.cauldron, 1), LangStrings.strings[767], LangStrings.strings[767], LangStrings.strings[759], '#', GameItems.ironIngot);
    addShapedRecipe(new ItemStack(GameItems.brewingStand, 1), LangStrings.strings[775], LangStrings.strings[759], '#', ResourceTable.cobblestone, 'B', GameItems.blazeRod);
    addShapedRecipe(new ItemStack(ResourceTable.jackOLantern, 1), LangStrings.strings[776], LangStrings.strings[777], 'A', ResourceTable.pumpkin, 'B', ResourceTable.torch);

    // Minecart variants
    addShapedRecipe(new ItemStack(GameItems.chestMinecart, 1), LangStrings.strings[776], LangStrings.strings[777], 'A', ResourceTable.chest, 'B', GameItems.minecart);
    addShapedRecipe(new ItemStack(GameItems.furnaceMinecart, 1), LangStrings.strings[776], LangStrings.strings[777], 'A', ResourceTable.furnace, 'B', GameItems.minecart);
    addShapedRecipe(new ItemStack(GameItems.tntMinecart, 1), LangStrings.strings[776], LangStrings.strings[777], 'A', ResourceTable.tnt, 'B', GameItems.minecart);
    addShapedRecipe(new ItemStack(GameItems.hopperMinecart, 1), LangStrings.strings[776], LangStrings.strings[777], 'A', ResourceTable.hopper, 'B', GameItems.minecart);

    addShapedRecipe(new ItemStack(GameItems.boat, 1), LangStrings.strings[767], LangStrings.strings[759], '#', ResourceTable.planks);
    addShapedRecipe(new ItemStack(GameItems.bucket, 1), LangStrings.strings[767], LangStrings.strings[772], '#', GameItems.ironIngot);
    addShapedRecipe(new ItemStack(GameItems.flowerPot, 1), LangStrings.strings[767], LangStrings.strings[772], '#', GameItems.brick);
    addShapeless(new ItemStack(GameItems.flintAndSteel, 1), new Object[] {new ItemStack(GameItems.ironIngot, 1), new ItemStack(GameItems.flint, 1)});
    addShapedRecipe(new ItemStack(GameItems.bread, 1), LangStrings.strings[759], '#', GameItems.wheat);

    // Wooden stairs
    addShapedRecipe(new ItemStack(ResourceTable.oakStairs, 4), LangStrings.strings[778], LangStrings.strings[779], LangStrings.strings[759], '#', new ItemStack(ResourceTable.planks, 1, 0));
    addShapedRecipe(new ItemStack(ResourceTable.birchStairs, 4), LangStrings.strings[778], LangStrings.strings[779], LangStrings.strings[759], '#', new ItemStack(ResourceTable.planks, 1, 2));
    addShapedRecipe(new ItemStack(ResourceTable.spruceStairs, 4), LangStrings.strings[778], LangStrings.strings[779], LangStrings.strings[759], '#', new ItemStack(ResourceTable.planks, 1, 1));
    addShapedRecipe(new ItemStack(ResourceTable.jungleStairs, 4), LangStrings.strings[778], LangStrings.strings[779], LangStrings.strings[759], '#', new ItemStack(ResourceTable.planks, 1, 3));
    addShapedRecipe(new ItemStack(ResourceTable.acaciaStairs, 4), LangStrings.strings[778], LangStrings.strings[779], LangStrings.strings[759], '#', new ItemStack(ResourceTable.planks, 1, 4));
    addShapedRecipe(new ItemStack(ResourceTable.darkOakStairs, 4), LangStrings.strings[778], LangStrings.strings[779], LangStrings.strings[759], '#', new ItemStack(ResourceTable.planks, 1, 5));

    addShapedRecipe(new ItemStack(GameItems.fishingRod, 1), LangStrings.strings[780], LangStrings.strings[781], LangStrings.strings[782], '#', GameItems.stick, 'X', GameItems.string);
    // mirror() is called on the returned pattern. This works even if the pattern was not added to
    // the list, because addShapedRecipe never returns null.
    addShapedRecipe(new ItemStack(GameItems.carrotOnAStick, 1), LangStrings.strings[783], LangStrings.strings[784], '#', GameItems.fishingRod, 'X', GameItems.carrot).mirror();

    // Stone stairs
    addShapedRecipe(new ItemStack(ResourceTable.cobblestoneStairs, 4), LangStrings.strings[778], LangStrings.strings[779], LangStrings.strings[759], '#', ResourceTable.cobblestone);
    addShapedRecipe(new ItemStack(ResourceTable.brickStairs, 4), LangStrings.strings[778], LangStrings.strings[779], LangStrings.strings[759], '#', ResourceTable.brickBlock);
    addShapedRecipe(new ItemStack(ResourceTable.stoneBrickStairs, 4), LangStrings.strings[778], LangStrings.strings[779], LangStrings.strings[759], '#', ResourceTable.stoneBrick);
    addShapedRecipe(new ItemStack(ResourceTable.netherBrickStairs, 4), LangStrings.strings[778], LangStrings.strings[779], LangStrings.strings[759], '#', ResourceTable.netherBrick);
    addShapedRecipe(new ItemStack(ResourceTable.sandstoneStairs, 4), LangStrings.strings[778], LangStrings.strings[779], LangStrings.strings[759], '#', ResourceTable.sandstone);
    addShapedRecipe(new ItemStack(ResourceTable.quartzStairs, 4), LangStrings.strings[778], LangStrings.strings[779], LangStrings.strings[759], '#', ResourceTable.quartzBlock);

    addShapedRecipe(new ItemStack(GameItems.painting, 1), LangStrings.strings[759], LangStrings.strings[761], LangStrings.strings[759], '#', GameItems.stick, 'X', ResourceTable.wool);
    addShapedRecipe(new ItemStack(GameItems.itemFrame, 1), LangStrings.strings[759], LangStrings.strings[761], LangStrings.strings[759], '#', GameItems.stick, 'X', GameItems.leather);

    // Golden food
    addShapedRecipe(new ItemStack(GameItems.goldenApple, 1, 0), LangStrings.strings[759], LangStrings.strings[761], LangStrings.strings[759], '#', GameItems.goldIngot, 'X', GameItems.apple);
    addShapedRecipe(new ItemStack(GameItems.goldenApple, 1, 1), LangStrings.strings[759], LangStrings.strings[761], LangStrings.strings[759], '#', ResourceTable.goldBlock, 'X', GameItems.apple);
    addShapedRecipe(new ItemStack(GameItems.goldenCarrot, 1, 0), LangStrings.strings[759], LangStrings.strings[761], LangStrings.strings[759], '#', GameItems.goldNugget, 'X', GameItems.carrot);
    addShapedRecipe(new ItemStack(GameItems.speckledMelon, 1), LangStrings.strings[759], LangStrings.strings[761], LangStrings.strings[759], '#', GameItems.goldNugget, 'X', GameItems.melon);

    // Redstone components
    addShapedRecipe(new ItemStack(ResourceTable.lever, 1), LangStrings.strings[118], LiteralStrings.strings[830], '#', ResourceTable.cobblestone, 'X', GameItems.stick);
    // Three key pairs follow three rows, and each pair must match a character used in the rows, or
    // the cell stays empty.
    addShapedRecipe(new ItemStack(ResourceTable.tripwireHook, 2), LangStrings.strings[113], LangStrings.strings[785], LiteralStrings.strings[830], '#', ResourceTable.planks, 'S', GameItems.stick, 'I', GameItems.ironIngot);
    addShapedRecipe(new ItemStack(ResourceTable.redstoneTorch, 1), LangStrings.strings[118], LiteralStrings.strings[830], '#', GameItems.stick, 'X', GameItems.redstone);
    addShapedRecipe(new ItemStack(GameItems.repeater, 1), LangStrings.strings[761], LangStrings.strings[786], '#', ResourceTable.redstoneTorch, 'X', GameItems.redstone, 'I', ResourceTable.stone);
    addShapedRecipe(new ItemStack(GameItems.comparator, 1), LangStrings.strings[772], LangStrings.strings[761], LangStrings.strings[786], '#', ResourceTable.redstoneTorch, 'X', GameItems.quartz, 'I', ResourceTable.stone);
    addShapedRecipe(new ItemStack(GameItems.clock, 1), LangStrings.strings[772], LangStrings.strings[761], LangStrings.strings[772], '#', GameItems.goldIngot, 'X', GameItems.redstone);
    addShapedRecipe(new ItemStack(GameItems.compass, 1), LangStrings.strings[772], LangStrings.strings[761], LangStrings.strings[772], '#', GameItems.ironIngot, 'X', GameItems.redstone);
    addShapedRecipe(new ItemStack(GameItems.emptyMap, 1), LangStrings.strings[759], LangStrings.strings[761], LangStrings.strings[759], '#', GameItems.paper, 'X', GameItems.compass);

    // Buttons and pressure plates
    addShapedRecipe(new ItemStack(ResourceTable.stoneButton, 1), LiteralStrings.strings[830], '#', ResourceTable.stone);
    addShapedRecipe(new ItemStack(ResourceTable.woodenButton, 1), LiteralStrings.strings[830], '#', ResourceTable.planks);
    addShapedRecipe(new ItemStack(ResourceTable.stonePressurePlate, 1), LangStrings.strings[765], '#', ResourceTable.stone);
    addShapedRecipe(new ItemStack(ResourceTable.woodenPressurePlate, 1), LangStrings.strings[765], '#', ResourceTable.planks);
    addShapedRecipe(new ItemStack(ResourceTable.heavyPressurePlate, 1), LangStrings.strings[765], '#', GameItems.ironIngot);
    addShapedRecipe(new ItemStack(ResourceTable.lightPressurePlate, 1), LangStrings.strings[765], '#', GameItems.goldIngot);

    addShapedRecipe(new ItemStack(ResourceTable.dispenser, 1), LangStrings.strings[759], LangStrings.strings[761], LangStrings.strings[787], '#', ResourceTable.cobblestone, 'X', GameItems.bow, 'R', GameItems.redstone);
    addShapedRecipe(new ItemStack(ResourceTable.dropper, 1), LangStrings.strings[759], LangStrings.strings[767], LangStrings.strings[787], '#', ResourceTable.cobblestone, 'R', GameItems.redstone);
    addShapedRecipe(new ItemStack(ResourceTable.piston, 1), LangStrings.strings[788], LangStrings.strings[761], LangStrings.strings[787], '#', ResourceTable.cobblestone, 'X', GameItems.ironIngot, 'R', GameItems.redstone, 'T', ResourceTable.planks);
    addShapedRecipe(new ItemStack(ResourceTable.stickyPiston, 1), LangStrings.strings[785], LangStrings.strings[789], 'S', GameItems.slimeBall, 'P', ResourceTable.piston);
    addShapedRecipe(new ItemStack(GameItems.bed, 1), LangStrings.strings[759], LangStrings.strings[544], '#', ResourceTable.wool, 'X', ResourceTable.planks);
    addShapedRecipe(new ItemStack(ResourceTable.enchantingTable, 1), LangStrings.strings[775], LangStrings.strings[790], LangStrings.strings[759], '#', ResourceTable.obsidian, 'B', GameItems.book, 'D', GameItems.diamond);
    addShapedRecipe(new ItemStack(ResourceTable.anvil, 1), LangStrings.strings[786], LangStrings.strings[791], LangStrings.strings[792], 'I', ResourceTable.ironBlock, 'i', GameItems.ironIngot);

    addShapeless(new ItemStack(GameItems.enderEye, 1), new Object[] {GameItems.enderPearl, GameItems.blazePowder});
    addShapeless(new ItemStack(GameItems.fireCharge, 3), new Object[] {GameItems.gunpowder, GameItems.blazePowder, GameItems.coal});
    // Like the torch recipes, it repeats the previous recipe with coal at damage 1 as a separate
    // shapeless entry.
    addShapeless(new ItemStack(GameItems.fireCharge, 3), new Object[] {GameItems.gunpowder, GameItems.blazePowder, new ItemStack(GameItems.coal, 1, 1)});

    // The result uses the constructor that takes only a block.
    addShapedRecipe(new ItemStack(ResourceTable.daylightDetector),
        LangStrings.strings[793], LangStrings.strings[794], LangStrings.strings[795], 'G', ResourceTable.glass, 'Q', GameItems.quartz, 'W', ResourceTable.woodSlab);
    addShapedRecipe(new ItemStack(ResourceTable.hopper),
        LangStrings.strings[796], LangStrings.strings[797], LangStrings.strings[798], 'I', GameItems.ironIngot, 'C', ResourceTable.chest);

    // Runs after every registrar and every direct add, so the lookup order is set by
    // SortOrderComparator, which is built with this registry. Collections.sort is stable, so
    // entries the comparator ranks as equal keep their insertion order.
    Collections.sort(this.recipes, new SortOrderComparator(this));
  }

}
