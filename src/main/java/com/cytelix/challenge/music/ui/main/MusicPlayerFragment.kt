/*
 * Runs a music player screen with two panels. One panel holds playlist options for songs played
 * through a bound local service. The other shows presenter-supplied mixes under a recent tab and a
 * favorite tab. Button clicks are routed by currentMusicPlayerType either to the service's
 * MusicPlayer or to the presenter, and the play button's selected state records whether music is
 * playing. While music plays, a one-second CountDownTimer chain keeps re-reading the current song
 * and refreshing its title and artwork; stopping or pausing cancels the chain. The service is
 * bound in onStart and stopped and unbound in onDestroy, while isAlreadyCreated and isPlaying
 * carry panel and play state across a trip to the genre screen and back.
 */
package com.cytelix.challenge.music.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.cytelix.challenge.R
import com.cytelix.challenge.music.util.CurrentMusicViewModel
import com.cytelix.challenge.music.util.MusicPlayer
import com.cytelix.challenge.music.util.MusicPlayerType
import com.cytelix.challenge.music.util.PlaylistOptionsType
import com.cytelix.challenge.music.util.RockMyWorldPlaylistType
import com.cytelix.challenge.music.util.localmusic.MusicPlayerService
import com.cytelix.challenge.music.util.localmusic.Song
import com.cytelix.challenge.music.util.settings.MusicSettings
import com.cytelix.challenge.ui.base.BaseFragment
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.subscription.SubscriptionActivity
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * Acts as the View of MusicPlayerContract. The presenter receives this fragment through
 * parametersOf and calls back into showPlaylistOptions, showMessage and the two notify methods.
 */
class MusicPlayerFragment : BaseFragment<MusicPlayerContract.Presenter>(), MusicPlayerContract.View {

    /**
     * Tag for android.util.Log calls; the song-change trace in addSongChangeListener goes through
     * Timber instead.
     */
    private val TAG: String = MusicPlayerFragment::class.java.canonicalName
    /**
     * Request code passed to startActivityForResult for the subscription screen and matched again
     * in onActivityResult.
     */
    private val SUBSCRIPTION_RESULT: Int = 1

    /**
     * Filled at the end of onViewCreated by casting the host activity, so that activity must
     * implement MusicPlayerFragmentCallback or the cast throws ClassCastException.
     */
    private var musicPlayerFragmentCallback: MusicPlayerFragmentCallback? = null
    /**
     * Holds the one pending refresh timer. scheduleNextSetup cancels it before replacing it, so
     * only one refresh chain runs from this field.
     */
    private var songChangeListenerCountDownTimer: CountDownTimer? = null
    /**
     * Last dialog built by showMessage; isShowingAlertDialog decides whether a new one may be
     * built.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Resolved lazily by Koin on first access, with this fragment passed as the injection
     * parameter.
     */
    override val presenter: MusicPlayerContract.Presenter? by inject<MusicPlayerContract.Presenter> { parametersOf(this) }

    private val musicSettings: MusicSettings by inject()
    private val userSettings: UserSettings by inject()
    private val resourceProvider: ResourceProvider by inject()

    /**
     * lateinit: assigned in setupPlaylistOptionsRecyclerView during onViewCreated. playMix and
     * playAllMusic call setChecked on it, so they must not run before that setup.
     */
    private lateinit var playlistOptionsRecyclerViewAdapter: PlaylistOptionsRecyclerViewAdapter
    /**
     * lateinit: assigned in setupRockMyWorldRecyclerView. Its items list is also handed to the
     * presenter in getCurrentSongDetails.
     */
    private lateinit var rockMyWorldRecyclerViewAdapter: RockMyWorldRecyclerViewAdapter

    /**
     * Selects the backend for every control. LOCAL goes to localMusicPlayer, ROCK_MY_WORLD goes to
     * the presenter, and NONE makes play, forward and back only log.
     */
    private var currentMusicPlayerType = MusicPlayerType.NONE

