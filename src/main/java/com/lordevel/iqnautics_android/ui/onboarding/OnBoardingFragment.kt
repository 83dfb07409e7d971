/*
 * Runs the onboarding screen: a horizontally paged carousel of intro screens with a page
 * indicator, a label with two tappable links, and sign-in through Google or Facebook. The
 * companion functions take the fragment as a parameter and reach its private state, so code
 * outside the class can run screen setup and both login flows. Each login starts an external
 * activity, emits a loading Event on a LiveData and adds that LiveData as a source of the view
 * model's userData. Results return through onActivityResult, which passes each one to the Google
 * listener and then to the Facebook callback for that request code.
 */
package com.lordevel.iqnautics_android.ui.onboarding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.auth.social.FacebookLoginCallback
import app.auth.social.GoogleLoginHandler
import app.avatar.FragmentOwnerProvider
import app.avatar.SnapScrollListener
import app.base.ui.CleanupFragment
import app.event.Event
import app.extensions.openUrl
import app.extensions.runInScope
import app.login.onboarding.FacebookLoginObserver
import app.login.onboarding.LoginStatusObserver
import app.login.onboarding.LoginViewModel
import app.login.onboarding.PageIndicatorListener
import app.login.onboarding.ScreenAdapter
import app.login.onboarding.SetupViewCoroutine
import app.login.onboarding.ViewCreatedLambda
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.models.LoginRequestBody
import com.lordevel.iqnautics_android.data.models.Resource
import f.d.j
import f.d.l0.d.b
import f.d.l0.x_2
import f.d.m0.o
import f.d.m0.q
import f.d.m0.r
import f.d.m0.t
import f.d.m0.u
import f.d.z_2
import java.util.Collections
import java.util.UUID
import kotlinx.android.synthetic.main.fragment_on_boarding.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import app.base.ui.ViewModelFactoryProvider
import v.a.r0
import y.o.d0_2
import y.z.s

