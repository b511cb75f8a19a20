/*
 * Declares a generator contract built around a RandomSource: isValid and prepare take the source,
 * prepare also takes a VertexSink, and build takes both plus a ParticleContext, the running CRC-16
 * checksum, and may throw HexException. SCALES is a shared geometric table in which every third
 * entry halves, so index 3 is 1.0 and index 6 is 0.5, and the last entry is 0.
 */
package unnamed;

public abstract class BaseTreeGenerator {

   private ItemListWidget chunkRef;
   private ModelSheep randomSource;
   private ModelQuadruped blockMap;
   private ModelPart biomeMap;

   // 2^(1 - i/3) for each index, ending with 0
   public static float[] SCALES = {2.0F, 1.587401F, 1.2599211F, 1.0F, 0.7937005F, 0.62996054F, 0.5F,
         0.39685026F, 0.31498027F, 0.25F, 0.19842513F, 0.15749013F, 0.125F, 0.099212565F, 0.07874507F, 0.0625F,
         0.049606282F, 0.039372534F, 0.03125F, 0.024803141F, 0.019686267F, 0.015625F, 0.012401571F, 0.009843133F,
         0.0078125F, 0.0062007853F, 0.0049215667F, 0.00390625F, 0.0031003926F, 0.0024607833F, 0.001953125F,
         0.0015501963F, 0.0012303917F, 0.0009765625F, 0.00077509816F, 0.00061519584F, 0.00048828125F, 0.00038754908F,
         0.00030759792F, 0.00024414062F, 0.00019377454F, 0.00015379896F, 0.00012207031F, 9.688727e-05F,
         7.689948e-05F, 6.1035156e-05F, 4.8443635e-05F, 3.844974e-05F, 3.0517578e-05F, 2.4221818e-05F, 1.922487e-05F,
         1.5258789e-05F, 1.2110909e-05F, 9.612435e-06F, 7.6293945e-06F, 6.0554544e-06F, 4.8062175e-06F,
         3.8146973e-06F, 3.0277272e-06F, 2.4031087e-06F, 1.9073486e-06F, 1.5138636e-06F, 1.2015544e-06F, 0.0F};

   /**
    * Implementations feed the checksum argument through its update or addBits methods, which
    * change its value in place.
    */
   public abstract void build(RandomSource reader, VertexSink header, ParticleContext checksum) throws HexException;

   public abstract boolean canPlace(int channels, ParticleVertex first, ParticleVertex second);

   public abstract boolean isValid(RandomSource reader);

   public abstract void prepare(RandomSource reader, VertexSink header);
}
