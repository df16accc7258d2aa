/*
 * Holds a loader's outcome: the data, or the exception that stopped it.
 */
package unnamed;

public class LoaderResult<T> {
    private final T data;
    private final Exception error;

    public LoaderResult(T data, Exception error) {
        this.data = data;
        this.error = error;
    }

    public boolean isSuccess() {
        // Success is judged by error alone, so a result with null data and null error still counts
        // as success.
        return error == null;
    }

    public T getData() {
        return data;
    }

    public Exception getError() {
        return error;
    }
}
