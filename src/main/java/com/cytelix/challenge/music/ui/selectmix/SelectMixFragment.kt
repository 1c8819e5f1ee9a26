/*
 * Lists mixes for the genres passed in the fragment arguments and connects row clicks to the
 * presenter and to navigation. When the view is created, it reads the genres and asks the
 * presenter for mixes, then wires the back button and builds the adapter. The presenter answers
 * through showMixes, which replaces every item, or updateItemAtPosition, which refreshes one
 * favorite icon. Tapping a row records the mix as recent and opens the music screen with a flag to
 * play the first mix.
 */
package com.cytelix.challenge.music.ui.selectmix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cytelix.challenge.R
import com.cytelix.challenge.music.ui.selectgenre.GenreItemDecoration
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class SelectMixFragment : BaseBackNavigationFragment<SelectMixContract.Presenter>(),
    SelectMixContract.View {

    companion object {
        const val playFirstMix = "playFirstMix"
    }

    private lateinit var mixRecyclerViewAdapter: MixesRecyclerViewAdapter

    /**
     * Koin builds the presenter on first access and passes this fragment as its view; NONE mode
     * skips locking, so the first access must happen on one thread.
     */
    override val presenter: SelectMixContract.Presenter by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<SelectMixContract.Presenter> { parametersOf(this) } }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_select_mix, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getGenres()

        initializeViews()

        setupRecyclerView()
    }

    private fun initializeViews() {
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun showMixes(mixes: ArrayList<SelectMixViewModel>) {
        mixRecyclerViewAdapter.items = mixes
        mixRecyclerViewAdapter.notifyDataSetChanged()
    }

    override fun updateItemAtPosition(position: Int) {
        // The empty-string payload makes the payload list non-empty, so the adapter only updates
        // that row's favorite icon and skips the image and text rebind.
        mixRecyclerViewAdapter.notifyItemChanged(position, "")
    }

    private fun getGenres() {
        // A missing argument and an empty list both leave the screen with navigateUp, so getMixes
        // only ever receives at least one genre.
        arguments?.getStringArrayList("genres")?.let {
            if (it.isNotEmpty()) {
                presenter?.getMixes(it)
            } else {
                findNavController().navigateUp()
            }
        } ?: findNavController().navigateUp()
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.mixesRecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mixRecyclerViewAdapter = MixesRecyclerViewAdapter(
            favoriteListener = { position -> presenter?.addMixToFavorites(position) },
            eventListener = { mix ->
                presenter?.addMixToRecent(mix)
                val bundle = Bundle().apply {
                    // The music screen reads this key to start playback of the first mix right
                    // away.
                    putBoolean(playFirstMix, true)
                }
                findNavController().navigate(R.id.action_selectMixFragment_to_musicFragment, bundle)
            })

        requireView().findViewById<RecyclerView>(R.id.mixesRecyclerView).adapter = mixRecyclerViewAdapter
        requireView().findViewById<RecyclerView>(R.id.mixesRecyclerView).addItemDecoration(GenreItemDecoration(20, 0))
    }
}
