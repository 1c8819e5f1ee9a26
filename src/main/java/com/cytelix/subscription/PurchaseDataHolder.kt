/*
 * Keeps purchase rows in a Room table keyed by purchase token, and replaces the rows of one type
 * in one step. The holder builds the database, the DAO reads and writes rows, and replaceAll wraps
 * a delete and an insert in one transaction, so no reader sees a type half replaced and a failed
 * insert rolls the delete back.
 */
package com.cytelix.subscription

import android.content.Context
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Holds the restored purchases in the PurchaseData table. The queries block, so they run off the
 * main thread.
 */
class PurchaseDataHolder(context: Context) {

    /**
     * Built on the application context, so the database holds no shorter-lived context; the name
     * picks the file the database lives in.
     */
    private val database = Room.databaseBuilder(
        context.applicationContext,
        PurchaseDatabase::class.java, "subscription_purchases"
    ).build()

    val purchaseDataDao: PurchaseDataDao get() = database.purchaseDataDao()

    /** Puts rows in place of every stored row of purchaseType, then returns all stored rows. */
    fun replaceAll(purchaseType: Int, rows: List<RoomPurchaseData>): List<RoomPurchaseData> =
        database.runInTransaction<List<RoomPurchaseData>> {
            // Example: stored tokens A of type 0 and B of type 1, with rows [C] of type 0. A is
            // deleted and C inserted, and the result holds B and C, since getAll reads every type.
            purchaseDataDao.clearAll(purchaseType)
            purchaseDataDao.insertAll(rows)
            purchaseDataDao.getAll()
        }

    /** A purchase token names one purchase, so storing it again replaces its row. */
    @Entity(tableName = "PurchaseData")
    data class RoomPurchaseData(
        val appId: String?,
        val purchasedItemId: String?,
        @PrimaryKey val purchasedItemToken: String,
        val purchaseType: Int
    )

    @Dao
    interface PurchaseDataDao {
        /**
         * A row whose token is already stored overwrites that row, whatever its type.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insertAll(roomPurchaseDataList: List<RoomPurchaseData>)

        @Query("DELETE FROM PurchaseData where purchaseType == :purchaseType")
        fun clearAll(purchaseType: Int): Int

        @Query("DELETE FROM PurchaseData")
        fun clearAll(): Int

        @Query("SELECT * from PurchaseData")
        fun getAll(): List<RoomPurchaseData>

        @Query("SELECT * from PurchaseData where purchaseType == :purchaseType")
        fun getAll(purchaseType: Int): List<RoomPurchaseData>
    }

    @Database(entities = [RoomPurchaseData::class], version = 1, exportSchema = false)
    abstract class PurchaseDatabase : RoomDatabase() {
        abstract fun purchaseDataDao(): PurchaseDataDao
    }

    companion object {
        /** Purchases the store reports for the device's account. */
        const val PURCHASE_TYPE_STORE = 0
    }
}
