package com.cytelix.challenge.database

import androidx.lifecycle.LiveData
import io.reactivex.Observable

/**
 * Interface do repositório que irá ser implementado por quem tiver acesso aos dados,
 * e.g., Room
 */
interface WorkoutRepository {

    /**
     * Insere um array de treinos na base de dados.
     */
    fun insertWorkouts(workouts: ArrayList<Workout>)

    /**
     * Verifica se a tabela de treinos se encontra vazia
     */
    fun workoutsTableIsEmpty(): Boolean

    /**
     * Retorna um array de Workout da base de dados.
     */
    fun getAllWorkouts(): List<Workout>

    /**
     * Retorna os treinos legacy que requerem migração para a db em Room.
     */
    fun getAllOldWorkouts(): List<Exercise>

    /**
     * Actualiza o status do treino consoante o seu índice
     */
    fun updateStatus(status: Int, id: Int)

    /**
     * Actualiza o status dos treinos anteriores à semana e dia indicados
     */
    fun updatePreviousWorkoutsStatus(status: Int, week: Int, day: Int)

    /**
     * Retorna um LiveData de array de Workout da base de dados.
     */
    fun getAllWorkoutsLiveData(): LiveData<List<Workout>>

    /**
     * Actualiza a data do treino consoante o seu índice
     */
    fun updateDate(id: Int)

    /**
     * Retorna um treino específico da base de dados
     */
    fun getWorkout(id: Int): Workout

    /**
     * Actualiza o status e data do treino consoante o seu índice
     */
    fun updateStatusAndDate(id: Int, status: Int)

    /**
     * Marca o treino como concluído e desbloqueia o treino seguinte
     */
    fun workoutFinished(id: Int)

    /**
     * Faz reset do progresso
     */
    fun resetProgress()

    /**
     * Verifica se existem dados antigos
     */
    fun existsOldData(): Boolean

    /**
     * Retorna os treinos finalizados
     */
    fun getFinishedWorkouts(): Observable<List<Workout>>
}
