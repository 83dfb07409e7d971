/*
 * Reacts to a new MapState by animating motionLayout from the previous state's bottomSheetId to
 * the new one, updating the btViewType icon and the home trip id, and then refreshing the
 * fragment. The animation and onStateChanged run only when the state differs from
 * controller.currentState. The icon, trip id and refresh steps run on every call.
 */
package app.home.map;

import android.widget.ImageView;

import app.ids.ResourceIds;
import app.navigation.screens.Screen;
import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;

public final class MapStateObserver2<T> implements y.o.e0_2 {
    public final HomeFragment fragment;

    public MapStateObserver2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        MapState state = (MapState) o;
        MotionStateController controller = this.fragment.motionController;
        // If motionController is missing, the code passes "motionHelper" to m and then throw null
        // raises NullPointerException.
        if (controller == null) {
            b0.r.c.h.m("motionHelper");
            throw null;
        }

        b0.r.c.h.c(state, "state");
        b0.r.c.h.g(state, "state");
        MapState previous = controller.currentState;
        if (previous != state) {
            // For example, moving from HOME_PEEK to HOME_MID animates from R.id.bottomSheetPeek to
            // R.id.bottomSheetMid over 500 ms.
            controller.motionLayout.setTransition(previous.bottomSheetId, state.bottomSheetId);
            controller.motionLayout.setTransitionDuration(500);
            controller.motionLayout.transitionToEnd();
            if (controller.currentState != state) {
                // onStateChanged is invoked before currentState is assigned, so during the
                // callback currentState still holds the previous state.
                controller.onStateChanged.invoke(state);
                controller.currentState = state;
            }
        }

        ImageView viewType;
        if (state == MapState.CURRENT_TRIP_MAP) {
            viewType = (ImageView) this.fragment.findViewById(ResourceIds.btViewType);
            if (viewType != null) {
                viewType.setImageResource(R.drawable.ic_list);
            }
        }

        if (state == MapState.CURRENT_SELECTED_MEMBER_MAP) {
            viewType = (ImageView) this.fragment.findViewById(ResourceIds.btViewType);
            if (viewType != null) {
                viewType.setImageResource(R.drawable.ic_list);
            }
        }

        if (state == MapState.CURRENT_TRIP_LIST || state == MapState.CURRENT_SELECTED_MEMBER_LIST) {
            viewType = (ImageView) this.fragment.findViewById(ResourceIds.btViewType);
            if (viewType != null) {
                viewType.setImageResource(R.drawable.ic_map);
            }
        }

        // HOME_MID, for example, clears the trip id, while CURRENT_TRIP_LIST keeps it.
        if (state.mapScope != MapScope.CURRENT) {
            Screen.home.tripId = null;
        }

        HomeFragment.refreshOnUiThread(this.fragment);
    }
}
