/*
 * Runs once inside a coroutine to link the stored y.o.b0_2 to a Room query over the location
 * table, so that each list the query emits is passed on through i. j and e each build a fresh copy
 * bound to the given completion, and e then runs l on it at once. l never suspends and returns
 * b0.l.a as soon as the link is made.
 */
package app.repository;

import app.data.dao.LocationDaoImpl;
import app.data.dao.QueryLocationsCallable;

import java.util.List;

@b0.o.j.a.e(
    c = "com.lordevel.iqnautics_android.data.repositories.LocationsRepository$getAllDatabaseLocations$1",
    f = "LocationsRepository.kt",
    l = {},
    m = "invokeSuspend"
)
public final class GetAllLocationsCoroutine extends b0.o.j.a.h implements b0.r.b.p<v.a.d0_2, b0.o.d<? super b0.l>, Object> {
   public final LocationsRepository repository;
   // This is set only on the copy made in j or e, from their first argument, and l never reads it.
   public v.a.d0_2 p$;
   public final y.o.b0_2 liveData;

   @Override
   public final b0.o.d<b0.l> j(Object value, b0.o.d<?> completion) {
      b0.r.c.h.g(completion, "completion");
      GetAllLocationsCoroutine coroutine = new GetAllLocationsCoroutine(this.repository, this.liveData, completion);
      coroutine.p$ = (v.a.d0_2) value;
      return (b0.o.d<b0.l>) (b0.o.d) coroutine;
   }

   @Override
   public final Object e(Object p1, Object p2) {
      b0.o.d completion = (b0.o.d) p2;
      b0.r.c.h.g(completion, "completion");
      GetAllLocationsCoroutine coroutine = new GetAllLocationsCoroutine(this.repository, this.liveData, completion);
      coroutine.p$ = (v.a.d0_2) p1;
      return coroutine.l(b0.l.a);
   }

   @Override
   public final Object l(Object result) {
      f.e.d.d0.a.g1(result);
      y.o.b0_2 target = this.liveData;
      // A null locationsDao ends in a NullPointerException here, and any other DAO type fails the
      // cast.
      LocationDaoImpl locationDao = (LocationDaoImpl) this.repository.locationsDao;
      if (locationDao == null) {
         throw null;
      }

      final String sql = "SELECT * FROM location";
      final int argCount = 0;
      y.v.l query = y.v.l.j(sql, argCount);

      // Room runs the query again whenever the location table changes. false means the query is
      // not wrapped in a transaction.
      target.l(locationDao.__db.getInvalidationTracker().createLiveData(new String[]{"location"}, false, new QueryLocationsCallable(locationDao, query.query)), new y.o.e0_2() {
         @Override
         public void a(Object it) {
            List locations = (List) it;
            GetAllLocationsCoroutine.this.liveData.i(locations);
         }
      });
      return b0.l.a;
   }

   public GetAllLocationsCoroutine(LocationsRepository repository, y.o.b0_2 liveData, b0.o.d completion) {
      super(2, completion);
      this.repository = repository;
      this.liveData = liveData;
   }

}
