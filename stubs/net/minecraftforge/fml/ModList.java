// Stand-in for Forge's ModList.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    public static final Map<String, ModContainer> MODS = new HashMap<>();

    public static Optional<ModContainer> getModContainerById(String modId) { return Optional.ofNullable(MODS.get(modId)); }
}
