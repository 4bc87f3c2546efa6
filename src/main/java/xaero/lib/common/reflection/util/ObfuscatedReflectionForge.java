/*
 * Resolves classes, fields and methods with plain JDK reflection, using each given name exactly as
 * passed.
 */
package xaero.lib.common.reflection.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ObfuscatedReflectionForge implements IObfuscatedReflection {

	@Override
	public Class<?> getClassForName(String name) throws ClassNotFoundException {
		return Class.forName(name);
	}

	@Override
	public Field getFieldReflection(Class<?> c, String deobfName) {
		try {
			// getDeclaredField searches only c itself, not superclasses, and does not make private
			// fields accessible.
			return c.getDeclaredField(deobfName);
		} catch(NoSuchFieldException e) {
			// A missing member is rethrown unchecked, so callers need no checked-exception
			// handling.
			throw new RuntimeException(e);
		}
	}

	@Override
	public Method getMethodReflection(Class<?> c, String deobfName,
			Class<?>... parameters) {
		try {
			return c.getDeclaredMethod(deobfName, parameters);
		} catch(NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
	}
}
