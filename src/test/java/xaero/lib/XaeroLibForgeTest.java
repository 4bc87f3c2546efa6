/*
 * Checks what a start leaves behind on each side: the handler classes on the Forge event bus, the
 * single permission system, and which XaeroLib helpers exist. The bus record and the permission
 * list are process-wide and every Example.start adds to them, so start clears both first. The last
 * two tests exercise the key-mapping and reflection helpers that a start creates.
 */
package xaero.lib;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.settings.KeyModifier;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

import xaero.lib.client.controls.util.IKeyMappingHelper;
import xaero.lib.client.event.ClientEventsForge;
import xaero.lib.common.event.CommonEventsForge;
import xaero.lib.common.permission.system.ForgePermissionSystem;
import xaero.lib.common.permission.system.PermissionSystemRegistry;
import xaero.lib.common.reflection.util.IObfuscatedReflection;
import xaero.lib.example.Example;

class XaeroLibForgeTest {

    // starts the mod and gives the classes of the event handlers that it registered
    static List<Class<?>> start(Dist dist) {
        MinecraftForge.EVENT_BUS.registered.clear();
        PermissionSystemRegistry.INSTANCE.getSystems().clear();
        Example.start(dist);
        // Requires exactly one system, so a second registration within one start would fail this
        // check.
        assertEquals(List.of(ForgePermissionSystem.class), classes(PermissionSystemRegistry.INSTANCE.getSystems()));
        assertNotNull(XaeroLib.INSTANCE.getObfuscatedReflection());
        return classes(MinecraftForge.EVENT_BUS.registered);
    }

    static List<Class<?>> classes(List<?> objects) {
        // Keeps list order, so the comparisons also check registration order.
        return objects.stream().<Class<?>>map(Object::getClass).toList();
    }

    @Test
    void startsOnAClient() {
        // The common handler must come before the client one.
        assertEquals(List.of(CommonEventsForge.class, ClientEventsForge.class), start(Dist.CLIENT));
        assertNotNull(XaeroLib.INSTANCE.getKeyMappingHelper());
        assertNotNull(XaeroLib.INSTANCE.getBlockUtils());
    }

    @Test
    void startsOnADedicatedServerWithNothingClientOnly() {
        assertEquals(List.of(CommonEventsForge.class), start(Dist.DEDICATED_SERVER));
        assertNull(XaeroLib.INSTANCE.getKeyMappingHelper());
        assertNull(XaeroLib.INSTANCE.getBlockUtils());
    }

    @Test
    void keyMappingHelperGivesTheBoundKeyAndAsksTheModifierInEachContext() {
        Example.start(Dist.CLIENT);
        IKeyMappingHelper helper = XaeroLib.INSTANCE.getKeyMappingHelper();
        KeyMapping km = new KeyMapping(new InputConstants.Key(65), KeyModifier.SHIFT);
        assertEquals(new InputConstants.Key(65), helper.getBoundKeyOf(km));
        // With a screen open and SHIFT held, contexts 0 and 2 are expected to pass and 1 to fail;
        // with no screen, 1 passes and 0 fails.
        Minecraft.getInstance().screenOpen = true;
        // Nothing removes SHIFT afterwards, so it stays held on the shared client for any test
        // that runs later.
        Minecraft.getInstance().heldModifiers.add(KeyModifier.SHIFT);
        assertTrue(helper.modifiersAreActive(km, 0));
        assertFalse(helper.modifiersAreActive(km, 1));
        assertTrue(helper.modifiersAreActive(km, 2));
        Minecraft.getInstance().screenOpen = false;
        assertFalse(helper.modifiersAreActive(km, 0));
        assertTrue(helper.modifiersAreActive(km, 1));
    }

    @Test
    void reflectionFindsDeclaredMembersAndThrowsForMissingOnes() throws ClassNotFoundException {
        Example.start(Dist.DEDICATED_SERVER);
        IObfuscatedReflection reflection = XaeroLib.INSTANCE.getObfuscatedReflection();
        Class<?> c = reflection.getClassForName("xaero.lib.XaeroLib");
        // Both names are declared in XaeroLib itself, so the found members must report it as their
        // declaring class.
        assertEquals(c, reflection.getFieldReflection(c, "blockUtils").getDeclaringClass());
        assertEquals(c, reflection.getMethodReflection(c, "getBlockUtils").getDeclaringClass());
        assertThrows(RuntimeException.class, () -> reflection.getFieldReflection(c, "missing"));
        // The method exists but takes no int, so a wrong parameter list also counts as missing.
        assertThrows(RuntimeException.class, () -> reflection.getMethodReflection(c, "getBlockUtils", int.class));
    }

}
