/*
 * Exercises the bundled POI Room database through the app's DAO. Opening it the first time imports
 * the asset with precomputed sines and cosines of the coordinates and removes older database files
 * listed in DATABASE_NAMES. Nearby queries rank by the cosine of the angular distance, and listAll
 * emits again after each save. Queries run on Schedulers.io() because Room by default refuses
 * queries on the main thread.
 */
package com.fentevik.motorcycle

import androidx.room.Room
import com.fentevik.motorcycle.data.db.LocalPoi
import com.fentevik.motorcycle.data.db.LocalPoiTable
import com.fentevik.motorcycle.data.db.PoiDatabase
import com.fentevik.motorcycle.data.db.PoiSQLiteOpenHelper
import com.fentevik.motorcycle.data.db.SinCosRadiansLatLng
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoiDatabaseTest {

    private val app = App.app()
    private val dao get() = app.poiDatabase.localPoiDao
    /**
     * Runs a blocking DAO call on an io thread and waits for its value.
     */
    private fun <T> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun firstCreationImportsTheAssetWithSinCosAndDeletesOlderFiles() {
        // A junk file under an older database name, which the first creation must delete.
        val old = app.getDatabasePath(PoiDatabase.DATABASE_NAMES[1])
        old.parentFile!!.mkdirs()
        old.writeText("old")
        val first = io { dao.list() }
        assertEquals("Tiananmen Square", first.poi!!.name)
        val ll = first.ll!!
        // The expected values come from the same SinCosRadiansLatLng constructor, so exact
        // equality holds with no tolerance.
        val want = SinCosRadiansLatLng(39.9055, 116.3976)
        assertEquals(listOf(want.sin_radians_lat, want.cos_radians_lat, want.sin_radians_lng, want.cos_radians_lng),
            listOf(ll.sin_radians_lat, ll.cos_radians_lat, ll.sin_radians_lng, ll.cos_radians_lng))
        // The bundled asset holds 8 places.
        assertEquals(8, io { dao.listAll().blockingFirst() }.size)
        assertFalse(old.exists())
    }

    @Test
    fun listNearbyGivesNearestFirstWithinTheDistanceAndLimit() {
        fun near(metres: Double, limit: Int) =
            dao.listNearby(39.9163, 116.3972, metres, limit).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf("Forbidden City"), near(1000.0, 10).map { it.poi!!.name })
        val wide = near(1_500_000.0, 10)
        assertEquals(listOf("Forbidden City", "Tiananmen Square", "The Bund"), wide.map { it.poi!!.name })
        // A cosine of exactly 1 means zero distance, so the first hit lies at the query point
        // itself.
        assertEquals(1.0, wide[0].cos_distance_r, 1e-12)
        assertEquals(listOf("Forbidden City", "Tiananmen Square"), near(1_500_000.0, 2).map { it.poi!!.name })
    }

    @Test
    fun listAllEmitsAgainAfterSave() {
        // test() subscribes once; the first value is the 8 imported places and a save makes a
        // second value.
        val all = dao.listAll().test()
        assertEquals(8, all.awaitCount(1).values()[0].size)
        val ben = LocalPoi("Big Ben", null, null, "GB", "tourism", "attraction", 51.5007, -0.1246)
        Completable.fromAction { dao.save(LocalPoiTable(0, ben, SinCosRadiansLatLng(51.5007, -0.1246))) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        val after = all.awaitCount(2).values()[1]
        assertEquals(9, after.size)
        // The new place comes last in the second emission.
        assertEquals(ben, after.last())
        all.dispose()
    }

    @Test
    fun theOpenHelperFactoryOpensTheBundledFile() {
        // A second Room instance on the same file name, whose helper factory opens the bundled
        // file itself; close releases it so nothing is left open.
        val db = Room.databaseBuilder(app, PoiDatabase::class.java, PoiDatabase.DATABASE_NAME)
            .openHelperFactory(PoiSQLiteOpenHelper.Factory(app)).build()
        assertEquals(8, io { db.localPoiDao.listAll().blockingFirst() }.size)
        db.close()
    }
}
