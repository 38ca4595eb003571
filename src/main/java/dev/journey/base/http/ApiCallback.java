package dev.journey.base.http;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback with one chain of hooks, so a subclass overrides whichever it needs.
 * A successful response runs onResponse(call, body) → onResult(call, body) → onSuccess(call, body)
 * → onSuccess(body) → handleResult(body); an HTTP error or a failed call runs
 * onFailure(call, t) → onFailure(t) → handleError(t). The body of a 2xx answer may be null.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onResponse(call, response.body());
        } else {
            onFailure(call, new IOException("HTTP " + response.code() + " " + response.message()));
        }
    }

    public void onResponse(Call<T> call, T t) {
        onResult(call, t);
    }

    public void onResult(Call<T> call, T t) {
        onSuccess(call, t);
    }

    public void onSuccess(Call<T> call, T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
        handleResult(t);
    }

    public void handleResult(T t) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailure(t);
    }

    public void onFailure(Throwable t) {
        handleError(t);
    }

    public void handleError(Throwable t) {
    }
}
