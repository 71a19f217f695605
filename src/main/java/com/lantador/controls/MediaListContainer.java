/*
 * Wraps a pull-to-refresh list of Media items under an optional text header and forwards taps on
 * items to an OnMediaClickListener. The constructor inflates the layout and installs the click
 * handler. setMediaList then feeds the inner adapter, which binds each item into a MediaListRow.
 * Refresh callbacks pass straight through to the pull-to-refresh list.
 */
package com.lantador.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantador.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MediaListContainer extends RelativeLayout {
    public interface OnMediaClickListener {
        public void onClick(Media media);
    }

    public interface Sharable {
        public String getSharableURL();
    }

    /**
     * The adapter and MediaListRow read this contract to draw a row: thumbnail URL, title, date,
     * and whether the item counts as updated or newly added.
     */
    public interface Media {
        public boolean hasBeenUpdated();

        public String getThumbnailImageURL(Context ctx);

        public String getTitle();

        public Date getDate();

        public int getId();

        public String getMediaData();
    }

    private final Context mContext;
    private TextView mHeaderTextView;
    private PullToRefreshListView mMediaListView;
    private MediaAdapter mMediaAdapter;

    /**
     * Set once addHeaderView runs and never cleared. It decides the extra position shift applied
     * to taps.
     */
    private Boolean mHasHeader = false;

    private boolean mShowMediaItemDate = true;

    private OnMediaClickListener mOnMediaClickListener = null;

    public MediaListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.media_list_container_view, this);
        mHeaderTextView = (TextView) findViewById(R.id.header_text_view);
        mMediaListView = (PullToRefreshListView) findViewById(R.id.media_list_view);
        // List positions here include leading non-item rows, so the position is shifted down by
        // one, or by two once a header view was added, before asking the adapter. Example: with a
        // header, a tap at position 3 reads adapter item 1. A tap at position 0 or 1 gives a
        // negative index, getItem returns null and no callback fires.
        mMediaListView.getRefreshableView().setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        if (mOnMediaClickListener != null) {
                            int lListOffset = -1;
                            if (mHasHeader) {
                                lListOffset = -2;
                            }
                            Media lMedia = mMediaAdapter
                                    .getItem(position + lListOffset);
                            if (lMedia != null) {
                                mOnMediaClickListener.onClick(lMedia);
                            }
                        }
                    }
                });
    }

    /**
     * Must run before setMediaList or any tap, because both dereference the adapter created here.
     */
    public void init() {
        mMediaAdapter = new MediaAdapter(mContext);
        mMediaListView.getRefreshableView().setAdapter(mMediaAdapter);
    }

    public void addHeaderView(View headerView) {
        mMediaListView.getRefreshableView().addHeaderView(headerView);
        mHasHeader = true;
    }

    public void showHeader(boolean show) {
        if (show) {
            mHeaderTextView.setVisibility(View.VISIBLE);
        } else {
            mHeaderTextView.setVisibility(View.GONE);
        }
    }

    public void setHeaderText(String text) {
        mHeaderTextView.setText(text);
    }

    public void displayMediaItemDate(boolean display) {
        mShowMediaItemDate = display;
    }

    /**
     * Replaces the whole list: items are copied into the adapter's own list, and null simply
     * empties it.
     */
    public void setMediaList(List<? extends Media> mediaList) {
        mMediaAdapter.setMediaList(mediaList);
    }

    public void setOnMediaClickListener(OnMediaClickListener listener) {
        mOnMediaClickListener = listener;
    }

    /**
     * A null listener is ignored, leaving any earlier one in place.
     */
    public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener listener) {
        if (listener != null) {
            mMediaListView.setOnRefreshListener(listener);
        }
    }

    public void onRefreshComplete() {
        mMediaListView.onRefreshComplete();
    }

    public void setUpdatedTime(long updateTime) {
        mMediaListView.setUpdateTime(updateTime);
    }

    // ---------------------------------------
    // MediaAdapter
    // ---------------------------------------

    class MediaAdapter extends BaseAdapter {
        private Context mContext;
        private List<Media> mMediaList;

        public MediaAdapter(Context context) {
            mContext = context;
            mMediaList = new ArrayList<Media>();
        }

        /**
         * Clears first, so passing the same list twice shows it once. notifyDataSetChanged makes
         * the list view rebind its visible rows.
         */
        public void setMediaList(List<? extends Media> mediaList) {
            mMediaList.clear();
            if (mediaList != null) {
                mMediaList.addAll(mediaList);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mMediaList.size();
        }

        @Override
        public Media getItem(int position) {
            // Negative positions, produced by the header offset in the click handler, return null
            // instead of throwing. Positions past the end are not checked.
            if (position >= 0) {
                return mMediaList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Media media = getItem(position);

            MediaListRow newsRow;
            if (convertView == null) {
                newsRow = new MediaListRow(mContext, null);
            } else {
                newsRow = (MediaListRow) convertView;
            }

            // The date flag is read at bind time, so displayMediaItemDate affects rows bound after
            // the call, not rows already on screen until they rebind.
            int dateVisibility = mShowMediaItemDate ? View.VISIBLE : View.GONE;

            newsRow.setMedia(media);
            newsRow.setTimestampVisibility(dateVisibility);

            return newsRow;
        }
    }
}
