/*
 * Runs once inside a coroutine to attach the stored y.o.b0_2 to the source that
 * locationsDao.observeLocation returns for one id, forwarding each emitted Location through i. j
 * and e make a fresh copy that carries the same repository, target and id, and e runs l on that
 * copy straight away. l does not suspend and returns b0.l.a.
 */
package app.repository;

import com.lordevel.iqnautics_android.data.models.Location;

@b0.o.j.a.e(
   c = "com.lordevel.iqnautics_android.data.repositories.LocationsRepository$getDatabaseLocationForId$1",
   f = "LocationsRepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetLocationByIdCoroutine extends b0.o.j.a.h implements b0.r.b.p<v.a.d0_2, b0.o.d<? super b0.l>, Object> {
   // This id is copied into every new instance made by j and e, so the id fixed at construction is
   // the one observed.
   public final String locationId;
   public final LocationsRepository repository;
   public v.a.d0_2 p$;
   public final y.o.b0_2 liveData;

   @Override
   public final b0.o.d<b0.l> j(Object value, b0.o.d<?> completion) {
      b0.r.c.h.g(completion, "completion");
      GetLocationByIdCoroutine coroutine = new GetLocationByIdCoroutine(this.repository, this.liveData, this.locationId, completion);
      coroutine.p$ = (v.a.d0_2) value;
      return (b0.o.d<b0.l>) (b0.o.d) coroutine;
   }

   @Override
   public final Object e(Object p1, Object p2) {
      b0.o.d completion = (b0.o.d) p2;
      b0.r.c.h.g(completion, "completion");
      GetLocationByIdCoroutine coroutine = new GetLocationByIdCoroutine(this.repository, this.liveData, this.locationId, completion);
      coroutine.p$ = (v.a.d0_2) p1;
      return coroutine.l(b0.l.a);
   }

   @Override
   public final Object l(Object result) {
      f.e.d.d0.a.g1(result);
      // Every value the source emits is cast to Location and handed to i on the same object that
      // received the source.
      this.liveData.l(this.repository.locationsDao.observeLocation(this.locationId), new y.o.e0_2() {
         @Override
         public void a(Object it) {
            Location location = (Location) it;
            GetLocationByIdCoroutine.this.liveData.i(location);
         }
      });
      return b0.l.a;
   }

   public GetLocationByIdCoroutine(LocationsRepository repository, y.o.b0_2 liveData, String locationId, b0.o.d completion) {
      super(2, completion);
      this.repository = repository;
      this.liveData = liveData;
      this.locationId = locationId;
   }

}
