// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.HashMap;
import net.minecraft.resources.Identifier;

public class Registry<T> extends HashMap<T, Identifier> {
    public Identifier getKey(T value) { return get(value); }
}
