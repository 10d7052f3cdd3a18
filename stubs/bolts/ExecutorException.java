// Stand-in for bolts.ExecutorException (in place of the bolts-tasks class of that name, which Fresco brings but
// its path does not use). The optimised build throws it where the source threw an unchecked exception: with no cause from an exhaustive `when` that met an unknown
// value, with (message, 0) for an illegal state.
package bolts;

public class ExecutorException extends RuntimeException {

    public ExecutorException(Exception cause) {
        super(cause == null ? "Unexpected value" : "An exception was thrown by an Executor", cause);
    }

    public ExecutorException(String message, int kind) {
        super(message);
    }
}
