// Stand-in for the renamed retrofit2.Retrofit: b(api) makes the API interface from its f0.n0 annotations
// (the app's copy of retrofit2.http). Each method sends its request with OkHttp and converts the bodies
// with the converter factories; its last parameter is the continuation the answer (a g0) resumes.
// h0.b is the Builder: a is baseUrl, d the converter factories, b the call factory, b() builds.
package f0;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;

import c0.b0_2;
import c0.i0;
import c0.j0;
import c0.l0;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Unlike Retrofit, this stub handles only suspend methods, re-reads the annotations on every call,
 * and skips most of Retrofit's validation.
 */
public final class h0 {
    public final HttpUrl baseUrl;
    public final List<l.a> converterFactories;
    public final Call.Factory callFactory;

    h0(HttpUrl baseUrl, List<l.a> converterFactories, Call.Factory callFactory) {
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callFactory = callFactory;
    }

    @SuppressWarnings("unchecked")
    public <T> T b(Class<T> service) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return call(method, args);
            }
        };
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler);
    }

    private Object call(Method method, Object[] args) throws IOException {
        // Retrofit also serves methods that return Call, and it cancels the HTTP call when the
        // coroutine is cancelled; this stub assumes a trailing continuation and never cancels.
        Continuation<Object> continuation = (Continuation<Object>) args[args.length - 1];
        Request request = request(method, args);
        l<l0, ?> converter = responseConverter(method);
        callFactory.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                continuation.resumeWith(ResultKt.createFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try {
                    result = response(response, converter);
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                continuation.resumeWith(result);
            }
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    private Request request(Method method, Object[] args) throws IOException {
        String httpMethod = null;
        String path = "";
        boolean multipart = false;
        // If two HTTP method annotations are present, the last one wins here, whereas Retrofit
        // throws.
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof f0.n0.e) {
                httpMethod = "GET";
                path = ((f0.n0.e) annotation).value();
            } else if (annotation instanceof f0.n0.m) {
                httpMethod = "POST";
                path = ((f0.n0.m) annotation).value();
            } else if (annotation instanceof f0.n0.l) {
                httpMethod = "PATCH";
                path = ((f0.n0.l) annotation).value();
            } else if (annotation instanceof f0.n0.b) {
                httpMethod = "DELETE";
                path = ((f0.n0.b) annotation).value();
            } else if (annotation instanceof f0.n0.n) {
                httpMethod = "PUT";
                path = ((f0.n0.n) annotation).value();
            } else if (annotation instanceof f0.n0.j) {
                multipart = true;
            }
        }
        if (httpMethod == null) {
            throw new IllegalArgumentException("No HTTP method annotation on " + method);
        }
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        Type[] parameterTypes = method.getGenericParameterTypes();
        List<String[]> queries = new ArrayList<>();
        RequestBody body = null;
        MultipartBody.Builder parts = multipart ? new MultipartBody.Builder().setType(MultipartBody.FORM) : null;
        // Parameters without one of these annotations are skipped here, whereas Retrofit rejects
        // them.
        for (int i = 0; i < args.length - 1; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                Object value = args[i];
                if (annotation instanceof f0.n0.q) {
                    f0.n0.q pathParameter = (f0.n0.q) annotation;
                    String text = String.valueOf(value);
                    if (!pathParameter.encoded()) {
                        text = HttpUrl.get("http://x/").newBuilder().addPathSegment(text).build().encodedPath().substring(1);
                    }
                    path = path.replace("{" + pathParameter.value() + "}", text);
                } else if (annotation instanceof f0.n0.r) {
                    if (value != null) {
                        queries.add(new String[]{((f0.n0.r) annotation).value(), String.valueOf(value)});
                    }
                } else if (annotation instanceof f0.n0.a) {
                    body = requestBody(parameterTypes[i], parameterAnnotations[i], method.getAnnotations(), value);
                } else if (annotation instanceof f0.n0.o) {
                    if (value != null) {
                        parts.addPart(((b0_2.b) value).part);
                    }
                }
            }
        }
        HttpUrl.Builder url = baseUrl.resolve(path).newBuilder();
        for (String[] query : queries) {
            url.addQueryParameter(query[0], query[1]);
        }
        if (parts != null) {
            body = parts.build();
        }
        if (body == null && (httpMethod.equals("POST") || httpMethod.equals("PATCH") || httpMethod.equals("PUT"))) {
            body = RequestBody.create(null, new byte[0]);
        }
        return new Request.Builder().url(url.build()).method(httpMethod, body).build();
    }

    private RequestBody requestBody(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Object value) throws IOException {
        for (l.a factory : converterFactories) {
            l<Object, i0> converter = (l<Object, i0>) factory.a(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return converter.a(value).body;
            }
        }
        throw new IllegalArgumentException("No request body converter for " + type);
    }

    /** The body type is T of the trailing continuation's g0<T>. */
    private l<l0, ?> responseConverter(Method method) {
        Type[] parameterTypes = method.getGenericParameterTypes();
        Type continuation = parameterTypes[parameterTypes.length - 1];
        Type response = ((ParameterizedType) continuation).getActualTypeArguments()[0];
        if (response instanceof WildcardType) {
            response = ((WildcardType) response).getLowerBounds()[0];
        }
        Type bodyType = ((ParameterizedType) response).getActualTypeArguments()[0];
        for (l.a factory : converterFactories) {
            l<l0, ?> converter = factory.b(bodyType, method.getAnnotations(), this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("No response body converter for " + bodyType);
    }

    private static g0<Object> response(Response response, l<l0, ?> converter) throws IOException {
        ResponseBody body = response.body();
        j0 raw = new j0(response.newBuilder().body(null).build());
        if (!response.isSuccessful()) {
            try {
                ResponseBody buffered = ResponseBody.create(body.contentType(), body.bytes());
                return new g0<>(raw, null, new l0(buffered));
            } finally {
                body.close();
            }
        }
        if (response.code() == 204 || response.code() == 205) {
            body.close();
            return new g0<>(raw, null, null);
        }
        return new g0<>(raw, converter.a(new l0(body)), null);
    }

    public static final class b {
        public HttpUrl url;
        public final List<l.a> d = new ArrayList<>();
        public c0.j.a b;

        public b a(String baseUrl) {
            // Retrofit also throws unless the base URL ends in a slash; this stub does not check.
            this.url = HttpUrl.get(baseUrl);
            return this;
        }

        public h0 b() {
            // Retrofit throws when no base URL is set, falls back to a new OkHttpClient when no
            // call factory is set, and puts its built-in converters ahead of the given ones; this
            // stub does none of these.
            return new h0(url, new ArrayList<>(d), this.b.b());
        }
    }
}
