package com.cytelix.challenge.database

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cytelix.challenge.util.AppConfig
import com.cytelix.challenge.util.DateTimeUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Implementação da classe manipuladora de dados, neste caso
 * usando os componentes de persistência do Android: Room
 */
class WorkoutRepositoryRoom(context: Context): WorkoutRepository {
    private val TAG = WorkoutRepositoryRoom::class.java.canonicalName

    //migração da versão 1 para a 2, criando a tabela de treinos
    private val migrations = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.i(TAG, "migrate: $database")
            // Must mirror the Workout entity's columns, types and NOT NULLs, or Room rejects the
            // migrated schema.
            database.execSQL("CREATE TABLE IF NOT EXISTS workout ( " +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, status INTEGER NOT NULL, week INTEGER NOT NULL, day INTEGER NOT NULL, " +
                    "interval TEXT NOT NULL, done_date TEXT NOT NULL, award TEXT NOT NULL, achieved_award_name TEXT NOT NULL, " +
                    "app_type TEXT NOT NULL, rest_value REAL NOT NULL, is_unlocked INTEGER NOT NULL " +
                    ");")
        }
    }

    /**
     * No main-thread queries are allowed, so the blocking DAO calls below must run off the main
     * thread.
     */
    private val db = Room.databaseBuilder(
        context,
        WorkoutDatabase::class.java, "DB_EXERCISE")
        .addMigrations(migrations)
        .build()

    private val dao = db.workoutDao()

    override fun insertWorkouts(workouts: ArrayList<Workout>) {
        dao.insertAll(workouts)
    }

    override fun getAllOldWorkouts(): List<Exercise> {
        return dao.getAllOldEntries()
    }

    override fun getAllWorkouts(): List<Workout> {
        return dao.getAllEntries()
    }

    /**
     * A failing query is reported as an empty table rather than thrown.
     */
    override fun workoutsTableIsEmpty(): Boolean {
        return try{
            dao.getAllEntries().isEmpty()
        }catch (e: Exception) {
            true
        }
    }

    /**
     * E.g. week 3 day 2 updates all of weeks 1 and 2, then week 3 day 1.
     */
    override fun updatePreviousWorkoutsStatus(status: Int, week: Int, day: Int) {
        dao.updatePreviousWeeksStatus(status, DateTimeUtil.currentDate(), week)
        dao.updateSameWeekPreviousDaysStatus(status, DateTimeUtil.currentDate(), week, day)
    }

    override fun updateStatus(status: Int, id: Int) {
        dao.updateStatus(status, id)
    }

    override fun getAllWorkoutsLiveData(): LiveData<List<Workout>> = dao.getAllEntriesLiveData()

    override fun updateDate(id: Int) {
        dao.updateDate(DateTimeUtil.currentDate(), id)
    }

    override fun updateStatusAndDate(id: Int, status: Int) {
        dao.updateStatusAndDate(status, DateTimeUtil.currentDate(), id)
    }

    override fun getWorkout(id: Int)= dao.getEntryById(id)

    /**
     * The row is read first because its week and day locate the workout to unlock next (status 1).
     */
    override fun workoutFinished(id: Int) {
        //buscar treino consoante a sua id
        val workout = dao.getEntryById(id)

        //Alterar o status e a data deste
        dao.updateStatusAndDate(AppConfig.WORKOUT_COMPLETED, DateTimeUtil.currentDate(), id)

        //alterar o status do treino seguinte
        val updated = dao.updateStatusByWeekAndDay(AppConfig.WORKOUT_CURRENT, DateTimeUtil.currentDate(), workout.week, (workout.day+1))

        //se não houver nenhum treino com o dia seguinte, significa que é o último dia da semana, pelo que se ira alterar o status do primeiro dia da semana seguinte
        if(updated == 0) {
            // No row exists for day+1, so week+1 day 1 is unlocked instead; after the final week
            // nothing matches.
            dao.updateStatusByWeekAndDay(AppConfig.WORKOUT_CURRENT, DateTimeUtil.currentDate(), (workout.week + 1), 1)
        }
    }

    /**
     * Sets every row to status 0 with an empty date, then unlocks week 1 day 1 again.
     */
    override fun resetProgress() {
        dao.updateAllStatusAndDoneDate(AppConfig.WORKOUT_INCOMPLETE, "")

        //desbloquear o primeiro treino
        dao.updateStatusByWeekAndDay(AppConfig.WORKOUT_CURRENT, DateTimeUtil.currentDate(), 1, 1)
    }

    override fun existsOldData(): Boolean {
        return try {
            !dao.getAllOldEntries().isEmpty()
        }catch (e: Exception) {
            false
        }
    }

    /**
     * Query work runs on the io scheduler; the receiving thread is left to subscribers.
     */
    override fun getFinishedWorkouts(): Observable<List<Workout>> {
        return dao.getFinishedEntries().subscribeOn(Schedulers.io())
    }
}
