/*
 * Exercises the trip form, CreateTripFragment, on MainActivity through MainScreen helpers against
 * TestBackend.server. Tests open it from the home tab with openCreate or from a trip's details
 * with openEdit. They fill it through type and pickDate, then check the screen, its view model or
 * the trip as tripOnServer returns it. Dates are compared in whole seconds, with starts at local
 * midnight and ends at the day's last second, both derived from midnight. Scripted backend answers
 * are removed in a finally block.
 */
package app.trip.create

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.trip.detail.TripDetailFragment
import com.google.android.material.textfield.TextInputLayout
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.MainScreen
import testsupport.TestBackend
import testsupport.runUntil
import testsupport.chooseAction
import testsupport.type
import testsupport.view
import java.util.Calendar

/** Creating, editing and closing a trip, from the home tab and trip details, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class CreateTripTest {
    private fun openCreate(main: MainScreen): CreateTripFragment {
        // This btCreate is the home tab's button, looked up in the whole activity before the form
        // is open; create later clicks the form's own button with the same id through screen.view.
        runUntil { main.activity.findViewById<View>(R.id.btCreate) != null }
        main.activity.findViewById<View>(R.id.btCreate)!!.performClick()
        runUntil { main.shown<CreateTripFragment>() != null }
        return main.shown()!!
    }

    private fun pickDate(screen: CreateTripFragment, field: Int, day: Calendar) {
        screen.view<View>(field).performClick()
        // The click is expected to show a DatePickerDialog, taken as the latest dialog Robolectric
        // recorded.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar months are zero-based, as DatePicker expects, so MONTH passes through
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the main looper so work posted by the date callback runs before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Fills in the name and the dates (days from now) and presses Create. */
    private fun create(screen: CreateTripFragment, name: String, startDays: Int, endDays: Int) {
        type(screen.view(R.id.etFlotillaName), name)
        pickDate(screen, R.id.frStartDateClick, daysFromNow(startDays))
        pickDate(screen, R.id.frEndDateClick, daysFromNow(endDays))
        screen.view<View>(R.id.btCreate).performClick()
    }

    /**
     * Keeps the current time of day; only the date moves.
     */
    private fun daysFromNow(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
    /**
     * Local midnight of that day in epoch seconds; for example, midnight(6) + 86399 is 23:59:59 of
     * day 6, the value an end date is expected to take.
     */
    private fun midnight(days: Int) = daysFromNow(days).apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis / 1000

    /**
     * Null when the layout shows no error.
     */
    private fun error(screen: CreateTripFragment, layout: Int) = screen.view<TextInputLayout>(layout).error?.toString()

    @Test
    fun aNewTripOpensItsDetails() {
        val main = MainScreen("ada.create@example.com").start()
        val screen = openCreate(main)
        create(screen, "Summer cruise", 10, 12)

        assertTrue(runUntil { main.shown<TripDetailFragment>()?.view?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Summer cruise" })
    }

    @Test
    fun emptyFieldsAreMarkedAndNothingIsSent() {
        val main = MainScreen("bea.create@example.com").start()
        val screen = openCreate(main)
        // Create is pressed with every field still empty.
        screen.view<View>(R.id.btCreate).performClick()
        val empty = main.app.getString(R.string.error_empty_field)
        assertEquals(empty, error(screen, R.id.tilFlotillaName))
        assertEquals(empty, error(screen, R.id.tilStartDate))
        assertEquals(empty, error(screen, R.id.tilEndDate))
        // Gives pending work time to run before checking that the form is still shown, so a
        // navigation triggered anyway would have happened.
        runUntil(1) { false }
        assertTrue(main.shown<CreateTripFragment>() != null)
    }

    @Test
    fun anEndBeforeTheStartIsClearedAndTheEndIsTheDaysLastSecond() {
        val main = MainScreen("cid.create@example.com").start()
        val screen = openCreate(main)
        val model = screen.getViewModel()
        pickDate(screen, R.id.frStartDateClick, daysFromNow(5))
        // A picked start is stored as local midnight of that day.
        assertEquals(midnight(5), model.editedStartDate.d())
        pickDate(screen, R.id.frEndDateClick, daysFromNow(6))
        // A picked end is stored as that day's last second: midnight plus 86399.
        assertEquals(midnight(6) + 86399, model.editedEndDate.d())

        pickDate(screen, R.id.frStartDateClick, daysFromNow(8))
        // A start on day 8 falls after the end on day 6, so the end is cleared.
        assertNull(model.editedEndDate.d())
    }

    @Test
    fun anOverlappingTripIsNamedUnderTheDates() {
        val main = MainScreen("dan.create@example.com")
        // Seeded before start, the existing trip spans days 20 to 25, so the new trip on days 21
        // to 22 overlaps it.
        TestBackend.server.addTrip(main.userId, "Regatta week", midnight(20), midnight(25))
        val screen = openCreate(main.start())
        create(screen, "Clash", 21, 22)

        val overlaps = screen.view<TextView>(R.id.tvOverlapsError)
        assertTrue(runUntil { overlaps.visibility == View.VISIBLE })
        assertTrue(overlaps.text.toString(), overlaps.text.contains("Regatta week"))
        // The start layout gets a single-space error, marking the field without repeating the
        // message.
        assertEquals(" ", error(screen, R.id.tilStartDate))
        // the end date and the message lie within the window, the date boxes as tall as their fields
        val window = main.activity.window.decorView.height
        for (id in listOf(R.id.frEndDateClick, R.id.tvOverlapsError)) {
            val box = screen.view<View>(id)
            // Window coordinates are compared with the decor view's height in the 640dp-high
            // configuration set in @Config.
            val at = IntArray(2).also(box::getLocationInWindow)
            assertTrue("$id at ${at[1]}+${box.height} of $window", box.height > 0 && at[1] + box.height <= window)
        }
        assertEquals(screen.view<View>(R.id.tilStartDate).height, screen.view<View>(R.id.frStartDateClick).height)
    }

    /** Opens the edit screen of the trip from its details, once it shows the trip. */
    private fun openEdit(main: MainScreen, name: String): CreateTripFragment {
        val details = main.start().openTrip(name)
        details.view<View>(R.id.btMore).performClick()
        chooseAction(details, R.string.label_edit_flotilla)
        runUntil { main.shown<CreateTripFragment>() != null }
        val screen = main.shown<CreateTripFragment>()!!
        // Waits until the form is prefilled with the trip's name, then expects the start date to
        // be filled too.
        assertTrue(runUntil { screen.view<TextView>(R.id.etFlotillaName).text.toString() == name })
        assertTrue(screen.view<TextView>(R.id.etStartDate).text.isNotEmpty())
        return screen
    }

    @Test
    fun editingFromTheDetailsSendsTheNewNameAndDates() {
        val main = MainScreen("eve.edit@example.com")
        // From midnight of day 30 to the last second of day 31, the same shape the form itself
        // sends.
        val trip = TestBackend.server.addTrip(main.userId, "Old name", midnight(30), midnight(31) + 86399)
        val screen = openEdit(main, "Old name")

        type(screen.view(R.id.etFlotillaName), "New name")
        // Only the end changes; the start must still be sent as midnight(30).
        pickDate(screen, R.id.frEndDateClick, daysFromNow(33))
        screen.view<View>(R.id.btCreate).performClick()

        assertTrue(runUntil { main.tripOnServer(trip).contains("New name") })
        val onServer = main.tripOnServer(trip)
        assertTrue(onServer, onServer.contains("\"start_date\":${midnight(30)}"))
        assertTrue(onServer, onServer.contains("\"end_date\":${midnight(33) + 86399}"))
        // After a successful save the form closes.
        assertTrue(runUntil { main.shown<CreateTripFragment>() == null })
    }

    @Test
    fun anEditedStartAfterTheTripsEndAsksForTheEndAgain() {
        val main = MainScreen("gus.edit@example.com")
        val trip = TestBackend.server.addTrip(main.userId, "Short hop", midnight(30), midnight(31) + 86399)
        val screen = openEdit(main, "Short hop")
        pickDate(screen, R.id.frStartDateClick, daysFromNow(35))
        // A start on day 35 lies after the saved end on day 31, so the end field is cleared.
        assertEquals("", screen.view<TextView>(R.id.etEndDate).text.toString())
        screen.view<View>(R.id.btCreate).performClick()
        // Create without an end is refused with the empty-field error on the end layout.
        assertEquals(main.app.getString(R.string.error_empty_field), error(screen, R.id.tilEndDate))

        pickDate(screen, R.id.frEndDateClick, daysFromNow(36))
        screen.view<View>(R.id.btCreate).performClick()
        // Both new bounds reach the server: midnight of day 35 and the last second of day 36.
        assertTrue(runUntil { main.tripOnServer(trip).contains("\"start_date\":${midnight(35)}") })
        assertTrue(main.tripOnServer(trip).contains("\"end_date\":${midnight(36) + 86399}"))
    }

    @Test
    fun closingWithoutSavingReturnsHome() {
        val main = MainScreen("fay.close@example.com").start()
        val screen = openCreate(main)
        type(screen.view(R.id.etFlotillaName), "Never saved")
        // Closing discards the typed name and returns to home.
        screen.view<View>(R.id.btClose).performClick()
        assertTrue(runUntil { main.shown<CreateTripFragment>() == null && main.shown<HomeFragment>() != null })
    }

    @Test
    fun aRefusedTripShowsTheServersError() {
        // Every create request gets a 422 with one listed error, so the app's error dialog should
        // appear.
        TestBackend.scripted["/fleet/create"] = 422 to """{"success":false,"message":"Refused","data":null,"errors":[{"title":"Invalid","description":"Name not allowed"}]}"""
        try {
            val main = MainScreen("eve.create@example.com").start()
            val screen = openCreate(main)
            create(screen, "Nope", 30, 31)
            assertTrue(runUntil {
                // The dialog may be attached to either the form's child manager or the activity's,
                // so both are searched for the ErrorDialog tag.
                listOf(screen.childFragmentManager, main.activity.supportFragmentManager).any { it.findFragmentByTag("ErrorDialog") != null }
            })
        } finally {
            TestBackend.scripted.remove("/fleet/create")
        }
    }
}
