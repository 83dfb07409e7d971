package testsupport

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.trip.detail.TripDetailFragment
import com.iqnautics.app.BuildConfig
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.home.HomeFragment
import com.lordevel.iqnautics_android.ui.main.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The main screen of a signed-in user (token "token-<email>"), and ways through it as a person goes. */
class MainScreen(val email: String) {
    val app: MyApplication get() = MyApplication.getInstance()
    val userId: String = TestBackend.server.addUser(email, email.substringBefore('@'), "token-$email")
    lateinit var activity: MainActivity

    fun start(): MainScreen {
        signInAs(email)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return this
    }

    /** The visible fragment of the type, at any depth. */
    inline fun <reified T : Fragment> shown(): T? = shown(T::class.java, activity.supportFragmentManager)

    fun <T : Fragment> shown(type: Class<T>, fm: FragmentManager): T? = fm.fragments.firstNotNullOfOrNull { f ->
        f.takeIf { type.isInstance(it) && it.isVisible }?.let(type::cast) ?: shown(type, f.childFragmentManager)
    }

    /** Opens the trip's row in the home tab's list of upcoming trips. */
    fun openTrip(name: String): TripDetailFragment {
        var row: View? = null
        runUntil(15) {
            // the sheet shows a row at a time: scroll through the list
            val list = shown<HomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rvTrips)
            (0 until (list?.adapter?.itemCount ?: 0)).any { position ->
                list!!.scrollToPosition(position)
                shadowOf(android.os.Looper.getMainLooper()).idle()
                row = rows(list).firstOrNull { name in texts(it) }
                row != null
            }
        }
        row!!.findViewById<View>(R.id.clClick)!!.performClick()
        runUntil { shown<TripDetailFragment>()?.view?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == name }
        return shown()!!
    }

    fun tripOnServer(tripId: String): String = tripOnServer(email, tripId)
}

/** The trip as the stand-in shows it to the user of the email ("" when it's not theirs to see). */
fun tripOnServer(email: String, tripId: String): String {
    val request = Request.Builder().url(BuildConfig.REST_URL + "fleet/details/" + tripId)
        .header("Authorization", "Bearer token-$email").build()
    OkHttpClient().newCall(request).execute().use { return if (it.isSuccessful) it.body()!!.string() else "" }
}

/**
 * The state the splash leaves for the main screen: the token "token-<email>", the user as the server has it stored,
 * and fine location granted.
 */
fun signInAs(email: String) {
    val app = MyApplication.getInstance()
    app.getSharedPreferences("TOKEN", 0).edit().putString("TOKEN", "token-$email").commit()
    val request = Request.Builder().url(BuildConfig.REST_URL + "users/profile").header("Authorization", "Bearer token-$email").build()
    val body = OkHttpClient().newCall(request).execute().use { it.body()!!.string() }
    val user = com.google.gson.Gson().fromJson(com.google.gson.JsonParser().parse(body).asJsonObject["data"],
        com.lordevel.iqnautics_android.data.models.User::class.java)
    kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
        com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase.getInstance(app).userDao().saveUser(user)
    }
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
}

/** A socket.io client of the stand-in server, as the user of the token (not connected yet). */
fun standInSocket(token: String): io.socket.client.Socket = io.socket.client.IO.socket(BuildConfig.SOCKET_URL, io.socket.client.IO.Options().apply {
    path = "/socket-io"
    transports = arrayOf("polling")
    query = "token=$token"
})

/** The stand-in's own record of the user, for a test to set what no request sets. */
fun standInUser(userId: String): Any {
    val backend = TestBackend.server.javaClass.getDeclaredField("backend").apply { isAccessible = true }.get(TestBackend.server)
    return (backend.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(backend) as Map<*, *>)[userId]!!
}

/** The user's stored location, as the app's database holds it. */
fun storedLocation(userId: String) = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
    com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase.getInstance(MyApplication.getInstance()).locationsDao().getLocation(userId)
}

fun <T : View> Fragment.view(id: Int): T = requireView().findViewById<T>(id)!!

/** Types into the field as a person does (focused first). */
fun type(field: android.widget.EditText, text: String) {
    field.requestFocus()
    field.setText(text)
}

fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

/** Every text shown in the view and its children. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Picks the action by its label in the action sheet the fragment shows. */
fun chooseAction(owner: Fragment, label: Int) {
    var row: View? = null
    runUntil(3) {
        val sheet = owner.childFragmentManager.fragments.filterIsInstance<app.glide.alert.ActionSheetFragment>().firstOrNull()
        row = sheet?.view?.findViewById<RecyclerView>(R.id.rvList)?.let(::rows)?.firstOrNull { owner.getString(label) in texts(it) }
        row != null
    }
    row!!.performClick()
    runUntil(1) { false }
}

/** Presses the positive button of the confirm dialog the fragment shows. */
fun confirm(owner: Fragment) {
    var dialog: app.glide.alert.AlertDialogFragment? = null
    runUntil(3) { dialog = owner.childFragmentManager.fragments.filterIsInstance<app.glide.alert.AlertDialogFragment>().firstOrNull(); dialog?.view != null }
    dialog!!.view<View>(R.id.btPositive).performClick()
}
