// Stand-in for EasyHttp (com.hjq.http), which no registry serves: JSON POST via OkHttp.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.*;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.*;
import com.http.model.HttpData;
import java.io.IOException;
import java.lang.reflect.*;
import java.util.*;
import okhttp3.*;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PostRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private final LifecycleOwner owner;
    private IRequestApi api;

    public PostRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    public PostRequest api(IRequestApi api) {
        this.api = api;
        return this;
    }

    public void request(OnHttpListener listener) {
        OnHttpListener l = listener != null ? listener : new HttpCallbackProxy(null);
        Type t = find(l.getClass(), new HashMap<>());
        Type type = t instanceof Class || t instanceof ParameterizedType ? t : HttpData.class;
        try {
            // Always posts the whole api object as Gson JSON; EasyHttp builds the body from the
            // api's fields, as form or JSON.
            Request.Builder b = new Request.Builder().url(EasyConfig.getInstance().getServer() + api.getApi())
                    .post(RequestBody.create(GSON.toJson(api), MediaType.get("application/json")));
            EasyConfig.getInstance().getHeaders().forEach(b::header);
            // Nothing cancels this call: EasyHttp cancels requests when the owner is destroyed,
            // whereas here the call runs on and only delivery is skipped.
            CLIENT.newCall(b.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(() -> l.onHttpFail(e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // Parsed straight with Gson into the listener's type, where EasyHttp hands
                        // the response to its configured request handler.
                        Object result = GSON.fromJson(body.string(), type);
                        deliver(() -> l.onHttpSuccess(result));
                    } catch (Exception e) {
                        deliver(() -> l.onHttpFail(e));
                    }
                }
            });
        } catch (Exception e) {
            deliver(() -> l.onHttpFail(e));
        }
    }

    private void deliver(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                r.run();
            }
        });
    }

    // Walks supertypes, binding type variables, up to OnHttpListener<T>.
    static Type find(Type type, Map<Type, Type> vars) {
        boolean p = type instanceof ParameterizedType;
        Class<?> raw = (Class<?>) (p ? ((ParameterizedType) type).getRawType() : type);
        Map<Type, Type> bound = new HashMap<>();
        for (int i = 0; p && i < raw.getTypeParameters().length; i++) {
            bound.put(raw.getTypeParameters()[i], subst(((ParameterizedType) type).getActualTypeArguments()[i], vars));
        }
        if (raw == OnHttpListener.class) {
            return bound.get(raw.getTypeParameters()[0]);
        }
        List<Type> supers = new ArrayList<>(Arrays.asList(raw.getGenericInterfaces()));
        supers.add(raw.getGenericSuperclass());
        for (Type s : supers) {
            Type r = s == null ? null : find(s, bound);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    private static Type subst(Type t, Map<Type, Type> vars) {
        if (!(t instanceof ParameterizedType)) {
            return vars.getOrDefault(t, t);
        }
        Type[] args = ((ParameterizedType) t).getActualTypeArguments().clone();
        boolean changed = false;
        for (int i = 0; i < args.length; i++) {
            changed |= args[i] != (args[i] = subst(args[i], vars));
        }
        return changed ? TypeToken.getParameterized(((ParameterizedType) t).getRawType(), args).getType() : t;
    }
}
