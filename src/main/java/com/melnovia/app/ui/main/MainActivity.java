/*
 * Hosts the main screen. On creation it asks the store service for update info, loads remote
 * config defaults from an XML resource and starts a fetch-and-activate. It then picks either a
 * looping muted background video or a static drawable, based on device memory and API level. A
 * live stream plays in a SimpleVideoView, which calls back into onError and start to show or hide
 * an error message and a retry button. Tapping the stream area pauses it and opens VideoActivity
 * with request code 99, and onActivityResult resumes the stream when that activity returns OK. The
 * connectivity receiver is registered in onStart and unregistered in onStop, so those calls stay
 * paired.
 */
package com.melnovia.app.ui.main;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.AppCompatActivity;
import androidx.AppVersionSignature;
import androidx.ApplySettingsCall;
import androidx.BackgroundFallback;
import androidx.BackgroundTarget;
import androidx.ConfigContainer;
import androidx.ConfigContainerBuilder;
import androidx.ConfigSettings;
import androidx.ConnectivityReceiver;
import androidx.ContextModule;
import androidx.DefaultApp;
import androidx.EmptyTaskContinuation;
import androidx.FetchListener;
import androidx.InstallStateListener;
import androidx.Key;
import androidx.MainThread;
import androidx.NightModeSignature;
import androidx.PlaybackCallback;
import androidx.QueuedListener;
import androidx.ReceiverCompat;
import androidx.RemoteConfig;
import androidx.RemoteConfigComponent;
import androidx.RequestBuilder;
import androidx.RequestManager;
import androidx.StoreConnection;
import androidx.StoreLogger;
import androidx.StringSignature;
import androidx.Task;
import androidx.TaskSource;
import androidx.Tasks;
import androidx.UpdateCheck;
import androidx.UpdateComponent;
import androidx.UpdateComponentBuilder;
import androidx.UpdateComponentHolder;
import androidx.UpdateInfoListener;
import androidx.UpdateManager;
import androidx.UpdateRequest;
import androidx.UpdateService;

import com.bumptech.glide.Glide;
import com.google.android.play.core.install.InstallException;
import com.google.firebase.concurrent.DirectExecutor;
import com.melnovia.app.R;
import com.melnovia.app.ui.video.VideoActivity;
import com.melnovia.app.view.video.SimpleVideoView;
import com.melnovia.app.view.video.VideoView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements PlaybackCallback so streamView can report failures and playback start back through
 * onError and start.
 */
public class MainActivity extends AppCompatActivity implements PlaybackCallback {

