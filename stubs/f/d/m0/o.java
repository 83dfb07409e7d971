// Stand-in for the renamed com.facebook.login.LoginClient: i() = getLoginRequestCode; nested d = Request (e =
// loginBehavior, f_4 = permissions, g = defaultAudience, i = authId, j = isRerequest), e.b = Result.Code.
package f.d.m0;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class o {
    public static int i() {
        return f.d.l0.d.RequestCodeOffset.Login.a();
    }

    public static class d implements Parcelable {
        public final LoginBehavior e;
        public final Set<String> f_4;
        public final DefaultAudience g;
        private final String authType;
        private final String applicationId;
        public final String i;
        public boolean j;

        public d(LoginBehavior loginBehavior, Set<String> permissions, DefaultAudience defaultAudience, String authType,
                 String applicationId, String authId) {
            this.e = loginBehavior;
            this.f_4 = permissions != null ? permissions : new HashSet<String>();
            this.g = defaultAudience;
            this.authType = authType;
            this.applicationId = applicationId;
            this.i = authId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Unlike the real Request, which writes null for a missing login behaviour or
            // audience, this calls name() without a check, so a null value for either throws.
            dest.writeString(e.name());
            dest.writeStringList(new ArrayList<>(f_4));
            dest.writeString(g.name());
            dest.writeString(authType);
            dest.writeString(applicationId);
            dest.writeString(i);
            dest.writeByte((byte) (j ? 1 : 0));
        }

        public static final Creator<d> CREATOR = new Creator<d>() {
            @Override
            public d createFromParcel(Parcel source) {
                LoginBehavior loginBehavior = LoginBehavior.valueOf(source.readString());
                ArrayList<String> permissions = new ArrayList<>();
                source.readStringList(permissions);
                d request = new d(loginBehavior, new HashSet<>(permissions), DefaultAudience.valueOf(source.readString()),
                        source.readString(), source.readString(), source.readString());
                request.j = source.readByte() != 0;
                return request;
            }

            @Override
            public d[] newArray(int size) {
                return new d[size];
            }
        };
    }

    public static class e {
        public enum b {
            ERROR
        }
    }
}