internal class OnBoardingFragment : CleanupFragment()
{
  companion object
  {
    fun viewModelOf(fragment: OnBoardingFragment) = fragment.viewModel
    
    fun loginWithGoogle(onBoardingFragment: OnBoardingFragment)
    {
      val viewModel = onBoardingFragment.viewModel
      // Requests an ID token for the app's configured client id, plus the account id, email and
      // profile.
      val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(onBoardingFragment.getString(R.string.google_client_id))
        .requestId()
        .requestEmail()
        .requestProfile()
        .build()
      val mGoogleSignInClient = GoogleSignIn.getClient(onBoardingFragment.requireActivity(), gso)
      // The result comes back to this fragment's onActivityResult with request code 1001.
      onBoardingFragment.startActivityForResult(mGoogleSignInClient.signInIntent, 1001)
      // The shared LiveData is set to loading before it is attached, so userData sees the loading
      // state first.
      GoogleLoginHandler.googleLoginLiveData.i(Event(Resource.Loading()))
      val googleLoginLiveData = GoogleLoginHandler.googleLoginLiveData
      viewModel.userData.addSource(googleLoginLiveData, LoginStatusObserver<Any>(viewModel, googleLoginLiveData))
    }
    
    fun loginWithFacebook(onBoardingFragment: OnBoardingFragment)
    {
      val viewModel = onBoardingFragment.viewModel
      val callbackManager = onBoardingFragment.facebookCallbackManager
      val requestCodeOffset = b.Login
      // A new LiveData is made on every call, unlike the shared one the Google flow uses.
      val loginLiveData = d0_2<Event<Resource<LoginRequestBody>>>()
      // Starts true and becomes false if no activity resolves or starting it throws; the failure
      // branch below then reports and throws before any userData source is added.
      var didStart = true
      loginLiveData.i(Event(Resource.Loading()))
      
      // Enable SDK debugging and access token logging
      f.d.n.i = true
      val includeAccessTokens = z_2.INCLUDE_ACCESS_TOKENS
      // The shared collection is changed under its own lock; the warning value is added only when
      // the info value is present and the warning is not, so it is never duplicated.
      synchronized(f.d.n.a_4) {
        f.d.n.a_4.add(includeAccessTokens)
        val debugWarning = z_2.GRAPH_API_DEBUG_WARNING
        if (f.d.n.a_4.contains(z_2.GRAPH_API_DEBUG_INFO) && !f.d.n.a_4.contains(debugWarning))
        {
          f.d.n.a_4.add(debugWarning)
        }
      }
      
      // Register the login callback on the callback manager
      val loginManager = u.a()
      val facebookLoginCallback = FacebookLoginCallback(loginLiveData)
      // The map write below needs this concrete type, so any other implementation fails here
      // before anything is registered.
      if (callbackManager !is f.d.l0.d)
      {
        throw j("Unexpected CallbackManager, please use the provided Factory.")
      }
      val requestCode = requestCodeOffset.a()
      val loginCallback = r(loginManager, facebookLoginCallback)
      x_2.c(loginCallback, "callback")
      // onActivityResult reads this same instance map using the incoming request code.
      callbackManager.a.put(requestCode, loginCallback)
      
      // Start the login with read permissions
      val permissions: Collection<String> = listOf("email", "public_profile")
      x_2.c(onBoardingFragment, "fragment")
      // Every permission is checked before the request is built; one rejected permission throws
      // and no activity is started.
      for (permission in permissions)
      {
        if (u.b(permission))
        {
          throw j(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
            permission))
        }
      }
      // A random UUID gives each login request its own id.
      val request = o.d(loginManager.a_4, Collections.unmodifiableSet(HashSet(permissions)), loginManager.b_4, loginManager.d, f.d.n.b(),
        UUID.randomUUID().toString())
      request.j = f.d.a.d()
      val loginLogger = s.a(onBoardingFragment.activity)
      if (loginLogger != null)
      {
        val bundle = q.b(request.i)
        // If building the JSON fails, the exception is ignored and the event is logged without the
        // extras string.
        try
        {
          val jsonObject = JSONObject()
          jsonObject.put("login_behavior", request.e.toString())
          jsonObject.put("request_code", o.i())
          jsonObject.put("permissions", TextUtils.join(",", request.f_4))
          jsonObject.put("default_audience", request.g.toString())
          jsonObject.put("isReauthorize", request.j)
          // The version key is written only when a value exists.
          if (loginLogger.c != null)
          {
            jsonObject.put("facebookVersion", loginLogger.c)
          }
          bundle.putString("6_extras", jsonObject.toString())
        }
        catch (e: JSONException)
        {
        }
        val appEventsLogger = loginLogger.a
        if (f.d.n.c())
        {
          appEventsLogger.a.g("fb_mobile_login_start", null, bundle)
        }
      }
      f.d.l0.d.a(requestCodeOffset.a(), t(loginManager))
      val intent = Intent()
      intent.setClass(f.d.n.a(), FacebookActivity::class.java)
      intent.action = request.e.toString()
      val requestBundle = Bundle()
      requestBundle.putParcelable("request", request)
      intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)
      // resolveActivity returns null when no activity matches the explicit intent, so that case
      // fails the same way as an ActivityNotFoundException.
      if (f.d.n.a().packageManager.resolveActivity(intent, 0) != null)
      {
        try
        {
          onBoardingFragment.startActivityForResult(intent, o.i())
        }
        catch (e: ActivityNotFoundException)
        {
          didStart = false
        }
      }
      else
      {
        didStart = false
      }
      // The failure is passed to the login manager with the request before the exception
      // propagates to the caller.
      if (!didStart)
      {
        val e = j("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
        loginManager.c(
          onBoardingFragment.activity,
          o.e.b.ERROR,
          null,
          e,
          false,
          request)
        throw e
      }
      
      // Reached only after the activity started, so the LiveData is attached only for a live
      // attempt.
      viewModel.userData.addSource(loginLiveData, FacebookLoginObserver<Any>(viewModel, loginLiveData))
    }
    