    /**
     * Set to true only in navigateToSelectGenresLayout. When the view is rebuilt after returning,
     * onViewCreated restores the mix panel and startSelectedMix skips its auto-play.
     */
    private var isAlreadyCreated: Boolean = false
    /**
     * Snapshot of the play button's selected state, taken before navigating to genre selection and
     * written back onto the rebuilt button.
     */
    private var isPlaying: Boolean = false
    /**
     * Lets showMessage build at most one dialog at a time; either dialog result clears it.
     */
    private var isShowingAlertDialog: Boolean = false

    /**
     * Last list delivered by showPlaylistOptions. The option click handler indexes into it with
     * the clicked position, and clicks made before the list arrives are ignored.
     */
    private var playlistOptionItems: ArrayList<MusicPlayingOptionViewModel>? = null

    /**
     * Implemented by the host activity. Its method is called after both panels and the lock view
     * have been hidden.
     */
    interface MusicPlayerFragmentCallback {
        fun closeMusicPlayer()
    }

    // To communicate with the service, we need to define a
    // ServiceConnection and bind to the Service
    private var localMusicPlayer: MusicPlayer<Song>? = null

    /**
     * True from onServiceConnected until onServiceDisconnected or onDestroy. Binding finishes
     * asynchronously after onStart, so every localMusicPlayer call is guarded by this flag.
     */
    private var isBound: Boolean = false
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Bound to MusicPlayerService, cast the IBinder and get the player instance
            val binder = service as MusicPlayerService.MusicPlayerBinder
            // The object returned by getService is used directly as the MusicPlayer<Song> for
            // local playback.
            localMusicPlayer = binder.getService()
            isBound = true
        }

        override fun onServiceDisconnected(className: ComponentName) {
            // Only the flag is cleared; localMusicPlayer keeps its reference, but every guarded
            // call stops reaching it.
            isBound = false
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed. Until onServiceConnected fires, LOCAL
     * actions do nothing because isBound is still false.
     */
    public override fun onStart() {
        super.onStart()

        // Bind to MusicPlayerService
        Intent(context, MusicPlayerService::class.java).also { intent ->
            activity?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onDestroy() {
        // stop is sent while the binding is still live, before unbindService drops the connection.
        if (isBound) {
            localMusicPlayer?.stop()
        }
        activity?.unbindService(connection)
        isBound = false
        super.onDestroy()
    }

    /**
     * Only inflates the layout; every lookup and listener is attached in onViewCreated through
     * requireView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_music_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters. Listeners and the presenter's mix playlist come first, then both
        // adapters are created, and only then may startSelectedMix call playMix, which needs the
        // options adapter and the selected tab.
        initializeViews()
        presenter?.setupRockMyWorldPlaylist()

        setupPlaylistOptionsRecyclerView()
        setupRockMyWorldRecyclerView()
        startSelectedMix()


        // Return from genre selection. Fields survive the view rebuild, so the mix panel and lock
        // view are reopened and the list for the current tab is reloaded. The refresh chain
        // restarts if a player type was chosen, and the play button's saved state is restored.
        if (isAlreadyCreated) {
            requireView().findViewById<ImageView>(R.id.playListImageView).isSelected = false
            requireView().findViewById<View>(R.id.musicPlaylistLayout).visibility = View.GONE

            requireView().findViewById<ImageView>(R.id.zenMusicImageView).isSelected = true
            requireView().findViewById<View>(R.id.zenMusicLayout).visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.darkenedLockView).visibility = View.VISIBLE

            setupRockMyWorldMusicLayout()

            if (currentMusicPlayerType != MusicPlayerType.NONE) {
                requireView().findViewById<LinearLayout>(R.id.songDetailsLayout).visibility = View.VISIBLE
                addSongChangeListener()
            }

            if (isPlaying) {
                requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
            }
        }

        // Reassigned on every view creation; see the requirement on musicPlayerFragmentCallback.
        activity?.also { fragmentActivity ->
            musicPlayerFragmentCallback = fragmentActivity as MusicPlayerFragmentCallback
        }
    }

    /**
     * Auto-plays only on the first creation when the "playFirstMix" argument is true. A missing
     * bundle or key gives null or false, so nothing plays.
     */
    private fun startSelectedMix() {
        if (arguments?.getBoolean("playFirstMix") == true && !isAlreadyCreated) {
            requireView().findViewById<ImageView>(R.id.playListImageView).isSelected = false
            requireView().findViewById<View>(R.id.musicPlaylistLayout).visibility = View.GONE

            requireView().findViewById<ImageView>(R.id.zenMusicImageView).isSelected = true
            requireView().findViewById<View>(R.id.zenMusicLayout).visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.darkenedLockView).visibility = View.VISIBLE

            setupRockMyWorldMusicLayout()
            // Index 0 of whichever tab is selected, so the first recent mix when tab 0 is active.
            playMix(0)
        }
    }

    /**
     * Wires every control once per view. Both back texts share closeMusicPlayer.
     */
    private fun initializeViews() {
        requireView().findViewById<ImageView>(R.id.playListImageView).setOnClickListener { setupPlayListImageView() }
        requireView().findViewById<ImageView>(R.id.zenMusicImageView).setOnClickListener { setupZenMusicImageView() }
        requireView().findViewById<ImageView>(R.id.playImageView).setOnClickListener { setupPlayImageView() }
        requireView().findViewById<ImageView>(R.id.backwardImageView).setOnClickListener { setupBackwardImageView() }
        requireView().findViewById<ImageView>(R.id.forwardImageView).setOnClickListener { setupForwardImageView() }
        requireView().findViewById<TextView>(R.id.selectGenresTextView).setOnClickListener { navigateToSelectGenresLayout() }
        requireView().findViewById<TextView>(R.id.playlistBackTextView).setOnClickListener { closeMusicPlayer() }
        requireView().findViewById<TextView>(R.id.zenMusicBackTextView).setOnClickListener { closeMusicPlayer() }

        // The empty listener makes the dimmed overlay consume taps, so views beneath it don't
        // react while a panel is open.
        requireView().findViewById<View>(R.id.darkenedLockView).setOnClickListener {}
    }

    /**
     * Hides both panels and the overlay but leaves playback running, then hands control to the
     * host activity.
     */
    private fun closeMusicPlayer() {
        requireView().findViewById<ImageView>(R.id.zenMusicImageView).isSelected = false
        requireView().findViewById<View>(R.id.zenMusicLayout).visibility = View.GONE

        requireView().findViewById<ImageView>(R.id.playListImageView).isSelected = false
        requireView().findViewById<View>(R.id.musicPlaylistLayout).visibility = View.GONE

        requireView().findViewById<View>(R.id.darkenedLockView).visibility = View.GONE

        musicPlayerFragmentCallback?.closeMusicPlayer()
    }

    /**
     * Stops the refresh chain and records state for the isAlreadyCreated branch of onViewCreated
     * before leaving.
     */
    private fun navigateToSelectGenresLayout() {
        cancelSongChangeListener()
        isAlreadyCreated = true
        isPlaying = requireView().findViewById<ImageView>(R.id.playImageView).isSelected
        findNavController().navigate(R.id.action_musicFragment_to_selectGenreFragment)
    }

    /**
     * Toggles the options panel. Opening it closes the mix panel first, so at most one panel
     * shows, and it asks the presenter for fresh options, which arrive through
     * showPlaylistOptions.
     */
    private fun setupPlayListImageView() {
        if (requireView().findViewById<ImageView>(R.id.playListImageView).isSelected) {
            Log.i(TAG, "Hide playlist options")
            requireView().findViewById<ImageView>(R.id.playListImageView).isSelected = false
            requireView().findViewById<View>(R.id.musicPlaylistLayout).visibility = View.GONE
            requireView().findViewById<View>(R.id.darkenedLockView).visibility = View.GONE
        } else {
            Log.i(TAG, "Display playlist options")

            requireView().findViewById<ImageView>(R.id.zenMusicImageView).isSelected = false
            requireView().findViewById<View>(R.id.zenMusicLayout).visibility = View.GONE

            requireView().findViewById<ImageView>(R.id.playListImageView).isSelected = true
            requireView().findViewById<View>(R.id.musicPlaylistLayout).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.darkenedLockView).visibility = View.VISIBLE
            presenter?.getPlaylistOptions()
        }
    }

    /**
     * The mix panel opens only when userSettings.isZenMusicActivated is true. Otherwise a sync in
     * progress produces a message, and if no sync is running the subscription screen opens.
     */
    private fun setupZenMusicImageView() {
        if (userSettings.isZenMusicActivated) {
            if (requireView().findViewById<ImageView>(R.id.zenMusicImageView).isSelected) {
                Log.i(TAG, "Hide RMW playlist")
                requireView().findViewById<ImageView>(R.id.zenMusicImageView).isSelected = false
                requireView().findViewById<View>(R.id.zenMusicLayout).visibility = View.GONE
                requireView().findViewById<View>(R.id.darkenedLockView).visibility = View.GONE
            } else {
                Log.i(TAG, "Display RMW playlist")

                requireView().findViewById<ImageView>(R.id.playListImageView).isSelected = false
                requireView().findViewById<View>(R.id.musicPlaylistLayout).visibility = View.GONE

                requireView().findViewById<ImageView>(R.id.zenMusicImageView).isSelected = true
                requireView().findViewById<View>(R.id.zenMusicLayout).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.darkenedLockView).visibility = View.VISIBLE

                setupRockMyWorldMusicLayout()
            }
        } else {
            if (userSettings.isSubscriptionSynchronizationInProgress) {
                showMessage(resourceProvider.getString(R.string.text_subscription_synchronization_is_in_progress))
            } else {
                // Open the subscription screen; a successful result is handled in onActivityResult
                val intent = Intent(context, SubscriptionActivity::class.java)
                startActivityForResult(intent, SUBSCRIPTION_RESULT)
            }
        }
    }

    /**
     * On RESULT_OK the gate in setupZenMusicImageView is run again. If isZenMusicActivated now
     * reads true the panel opens; if it is still false and no sync runs, the subscription screen
     * opens once more.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SUBSCRIPTION_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                showMessage(resourceProvider.getString(R.string.alert_subscription_successfully))
                setupZenMusicImageView()
            }
        }
    }

    /**
     * The selected state means playing. Pausing clears it for every type, including NONE. Playing
     * sets it only when a backend call is made, so LOCAL while unbound leaves the button
     * unselected.
     */
    private fun setupPlayImageView() {
        if (requireView().findViewById<ImageView>(R.id.playImageView).isSelected) {
            when (currentMusicPlayerType) {
                MusicPlayerType.LOCAL -> {
                    Log.i(TAG, "Pause local music")
                    if (isBound) {
                        localMusicPlayer?.pause()
                        cancelSongChangeListener()
                    }
                }
                MusicPlayerType.ROCK_MY_WORLD -> {
                    Log.i(TAG, "Pause RMW music")
                    presenter?.pause()
                    cancelSongChangeListener()
                }
                else -> Log.i(TAG, "Not supported type to stop music")
            }
            requireView().findViewById<ImageView>(R.id.playImageView).isSelected = false
        } else {
            when (currentMusicPlayerType) {
                MusicPlayerType.LOCAL -> {
                    Log.i(TAG, "Play local music")
                    if (isBound) {
                        requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
                        localMusicPlayer?.play()
                        addSongChangeListener()
                    }
                }
                MusicPlayerType.ROCK_MY_WORLD -> {
                    Log.i(TAG, "Play RMW music")
                    requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
                    presenter?.play()
                    addSongChangeListener()
                }
                else -> Log.i(TAG, "Not supported type to play music")
            }
        }
    }

    /**
     * Only LOCAL supports going back; for ROCK_MY_WORLD this only logs.
     */
    private fun setupBackwardImageView() {
        when (currentMusicPlayerType) {
            MusicPlayerType.LOCAL -> {
                Log.i(TAG, "Play previous local music")
                if (isBound) {
                    localMusicPlayer?.previous()
                    // Selected after previous, since the player is treated as playing once it
                    // switches songs.
                    requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
                }
            }
            else -> Log.i(TAG, "Not supported type to play previous music")
        }
    }

    /**
     * Unlike backward, forward also works for ROCK_MY_WORLD through presenter.next.
     */
    private fun setupForwardImageView() {
        when (currentMusicPlayerType) {
            MusicPlayerType.LOCAL -> {
                Log.i(TAG, "Play next local music")
                if (isBound) {
                    localMusicPlayer?.next()
                    requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
                }
            }
            MusicPlayerType.ROCK_MY_WORLD -> {
                Log.i(TAG, "Play next RMW music")
                requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
                presenter?.next()
            }
            else -> Log.i(TAG, "Not supported type to play next music")
        }
    }

    /**
     * Each option row is dispatched by its type. ALL switches to local playback of its song list,
     * NONE stops everything, SHUFFLE only flips the stored setting, and ROCK_MY_WORLD goes through
     * the same subscription gate as the mix icon.
     */
    private fun setupPlaylistOptionsRecyclerView() {
        Log.i(TAG, "Setup playlist options RecyclerView")

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.playlistOptionsRecyclerView).layoutManager = layoutManager
        playlistOptionsRecyclerViewAdapter = PlaylistOptionsRecyclerViewAdapter { position ->
            playlistOptionItems?.also { items ->
                when (items[position].type) {
                    PlaylistOptionsType.ALL -> {
                        // stopMusic runs before the type changes, so it stops the backend that was
                        // playing until now.
                        stopMusic()
                        currentMusicPlayerType = MusicPlayerType.LOCAL
                        playlistOptionsRecyclerViewAdapter.setChecked(position)
                        playAllMusic(items[position] as MusicPlayingAllSongsOptionViewModel)
                    }
                    PlaylistOptionsType.NONE -> {
                        stopMusic()
                        currentMusicPlayerType = MusicPlayerType.NONE
                        playlistOptionsRecyclerViewAdapter.setChecked(position)
                    }
                    PlaylistOptionsType.SHUFFLE -> storeShuffleActivated(position)
                    PlaylistOptionsType.ROCK_MY_WORLD -> setupZenMusicImageView()
                    else -> {}
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.playlistOptionsRecyclerView).adapter = playlistOptionsRecyclerViewAdapter
    }

    /**
     * Loads the list for the selected tab: 0 is recent and 1 is favorite. A null list from the
     * presenter becomes empty, and any other tab position leaves the adapter's items unchanged. It
     * then attaches a listener that repeats the same loading whenever a tab is selected.
     */
    private fun setupRockMyWorldMusicLayout() {
        Log.i(TAG, "Setup RMW layout")
        var mixList: ArrayList<MixViewModel>? = null
        val selectedTabPosition = requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition
        when (selectedTabPosition) {
            0 -> {
                mixList = presenter?.getRecentPlaylist()
                mixList = mixList ?: ArrayList<MixViewModel>()
                setupRockMyWorldRecyclerViewAdapterItems(mixList)
            }
            1 -> {
                mixList = presenter?.getFavoritePlaylist()
                mixList = mixList ?: ArrayList<MixViewModel>()
                setupRockMyWorldRecyclerViewAdapterItems(mixList)
            }
        }

        requireView()
            .findViewById<TabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    Log.i(TAG, "TabLayout reselected")
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    Log.i(TAG, "TabLayout unselected")
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    Log.i(TAG, "TabLayout selected")
                    var mixList: ArrayList<MixViewModel>? = null
                    when (tab.position) {
                        0 -> {
                            mixList = presenter?.getRecentPlaylist()
                            mixList = mixList ?: ArrayList<MixViewModel>()
                            setupRockMyWorldRecyclerViewAdapterItems(mixList)
                        }
                        1 -> {
                            mixList = presenter?.getFavoritePlaylist()
                            mixList = mixList ?: ArrayList<MixViewModel>()
                            setupRockMyWorldRecyclerViewAdapterItems(mixList)
                        }
                    }
                }
            })
    }

    /**
     * Replaces the adapter's items wholesale and redraws every row.
     */
    private fun setupRockMyWorldRecyclerViewAdapterItems(mixList: ArrayList<MixViewModel>) {
        rockMyWorldRecyclerViewAdapter.items = mixList
        rockMyWorldRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * The adapter starts empty. Its favorite callback forwards the mix to the presenter, and its
     * play callback passes the row position to playMix.
     */
    private fun setupRockMyWorldRecyclerView() {
        Log.i(TAG, "Setup RMW RecyclerView")
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.zenMusicRecyclerView).layoutManager = layoutManager
        rockMyWorldRecyclerViewAdapter = RockMyWorldRecyclerViewAdapter(
            ArrayList(),
            { mix -> presenter?.addToFavorites(mix) },
            { position -> playMix(position) }
        )
        requireView().findViewById<RecyclerView>(R.id.zenMusicRecyclerView).adapter = rockMyWorldRecyclerViewAdapter
    }

    /**
     * Stops whatever was playing while the old type is still set, then switches to ROCK_MY_WORLD.
     * The position indexes the selected tab's list: 0 plays from RECENT and 1 from FAVORITE.
     */
    private fun playMix(position: Int) {
        Log.i(TAG, "Play mix: $position")
        stopMusic()
        currentMusicPlayerType = MusicPlayerType.ROCK_MY_WORLD
        // Passes -1 to setChecked, the same call playAllMusic makes when it falls back to NONE.
        playlistOptionsRecyclerViewAdapter.setChecked(-1)

        when (requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition) {
            0 -> presenter?.playMix(position, RockMyWorldPlaylistType.RECENT)
            1 -> presenter?.playMix(position, RockMyWorldPlaylistType.FAVORITE)
        }

        requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
        requireView().findViewById<LinearLayout>(R.id.songDetailsLayout).visibility = View.VISIBLE
        addSongChangeListener()
    }

    /**
     * INVISIBLE rather than GONE keeps the details row's space in the layout. For LOCAL, the
     * refresh chain is cancelled only while bound, and the play button is cleared for every type.
     */
    private fun stopMusic() {
        requireView().findViewById<LinearLayout>(R.id.songDetailsLayout).visibility = View.INVISIBLE

        when (currentMusicPlayerType) {
            MusicPlayerType.LOCAL -> {
                Log.i(TAG, "Stop local music")
                if (isBound) {
                    cancelSongChangeListener()
                    localMusicPlayer?.stop()
                }
            }
            MusicPlayerType.ROCK_MY_WORLD -> {
                Log.i(TAG, "Stop RMW music")
                cancelSongChangeListener()
                presenter?.stop()
            }
            else -> Log.i(TAG, "Not supported type to stop music")
        }
        requireView().findViewById<ImageView>(R.id.playImageView).isSelected = false
    }

    /**
     * A non-empty song list shows the details row and starts the player. An empty list resets the
     * type to NONE and passes -1 to setChecked.
     */
    private fun playAllMusic(item: MusicPlayingAllSongsOptionViewModel) {
        Log.i(TAG, "Play all local music")
        if (item.songsList.isNotEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.songDetailsLayout).visibility = View.VISIBLE
            setupLocalMusicPlayer(item.songsList)
        } else {
            currentMusicPlayerType = MusicPlayerType.NONE
            playlistOptionsRecyclerViewAdapter.setChecked(-1)
        }
    }

    /**
     * Works only while bound. init receives the whole list before play starts it, and the first
     * refresh runs immediately through addSongChangeListener.
     */
    private fun setupLocalMusicPlayer(songs: ArrayList<Song>) {
        if (isBound) {
            localMusicPlayer?.let { musicPlayer ->
                musicPlayer.init(songs)
                musicPlayer.play()
                requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
                addSongChangeListener()
            }
        }
    }

    /**
     * One step of the refresh chain: show the current song now, then schedule the next step. The
     * chain ends once the activity is gone, because this returns before scheduling.
     */
    private fun addSongChangeListener() {
        Timber.i("Change Listener called - activity available: ${isActivityAvailable()}")

        if (!isActivityAvailable()) {
            return
        }

        getCurrentSongDetails()
        scheduleNextSetup()
    }

    /**
     * Returns false when the activity is null, destroyed or finishing.
     */
    private fun isActivityAvailable(): Boolean {
        activity ?: return false
        activity?.let { activity -> return !activity.isDestroyed && !activity.isFinishing }
        return false
    }

    /**
     * LOCAL reads the song from the bound player. ROCK_MY_WORLD asks the presenter and, when it
     * reports a current mix, passes that mix and the adapter's items to setCurrentMix before
     * showing the song. NONE only logs.
     */
    private fun getCurrentSongDetails() {
        when (currentMusicPlayerType) {
            MusicPlayerType.LOCAL -> {
                if (isBound) {
                    localMusicPlayer?.let { musicPlayer -> setupCurrentSongDetails(musicPlayer.getCurrentlyPlaying()) }
                }
            }
            MusicPlayerType.ROCK_MY_WORLD -> {
                presenter?.also { presenter ->
                    val currentMusicViewModel = presenter.getCurrentlyPlaying()
                    currentMusicViewModel.currentMix?.also { currentMix ->
                        presenter.setCurrentMix(currentMix, rockMyWorldRecyclerViewAdapter.items)
                    }
                    setupCurrentSongDetails(currentMusicViewModel)
                }
            }
            else -> Log.i(TAG, "Not supported type to setup the current song details")
        }
    }

    /**
     * Also checked here because this call writes to the view and starts a Glide load tied to this
     * fragment.
     */
    private fun setupCurrentSongDetails(currentMusicViewModel: CurrentMusicViewModel) {
        if (!isActivityAvailable()) {
            return
        }

        requireView().findViewById<TextView>(R.id.songTitleTextView).text = currentMusicViewModel.title
        // The placeholder icon is shown while the artwork from iconUrl loads.
        val requestOptions = RequestOptions().placeholder(R.drawable.ic_music_current_song)
        Glide.with(this)
            .applyDefaultRequestOptions(requestOptions)
            .load(currentMusicViewModel.iconUrl)
            .into(requireView().findViewById(R.id.songImageView))
    }

    /**
     * CountDownTimer(1000, 100) calls onFinish after 1000 ms, and its 100 ms ticks are ignored.
     * While music plays, the details are therefore refreshed about once a second: five seconds of
     * playback gives roughly five refreshes.
     */
    private fun scheduleNextSetup() {
        cancelSongChangeListener()

        songChangeListenerCountDownTimer = object : CountDownTimer(1000, 100) {

            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                addSongChangeListener()
            }
        }.start()
    }

    /**
     * Calling cancel on a null field does nothing, and the field keeps pointing at the cancelled
     * timer.
     */
    private fun cancelSongChangeListener() {
        songChangeListenerCountDownTimer?.cancel()
    }

    /**
     * The value returned by flipShuffleAllow is written into the clicked row. That row must be a
     * MusicPlayingSwitchOptionViewModel, or the cast throws.
     */
    private fun storeShuffleActivated(position: Int) {
        Log.i(TAG, "Save shuffle status")
        val shuffleAllow = musicSettings.flipShuffleAllow()
        (playlistOptionsRecyclerViewAdapter.items[position] as MusicPlayingSwitchOptionViewModel).switchValue = shuffleAllow
    }

    /**
     * The same list goes into both the field and the adapter, so click positions in the handler
     * match the rows on screen.
     */
    override fun showPlaylistOptions(items: ArrayList<MusicPlayingOptionViewModel>) {
        playlistOptionItems = items
        playlistOptionsRecyclerViewAdapter.items = items
        playlistOptionsRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * Drops the message while another dialog is open. With no context no dialog is built, and the
     * flag stays false.
     */
    override fun showMessage(message: String) {
        Log.i(TAG, "Show message: $message")
        if (!isShowingAlertDialog) {
            alertDialog = context?.let { context ->
                DialogFactory.createSimpleAlertDialog(
                    context,
                    message,
                    object : DialogListener {
                        override fun onPositiveResult() {
                            isShowingAlertDialog = false
                        }

                        override fun onNegativeResult() {
                            isShowingAlertDialog = false
                        }
                    }
                )
            }

            alertDialog?.also {
                isShowingAlertDialog = true
                it.show()
            }
        }
    }

    /**
     * Full redraw of the mix list, used when the presenter changes its items.
     */
    override fun notifyRockMyWorldRecyclerViewAdapter() {
        rockMyWorldRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * A non-null payload tells RecyclerView that only part of this row changed, so the adapter can
     * rebind that row in part.
     */
    override fun notifyCurrentMix(position: Int) {
        rockMyWorldRecyclerViewAdapter.notifyItemChanged(position, "")
    }
}
