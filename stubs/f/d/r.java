// Stand-in for the renamed GraphRequest.newMeRequest callback adapter: hands the response's JSON object to a
// GraphJSONObjectCallback.
package f.d;

public final class r implements s.b {
    private final s.e callback;

    public r(s.e callback) {
        this.callback = callback;
    }

    @Override
    public void b(w response) {
        if (callback != null) {
            callback.a(response.getJSONObject(), response);
        }
    }
}
