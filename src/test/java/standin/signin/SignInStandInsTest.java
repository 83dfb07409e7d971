package standin.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import f.d.j;
import f.d.m0.r;
import f.d.m0.u;
import f.d.m0.w;
import f.d.s;

/** The sign-in and push stand-ins: the configured account signs in, a cancel gives RESULT_CANCELED. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInStandInsTest {

    @After
    public void resetSettings() {
        SignInSettings.reset();
    }

    /** Runs a stand-in sign-in activity started with this intent; returns its result as [code, data]. */
    private static Object[] runSignInActivity(Intent intent) {
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        return new Object[] {shadow.getResultCode(), shadow.getResultIntent()};
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity hostActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void googleSignInReturnsTheConfiguredAccount() throws Exception {
        SignInSettings.email = "anna@example.com";
        SignInSettings.firstName = "Anna";
        SignInSettings.lastName = "Berg";
        SignInSettings.id = "g-42";
        SignInSettings.token = "google-id-token";
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("client-id").requestId().requestEmail().requestProfile().build();
        Intent signIn = GoogleSignIn.getClient(hostActivity(), options).getSignInIntent();
        assertNotNull(hostActivity().getPackageManager().resolveActivity(signIn, 0));

        Object[] result = runSignInActivity(signIn);
        assertEquals(Activity.RESULT_OK, result[0]);
        GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent((Intent) result[1]).getResult(ApiException.class);
        assertEquals("anna@example.com", account.getEmail());
        assertEquals("g-42", account.getId());
        assertEquals("google-id-token", account.getIdToken());
        assertEquals("Anna Berg", account.getDisplayName());
    }

    @Test
    public void cancelledGoogleSignInFailsWithSignInCancelled() {
        SignInSettings.cancelled = true;
        Intent signIn = GoogleSignIn.getClient(hostActivity(), GoogleSignInOptions.DEFAULT_SIGN_IN).getSignInIntent();
        Object[] result = runSignInActivity(signIn);
        assertEquals(Activity.RESULT_CANCELED, result[0]);
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent((Intent) result[1]);
        try {
            task.getResult(ApiException.class);
            throw new AssertionError("no exception");
        } catch (ApiException e) {
            assertEquals(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, e.getStatusCode());
        }
    }

    /** Records what a FacebookCallback is told. */
    private static final class Recorder implements f.d.h {
        final List<String> events = new ArrayList<>();
        w result;

        @Override
        public void a() {
            events.add("cancel");
        }

        @Override
        public void b(j error) {
            events.add("error");
        }

        @Override
        public void onSuccess(Object result) {
            events.add("success");
            this.result = (w) result;
        }
    }

    private static JSONObject me(f.d.a token) {
        final JSONObject[] answer = new JSONObject[1];
        s request = new s(token, "me", null, null, new f.d.r(new s.e() {
            @Override
            public void a(JSONObject object, f.d.w response) {
                answer[0] = object;
            }
        }));
        android.os.Bundle parameters = new android.os.Bundle();
        parameters.putString("fields", "email,first_name,last_name,id");
        request.f_4 = parameters;
        request.e();
        shadowOf(Looper.getMainLooper()).idle();
        return answer[0];
    }

    @Test
    public void facebookLoginGivesTheConfiguredAccountsTokenAndProfile() throws Exception {
        SignInSettings.token = "fb-access-token";
        SignInSettings.id = "fb-7";
        // the SDK stand-in was initialised by its provider when the app started
        Intent intent = new Intent().setClass(f.d.n.a(), FacebookActivity.class);
        assertNotNull(f.d.n.a().getPackageManager().resolveActivity(intent, 0));

        Recorder recorder = new Recorder();
        f.d.l0.d callbackManager = new f.d.l0.d();
        int requestCode = f.d.l0.d.b.Login.a();
        callbackManager.a.put(requestCode, new r(u.a(), recorder));
        Object[] result = runSignInActivity(intent);
        assertEquals(Activity.RESULT_OK, result[0]);
        callbackManager.a.get(requestCode).a((Integer) result[0], (Intent) result[1]);

        assertEquals("[success]", recorder.events.toString());
        assertEquals("fb-access-token", recorder.result.a.i);
        assertTrue(f.d.a.d());
        JSONObject me = me(recorder.result.a);
        assertEquals("skipper@example.com", me.getString("email"));
        assertEquals("Sam", me.getString("first_name"));
        assertEquals("Skipper", me.getString("last_name"));
        assertEquals("fb-7", me.getString("id"));

        com.facebook.login.LoginManager.getInstance().logOut();
        assertFalse(f.d.a.d());
    }

    @Test
    public void facebookAccountWithoutEmailAnswersWithoutEmail() {
        SignInSettings.email = null;
        JSONObject me = me(new f.d.a("t", "1"));
        assertFalse(me.has("email"));
        assertTrue(me.has("id"));
    }

    @Test
    public void cancelledFacebookLoginCallsOnCancel() {
        SignInSettings.cancelled = true;
        Recorder recorder = new Recorder();
        Object[] result = runSignInActivity(new Intent().setClass(f.d.n.a(), FacebookActivity.class));
        new r(u.a(), recorder).a((Integer) result[0], (Intent) result[1]);
        assertEquals("[cancel]", recorder.events.toString());
    }

    @Test
    public void instanceIdGivesTheConfiguredToken() {
        SignInSettings.fcmToken = "push-token-1";
        final String[] token = new String[1];
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                new com.google.android.gms.tasks.OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        assertTrue(task.isSuccessful());
                        token[0] = task.getResult().getToken();
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("push-token-1", token[0]);
    }

    /** A messaging service that keeps what it receives. */
    public static final class Receiver extends FirebaseMessagingService {
        RemoteMessage received;

        @Override
        public void onMessageReceived(RemoteMessage message) {
            super.onMessageReceived(message);
            received = message;
        }
    }

    @Test
    public void aPushMessageIsDeliveredByCallingOnMessageReceived() {
        Receiver service = Robolectric.setupService(Receiver.class);
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Trip").addData("message", "Invited").build());
        assertEquals("Trip", service.received.getData().get("title"));
        assertEquals("Invited", service.received.getData().get("message"));
        assertNull(service.received.getData().get("other"));
    }
}
