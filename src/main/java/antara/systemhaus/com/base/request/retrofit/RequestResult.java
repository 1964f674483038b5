package antara.systemhaus.com.base.request.retrofit;

/**
 * The backend's answer: the result, or the message with which the server refused the request.
 */
public class RequestResult<T> {

    private T result;
    /**
     * LazyCall treats any non-null errorMessage as a refusal, even when result is set.
     */
    private String errorMessage;

    public RequestResult(T result, String errorMessage) {
        this.result = result;
        this.errorMessage = errorMessage;
    }

    public T getResult() {
        return result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
