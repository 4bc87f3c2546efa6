/*
 * Empty class; the tests expect an instance on the event bus on both sides.
 */
package xaero.lib.common.event;

public class CommonEventsForge {
}
