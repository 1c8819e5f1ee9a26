/*
 * Runs audio playback as an Android service: start intents, media-session callbacks and
 * audio-focus changes become calls on the RMRPlayer from RMRPlayer.instance(), and each change is
 * recorded in a play log in QuameVioDb. onCreate must run first; it sets up the notification
 * channel, a one-second polling loop on a Handler, the media session, audio focus and three
 * broadcast receivers. onStartCommand puts the service in the foreground and sends the intent's
 * action to a control method, which calls the player and then updateLog. The polling loop copies
 * player state into one RMRPlayerInfo and broadcasts it, and onDestroy releases what onCreate
 * acquired.
 */
package com.quamevio.sdk.playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.media.session.MediaButtonReceiver;

import com.quamevio.sdk.ApiHelper;
import com.quamevio.sdk.models.Mix;
import com.quamevio.sdk.models.MixDownload;
import com.quamevio.sdk.models.PlayLog;
import com.quamevio.sdk.models.RMRPlayerInfo;
import com.quamevio.sdk.models.QuameVioDb;
import com.quamevio.sdk.preferences.RMRPreferences;
import com.quamevio.sdk.utils.RMRUtils;
import com.quamevio.sdk.utils.RockerPlayUtils;
import com.quamevio.sdk.utils.RockerUtils;
import com.un4seen.bass.BASS;

import java.util.List;

public class RockerPlayService extends Service {
    /**
     * Action of the status broadcast sent every poll tick; the RMRPlayerInfo travels in the
     * "player_info" extra.
     */
    public static final String BROADCAST_PLAYER_INFO = "com.quamevio.sdk.BROADCAST_PLAYER_INFO";
    /**
     * These strings serve both as intent actions in handleIntent and as the keys updateLog
     * switches on.
     */
    public static final String ACTION_PLAY = "com.quamevio.sdk.PLAY";
    public static final String ACTION_PAUSE = "com.quamevio.sdk.PAUSE";
    public static final String ACTION_FINISH = "com.quamevio.sdk.FINISH";
    public static final String ACTION_RESTART = "com.quamevio.sdk.RESTART";
    public static final String ACTION_NEW_MIX_STREAM = "com.quamevio.sdk.NEW_MIX_STREAM";
    public static final String ACTION_SKIP = "com.quamevio.sdk.SKIP";
    public static final String ACTION_UPDATE_BPM = "com.quamevio.sdk.UPDATE_BPM";
    public static final String ACTION_UPDATE_VOLUME = "com.quamevio.sdk.UPDATE_VOLUME";
    public static final String ACTION_UPDATE_LOOPING = "com.quamevio.sdk.UPDATE_LOOPING";
    public static final String ACTION_SEEK_TO = "com.quamevio.sdk.SEEK_TO";

    private String TAG = "RockerPlayService";
    private RMRPlayer mPlayer;
    /**
     * Snapshot kept between ticks: once updatePlayer stores it, getPlayerInfo returns this same
     * instance, so fields not rewritten on a tick keep their old values.
     */
    private RMRPlayerInfo mPlayerInfo;
    /**
     * Created in onCreate without an explicit Looper, so it runs the poll and both fade runnables
     * on the thread that called onCreate, one at a time.
     */
    private Handler updatePlayerHandler;
    private NotificationManager notificationManager;
    private MediaSessionCompat mMediaSession;
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener;
    private RockerPlayUtils mPlayUtils;
    private AudioManagerHelper mAudioManagerHelper;
    private ApiHelper apiHelper;

