/*
 * Declares a hook type that adds no members to ItemHookBase.
 */
package unnamed;

public interface ItemUseHook extends ItemHookBase {
}
