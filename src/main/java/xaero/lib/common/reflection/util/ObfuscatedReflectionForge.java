package xaero.lib.common.reflection.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ObfuscatedReflectionForge implements IObfuscatedReflection {
	public ObfuscatedReflectionForge() {
	}

	@Override
	public Class<?> getClassForName(String name) throws ClassNotFoundException {
		return Class.forName(name);
	}

	@Override
	public Field getFieldReflection(Class<?> c, String deobfName) {
		Field field = null;
		try {
			field = c.getDeclaredField(deobfName);

		} catch(NoSuchFieldException e) {
			throw new RuntimeException(e);
		}
		return field;
	}

	@Override
	public Method getMethodReflection(Class<?> c, String deobfName,
			Class<?>... parameters) {
		Method method = null;
		try {
			method = c.getDeclaredMethod(deobfName, parameters);

		} catch(NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
		return method;
	}
}
