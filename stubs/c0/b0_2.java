// Stand-in for the renamed okhttp3.MultipartBody: b0_2.b is MultipartBody.Part (holds the real part).
package c0;

import okhttp3.MultipartBody;

public final class b0_2 {
    private b0_2() {
    }

    public static final class b {
        public final MultipartBody.Part part;

        public b(MultipartBody.Part part) {
            this.part = part;
        }
    }
}
