// Stand-in for Forge's FMLLoader.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLLoader {
    public static Dist dist;

    /**
     * Gives null until a caller assigns dist, while Forge sets it during launch.
     */
    public static Dist getDist() { return dist; }
}
