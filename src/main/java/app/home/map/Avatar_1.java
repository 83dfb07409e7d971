package app.home.map;

import com.lordevel.iqnautics_android.data.models.Location;
import com.lordevel.iqnautics_android.data.models.Member;

/**
 * The avatar-loaded step of a member boat's redraw, as AnnotationIconRunnable2 reads it: the job's helper,
 * member and location.
 */
public final class Avatar_1 {
    public final Job job;

    public Avatar_1(Job job) {
        this.job = job;
    }

    /** A member boat's redraw: the map helper, the member and its location. */
    public static final class Job {
        public final MapBoxHelper helper;
        public final Member item;
        public final Location location;

        public Job(MapBoxHelper helper, Member item, Location location) {
            this.helper = helper;
            this.item = item;
            this.location = location;
        }
    }
}
