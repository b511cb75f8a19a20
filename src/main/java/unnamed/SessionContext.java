/*
 * Holds four private references and defines no methods or constructor.
 */
package unnamed;

public final class SessionContext {
   private SingletonHolder world;
   private ValueCopy player;
   private PositionKey session;
   private ConstantFloatShape settings;
}