    /**
     * Reposts itself 1000 ms after each update, so polling goes on until onDestroy clears the
     * handler's callbacks.
     */
    private Runnable updatePlayerRunnable = new Runnable() {
        @Override
        public void run() {
            updatePlayer();
            updatePlayerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Lowers player volume by the step every 50 ms until the tracked volume is at or below the
     * target; ducking from 1.0 with target 0.2 and step 0.1 takes about eight steps, roughly 400
     * ms.
     */
    private Runnable fadeDownVolumeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAudioManagerHelper.getCurrentVolume() > mAudioManagerHelper.getTargetVolume()) {
                mPlayer.setVolume(mPlayer.getVolume() - mAudioManagerHelper.getStepDownIncrement());
                // The tracked volume is read back from the player after each step, so the loop's
                // stop test follows what the player reports.
                mAudioManagerHelper.setCurrentVolume(mPlayer.getVolume());
                updatePlayerHandler.postDelayed(this, 50);
            }
        }
    };
    /**
     * Mirror of the fade-down loop: raises volume by the step every 50 ms until the tracked volume
     * reaches or passes the target.
     */
    private Runnable fadeUpVolumeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAudioManagerHelper.getCurrentVolume() < mAudioManagerHelper.getTargetVolume()) {
                mPlayer.setVolume(mPlayer.getVolume() + mAudioManagerHelper.getStepUpIncrement());
                mAudioManagerHelper.setCurrentVolume(mPlayer.getVolume());
                updatePlayerHandler.postDelayed(this, 50);
            }
        }
    };

    /**
     * Returns the player's result and writes a log entry only when the player reports success.
     */
    public boolean play() {
        if (mPlayer.play()) {
            updateLog(ACTION_PLAY);
            return true;
        }
        return false;
    }

    public void pause() {
        if (mPlayer.pause()) {
            updateLog(ACTION_PAUSE);
        }
    }

    public void stop() {
        // The log is updated before the player stops, so the end time is taken from the position
        // the player still reports.
        updateLog(ACTION_FINISH);
        mPlayer.stop();
    }

    public void restart() {
        mPlayer.restart();
        // RESTART, BPM, VOLUME and SEEK_TO have no case in updateLog, so these calls only read the
        // current log and change nothing.
        updateLog(ACTION_RESTART);
    }

    public void skip() {
        if (mPlayer.skip()) {
            updateLog(ACTION_SKIP);
        }
    }

    public void updateTempo(int percentage) {
        mPlayer.updateTempo(percentage);
        updateLog(ACTION_UPDATE_BPM);
    }

    public void changeVolume(float volume) {
        mPlayer.changeVolume(volume);
        updateLog(ACTION_UPDATE_VOLUME);
    }

    /**
     * Before loading, every completed download with this mix's id whose file exists on disk gives
     * the player a local path; the new log entry is written only if loadMix succeeds.
     */
    public void loadMix(Mix mix) {

        List<MixDownload> downloads = QuameVioDb.getInstance().getCompletedDownloads(this);
        for (MixDownload download : downloads) {
            if (download.getMixId() == mix.getId() && RockerUtils.getMixFile(this, mix) != null)
                mPlayer.setAvailableMixFile(mix, RockerUtils.getMixFilePath(this, mix));
        }

        if (mPlayer.loadMix(mix)) {
            updateLog(ACTION_NEW_MIX_STREAM);
        }
    }

    public void seekTo(double seconds) {
        // The log call comes before the seek.
        updateLog(ACTION_SEEK_TO);
        mPlayer.seekTo(seconds);
    }

    protected void updateLog(String action) {
        PlayLog log;
        QuameVioDb db = QuameVioDb.getInstance();
        // Each action starts from the log returned by getCurrentMixLog; a null result means no
        // current entry, and most cases then do nothing.
        log = db.getCurrentMixLog(this);

        switch (action) {
            case ACTION_PLAY:
                log = db.getCurrentMixLog(this);
                // An existing entry is resumed by moving its start point to the current position;
                // otherwise a fresh entry starts there with end time 0, zero skips and not yet
                // posted.
                if (log != null) {
                    log.setStartPoint(mPlayer.getCurrentPosition());
                    db.updateMixLog(this, log);
                } else {
                    PlayLog playLog = new PlayLog();
                    // Needs a current mix on the player; getCurrentMix() is dereferenced without a
                    // null check.
                    playLog.setMixId(mPlayer.getCurrentMix().getId());
                    playLog.setStartPoint(mPlayer.getCurrentPosition());
                    playLog.setPlayDate(RMRUtils.getCurrentDateString(null));
                    playLog.setEndTime(0);
                    playLog.setSkipCount(0);
                    playLog.setWasPosted(false);
                    db.addMixLog(this, playLog);
                }
                break;
            // Pause and finish both stamp the end position and then call flushPlayLogs through the
            // lazily built ApiHelper.
            case ACTION_PAUSE:
                if (log != null) {
                    log.setEndTime(mPlayer.getCurrentPosition());
                    db.updateMixLog(this, log);
                    getApiHelper(this).flushPlayLogs();
                }
                break;
            case ACTION_SKIP:
                if (log != null) {
                    // Skips only raise the counter; start and end points stay as they are.
                    log.countSkip();
                    db.updateMixLog(this, log);
                }
                break;
            case ACTION_FINISH:
                if (log != null) {
                    log.setEndTime(mPlayer.getCurrentPosition());
                    db.updateMixLog(this, log);
                    getApiHelper(this).flushPlayLogs();
                }
                break;
            // Closes the current entry at the player's position, then always opens a new entry for
            // the player's current mix starting at position 0.
            case ACTION_NEW_MIX_STREAM:
                if (log != null) {
                    log.setEndTime(mPlayer.getCurrentPosition());
                    db.updateMixLog(this, log);
                }

                PlayLog playLog = new PlayLog();
                playLog.setMixId(mPlayer.getCurrentMix().getId());
                playLog.setStartPoint(0);
                playLog.setPlayDate(RMRUtils.getCurrentDateString(null));
                playLog.setEndTime(0);
                playLog.setSkipCount(0);
                playLog.setWasPosted(false);
                db.addMixLog(this, playLog);
                break;
            default:
                break;
        }

    }

    /**
     * One poll tick: refreshes the snapshot from the player and broadcasts it, also handling the
     * end of the mix.
     */
    private void updatePlayer() {
        mPlayerInfo = getPlayerInfo();

        // In state 3 only the state field is set before broadcasting, so the other fields keep the
        // values from the last full tick.
        if (mPlayer.getCurrentState() == 3) {
            mPlayerInfo.setPlayerState(3);
            broadcastPlayerInfo(mPlayerInfo);
            return;
        }

        // With no mix loaded, the snapshot is broadcast as it is.
        if (mPlayer.getCurrentMix() != null) {
            mPlayerInfo.setMixId(mPlayer.getCurrentMix().getId());
            mPlayerInfo.setCurrentPosition(mPlayer.getCurrentPosition());
            mPlayerInfo.setPlayerState(mPlayer.getCurrentState());
            mPlayerInfo.setCurrentTrack(mPlayer.getCurrentTrack());
            mPlayerInfo.setMaxLength(mPlayer.getLength());
            mPlayerInfo.setBufferProgress(mPlayer.getBufferProgress());
            // End-of-mix test with a one-unit margin: with a length of 300, any position of 299 or
            // more either restarts the mix when looping is on or puts the player in state 3.
            if (mPlayerInfo.getCurrentPosition() >= mPlayerInfo.getMaxLength() - 1) {
                if (mPlayer.isLoopingEnabled()) {
                    restart();
                } else {
                    mPlayer.setCurrentState(3);
                }
            }
        }

        broadcastPlayerInfo(mPlayerInfo);
    }

    /**
     * Before the first tick this returns a new empty object that is not stored; updatePlayer
     * stores the object it gets from here.
     */
    public RMRPlayerInfo getPlayerInfo() {
        if (mPlayerInfo != null) {
            return mPlayerInfo;
        }

        return new RMRPlayerInfo();
    }

    private void broadcastPlayerInfo(RMRPlayerInfo playerInfo) {
        Intent intent = new Intent(BROADCAST_PLAYER_INFO);
        // putExtra only accepts an object that is Parcelable or Serializable, so RMRPlayerInfo
        // must be one of them.
        intent.putExtra("player_info", playerInfo);
        sendBroadcast(intent);
    }



    /**
     * Binding is refused, so clients control the service only through start intents carrying the
     * ACTION_ constants.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android O the service must call startForeground soon after a foreground start; the
        // notification uses the "rmr_sdk" channel, which onCreate has already created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Notification notification = new Notification.Builder(this, "rmr_sdk")
                    .setContentTitle("rmr_sdk")
                    .setContentText("")
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .build();
            // From API 34 the foreground service type must be given, here media playback.
            if (Build.VERSION.SDK_INT >= 34) {
                startForeground(3, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(3, notification);
            }
        }
        handleIntent(intent);
        // Returns Service's default restart mode; a restart may bring a null intent, which
        // handleIntent ignores.
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleIntent(Intent intent) {
        // An intent with no action is ignored as well.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();

        switch (action) {
            case ACTION_PLAY:
                // Play and pause run only with a mix loaded, and only when the player's own
                // isPlaying flag shows they would change something.
                if (mPlayer.getCurrentMix() != null && !mPlayer.isPlaying()) {
                    play();
                }
                break;
            case ACTION_PAUSE:
                if (mPlayer.getCurrentMix() != null && mPlayer.isPlaying()) {
                    pause();
                }
                break;
            case ACTION_FINISH:
                stop();
                break;
            case ACTION_NEW_MIX_STREAM:
                // The mix comes from the "extra_mix" parcelable; if the extra is absent this is
                // null.
                Mix mix = intent.getParcelableExtra("extra_mix");
                loadMix(mix);
                break;
            case ACTION_RESTART:
                restart();
                break;
            case ACTION_SKIP:
                skip();
                break;
            case ACTION_UPDATE_BPM:
                // Missing extras fall back to 0 percent, volume 1, looping off and 0 seconds.
                int percentage = intent.getIntExtra("extra_percentage", 0);
                updateTempo(percentage);
                break;
            case ACTION_UPDATE_VOLUME:
                float volume = intent.getFloatExtra("extra_volume", 1f);
                changeVolume(volume);
                break;
            case ACTION_UPDATE_LOOPING:
                // Looping is only stored here; updatePlayer reads it when the position reaches the
                // end.
                mPlayer.setLoopingEnabled(intent.getBooleanExtra("extra_looping", false));
                break;
            case ACTION_SEEK_TO:
                double seconds = intent.getDoubleExtra("extra_seconds", 0.0);
                seekTo(seconds);
                break;
            default:
                Log.d(TAG, "Action not supported");
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel has to exist before onStartCommand builds the foreground notification, and
        // onCreate always runs first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("rmr_sdk", "rmr_sdk", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        mPlayer = RMRPlayer.instance();
        updatePlayerHandler = new Handler();
        // The first tick is queued on the handler, so it runs after onCreate returns.
        updatePlayerHandler.post(updatePlayerRunnable);

        mAudioManagerHelper = new AudioManagerHelper();

        // From Android S a PendingIntent needs an explicit mutability flag, so the session gets an
        // immutable broadcast to MediaButtonReceiver.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            mediaButtonIntent.setClass(this, MediaButtonReceiver.class);
            PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(this,0,mediaButtonIntent,PendingIntent.FLAG_IMMUTABLE);
            mMediaSession = new MediaSessionCompat(this,"mediasessioncompat",null,mediaPendingIntent);
        }else{
            mMediaSession = new MediaSessionCompat(this, "mediasessioncompat");
        }

        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // Only play and pause are overridden, so other transport commands reach the base Callback;
        // both go through the service methods and so are logged.
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPause() {
                super.onPause();
                pause();
            }

            @Override
            public void onPlay() {
                super.onPlay();
                play();
            }
        });
        // The session starts in STATE_STOPPED with position -1 and speed 0.
        PlaybackStateCompat playbackState =
                new PlaybackStateCompat.Builder()
                        .setActions(
                                PlaybackStateCompat.ACTION_PLAY |
                                        PlaybackStateCompat.ACTION_PAUSE |
                                        PlaybackStateCompat.ACTION_PLAY_PAUSE |
                                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                                        PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID)
                        .setState(PlaybackStateCompat.STATE_STOPPED, -1, 0, SystemClock
                                .elapsedRealtime())
                        .build();

        mMediaSession.setPlaybackState(playbackState);
        mMediaSession.setActive(true);
        mPlayUtils = new RockerPlayUtils(this);
        //Receiver where the service is notified when headsets are un/plugged

        if (Build.VERSION.SDK_INT >= 34) {
            // On API 34 and above the flag form of registerReceiver is used with
            // RECEIVER_NOT_EXPORTED.
            registerReceiver(mPlayUtils.getHeadsetPlugEventReceiver(), new IntentFilter(Intent.ACTION_HEADSET_PLUG),Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mPlayUtils.getHeadsetPlugEventReceiver(), new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        }

        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Temporary or full loss pauses and marks focus lost; a duckable loss fades to 0.2 after
        // saving the original volume; a later gain fades back if ducked, otherwise it only marks
        // focus regained and does not resume.
        mOnAudioFocusChangeListener =
                new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                            pause();
                            mAudioManagerHelper.setHasAudioFocus(false);
                        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                            mAudioManagerHelper.setAudioDucked(true);
                            mAudioManagerHelper.setTargetVolume(0.2f);
                            mAudioManagerHelper.setStepDownIncrement(0.1f);
                            mAudioManagerHelper.setCurrentVolume(mPlayer.getVolume());
                            mAudioManagerHelper.setOriginalVolume(mPlayer.getVolume());
                            updatePlayerHandler.post(fadeDownVolumeRunnable);
                        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                            if (mAudioManagerHelper.isAudioDucked()) {
                                mAudioManagerHelper.setTargetVolume(mAudioManagerHelper.getOriginalVolume());
                                mAudioManagerHelper.setStepUpIncrement(0.1f);
                                // The fade-up starts from BASS's global volume, while each step
                                // sets volume through the player.
                                mAudioManagerHelper.setCurrentVolume(BASS.BASS_GetVolume());
                                updatePlayerHandler.post(fadeUpVolumeRunnable);
                                // The ducked flag is cleared at once; the fade keeps running on
                                // the handler.
                                mAudioManagerHelper.setAudioDucked(false);
                            } else {
                                mAudioManagerHelper.setHasAudioFocus(true);
                            }
                        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                            pause();
                            mAudioManagerHelper.setHasAudioFocus(false);
                        }
                    }
                };

        // Request audio focus for playback
        mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        // Media-button broadcasts go to the receiver from RockerPlayUtils, alongside the session's
        // media-button handling.
        IntentFilter mediaButtonFilter = new IntentFilter(Intent.ACTION_MEDIA_BUTTON);

        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(mPlayUtils.getRemoteControlReceiver(), mediaButtonFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mPlayUtils.getRemoteControlReceiver(), mediaButtonFilter);
        }
        // ACTION_AUDIO_BECOMING_NOISY arrives when audio output is about to move to the speaker,
        // such as on headset removal.
        IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(mPlayUtils.getNoisyReceiver(),
                    noisyFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mPlayUtils.getNoisyReceiver(),
                    noisyFilter);
        }
    }

    /**
     * Public hooks that go through play and pause, so headset changes are logged like any other
     * control.
     */
    public void onHeadsetPluggedIn() {
        play();
    }


    public void onHeadsetUnplugged() {
        pause();
    }

    public boolean isPlaying() {
        // True only for player state 1; handleIntent uses the player's own isPlaying instead.
        return mPlayer.getCurrentState() == 1;
    }


    /**
     * Stops playback and ends the polling and fade loops by clearing every pending callback on the
     * handler. The media session, audio focus and receivers are released so they do not outlive
     * the service.
     */
    @Override
    public void onDestroy() {
        mPlayer.stop();
        mMediaSession.setActive(false);
        mMediaSession.release();
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(mOnAudioFocusChangeListener);
        if (updatePlayerHandler != null) {
            updatePlayerHandler.removeCallbacksAndMessages(null);
        }
        // Each unregister pairs with a registration in onCreate; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(mPlayUtils.getNoisyReceiver());
        unregisterReceiver(mPlayUtils.getRemoteControlReceiver());
        unregisterReceiver(mPlayUtils.getHeadsetPlugEventReceiver());
    }


    /**
     * Built on the first flush from the stored API user name and password and reused afterwards,
     * so later changes to those preferences are not picked up.
     */
    private ApiHelper getApiHelper(Context context) {
        if (apiHelper == null) {
            apiHelper = new ApiHelper(RMRPreferences.getApiUserName(context), RMRPreferences.getApiPassword(context), context);
        }
        return apiHelper;
    }
}
