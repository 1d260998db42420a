/*
 * Gives each subclass a ready Retrofit, built once in the constructor from the address its two
 * abstract methods return. Responses declared as Result<String> are read by the nested factory,
 * other string bodies by the scalars converter, and endpoints returning Observable are adapted by
 * the RxJava factory.
 */
package com.valrotro.yq.retrofit;

import com.valrotro.yq.global.Constants;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.Result;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit instance for a request wrapper: base address Service()+Host(), bodies as
 * plain strings, calls as rx Observables.
 */
public abstract class BaseReq {

    protected Retrofit mRetrofit;

    protected abstract String Service();

    protected abstract String Host();

    /**
     * Service() and Host() are called here, before the subclass's own fields are set, so overrides
     * must return values that need no instance state.
     */
    public BaseReq() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Factory order matters: Retrofit asks converter factories in turn, so the Result factory
        // must come first to claim Result types before the scalars converter is consulted.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Constants.server(Service() + Host()))
                .client(client)
                .addConverterFactory(new ResultConverterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Reads a body declared as Result&lt;String&gt; (a Call that is executed directly) as its text.
     */
    static class ResultConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != Result.class) {
                // Returning null tells Retrofit this factory does not handle the type, so the next
                // factory is tried.
                return null;
            }
            return new Converter<ResponseBody, Result<String>>() {
                @Override
                public Result<String> convert(ResponseBody value) throws IOException {
                    // The whole body is read into one string and wrapped as a successful response,
                    // so the caller gets the text inside the Result.
                    return Result.response(Response.success(value.string()));
                }
            };
        }
    }
}
