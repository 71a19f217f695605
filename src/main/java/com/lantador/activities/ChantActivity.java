/*
 * Lists a club's chants and plays one at a time, with a bundled vuvuzela sound offered as the last
 * row. The data controller fills the adapter on resume or when the club changes. A tap on a row's
 * play button goes through playButtonTapped, which stops the current sound, plays the bundled
 * resource, or has the controller load the chant file before playing it. One MediaPlayer and the
 * button marked as playing are shared state that stopChant releases together. Pausing stops
 * playback, and mPaused keeps a late download from starting sound afterwards.
 */
package com.lantador.activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantador.R;
import com.lantador.controls.PlayButton;
import com.lantador.data.Chant;
import com.lantador.data.ChantDataController;
import com.lantador.data.Club;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class ChantActivity extends BaseSubActivity implements ChantDataController.ChantDataListener {
    private static final String TAG = ChantActivity.class.getSimpleName();

    private ChantDataController mDataController;
    private ChantAdapter mChantAdapter;
    private MediaPlayer mMediaPlayer;
    /**
     * Play button of the sound now playing, or null when nothing plays; a tap on this same button
     * stops playback instead of starting another.
     */
    private PlayButton mCurrentPlayButton;
    /**
     * Set in onPause and cleared in onResume; read when a download finishes so that a chant is not
     * started after the activity has paused.
     */
    private boolean mPaused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chants);
        
        ListView list = (ListView) findViewById(R.id.chant_list);
        mDataController = new ChantDataController(this);
        mChantAdapter = new ChantAdapter(this);
        list.setAdapter(mChantAdapter);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        mPaused = false;
        setActionBarTitleAndIcon(R.string.club_chants, getClub().getLargeIconId(this));
        updateChantList();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPaused = true;
        stopChant();
    }

    @Override
    protected Intent createUpActionIntent() {
        return new Intent(this, ClubActivity.class);
    }

    private void updateChantList() {
    	// Clearing first leaves only the vuvuzela row until onDataSuccess delivers the new list.
    	mChantAdapter.clear();
        mDataController.getChants(getClub(), this);        
    }
	
	@Override
	public void setClub(Club club) {
		super.setClub(club);
        // Stops the previous club's chant before the list is replaced.
        stopChant();
	    setActionBarTitleAndIcon(R.string.club_chants, getClub().getLargeIconId(this));
	    updateChantList();
	}
	
    @Override
    public void onDataSuccess(List<Chant> results) {
        mChantAdapter.setChants(results);
    }
    
    /**
     * On failure the list stays cleared, so only the vuvuzela row is shown.
     */
    @Override
    public void onDataFailure() {
        // No op
    }

    private void playButtonTapped(final ChantViewHolder holder) {
        if (holder.button == mCurrentPlayButton) {
            stopChant();
        }
        else if (holder.chant == null) {
            // A null chant is the vuvuzela row; it plays from the bundled resource at once, with
            // no download.
            stopChant();
            playChant(null, holder);
        }
        else {
            holder.button.setLoading(true);
            mDataController.loadChant(holder.chant, new ChantDataController.ChantLoadedListener() {
                @Override
                public void onChantLoaded(File chantFile) {
                    // The previous sound is stopped only when the file arrives, so it keeps
                    // playing while this chant downloads.
                    stopChant();
                    holder.button.setLoading(false);
                    // If paused during the download, the file is not played, but the loading state
                    // is still cleared.
                    if (!mPaused) {
                        playChant(chantFile, holder);
                    }
                }
                
                @Override
                public void onChantDownloadFailure() {
                    holder.button.setLoading(false);
                    Toast.makeText(ChantActivity.this, "Chant failed to download.", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void playChant(File chantFile, ChantViewHolder holder) {
        if (chantFile == null) {
            // A null file selects the bundled raw resource rather than a downloaded chant.
            mMediaPlayer = MediaPlayer.create(this, R.raw.vuvuzela);
        }
        else {
            mMediaPlayer = MediaPlayer.create(this, Uri.fromFile(chantFile));
        }

        // MediaPlayer.create returns null when the source cannot be prepared; then only a log
        // entry is written and no button is marked as playing.
        if (mMediaPlayer == null) {
            Log.e(TAG, String.format("Failed opening the chant: \"%s\"",
                   holder.chant == null ? "vuvuzela" : holder.chant.getUrl()));
        }
        else {
            mCurrentPlayButton = holder.button;
            holder.button.setPlaying(true);
            // When a chant ends on its own, stopChant releases the player and resets the button,
            // just as a manual stop does.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopChant();
                }
            });
            mMediaPlayer.start();
        }
    }

    /**
     * Can be called when nothing plays, since both null checks then skip their work; the field is
     * nulled after release so a released player is never reused.
     */
    private void stopChant() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
        }
        if (mCurrentPlayButton != null) {
            mCurrentPlayButton.setPlaying(false);
            mCurrentPlayButton = null;
        }
        mMediaPlayer = null;
    }

    @Override
    protected String getAnalyticsViewName() {
        return "Chants";
    }

    /**
     * Tagged on each row view; chant is null for the vuvuzela row.
     */
    public static class ChantViewHolder {
        public TextView name;
        public PlayButton button;
        public Chant chant;
    }

    private static class ChantAdapter extends BaseAdapter {
        private List<Chant> mChants;
        /**
         * Holds the activity weakly, so the adapter alone does not keep it reachable; getActivity
         * can then return null, which the click listener checks.
         */
        private final WeakReference<ChantActivity> mActivity;

        public ChantAdapter(ChantActivity activity) {
            mActivity = new WeakReference<ChantActivity>(activity);
        }

        private ChantActivity getActivity() {
            return mActivity.get();
        }

        public void setChants(List<Chant> chants) {
            mChants = chants;
            notifyDataSetChanged();
        }

        public void clear() {
            mChants = null;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // One row more than the chants for the vuvuzela: 3 chants give 4 rows, with positions
            // 0 to 2 for chants and 3 for the vuvuzela; a null list gives just the vuvuzela row.
            return mChants == null ? 1 : mChants.size() + 1;
        }

        @Override
        public Chant getItem(int position) {
            return mChants != null && position < mChants.size() ?
                   mChants.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ChantViewHolder holder;
            // Inflates only when no recycled view is offered; otherwise the holder stored in the
            // view's tag is reused.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.chant_list_item, parent, false);
                holder = new ChantViewHolder();
                holder.name = (TextView) view.findViewById(R.id.chant_name);
                holder.button = (PlayButton) view.findViewById(R.id.chant_play);
                view.setTag(holder);
            }
            else {
                holder = (ChantViewHolder) view.getTag();
            }

            holder.chant = getItem(position);
            if (holder.chant == null) {
                holder.name.setText(R.string.chant_vuvuzela);
                holder.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mls_icon_vuvuzela, 0, 0, 0);
            }
            else {
                holder.name.setText(holder.chant.getName());
                holder.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mls_icon_music, 0, 0, 0);
            }

            // resetView clears play or loading state left by the row's previous chant, and the
            // listener is replaced so that it captures this holder.
            holder.button.resetView();
            holder.button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ChantActivity activity = getActivity();
					if (activity != null) {
						activity.playButtonTapped(holder);
					}
				}
            });
            return view;
        }
    }
}
