package antara.systemhaus.com.base.request.retrofit;

import antara.systemhaus.com.base.component.ActionBarActivity;

import retrofit2.Call;

/**
 * Wraps a screen's backend calls, so that an unhandled error is shown on that screen.
 */
public class RequestManager {

    private final ActionBarActivity activity;

    public RequestManager(ActionBarActivity activity) {
        this.activity = activity;
    }

    public <T> LazyCall<T> lazyCall(Call<RequestResult<T>> call) {
        // Nothing is sent until execute() is called on the returned LazyCall.
        return new LazyCall<>(activity, call);
    }
}
