/*
 * Exposes a result list and a loading flag to the UI as LiveData. The list is filled either by
 * loading a category's mix results or by searching mixes by name and/or selected tags. Each
 * request is a Single run on the io scheduler, and its Disposable is added to the inherited
 * subscriptions. Both paths post into the same result LiveData, so the request that completes last
 * sets what observers see.
 */
package com.cytelix.rmr.presentation.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cytelix.rmr.domain.entities.ResultData
import com.cytelix.rmr.domain.entities.search.CategoryType
import com.cytelix.rmr.domain.entities.search.Mix
import com.cytelix.rmr.domain.entities.search.Tag
import com.cytelix.rmr.domain.result.IResultUseCase
import com.cytelix.rmr.domain.result.MixToResultParser
import com.cytelix.rmr.domain.result.ResultUseCase
import com.cytelix.rmr.presentation.base.BaseViewModel
import com.cytelix.rmr.presentation.search.RmrSearchDataTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ResultViewModel : BaseViewModel() {

    /**
     * Shared by getResult and every search, and each emission replaces the previous list.
     */
    private val _resultLiveData = MutableLiveData<List<ResultData>>()
    val resultLiveData: LiveData<List<ResultData>> = _resultLiveData
    private val resultUseCase: IResultUseCase = ResultUseCase()
    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading

    /**
     * Sets loading before the request; the result or a failure clears it.
     */
    fun getResult(category: String) {
        _loading.postValue(true)
        // Work runs on the io scheduler, and both callbacks run on the main thread.
        subscriptions.add(resultUseCase.getMixResult(category)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _resultLiveData.postValue(it)
                _loading.postValue(false)
            }, {
                // A failure is only logged, so resultLiveData keeps its previous value.
                Timber.d(it)
                _loading.postValue(false)
            })
        )
    }

    fun searchMixes(name: String, selectedTags: Map<String, Tag>) {
        // Group the selected tags by their category type
        val tagHashMap = mutableMapOf<CategoryType, MutableList<Tag>>()
        selectedTags.values.forEach {
            val categoryType = it.categoryType
            // The first tag of a category creates and registers its list, and later tags of that
            // category are appended, e.g. A and B of one type and C of another give {type1:[A,B],
            // type2:[C]}.
            val tagsList = tagHashMap[categoryType] ?: mutableListOf<Tag>().apply {
                tagHashMap[categoryType] = this
            }
            tagsList.add(it)
        }

        when {
            // A non-empty name searches by name alone when no tags are selected and by both when
            // there are tags; an empty name always searches by tags, even with an empty map.
            name.isNotEmpty() ->
                when (tagHashMap.keys.isEmpty()) {
                    true -> subscriptions.add(
                        getSearchMixesSubscription(
                            RmrSearchDataTransformer.searchMixesByName(name)
                        )
                    )
                    false -> subscriptions.add(
                        getSearchMixesSubscription(
                            RmrSearchDataTransformer.searchMixesByTagsAndName(
                                tags = tagHashMap,
                                name = name
                            )
                        )
                    )
                }
            else -> subscriptions.add(
                getSearchMixesSubscription(
                    RmrSearchDataTransformer.searchMixesByTags(
                        tags = tagHashMap
                    )
                )
            )
        }
    }

    /**
     * There is no observeOn, so both callbacks run on an io thread; postValue delivers the updates
     * from there, and each Mix is converted by MixToResultParser first.
     */
    private fun getSearchMixesSubscription(mixesSingle: Single<List<Mix>>): Disposable =
        mixesSingle.subscribeOn(Schedulers.io())
            .subscribe({ mixes ->
                _resultLiveData.postValue(mixes.map { MixToResultParser.parseMix(it) })
                _loading.postValue(false)
            }, {
                // Errors are only logged, and the results are left unchanged.
                Timber.d(it)
            })

}
