/*
 * Checked exception that carries only a message.
 */
package xaero.lib.common.exception;

public class SilentException extends Exception {

    public SilentException(String message) {
        super(message);
    }

}
