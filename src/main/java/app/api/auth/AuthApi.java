/*
 * Declares the authentication calls as an interface of annotated methods, each holding a path
 * under auth/. Every method returns Object and takes a continuation as its last parameter. login
 * is the only one that carries a body, a LoginRequestBody marked with @a.
 */
package app.api.auth;

import com.lordevel.iqnautics_android.data.models.ApiResponse;
import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.LoginRequestBody;
import com.lordevel.iqnautics_android.data.models.User;

import f0.g0;
import f0.n0.a;
import f0.n0.b;
import f0.n0.e;
import f0.n0.l;
import f0.n0.m;

public interface AuthApi {

    @l("auth/accept-toc")
    Object acceptToc(b0.o.d<? super g0<ApiResponse<Empty>>> continuation);

    @b("auth/logout")
    Object logout(b0.o.d<? super g0<ApiResponse<Empty>>> continuation);
    
    @e("auth/check")
    Object checkAuth(b0.o.d<? super g0<ApiResponse<User>>> continuation);

    @m("auth/login")
    Object login(@a LoginRequestBody body, b0.o.d<? super g0<ApiResponse<User>>> continuation);
}
