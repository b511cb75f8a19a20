package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Maps entity classes to names and numeric ids in both directions. The static initializer fills
 * all maps once, and each name and id may be registered only once.
 */
public final class ClassRegistry {
   private static Map classIds;
   private static Map classNames;
   private static Map classesByName;
   private static Map classesById;
   private static Logger logger = LogManager.getLogger();
   private static Map idsByName;
   public static HashMap dataById;

   public static Class getClassById(int id) {
      return (Class)classesById.get(id);
   }

   /**
    * The lookup is by exact runtime class, so an unregistered subclass of a registered class gives
    * null.
    */
   public static String getNameOf(Entity entity) {
      return (String)classNames.get(entity.getClass());
   }

   /**
    * Returns null for an unknown name or a failed constructor, and unlike createById logs no
    * warning.
    */
   public static Entity createByName(String name, World world) {
      Entity entity = null;

      try {
         Class clazz;
         if ((clazz = (Class)classesByName.get(name)) != null) {
            // getConstructor finds only a public constructor taking exactly a World. Classes
            // without one yield null here.
            entity = (Entity)clazz.getConstructor(World.class).newInstance(world);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return entity;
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

      if (entity == null) {
         logger.warn(ErrorMessages.stringPool[294] + id);
      }

      return entity;
   }

   public static Entity createFromTag(CompoundTag tag, World world) {
      Entity entity = null;
      // Swap the stored type name for one picked by the numeric variant field, then drop that field
      if (ErrorMessages.stringPool[290].equals(tag.getString(StringTable.ColorTable[347]))) {
         // Any other variant leaves the name at stringPool[290], which is not registered below.
         // The field is still removed, and the lookup then fails with a warning and a null result.
         switch(tag.getInt(StringConstants3.stringTable[403])) {
         case 0:
            tag.putString(StringTable.ColorTable[347], ErrorMessages.stringPool[291]);
            break;
         case 1:
            tag.putString(StringTable.ColorTable[347], ErrorMessages.stringPool[292]);
            break;
         case 2:
            tag.putString(StringTable.ColorTable[347], ErrorMessages.stringPool[293]);
         }

         tag.remove(StringConstants3.stringTable[403]);
      }

      try {
         Class clazz;
         // A missing name, a failing constructor or a wrong cast all end with entity null. The
         // stack trace is printed, the name is logged, and null is returned.
         if ((clazz = (Class)classesByName.get(tag.getString(StringTable.ColorTable[347]))) != null) {
            entity = (Entity)clazz.getConstructor(World.class).newInstance(world);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if (entity != null) {
         // This runs after the World constructor, so stored values replace the constructor's
         // defaults.
         entity.readFromNBT(tag);
      } else {
         logger.warn(ErrorMessages.stringPool[294] + tag.getString(StringTable.ColorTable[347]));
      }

      return entity;
   }

   /**
    * This is a read-only view over the live key set, in HashMap order.
    */
   public static Set getRegisteredNames() {
      return Collections.unmodifiableSet(idsByName.keySet());
   }

   /**
    * Calling this static method forces class initialization, which runs the static registration
    * block.
    */
   public static void bootstrap() {
   }

   /**
    * Returns null for an unregistered id.
    */
   public static String getNameById(int id) {
      Class clazz;
      if ((clazz = getClassById(id)) != null) {
         return (String)classNames.get(clazz);
      } else {
         return null;
      }
   }

   /**
    * Returns 0 for an unregistered class. The lowest registered id is 1, so 0 never collides with
    * a real id.
    */
   public static int getIdOf(Entity entity) {
      Class clazz = entity.getClass();
      if (classIds.containsKey(clazz)) {
         return (Integer)classIds.get(clazz);
      } else {
         return 0;
      }
   }

   /**
    * Both duplicate checks run before any map is written, so a rejected entry leaves the maps
    * unchanged. Class uniqueness is not checked: registering one class twice would make the later
    * name and id win in classNames and classIds.
    */
   private static void register(Class clazz, String name, int id) {
      if (classesByName.containsKey(name)) {
         throw new IllegalArgumentException(ErrorMessages.stringPool[289] + name);
      } else if (classesById.containsKey(id)) {
         throw new IllegalArgumentException(ErrorMessages.stringPool[289] + id);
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
      register(clazz, name, id);
      // Only entries added through this method get a dataById entry.
      dataById.put(id, new EntityColorInfo(id, primaryColor, secondaryColor));
   }

   static {
      // The maps must exist before the register calls below. dataById is a LinkedHashMap, so
      // iterating it follows registration order.
      classesByName = new HashMap();
      classNames = new HashMap();
      classesById = new HashMap();
      classIds = new HashMap();
      idsByName = new HashMap();
      dataById = new LinkedHashMap();
      register(Balloon.class, StringTable2.strings[841], 1);
      register(ExperienceOrb.class, ErrorMessages.stringPool[295], 2);
      register(BlockMarkerEntity.class, ErrorMessages.stringPool[296], 8);
      register(BiomeSelectorLayer.class, ErrorMessages.stringPool[297], 9);
      register(ArrowEntity.class, ErrorMessages.stringPool[298], 10);
      register(EntitySprite.class, ErrorMessages.stringPool[299], 11);
      register(TrackedEntity2.class, ErrorMessages.stringPool[300], 12);
      register(Projectile.class, ErrorMessages.stringPool[301], 13);
      register(Golem.class, ErrorMessages.stringPool[302], 14);
      register(SquidEntity.class, ErrorMessages.stringPool[303], 15);
      register(AreaEffectCloud.class, ErrorMessages.stringPool[304], 16);
      register(ItemBurstEntity.class, ErrorMessages.stringPool[305], 17);
      register(ProjectileEntity.class, ErrorMessages.stringPool[306], 18);
      register(SwimmingMob.class, ErrorMessages.stringPool[307], 19);
      register(Particle.class, ErrorMessages.stringPool[308], 20);
      register(Arrow.class, ErrorMessages.stringPool[309], 21);
      register(Missile.class, ErrorMessages.stringPool[310], 22);
      register(RowBoat.class, ErrorMessages.stringPool[311], 41);
      // These three names are the ones createFromTag writes for variants 0, 1 and 2, so those tags
      // resolve to ids 42, 43 and 44.
      register(VisitableNode.class, ErrorMessages.stringPool[291], 42);
      register(ParticleEmitter.class, ErrorMessages.stringPool[292], 43);
      register(BoatEntity.class, ErrorMessages.stringPool[293], 44);
      register(BubbleEntity.class, ErrorMessages.stringPool[312], 45);
      register(TimedExplosive.class, ErrorMessages.stringPool[313], 46);
      register(WorldEntity.class, ErrorMessages.stringPool[314], 47);
      register(TrackedEntity.class, ErrorMessages.stringPool[315], 40);
      register(AbstractMob.class, StringTable.ColorTable[513], 48);
      register(AbstractAttackingMob.class, ErrorMessages.stringPool[167], 49);
      registerWithData(ExploderMob.class, ErrorMessages.stringPool[192], 50, 894731, 0);
      registerWithData(TargetingMob.class, ErrorMessages.stringPool[151], 51, 12698049, 4802889);
      registerWithData(SpiderLikeMonster.class, ErrorMessages.stringPool[153], 52, 3419431, 11013646);
      register(ScaledNoiseLayer.class, ErrorMessages.stringPool[316], 53);
      registerWithData(Zombie.class, ErrorMessages.stringPool[152], 54, 44975, 7969893);
      registerWithData(SlimeBase.class, ErrorMessages.stringPool[233], 55, 5349438, 8306542);
      registerWithData(HoveringShooter.class, ErrorMessages.stringPool[201], 56, 16382457, 12369084);
      registerWithData(StructureTypeB.class, ErrorMessages.stringPool[220], 57, 15373203, 5009705);
      registerWithData(Enderman.class, ErrorMessages.stringPool[198], 58, 1447446, 0);
      registerWithData(Ghast.class, ErrorMessages.stringPool[183], 59, 803406, 11013646);
      registerWithData(BlockConvertingMob.class, ErrorMessages.stringPool[226], 60, 7237230, 3158064);
      registerWithData(FlyingMob.class, ErrorMessages.stringPool[177], 61, 16167425, 16775294);
      registerWithData(SlimeEntity.class, ErrorMessages.stringPool[209], 62, 3407872, 16579584);
      register(SegmentedFlyingEntity.class, ErrorMessages.stringPool[195], 63);
      register(FlockingCreature.class, ErrorMessages.stringPool[251], 64);
      registerWithData(AmbientFlyer.class, ErrorMessages.stringPool[175], 65, 4996656, 986895);
      registerWithData(HostileEntity.class, ErrorMessages.stringPool[248], 66, 3407872, 5349438);
      registerWithData(CompanionMob.class, ErrorMessages.stringPool[218], 90, 15771042, 14377823);
      registerWithData(ConfigHandler.class, ErrorMessages.stringPool[224], 91, 15198183, 16758197);
      registerWithData(GoalDrivenMob.class, ErrorMessages.stringPool[189], 92, 4470310, 10592673);
      registerWithData(EggLayingBird.class, ErrorMessages.stringPool[186], 93, 10592673, 16711680);
      registerWithData(Chicken.class, ErrorMessages.stringPool[242], 94, 2243405, 7375001);
      registerWithData(PassiveCreature.class, ErrorMessages.stringPool[256], 95, 14144467, 13545366);
      registerWithData(SummoningMob.class, ErrorMessages.stringPool[212], 96, 10489616, 12040119);
      register(HostileEntity2.class, ErrorMessages.stringPool[235], 97);
      registerWithData(TameableDog.class, ErrorMessages.stringPool[215], 98, 15720061, 5653556);
      register(SpiderEntity.class, ErrorMessages.stringPool[206], 99);
      registerWithData(FlaggedTag.class, ErrorMessages.stringPool[204], 100, 12623485, 15656192);
      registerWithData(CreatureEntity.class, ErrorMessages.stringPool[245], 120, 5651507, 12422002);
      register(HoppingMob.class, ErrorMessages.stringPool[317], 200);
   }
}
