/*
 * The setters store optional handlers and return this for chaining. execute() enqueues the call
 * once, and Retrofit then runs one of the two callbacks. Those callbacks read the handler fields
 * only when the answer arrives, so set the handlers before execute(). A body whose errorMessage is
 * null counts as success even when its result is null.
 */
package antara.systemhaus.com.base.request.retrofit;

import antara.systemhaus.com.base.component.ActionBarActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A backend call with its handlers, sent by execute(). A refusal without an onError handler, and
 * a failure without an onFailure handler, are shown through the screen's processNotification.
 */
public class LazyCall<T> {

    public interface Consumer<T> {
        void accept(T t);
    }

    private final ActionBarActivity activity;
    private final Call<RequestResult<T>> call;
    private Consumer<RequestResult<T>> onResponse;
    private Consumer<String> onError;
    private Consumer<Throwable> onFailure;

    /**
     * This constructor is package-private, so instances come from RequestManager.lazyCall, which
     * supplies the screen.
     */
    LazyCall(ActionBarActivity activity, Call<RequestResult<T>> call) {
        this.activity = activity;
        this.call = call;
    }

    public LazyCall<T> onResponse(Consumer<RequestResult<T>> onResponse) {
        this.onResponse = onResponse;
        return this;
    }

    public LazyCall<T> onError(Consumer<String> onError) {
        this.onError = onError;
        return this;
    }

    public LazyCall<T> onFailure(Consumer<Throwable> onFailure) {
        this.onFailure = onFailure;
        return this;
    }

    public void execute() {
        // For a Retrofit built by ServiceFactory these callbacks run on the main thread, so
        // handlers may update views.
        call.enqueue(new Callback<RequestResult<T>>() {
            @Override
            public void onResponse(Call<RequestResult<T>> call, Response<RequestResult<T>> response) {
                RequestResult<T> body = response.body();
                if (body != null && body.getErrorMessage() == null) {
                    if (onResponse != null)
                        onResponse.accept(body);
                }
                else {
                    // Retrofit gives no body for a non-2xx status, so the status line is shown
                    // instead: a 404 with reason Not Found becomes "404 Not Found".
                    String message = body != null ? body.getErrorMessage() : response.code() + " " + response.message();
                    if (onError != null)
                        onError.accept(message);
                    else
                        activity.processNotification(message);
                }
            }

            @Override
            public void onFailure(Call<RequestResult<T>> call, Throwable throwable) {
                if (onFailure != null)
                    onFailure.accept(throwable);
                else
                    activity.processNotification(throwable.getMessage());
            }
        });
    }
}