    public static final int DEFAULT_VALUE = 0;
    public VideoView videoView;
    /**
     * Final and created with the activity, so every onStart and onStop pair registers and
     * unregisters this same instance.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public TextView errorText;
    public View streamArea;
    public Button retryButton;
    public SimpleVideoView streamView;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For both request codes any result code other than RESULT_OK is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // recreate rebuilds the activity, which runs onCreate again and with it the update
            // request, the config fetch and the stream setup.
            recreate();
        }
        if (requestCode == 99 && resultCode == RESULT_OK) {
            // Resumes the stream that the streamArea click handler paused before launching
            // VideoActivity; VideoActivity sets RESULT_OK on back press.
            streamView.resume();
        }
    }

    public final void onBackPressed() {
        super.onBackPressed();
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The install listener is given update, and update is given the listener, so each side
        // refers to the other before the manager registers the listener.
        final UpdateCheck update = new UpdateCheck();
        InstallStateListener installListener = new InstallStateListener(update);
        update.installListener = installListener;
        UpdateComponent component;
        // Builds one shared UpdateComponent lazily while holding the holder class lock, so
        // concurrent callers get a single instance; the application context is used unless it is
        // null, in which case this activity is passed instead.
        synchronized (UpdateComponentHolder.class) {
            if (UpdateComponentHolder.component == null) {
                UpdateComponentBuilder builder = new UpdateComponentBuilder();
                Context applicationContext = getApplicationContext();
                builder.module = new ContextModule(applicationContext == null ? this : applicationContext, 6);
                UpdateComponentHolder.component = builder.build();
            }
            component = UpdateComponentHolder.component;
        }
        UpdateManager updateManager = component.managerProvider.get();
        update.updateManager = updateManager;
        updateManager.registerListener(installListener);
        final String packageName = update.updateManager.context.getPackageName();
        UpdateService updateService = updateManager.service;
        StoreConnection connection = updateService.connection;
        Task updateInfoTask;
        // With no store connection the request cannot be posted, so the task fails at once with an
        // InstallException carrying -9, the same code that is logged, and the success listener
        // below is never called.
        if (connection == null) {
            Object[] errorArgs = {-9};
            StoreLogger logger = UpdateService.logger;
            // The message is only formatted when the error level is enabled for the tag.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", StoreLogger.format(logger.tag, "onError(%d)", errorArgs));
            }
            updateInfoTask = Tasks.forException(new InstallException(-9));
        } else {
            Object[] requestArgs = {packageName};
            UpdateService.logger.info("requestUpdateInfo(%s)", requestArgs);
            final TaskSource taskSource = new TaskSource();
            // The inner request holds the task source that will be completed with the result; it
            // is wrapped in a second UpdateRequest and posted to the connection's handler, and
            // only taskSource.task is kept here.
            UpdateRequest request = new UpdateRequest(updateService, taskSource, packageName, taskSource);
            UpdateRequest postedRequest = new UpdateRequest(connection, taskSource, taskSource, request, 2);
            connection.handler().post(postedRequest);
            updateInfoTask = taskSource.task;
        }
        UpdateInfoListener updateInfoListener = new UpdateInfoListener(update, this);
        // Only success is observed, delivered on the main-thread executor; a failed task,
        // including the no-connection case above, produces no callback here.
        updateInfoTask.addOnSuccessListener(MainThread.executor, updateInfoListener);
        final RemoteConfig remoteConfig = DefaultApp.getInstance().get(RemoteConfigComponent.class).get("firebase");
        final ConfigSettings configSettings = new ConfigSettings();
        // A zero minimum fetch interval means each fetch goes to the server rather than reusing
        // cached values, and each fetch is allowed 60 seconds.
        configSettings.fetchTimeoutSeconds = 60L;
        configSettings.minimumFetchIntervalSeconds = 0L;
        Context context = remoteConfig.context;
        // Remote config defaults are read from res/xml/remote.
        HashMap defaultsMap = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // The defaults file is expected to hold entry elements, each with a key child and
                // a value child whose text forms one map pair.
                XmlPullParser xml = resources.getXml(R.xml.remote);

                // Text belongs to the latest start tag; tagName is cleared on every end tag, so
                // text between elements is ignored.
                String tagName = null;
                String key = null;
                String value = null;
                // Example: for an entry with key a and value b, START key sets tagName, TEXT
                // stores a as key, END key clears tagName, value b is stored the same way, and END
                // entry puts a to b and resets both.
                for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing either child is logged and skipped; a repeated key
                            // overwrites the earlier value, because put replaces it.
                            if (key == null || value == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                defaultsMap.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        // The hash only preselects a branch and equals confirms the name, so any
                        // other tag leaves tagType at 65535 and reaches the unexpected-tag
                        // warning.
                        int hashCode = tagName.hashCode();
                        char tagType = 65535;
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                tagType = 1;
                            }
                        } else if (tagName.equals("key")) {
                            tagType = 0;
                        }
                        if (tagType == 0) {
                            key = xml.getText();
                        } else if (tagType != 1) {
                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        } else {
                            value = xml.getText();
                        }
                    }
                }

            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            final ConfigContainerBuilder defaultsBuilder = ConfigContainer.newBuilder();
            // All defaults go into the defaults cache as one container; if building the JSON
            // fails, the error is logged, no defaults are stored, and the fetch below still runs.
            defaultsBuilder.values = new JSONObject(defaultsMap);
            remoteConfig.defaultsCache.put(defaultsBuilder.build()).onSuccessTask(DirectExecutor.get(), new EmptyTaskContinuation(28));
        } catch (JSONException e2) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
            Tasks.forResult(null);
        }
        // The settings are submitted to the remote config executor before fetchAndActivate is
        // called; the returned task is not awaited.
        final ApplySettingsCall fetchCall = new ApplySettingsCall(remoteConfig, 1, configSettings);
        Tasks.call(remoteConfig.executor, fetchCall);
        Task fetchTask = remoteConfig.fetchAndActivate();
        final FetchListener fetchListener = new FetchListener(this);
        // FetchListener is queued on the fetch task to run on the main-thread executor, and
        // runListeners is invoked straight after queuing it.
        fetchTask.listeners.add(new QueuedListener(MainThread.executor, fetchListener));
        fetchTask.runListeners();
        // The layout is inflated only after the update and config work has been started, and every
        // findViewById below depends on it.
        setContentView(R.layout.activity_main);

        videoView = findViewById(R.id.videoView);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        // The animated background is only used with at least 2 GB of RAM on API 24+.
        if (Integer.parseInt(new DecimalFormat("#").format(memoryInfo.totalMem / 1.073741824E9)) < 2 || Build.VERSION.SDK_INT < 24) {
            videoView.setVisibility(View.GONE);
            loadBackground();
        } else {
            // BackgroundFallback points back at this activity; if any step of the player setup
            // throws, the catch calls loadBackground through it, so the static image replaces the
            // video.
            final BackgroundFallback videoCallback = new BackgroundFallback(18, this);
            final VideoView backgroundView = videoView;
            backgroundView.getClass();
            try {
                backgroundView.callback = videoCallback;
                MediaPlayer mediaPlayer = new MediaPlayer();
                backgroundView.mediaPlayer = mediaPlayer;
                // The raw resource descriptor is closed as soon as setDataSource returns, which
                // MediaPlayer allows.
                AssetFileDescriptor descriptor = backgroundView.getResources().openRawResourceFd(R.raw.video);
                backgroundView.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getDeclaredLength());
                descriptor.close();
                backgroundView.mediaPlayer.setLooping(true);
                // Looping with zero volume on both channels makes the video a silent, repeating
                // background.
                backgroundView.mediaPlayer.setVolume(0.0f, 0.0f);
                // The view registers itself for its surface holder events, which it receives once
                // its surface is created.
                backgroundView.getHolder().addCallback(backgroundView);
            } catch (Exception e) {
                ((MainActivity) videoCallback.activity).loadBackground();
                e.printStackTrace();
            }

        }
        errorText = findViewById(R.id.textViewError);
        streamArea = findViewById(R.id.view);
        retryButton = findViewById(R.id.btRetry);

        streamView = findViewById(R.id.simpleVideoView);

        // The callback is set before play so that an error or start during the first play reaches
        // onError and start.
        streamView.setCallback(this);
        streamView.play(getString(R.string.streaming));
        // Pauses the stream before launching VideoActivity; request code 99 lets onActivityResult
        // resume it when that activity returns RESULT_OK.
        streamArea.setOnClickListener(view -> {
            streamView.player.pause();
            startActivityForResult(new Intent(this, VideoActivity.class), 99);
        });
        // Retry plays the same stream string again, and a successful start then hides the button
        // and the error text.
        retryButton.setOnClickListener(view -> streamView.play(getString(R.string.streaming)));
    }

    @Override
    public final void onError(String message, boolean fatal) {
        // Every error shows its message together with the retry button; start hides both again.
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void start() {
        errorText.setVisibility(View.GONE);
        errorText.setText(null);
        retryButton.setVisibility(View.GONE);
    }

    public final void onDestroy() {
        VideoView videoView = this.videoView;
        // Stops, resets and releases the background player in that order before the activity is
        // torn down.
        videoView.mediaPlayer.stop();
        videoView.mediaPlayer.reset();
        videoView.mediaPlayer.release();
        super.onDestroy();
    }

    public final void onStart() {
        super.onStart();
        // From API 33 registration goes through ReceiverCompat; older versions call
        // registerReceiver directly with the same filter.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat.register(this, this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } else {
            registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    public final void onStop() {
        super.onStop();
        // Pairs with the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(this.connectivityReceiver);
    }

    public final void loadBackground() {
        // Loads the background drawable through Glide into BackgroundTarget, with a cache
        // signature built from the app version and the current night mode, so a change in either
        // gives a new cache key.
        RequestManager requestManager = Glide.get(this).requests.get(this);
        final Integer resourceId = Integer.valueOf(R.drawable.background);
        RequestBuilder request = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        RequestBuilder themedRequest = request.load(resourceId).theme(request.context.getTheme());
        Context context = request.context;
        String packageName = context.getPackageName();
        ConcurrentHashMap<String, Key> signatures = AppVersionSignature.keys;
        Key versionKey = signatures.get(packageName);
        // Version keys are cached per package in a concurrent map; if two callers race,
        // putIfAbsent keeps the first key and the other caller uses the stored one.
        if (versionKey == null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            }
            // If package info cannot be read, a random UUID is used, so the key matches no earlier
            // one and cached images are not reused.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            StringSignature newKey = new StringSignature(version);
            versionKey = signatures.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // Only the night bits go into the key.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Example: switching to the dark theme changes nightMode, which yields a new signature and
        // a fresh load instead of the cached day image.
        themedRequest.signature(new NightModeSignature(nightMode, versionKey)).into(new BackgroundTarget(this));
    }
}
