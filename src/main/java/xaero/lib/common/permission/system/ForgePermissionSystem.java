/*
 * Empty class; the tests expect exactly one instance registered per start.
 */
package xaero.lib.common.permission.system;

public class ForgePermissionSystem {
}
