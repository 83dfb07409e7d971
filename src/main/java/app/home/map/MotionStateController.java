/*
 * Keeps track of which MapState a MotionLayout sheet has settled in and reports changes. The
 * constructor starts at HOME_PEEK and installs a listener. When a transition completes, the end
 * constraint set id is turned into a MapState and passed through setState, which calls
 * onStateChanged only when the state actually differs; for the three bottom-sheet states
 * animateToState then loads the next transition from that state. The other listener methods only
 * build diagnostic text.
 */
package app.home.map;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.iqnautics.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MotionStateController {
    /**
     * Read by animateToState to pick the next transition, so it must be updated before that call.
     */
    public MapState currentState;
    public final MotionLayout motionLayout;
    /**
     * Receives each distinct state that a completed transition produces.
     */
    public final Function1<MapState, Unit> onStateChanged;

    public final class StateTransitionListener implements MotionLayout.TransitionListener {
        public StateTransitionListener() {
        }

        @Override
        public void onTransitionChange(MotionLayout motionLayout, int i, int i2, float f) {
            // Only report at every tenth percent of progress
            if ((int) (100 * f) % 10 == 0) {
                // The check truncates: f = 0.35 gives 35 and is skipped, while 0.40 and 0.405 both
                // give 40 and pass, so one step can pass several times.
                StringBuilder sb = new StringBuilder();
                sb.append("onTransitionChange ");
                MotionStateController motionStateController = MotionStateController.this;
                sb.append(MotionStateController.stateName(motionStateController, i));
                sb.append(" -> ");
                sb.append(MotionStateController.stateName(motionStateController, i2));
                sb.append(' ');
                sb.append(f);
                String sb2 = sb.toString();
                Intrinsics.checkParameterIsNotNull("MOTION", "tag");
                Intrinsics.checkParameterIsNotNull(sb2, "message");
            }
        }

        @Override
        public void onTransitionCompleted(MotionLayout motionLayout, int i) {
            MapState mapState;
            MapState mapState2;
            StringBuilder sb = new StringBuilder();
            sb.append("onTransitionCompleted ");
            MotionStateController motionStateController = MotionStateController.this;
            sb.append(MotionStateController.stateName(motionStateController, i));
            sb.append(" \nmotionlayoutProgress = ");
            sb.append(MotionStateController.this.motionLayout.getProgress());
            String sb2 = sb.toString();
            Intrinsics.checkParameterIsNotNull("MOTION", "tag");
            Intrinsics.checkParameterIsNotNull(sb2, "message");
            MotionStateController motionStateController2 = MotionStateController.this;
            MapState mapState3 = MotionStateController.this.currentState;
            // currentTripMap sets CURRENT_TRIP_MAP without loading a new transition; any id other
            // than it and the three bottom-sheet sets, such as currentTripList, returns with the
            // state unchanged.
            if (i == R.id.currentTripMap) {
                mapState = MapState.CURRENT_TRIP_MAP;
            } else {
                if (i == R.id.bottomSheetPeek) {
                    mapState2 = MapState.HOME_PEEK;
                } else if (i == R.id.bottomSheetMid) {
                    mapState2 = MapState.HOME_MID;
                } else if (i == R.id.bottomSheetExpanded) {
                    mapState2 = MapState.HOME_EXPANDED;
                } else {
                    return;
                }
                // setState runs first because animateToState reads currentState; e.g. settling on
                // bottomSheetMid sets HOME_MID, then the next transition is chosen from that
                // state's ordinal.
                MotionStateController.setState(motionStateController2, mapState2);
                MotionStateController.this.animateToState();
                return;
            }
            MotionStateController.setState(motionStateController2, mapState);
        }

        @Override
        public void onTransitionStarted(MotionLayout motionLayout, int i, int i2) {
            StringBuilder sb = new StringBuilder("onTransitionStarted ");
            MotionStateController motionStateController = MotionStateController.this;
            sb.append(MotionStateController.stateName(motionStateController, i));
            sb.append("->");
            sb.append(MotionStateController.stateName(motionStateController, i2));
            String message = sb.toString();
            Intrinsics.checkParameterIsNotNull("MOTION", "tag");
            Intrinsics.checkParameterIsNotNull(message, "message");
        }

        @Override
        public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean z, float f) {
            StringBuilder sb = new StringBuilder("onTransitionTrigger ");
            MotionStateController motionStateController = MotionStateController.this;
            sb.append(MotionStateController.stateName(motionStateController, i));
            sb.append(' ');
            sb.append(z);
            sb.append(' ');
            sb.append(f);
            String message = sb.toString();
            Intrinsics.checkParameterIsNotNull("MOTION", "tag");
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public MotionStateController(MotionLayout motionLayout, Function1<? super MapState, Unit> onStateChanged) {
        Intrinsics.checkParameterIsNotNull(motionLayout, "motionLayout");
        Intrinsics.checkParameterIsNotNull(onStateChanged, "onStateChanged");
        this.motionLayout = motionLayout;
        this.onStateChanged = (Function1<MapState, Unit>) onStateChanged;
        this.currentState = MapState.HOME_PEEK;
        motionLayout.setTransitionListener(new StateTransitionListener());
    }

    /**
     * Turns a constraint set or transition id into its name for diagnostic text, or "undefined"
     * for any other id.
     */
    public static final String stateName(MotionStateController motionStateController, int i) {
        return i != R.id.currentTripMap ? i != R.id.currentTripList ? i != R.id.bottomSheetMid ? i != R.id.bottomSheetPeek ? i != R.id.bottomSheetExpanded ? i != R.id.trSwipePeekToMid ? i != R.id.trSwipeMidToPeek ? i != R.id.trSwipeMidToExpand ? i != R.id.trSwipeExpandToMid ? "undefined" : "trSwipeExpandToMid" : "trSwipeMidToExpand" : "trSwipeMidToPeek" : "trSwipePeekToMid" : "bottomSheetExpanded" : "bottomSheetPeek" : "bottomSheetMid" : "currentTripList" : "currentTripMap";
    }

    /**
     * Skips repeats: the callback fires only on a change, and it runs before currentState is
     * updated, so during the callback the controller still reports the old state.
     */
    public static final void setState(MotionStateController motionStateController, MapState mapState) {
        MapState mapState2 = motionStateController.currentState;
        if (mapState2 != mapState) {
            motionStateController.onStateChanged.invoke(mapState);
            motionStateController.currentState = mapState;
        }
    }

    /**
     * Chooses the next transition by currentState's ordinal: 0 loads peek to mid, 1 mid to
     * expanded, 2 expanded to mid, and any other ordinal returns without touching the layout. The
     * mapping follows the order of MapState's constants, so reordering them changes it.
     */
    public final void animateToState() {
        int ordinal = this.currentState.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                this.motionLayout.setTransition(R.id.bottomSheetMid, R.id.bottomSheetExpanded);
            } else if (ordinal == 2) {
                this.motionLayout.setTransition(R.id.bottomSheetExpanded, R.id.bottomSheetMid);
                this.motionLayout.setProgress(0.0f);
            } else {
                return;
            }
        } else {
            this.motionLayout.setTransition(R.id.bottomSheetPeek, R.id.bottomSheetMid);
            this.motionLayout.setProgress(0.0f);
        }
        // Progress 0 puts the layout at the start of the transition just loaded.
        this.motionLayout.setProgress(0.0f);
    }
}
