// Stand-in for the renamed kotlinx.coroutines.Job.
package v.a;

import kotlinx.coroutines.Job;

public interface j1 extends Job {
}
