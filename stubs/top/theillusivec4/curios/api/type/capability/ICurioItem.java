// Stand-in for Curios' ICurioItem.
package top.theillusivec4.curios.api.type.capability;

/**
 * Declares nothing; Curios' ICurioItem has default hooks such as curioTick.
 */
public interface ICurioItem {
}