    fun setupScreens(onBoardingFragment: OnBoardingFragment)
    {
      val viewModel = onBoardingFragment.viewModel
      val screens = viewModel.screens
      // The list is assigned before notifying, so the adapter reports the view model's screens
      // from the start.
      onBoardingFragment.screensAdapter = ScreenAdapter().apply {
        this.screens = screens
        notifyDataSetChanged()
      }
      
      // The indicator count equals the number of screens, so each snapped page maps to one dot.
      onBoardingFragment.pageIndicator.count = screens.size
      
      onBoardingFragment.rvScreens.run {
        adapter = onBoardingFragment.screensAdapter
        layoutManager = LinearLayoutManager(onBoardingFragment.requireContext(), RecyclerView.HORIZONTAL, false)
        
        val snapHelper: SnapHelper = androidx.recyclerview.widget.PagerSnapHelper()
        // PagerSnapHelper settles scrolling on one full page at a time.
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(SnapScrollListener(snapHelper, SnapScrollListener.SnapBehavior.NOTIFY_ON_SCROLL, PageIndicatorListener(onBoardingFragment)))
      }
    }
  }
  
  /**
   * Set only by setupScreens.
   */
  private lateinit var screensAdapter: ScreenAdapter
  val viewModel: LoginViewModel by createViewModelLazy(LoginViewModel::class, FragmentOwnerProvider(this), ViewModelFactoryProvider(1, this))
  /**
   * onActivityResult casts this to f.d.l0.d, so it must stay that type or every result fails the
   * cast.
   */
  private var facebookCallbackManager: f.d.f_2 = f.d.l0.d()
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    super.onViewCreated(view, savedInstanceState)
    
    val termsPrivacyLabel = requireContext().resources.getString(R.string.label_terms_privacy)
    
    val spannable = SpannableString(termsPrivacyLabel)
    val termsClickableSpan = object: ClickableSpan()
    {
      override fun onClick(textView: View) = openUrl(getString(R.string.link_terms_and_conditions))
      
      override fun updateDrawState(ds: TextPaint)
      {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
      }
    }
    val privacyPolicyClickableSpan = object: ClickableSpan()
    {
      override fun onClick(textView: View) = openUrl(getString(R.string.link_privacy_policy))
      
      override fun updateDrawState(ds: TextPaint)
      {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
      }
    }
    // The offsets are fixed character positions in label_terms_privacy; changing that text or
    // translating it moves the links, and an end beyond its length makes setSpan throw
    // IndexOutOfBoundsException.
    spannable.setSpan(termsClickableSpan, 30, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(privacyPolicyClickableSpan, 47, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    tvSpannableLinks.text = spannable
    tvSpannableLinks.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.gray_8393a7))
    // Without LinkMovementMethod, taps on the TextView are never delivered to the ClickableSpans.
    tvSpannableLinks.movementMethod = LinkMovementMethod.getInstance()
    
    // The block runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
    // destroyed.
    requireActivity().runInScope(lifecycleScope)
    {
      @Suppress("UNCHECKED_CAST")
      lifecycleScope.launch(r0.a(), block = SetupViewCoroutine(ViewCreatedLambda(this@OnBoardingFragment), null) as suspend CoroutineScope.() -> Unit)
    }
  }
  
  /**
   * A listener shared through GoogleLoginHandler, not an instance per fragment.
   */
  private val activityResultHandler = GoogleLoginHandler.activityResultListener
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
    inflater.inflate(R.layout.fragment_on_boarding, container, false)
  
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
  {
    super.onActivityResult(requestCode, resultCode, data)
    
    // Every result goes to the Google listener first, whatever its request code, then goes through
    // the Facebook lookup.
    activityResultHandler.onActivityResult(requestCode, resultCode, data)
    // The instance map is checked first and the class-level map, read under the class lock, is the
    // fallback; a code found in neither is ignored.
    val callback = (facebookCallbackManager as f.d.l0.d).a[requestCode]
    if (callback != null)
    {
      callback.a(resultCode, data)
    }
    else
    {
      // Fall back to the statically registered callbacks
      val staticCallback = synchronized(f.d.l0.d::class.java) {
        f.d.l0.d.b[requestCode]
      }
      if (staticCallback != null)
      {
        staticCallback.a(resultCode, data)
      }
    }
  }
  
  override fun cleanup()
  {
  }
  
  override fun onDestroyView()
  {
    super.onDestroyView()
  }
}
