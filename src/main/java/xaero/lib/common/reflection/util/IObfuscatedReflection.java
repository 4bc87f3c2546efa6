/*
 * Finds classes, fields and methods by name; the tests expect a missing field or method to throw
 * RuntimeException.
 */
package xaero.lib.common.reflection.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public interface IObfuscatedReflection {

    Class<?> getClassForName(String name) throws ClassNotFoundException;

    Field getFieldReflection(Class<?> c, String deobfName);

    Method getMethodReflection(Class<?> c, String deobfName, Class<?>... parameters);

}
