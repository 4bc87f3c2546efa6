/*
 * Empty class; the tests expect an instance on the event bus only on clients.
 */
package xaero.lib.client.event;

public class ClientEventsForge {
}
