package com.cytelix.challenge.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable

@Dao
interface WorkoutDao {
    /**
     * A row whose id already exists overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(workouts: List<Workout>)

    /**
     * Legacy rows, read so they can be migrated into workout.
     */
    @Query("SELECT * FROM workout_old")
    fun getAllOldEntries(): List<Exercise>

    @Query("SELECT * FROM workout")
    fun getAllEntries(): List<Workout>

    @Query("SELECT * FROM workout")
    fun getAllEntriesLiveData(): LiveData<List<Workout>>

    @Query("SELECT * FROM workout WHERE id = :id")
    fun getEntryById(id: Int): Workout

    /**
     * Status 2 means finished; Room re-emits the list whenever the workout table changes.
     */
    @Query("SELECT * FROM workout WHERE status = 2")
    fun getFinishedEntries(): Observable<List<Workout>>

    /**
     * Covers every day of every earlier week, whatever its current status.
     */
    @Query("UPDATE workout SET status = :status, done_date = :doneDate WHERE week < :week")
    fun updatePreviousWeeksStatus(status: Int, doneDate: String, week: Int)

    /**
     * Together with the previous query, this covers all workouts before the given week and day.
     */
    @Query("UPDATE workout SET status = :status, done_date = :doneDate WHERE week = :week AND day < :day")
    fun updateSameWeekPreviousDaysStatus(status: Int, doneDate: String, week: Int, day: Int)

    /**
     * Actualiza o status dum treino consoante a sua ID
     */
    @Query("UPDATE workout SET status = :status WHERE id = :id")
    fun updateStatus(status: Int, id: Int)

    /**
     * Actualiza a data dum treino consoante a sua ID
     */
    @Query("UPDATE workout SET done_date = :doneDate WHERE id = :id")
    fun updateDate(doneDate: String, id: Int)

    /**
     * Ao acabar treino, actualiza o status e a data deste
     */
    @Query("UPDATE workout SET status = :status, done_date = :doneDate WHERE id = :id")
    fun updateStatusAndDate(status: Int, doneDate: String, id: Int)

    /**
     * Faz reset do progresso, alterando o status e data de todos os elementos da lista
     */
    @Query("UPDATE workout SET status = :status, done_date = :doneDate")
    fun updateAllStatusAndDoneDate(status: Int, doneDate:String)

    /**
     * Actualiza o status do treino duma semana e dia correspondentes
     */
    @Query("UPDATE workout SET status = :status, done_date = :doneDate WHERE week = :week AND day = :day")
    fun updateStatusByWeekAndDay(status: Int, doneDate: String, week: Int, day: Int): Int
}
