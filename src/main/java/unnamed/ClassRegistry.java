/*
 * Keeps a static lookup between entity classes, string names and integer ids, and builds entities
 * by reflection from a name, an id or a saved tag. Each builder calls the class's public
 * constructor that takes a World. The static initializer fills every map once, when the class is
 * first used. register writes all five maps together so lookups in each direction agree, and
 * registerWithData also keeps two color values per id. Failed lookups return null (0 for getIdOf),
 * and failed construction prints a stack trace and returns null.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ClassRegistry {
   /**
    * Class to boxed id; read only by getIdOf.
    */
   private static Map classIds;
   /**
    * Class to name; read by getNameOf and getNameById.
    */
   private static Map classNames;
   /**
    * Name to class; the lookup behind createByName and createFromTag.
    */
   private static Map classesByName;
   /**
    * Boxed Integer id to class; int arguments are autoboxed on get, so they match the keys
    * register stored.
    */
   private static Map classesById;
   private static Logger logger = LogManager.getLogger();
   /**
    * Name to id; only its key set leaves this class, through getRegisteredNames.
    */
   private static Map idsByName;
   /**
    * Holds an entry only for ids added through registerWithData; being a LinkedHashMap, it
    * iterates in the order those calls run in the static block (50, 51, 52, ...).
    */
   public static HashMap dataById;

   /**
    * Takes an id, not a name, and gives exactly what getClassById gives.
    */
   public static Class getClassByName(int id) {
      return getClassById(id);
   }

   public static Class getClassById(int id) {
      return (Class)classesById.get(id);
   }

   public static String getNameOf(Entity entity) {
      // The lookup uses the exact runtime class, so a subclass that was not registered itself gets
      // null, not its parent's name.
      return (String)classNames.get(entity.getClass());
   }

   // The name Entity uses for getNameOf.
   public static String getEntityString(Entity entity) {
      return getNameOf(entity);
   }

   public static Entity createByName(String name, World world) {
      // Stays null for an unknown name, and unlike createById no warning is logged.
      Entity entity = null;

      try {
         Class clazz;
         if ((clazz = (Class)classesByName.get(name)) != null) {
            // getConstructor finds only a public constructor taking World; a missing one, a
            // throwing constructor or a failed cast all land in the catch below.
            entity = (Entity)clazz.getConstructor(World.class).newInstance(world);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return entity;
   }

   public static Entity createEntityByName(String name, World world) {
      return createByName(name, world);
   }

   public static Entity createById(int id, World world) {
      Entity entity = null;

      try {
         Class clazz;
         if ((clazz = getClassById(id)) != null) {
            entity = (Entity)clazz.getConstructor(World.class).newInstance(world);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Covers both an unknown id and a failed construction, so the warning carries the id either
      // way.
      if (entity == null) {
         logger.warn(ConstantStrings.stringPool[294] + id);
      }

      return entity;
   }

   public static Entity createFromTag(CompoundTag tag, World world) {
      Entity entity = null;
      // Swap the stored type name for one picked by the numeric variant field, then drop that field
      if (ConstantStrings.stringPool[290].equals(tag.getString(LiteralStrings.strings[347]))) {
         switch(tag.getInt(StringConstants3.stringTable[403])) {
         case 0:
            tag.putString(LiteralStrings.strings[347], ConstantStrings.stringPool[291]);
            break;
         case 1:
            tag.putString(LiteralStrings.strings[347], ConstantStrings.stringPool[292]);
            break;
         case 2:
            tag.putString(LiteralStrings.strings[347], ConstantStrings.stringPool[293]);
         }

         // The variant field is removed even when its value matched none of the three cases; the
         // stored name is then left as it was.
         tag.remove(StringConstants3.stringTable[403]);
      }

      try {
         Class clazz;
         if ((clazz = (Class)classesByName.get(tag.getString(LiteralStrings.strings[347]))) != null) {
            entity = (Entity)clazz.getConstructor(World.class).newInstance(world);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if (entity != null) {
         // Runs outside the try block, so an exception thrown while reading the tag reaches the
         // caller instead of being printed here.
         entity.readEntityFromNBT(tag);
      } else {
         logger.warn(ConstantStrings.stringPool[294] + tag.getString(LiteralStrings.strings[347]));
      }

      return entity;
   }

   public static Set getRegisteredNames() {
      // The view follows idsByName, but callers cannot add or remove names through it.
      return Collections.unmodifiableSet(idsByName.keySet());
   }

   /**
    * The body is empty; calling any static method initializes the class, which runs the static
    * block that fills the maps.
    */
   public static void bootstrap() {
   }

   public static String getNameById(int id) {
      Class clazz;
      // An unknown id yields null; id 1, for example, gives the name registered with Balloon.
      if ((clazz = getClassById(id)) != null) {
         return (String)classNames.get(clazz);
      } else {
         return null;
      }
   }

   public static int getIdOf(Entity entity) {
      Class clazz = entity.getClass();
      if (classIds.containsKey(clazz)) {
         return (Integer)classIds.get(clazz);
      } else {
         // None of the ids registered below is 0, so 0 marks a class with no entry.
         return 0;
      }
   }

   private static void register(Class clazz, String name, int id) {
      // Both the name and the id are checked before any map is written, so a rejected duplicate
      // leaves all five maps as they were. The message is the same prefix followed by the clashing
      // name or id.
      if (classesByName.containsKey(name)) {
         throw new IllegalArgumentException(ConstantStrings.stringPool[289] + name);
      } else if (classesById.containsKey(id)) {
         throw new IllegalArgumentException(ConstantStrings.stringPool[289] + id);
      } else {
         classesByName.put(name, clazz);
         classNames.put(clazz, name);
         classesById.put(id, clazz);
         classIds.put(clazz, id);
         idsByName.put(name, id);
      }
   }

   // Registers the class and also stores its two color values under the id
   private static void registerWithData(Class clazz, String name, int id, int primaryColor, int secondaryColor) {
      // register runs first, so a duplicate throws before dataById gets an entry.
      register(clazz, name, id);
      dataById.put(id, new BlockPosition2(id, primaryColor, secondaryColor));
   }

   static {
      // The map fields have no initializers, so they stay null until these lines. Every register
      // call below depends on these lines coming first.
      classesByName = new HashMap();
      classNames = new HashMap();
      classesById = new HashMap();
      classIds = new HashMap();
      idsByName = new HashMap();
      dataById = new LinkedHashMap();
      // Ids are sparse and need not rise in call order (40 comes after 47); only dataById keeps
      // call order.
      register(Balloon.class, LangStrings.strings[841], 1);
      register(ExperienceOrb.class, ConstantStrings.stringPool[295], 2);
      register(BlockMarkerEntity.class, ConstantStrings.stringPool[296], 8);
      register(BiomeSelectorLayer.class, ConstantStrings.stringPool[297], 9);
      register(ArrowEntity.class, ConstantStrings.stringPool[298], 10);
      register(EntitySprite.class, ConstantStrings.stringPool[299], 11);
      register(TrackedEntity2.class, ConstantStrings.stringPool[300], 12);
      register(Projectile.class, ConstantStrings.stringPool[301], 13);
      register(Golem.class, ConstantStrings.stringPool[302], 14);
      register(SquidEntity.class, ConstantStrings.stringPool[303], 15);
      register(AreaEffectCloud.class, ConstantStrings.stringPool[304], 16);
      register(ItemBurstEntity.class, ConstantStrings.stringPool[305], 17);
      register(ProjectileEntity.class, ConstantStrings.stringPool[306], 18);
      register(SwimmingMob.class, ConstantStrings.stringPool[307], 19);
      register(Particle.class, ConstantStrings.stringPool[308], 20);
      register(Arrow.class, ConstantStrings.stringPool[309], 21);
      register(Missile.class, ConstantStrings.stringPool[310], 22);
      register(RowBoat.class, ConstantStrings.stringPool[311], 41);
      register(VisitableNode.class, ConstantStrings.stringPool[291], 42);
      register(ChestRailCart.class, ConstantStrings.stringPool[292], 43);
      register(BoatEntity.class, ConstantStrings.stringPool[293], 44);
      register(BubbleEntity.class, ConstantStrings.stringPool[312], 45);
      register(TimedExplosive.class, ConstantStrings.stringPool[313], 46);
      register(WorldEntity.class, ConstantStrings.stringPool[314], 47);
      register(TrackedEntity.class, ConstantStrings.stringPool[315], 40);
      register(AbstractMob.class, LiteralStrings.strings[513], 48);
      register(AbstractAttackingMob.class, ConstantStrings.stringPool[167], 49);
      // The last two arguments go only into dataById, as the BlockPosition2 stored under id 50.
      registerWithData(ExploderMob.class, ConstantStrings.stringPool[192], 50, 894731, 0);
      registerWithData(TargetingMob.class, ConstantStrings.stringPool[151], 51, 12698049, 4802889);
      registerWithData(SpiderLikeMonster.class, ConstantStrings.stringPool[153], 52, 3419431, 11013646);
      register(ScaledNoiseLayer.class, ConstantStrings.stringPool[316], 53);
      registerWithData(Material2.class, ConstantStrings.stringPool[152], 54, 44975, 7969893);
      registerWithData(Slime.class, ConstantStrings.stringPool[233], 55, 5349438, 8306542);
      registerWithData(HoveringShooter.class, ConstantStrings.stringPool[201], 56, 16382457, 12369084);
      registerWithData(StructureTypeB.class, ConstantStrings.stringPool[220], 57, 15373203, 5009705);
      registerWithData(Enderman.class, ConstantStrings.stringPool[198], 58, 1447446, 0);
      registerWithData(CaveSpider.class, ConstantStrings.stringPool[183], 59, 803406, 11013646);
      registerWithData(BlockConvertingMob.class, ConstantStrings.stringPool[226], 60, 7237230, 3158064);
      registerWithData(FlyingMob.class, ConstantStrings.stringPool[177], 61, 16167425, 16775294);
      registerWithData(SlimeEntity.class, ConstantStrings.stringPool[209], 62, 3407872, 16579584);
      register(SegmentedFlyingEntity.class, ConstantStrings.stringPool[195], 63);
      register(FlockingCreature.class, ConstantStrings.stringPool[251], 64);
      registerWithData(AmbientFlyer.class, ConstantStrings.stringPool[175], 65, 4996656, 986895);
      registerWithData(HostileEntity.class, ConstantStrings.stringPool[248], 66, 3407872, 5349438);
      registerWithData(CompanionMob.class, ConstantStrings.stringPool[218], 90, 15771042, 14377823);
      registerWithData(ConfigHandler.class, ConstantStrings.stringPool[224], 91, 15198183, 16758197);
      registerWithData(GoalDrivenMob.class, ConstantStrings.stringPool[189], 92, 4470310, 10592673);
      registerWithData(EggLayingBird.class, ConstantStrings.stringPool[186], 93, 10592673, 16711680);
      registerWithData(Chicken.class, ConstantStrings.stringPool[242], 94, 2243405, 7375001);
      registerWithData(PassiveCreature.class, ConstantStrings.stringPool[256], 95, 14144467, 13545366);
      registerWithData(SummoningMob.class, ConstantStrings.stringPool[212], 96, 10489616, 12040119);
      // Registered without data, so dataById has no entry for 97, and its get returns null.
      register(HostileEntity2.class, ConstantStrings.stringPool[235], 97);
      registerWithData(TameableDog.class, ConstantStrings.stringPool[215], 98, 15720061, 5653556);
      register(SpiderEntity.class, ConstantStrings.stringPool[206], 99);
      registerWithData(FlaggedTag.class, ConstantStrings.stringPool[204], 100, 12623485, 15656192);
      registerWithData(CreatureEntity.class, ConstantStrings.stringPool[245], 120, 5651507, 12422002);
      register(HoppingMob.class, ConstantStrings.stringPool[317], 200);
      // The mobs that the biomes spawn and the code gives no entry: their class names and free ids
      // after 100 (the spawn packet carries the id in a byte) stand in, so a chunk saves them and a
      // client builds them.
      register(Bat.class, Bat.class.getName(), 106);
      register(FlockCreature.class, FlockCreature.class.getName(), 108);
      register(SolitaryCreature.class, SolitaryCreature.class.getName(), 109);
   }
}
