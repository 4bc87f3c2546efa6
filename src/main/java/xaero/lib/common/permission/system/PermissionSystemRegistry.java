/*
 * Holds one process-wide list of permission systems in registration order, duplicates allowed;
 * getSystems returns the live list, which the tests clear directly.
 */
package xaero.lib.common.permission.system;

import java.util.ArrayList;
import java.util.List;

public class PermissionSystemRegistry {

    public static final PermissionSystemRegistry INSTANCE = new PermissionSystemRegistry();

    private final List<ForgePermissionSystem> systems = new ArrayList<>();

    public void register(ForgePermissionSystem system) {
        this.systems.add(system);
    }

    public List<ForgePermissionSystem> getSystems() {
        return this.systems;
    }

}
