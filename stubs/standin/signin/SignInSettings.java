// Setting for the sign-in stand-ins (Google Sign-In, Facebook Login) and the Firebase instance id stand-in: the
// account that signs in, whether the user cancels, and the push token. Tests set the fields (reset() restores the
// defaults); the start command can set them as system properties (standin.signin.email, ...).
package standin.signin;

public final class SignInSettings {
    /** E-mail of the account; null for a Facebook account that shares no e-mail (the app's "no Facebook" alert). */
    public static String email;
    public static String firstName;
    public static String lastName;
    /** Google account id and Facebook user id. */
    public static String id;
    /** Google id token and Facebook access token. */
    public static String token;
    /** The user cancels the sign-in: the sign-in activity finishes with RESULT_CANCELED. */
    public static boolean cancelled;
    /** Where Facebook profile pictures are served from (ImageRequest.getProfilePictureUri). */
    public static String pictureBaseUrl;
    /** The token FirebaseInstanceId gives the app; null: its task fails. */
    public static String fcmToken;

    static {
        reset();
    }

    private SignInSettings() {
    }

    public static void reset() {
        email = System.getProperty("standin.signin.email", "skipper@example.com");
        firstName = System.getProperty("standin.signin.firstName", "Sam");
        lastName = System.getProperty("standin.signin.lastName", "Skipper");
        id = System.getProperty("standin.signin.id", "100200300");
        token = System.getProperty("standin.signin.token", "stand-in-sign-in-token");
        cancelled = Boolean.getBoolean("standin.signin.cancelled");
        pictureBaseUrl = System.getProperty("standin.signin.pictureBaseUrl", com.iqnautics.app.BuildConfig.REST_URL + "facebook");
        fcmToken = System.getProperty("standin.fcm.token", "stand-in-fcm-token");
    }

    /** First and last name, as a Google account's display name. */
    public static String displayName() {
        return firstName + " " + lastName;
    }
}
