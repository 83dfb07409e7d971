/*
 * Each state pairs a layout id, which MapStateObserver2 uses as a start or end of a motionLayout
 * transition, with a MapScope. Five states are HOME and four are CURRENT, and a HOME state clears
 * Screen.home.tripId.
 */
package app.home.map;

import com.iqnautics.app.R;

public enum MapState {
    HOME_PEEK(R.id.bottomSheetPeek, MapScope.HOME),
    HOME_MID(R.id.bottomSheetMid, MapScope.HOME),
    HOME_EXPANDED(R.id.bottomSheetExpanded, MapScope.HOME),
    CURRENT_TRIP_MAP(R.id.currentTripMap, MapScope.CURRENT),
    CURRENT_TRIP_LIST(R.id.currentTripList, MapScope.CURRENT),
    CURRENT_SELECTED_MEMBER_MAP(R.id.currentTripMemberMap, MapScope.CURRENT),
    CURRENT_SELECTED_MEMBER_LIST(R.id.currentTripMemberList, MapScope.CURRENT),
    HOME_LOCATION_MAP(R.id.homeLocationMap, MapScope.HOME),
    HOME_SELECTED_MEMBER(R.id.homeSelectedMember, MapScope.HOME);

    public final int bottomSheetId;
    public final MapScope mapScope;

    MapState(int bottomSheetId, MapScope mapScope) {
        this.bottomSheetId = bottomSheetId;
        this.mapScope = mapScope;
    }
}
