/*
 * Lists the players of the current club in a pull-to-refresh list and opens PlayerCardActivity for
 * a tapped player. The activity is its own RosterController listener: onResume requests the roster
 * with bypassThrottle false, while a pull passes true. onDataSuccess fills the adapter only when
 * the list belongs to the club now shown. setClub switches clubs by clearing the list, fetching
 * again and updating the title and refresh time. mPulledToRefresh makes sure a pull's spinner is
 * closed after both success and failure.
 */
package com.lantador.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantador.R;
import com.lantador.data.Club;
import com.lantador.data.Player;
import com.lantador.data.RosterController;

import java.util.List;

public class RosterActivity extends BaseSubActivity implements RosterController.RosterDataListener {

    private RosterListAdapter mRosterListAdapter;
    private RosterController mRosterController;
    private Club mClub;
    private PullToRefreshListView mPullToRefreshListView;
    /**
     * True only while a user-started pull waits for data; fetches from onResume and setClub leave
     * it false, so their results don't end a refresh that never started.
     */
    private boolean mPulledToRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roster_view);
        mClub = getClub();

        mRosterListAdapter = new RosterListAdapter(this);
        mRosterController = new RosterController(this);

        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.roster_list_view);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPulledToRefresh = true;
                updateRoster(mClub, true);
            }
        });

        // Shows when this club's roster was last fetched, as recorded by the controller; it is set
        // again after each successful fetch and on a club change.
        mPullToRefreshListView.setUpdateTime(mRosterController.getLastUpdateTime(mClub));
        
        final Context lContext = getApplicationContext();
        ListView lListView = mPullToRefreshListView.getRefreshableView();
        lListView.setClickable(true);
        lListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //Skip first item, which is the refresh item
                Player lPlayer = mRosterListAdapter.getItem(position-1);
                // Passes the player's id, the club id and the roster as up target, matching the
                // extras PlayerCardActivity reads.
                Intent lIntent = new Intent(lContext, PlayerCardActivity.class);
                lIntent.putExtra("player_id", lPlayer.getId());
                lIntent.putExtra("club_id", mClub.getId());
                lIntent.putExtra("up_action", PlayerCardActivity.UP_ACTION_ROSTER);
                startActivity(lIntent);
            }
        });

        mPullToRefreshListView.getRefreshableView().setAdapter(mRosterListAdapter);
    }

    @Override
    public void onResume(){
        super.onResume();
        setActionBarTitleAndIcon(R.string.club_roster, mClub.getLargeIconId(this));
        // Runs on every resume with bypassThrottle false, unlike the pull handler, which passes
        // true.
        updateRoster(mClub, false);
    }

    @Override
    protected Intent createUpActionIntent() {
        return new Intent(this, ClubActivity.class);
    }

    @Override
    protected int getNavigationSection() {
        return 0;
    }

    @Override
    public void setClub(Club club){
        // Setting the same club again does nothing. Otherwise the old players are cleared at once,
        // so they don't show under the new club's title while the new roster loads.
        if(!mClub.equals(club)){

            super.setClub(club);

            mClub = club;
            mRosterListAdapter.clear();
            mRosterListAdapter.notifyDataSetChanged();

            updateRoster(mClub, false);

            setActionBarTitleAndIcon(R.string.club_roster, mClub.getLargeIconId(this));

            mPullToRefreshListView.setUpdateTime(mRosterController.getLastUpdateTime(mClub));

        }
    }

    private void updateRoster(Club club, boolean bypassThrottle){
        if(mRosterController!=null){
            mRosterController.getClubRoster(club, this, bypassThrottle);
        }
    }

    private boolean isListForCurrentClub(List<Player> playerList){
        // Null or empty lists count as current, so they empty the adapter; otherwise the first
        // player's team decides. After switching from club A to club B, a late list whose first
        // player belongs to A is ignored.
        return (playerList==null || playerList.size() == 0 || mClub.equals(playerList.get(0).getTeam()));
    }

    @Override
    public void onDataSuccess(List<Player> clubPlayers) {
        // The refresh time is updated even when the list is dropped as belonging to another club.
        mPullToRefreshListView.setUpdateTime(mRosterController.getLastUpdateTime(mClub));

        if(mRosterListAdapter!=null && isListForCurrentClub(clubPlayers)){
            mRosterListAdapter.setRosterList(clubPlayers);
        }

        if (mPulledToRefresh) {
            mPullToRefreshListView.onRefreshComplete();
            mPulledToRefresh = false;
        }
    }

    @Override
    public void onDataFailure() {
        if (mPulledToRefresh) {
            mPullToRefreshListView.onRefreshComplete();
            mPulledToRefresh = false;
        }
    }

    @Override
    protected String getAnalyticsViewName() {
        return "Roster";
    }

    class RosterListAdapter extends ArrayAdapter<Player> {
        public RosterListAdapter(Context context) {
            super(context, 0);
        }


        /**
         * Replaces the whole list; a null list just empties it.
         */
        public void setRosterList(List<Player> playerList){
            clear();
            if (playerList != null) {
                for (Player rosterItem : playerList) {
                    add(rosterItem);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            RosterItemHolder rosterItemHolder;

            if (view == null) {
                // Only new rows are inflated and get a holder; a recycled view reuses the
                // RosterItemHolder stored in its tag.
                LayoutInflater packageInflater = (LayoutInflater)getSystemService(RosterActivity.LAYOUT_INFLATER_SERVICE);
                view = packageInflater.inflate(R.layout.roster_list_item, parent, false);

                rosterItemHolder = new RosterItemHolder();
                rosterItemHolder.playerNumberText = (TextView)view.findViewById(R.id.player_number_text_view);
                rosterItemHolder.playerPositionText = (TextView)view.findViewById(R.id.player_position_text_view);
                rosterItemHolder.playerNameText = (TextView)view.findViewById(R.id.player_name_text_view);
                view.setTag(rosterItemHolder);
            }
            else {
                rosterItemHolder = (RosterItemHolder)view.getTag();
            }

            Player player = getItem(position);
            // A jersey number equal to "unknown" in any letter case is shown blank; other values
            // appear unchanged.
            rosterItemHolder.playerNumberText.setText((player.getJerseyNumber().toLowerCase().equals("unknown") ? "" : player.getJerseyNumber()));
            rosterItemHolder.playerPositionText.setText(player.getPosition().toUpperCase());
            rosterItemHolder.playerNameText.setText(player.getFullName().toUpperCase());

            return view;
        }
    }

    static class RosterItemHolder {
        public TextView playerNumberText;
        public TextView playerPositionText;
        public TextView playerNameText;
    }
}
