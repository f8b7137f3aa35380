// Stand-in for Curios' ICuriosItemHandler.
package top.theillusivec4.curios.api.type.capability;

import java.util.List;
import top.theillusivec4.curios.api.SlotResult;

/**
 * Holds only findCurios, unlike the fuller Curios handler.
 */
public interface ICuriosItemHandler {
    List<SlotResult> findCurios(String identifier);
}
