/*
 * Shows a two-column grid of genres and passes selection taps to the presenter, which toggles
 * state and calls back so only the tapped cell is redrawn. The list comes from the presenter
 * through showMixGenres. The "see stations" control asks the presenter for the selected names and
 * either shows a toast when none are chosen or navigates on with the names in a bundle. The
 * adapter must be created before the presenter is asked for genres.
 */
package com.cytelix.challenge.music.ui.selectgenre

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SelectMixGenreFragment : BaseBackNavigationFragment<SelectMixGenreContract.Presenter>(),
    SelectMixGenreContract.View {
    override val presenter: SelectMixGenreContract.Presenter by inject { parametersOf(this) }

    private lateinit var genreRecyclerViewAdapter: GenreRecyclerViewAdapter
    private val TAG = SelectMixGenreFragment::class.java.canonicalName

    companion object {
        const val genres = "genres"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_genre_select, container, false)
    }

    /**
     * Views are wired first, then the grid; setupRecyclerView ends by requesting the genres.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        setupRecyclerView()
    }

    private fun initializeViews() {
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener {
            findNavController().navigateUp()
        }
        requireView().findViewById<TextView>(R.id.seeStationsTextView).setOnClickListener {
            navigateToSelectMixFragment()
        }
    }

    override fun showMixGenres(items: ArrayList<GenreViewModel>) {
        Log.i(TAG, "Show genres")
        // Relies on setupRecyclerView having set the adapter, since this lateinit field is
        // otherwise unset.
        genreRecyclerViewAdapter.items = items
        genreRecyclerViewAdapter.notifyDataSetChanged()
    }

    override fun genreStatusChanged(position: Int) {
        Log.i(TAG, "Genre status changed: $position")
        // The non-empty payload list lets the default item animator reuse the same holder, so the
        // tapped cell is rebound in place.
        genreRecyclerViewAdapter.notifyItemChanged(position, "")
    }

    private fun setupRecyclerView() {
        Log.i(TAG, "Setup RecyclerView")
        requireView().findViewById<RecyclerView>(R.id.genreRecyclerView).layoutManager =
            GridLayoutManager(context, 2)
        // Each tap is reported by position only; the presenter owns the selected state.
        genreRecyclerViewAdapter = GenreRecyclerViewAdapter(
            eventListener = { position ->
                presenter?.saveGenreState(position)
            })
        requireView().findViewById<RecyclerView>(R.id.genreRecyclerView).adapter =
            genreRecyclerViewAdapter
        requireView().findViewById<RecyclerView>(R.id.genreRecyclerView).addItemDecoration(
            GenreItemDecoration(
                20,
                20
            )
        )
        // Must come after the adapter is attached, because a cached list is shown synchronously
        // through showMixGenres.
        presenter?.getMixGenres()
    }

    private fun navigateToSelectMixFragment() {
        // If the presenter is null, tapping does nothing at all.
        presenter?.getSelectedGenres()?.let {
            if (it.isEmpty()) {
                Toast.makeText(
                    context,
                    getString(R.string.text_please_select_genre),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                val bundle = Bundle()
                // The key the next destination reads the selected names from.
                bundle.putStringArrayList("genres", it)
                findNavController().navigate(
                    R.id.action_selectGenreFragment_to_selectMixFragment,
                    bundle
                )
            }
        }
    }
}
