package app.android.client.ui.home

import androidx.lifecycle.Observer
import com.lordevel.iqnautics_android.data.models.Person
import com.lordevel.iqnautics_android.ui.home.HomeFragment

/**
 * A selected boat takes the camera, so the camera stops following the own boat (the location
 * button drops to NONE; NO_GPS stays).
 */
class SelectedMemberObserver(private val owner: HomeFragment) : Observer<Person?> {
    override fun onChanged(person: Person?) {
        if (person != null) {
            owner.setFollowEnabled(false)
        }
    }
}
