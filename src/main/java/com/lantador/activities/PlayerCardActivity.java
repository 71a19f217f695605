/*
 * Shows one player's card as a single non-clickable list: name, personal info, club, a stats
 * header, one row per season stat, a totals row and a bio link. onCreate reads the player id, club
 * id and up-action choice from the launching intent and asks PlayerCardController for the card.
 * The success callback hands the first card to the adapter, which stores it and triggers a redraw.
 * Until then the adapter reports zero rows, so no row code touches the missing card. The club from
 * the intent supplies the action-bar icon, the club row image and the icon passed on to the bio
 * screen.
 */
package com.lantador.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.bellatix.core.widgets.RemoteImageView;
import com.lantador.R;
import com.lantador.data.Club;
import com.lantador.data.Player;
import com.lantador.data.PlayerCard;
import com.lantador.data.PlayerCardController;
import com.lantador.data.PlayerStat;

import java.text.SimpleDateFormat;
import java.util.List;

public class PlayerCardActivity extends BaseSubActivity {

    /**
     * Values for the "up_action" intent extra; they are public so launching screens such as
     * RosterActivity can pass them.
     */
    public static int UP_ACTION_ROSTER = 0;
    public static int UP_ACTION_LINEUP = 1;

    PlayerCardAdapter mAdapter;
    PlayerCardController mController;
    ListView mListView;
    Club mClub;
    int mUpLocation;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_card);

        Intent lIntent = getIntent();

        mController = new PlayerCardController(this);
        mAdapter = new PlayerCardAdapter(getLayoutInflater());
        mListView = (ListView) findViewById(R.id.player_card_list);
        mListView.setAdapter(mAdapter);
        // Rows are display-only; the adapter also reports every position as disabled, so the only
        // taps handled are the listeners set on the Twitter text and the bio row.
        mListView.setClickable(false);

        // A missing up_action extra falls back to the roster as the up target, and a missing club
        // id falls back to 0. The club is looked up through the database helper, and onResume and
        // the adapter call methods on it directly, so the id must resolve to a stored club.
        mUpLocation = lIntent.getIntExtra("up_action", UP_ACTION_ROSTER);
        mClub = Club.getClub(getHelper(), lIntent.getIntExtra("club_id", 0));
        String lPlayerId = lIntent.getStringExtra("player_id");

        // The adapter stays empty until onDataSuccess passes it a card; onDataFailure leaves the
        // list as it is.
        mController.getPlayerCard(lPlayerId, new PlayerCardController.PlayerCardDataListener() {
            @Override
            public void onDataSuccess(List<PlayerCard> results) {
                // Only the first card in the results is shown; setPlayerCard also notifies the
                // list, so it re-reads the row count and rebuilds every row.
                mAdapter.setPlayerCard(results.get(0));
            }

            @Override
            public void onDataFailure() {
                // TODO: Error message
            }
        });
    }

    @Override
    protected String getAnalyticsViewName() {
        return "Player Card";
    }

    @Override
    protected Intent createUpActionIntent() {
        // Any mUpLocation other than UP_ACTION_ROSTER, including UP_ACTION_LINEUP, goes back to
        // LineupActivity.
        return (mUpLocation == UP_ACTION_ROSTER) ? new Intent(this, RosterActivity.class) : new Intent(this, LineupActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set here rather than in onCreate, so the title and club icon are applied again each time
        // the screen returns to the foreground.
        setActionBarTitleAndIcon(R.string.player_card, mClub.getLargeIconId(this));
    }

    /**
     * View holders are stored in each row's tag so recycled rows skip the findViewById lookups;
     * each holder class matches one row layout.
     */
    private static class CardNameHolder {
        public TextView playerName;
        public TextView numberAndPos;
        public TextView twitterHandle;
        public RemoteImageView playerHeadShot;
    }

    private static class CardInfoHolder {
        public TextView playerBirthDate;
        public TextView playerBirthplace;
        public TextView playerHeight;
        public TextView playerWeight;
    }

    private static class CardTeamHolder {
        public ImageView currentClub;
    }

    /**
     * Shared by season stat rows and the totals row; for totals only the four count fields are
     * filled, so statYear and clubName stay null there and must not be used.
     */
    private static class CardStatHolder {
        public TextView statYear;
        public TextView clubName;
        public TextView gamesPlayed;
        public TextView minPlayed;
        public TextView goals;
        public TextView assists;
    }


    /**
     * Builds rows from mPlayerCard with fixed positions: 0 name, 1 info, 2 club, 3 stats header,
     * one row per season stat from 4, then the totals row and the bio link. With 3 stats, getCount
     * gives 3 + 6 = 9 rows: stats at 4 to 6, totals at 7 and the bio link at 8.
     */
    private class PlayerCardAdapter extends BaseAdapter {
        private static final int VIEW_TYPE_NAME = 0;
        private static final int VIEW_TYPE_INFO = 1;
        private static final int VIEW_TYPE_TEAM = 2;
        private static final int VIEW_TYPE_HEADER = 3;
        private static final int VIEW_TYPE_STAT = 4;
        private static final int VIEW_TYPE_STAT_TOTAL = 5;
        private static final int VIEW_TYPE_BIO_LINK = 6;
        /**
         * Must equal the number of distinct types above, because the list keeps a separate recycle
         * pool per type and requires every getItemViewType result to be below this count.
         */
        private static final int VIEW_TYPE_COUNT = 7;

        private LayoutInflater mLayoutInflater;
        private final SimpleDateFormat mDateFormat;
        private PlayerCard mPlayerCard;

        PlayerCardAdapter(LayoutInflater layoutInflater) {
            // Birth dates render as a two-digit month and day and a four-digit year, separated by
            // slashes.
            mDateFormat = new SimpleDateFormat("MM/dd/yyyy");
            mLayoutInflater = layoutInflater;
        }

        public void setPlayerCard(PlayerCard aPlayerCard) {
            mPlayerCard = aPlayerCard;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Starts as VIEW_TYPE_TEAM, so a position that matches no test below falls back to the
            // club row type. The tests for positions 4 and up read mPlayerCard, which is set by
            // then because getCount is zero until a card arrives.
            int lViewType = VIEW_TYPE_TEAM;

            if (position == 0) {
                lViewType = VIEW_TYPE_NAME;
            } else if (position == 1) {
                lViewType = VIEW_TYPE_INFO;
            } else if (position == 2) {
                lViewType = VIEW_TYPE_TEAM;
            } else if (position == 3) {
                lViewType = VIEW_TYPE_HEADER;
            } else if (position < mPlayerCard.getPlayerStats().size() + 4) {
                lViewType = VIEW_TYPE_STAT;
            } else if (position == (mPlayerCard.getPlayerStats().size() + 4)) {
                lViewType = VIEW_TYPE_STAT_TOTAL;
            } else if (position == (mPlayerCard.getPlayerStats().size() + 5)) {
                lViewType = VIEW_TYPE_BIO_LINK;
            }

            return lViewType;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }

        @Override
        public int getCount() {
            // Six fixed rows plus one per stat; zero before a card is set, which keeps the list
            // from calling the other methods that read mPlayerCard.
            return mPlayerCard != null ? (mPlayerCard.getPlayerStats().size() + 6) : 0;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disables list selection for all rows; the bio row and the Twitter text still receive
            // taps through their own OnClickListeners.
            return false;
        }

        @Override
        public Object getItem(int position) {
            // Rows are built straight from mPlayerCard in getView, so no per-row item or id is
            // exposed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            View lView;
            CardNameHolder lCardNameHolder = null;
            CardInfoHolder lCardInfoHolder = null;
            CardTeamHolder lCardTeamHolder = null;
            CardStatHolder lCardStatHolder = null;
            final Player lPlayer;
            PlayerStat lStat = null;

            // Only the name, info and bio-link rows need the player; every other row gets a null
            // player, and stat rows pick their stat here.
            if (position == 0 || position == 1 || (position == (mPlayerCard.getPlayerStats().size() + 5)) || (position == (mPlayerCard.getPlayerStats().size() + 6))) {
                if (mPlayerCard.getPlayer() != null) {
                    lPlayer = mPlayerCard.getPlayer();
                } else {
                    lPlayer = null;
                }
            } else {
                lPlayer = null;

                // Season stats come from index position - 4, and totals sit at position n+4. For
                // example, with 2 stats position 5 reads index 1, and position 6 takes
                // getPlayerTotals(), which may be null.
                if (position >= 4 && (position - 4) <= (mPlayerCard.getPlayerStats().size() - 1)) {
                    lStat = mPlayerCard.getPlayerStats().get(position - 4);
                } else if (position == (mPlayerCard.getPlayerStats().size() + 4)) {
                    lStat = mPlayerCard.getPlayerTotals();
                }
            }

            // A recycled view comes from the pool of the same view type, so its tag is the holder
            // created for that type. Header and bio-link rows carry no holder.
            if (convertView != null) {
                lView = convertView;
                if (getItemViewType(position) == VIEW_TYPE_NAME) {
                    lCardNameHolder = (CardNameHolder) convertView.getTag();
                } else if (getItemViewType(position) == VIEW_TYPE_INFO) {
                    lCardInfoHolder = (CardInfoHolder) convertView.getTag();
                } else if (getItemViewType(position) == VIEW_TYPE_TEAM) {
                    lCardTeamHolder = (CardTeamHolder) convertView.getTag();
                } else if (getItemViewType(position) == VIEW_TYPE_STAT) {
                    lCardStatHolder = (CardStatHolder) convertView.getTag();
                } else if (getItemViewType(position) == VIEW_TYPE_STAT_TOTAL) {
                    lCardStatHolder = (CardStatHolder) convertView.getTag();
                }
            } else {
                if (getItemViewType(position) == VIEW_TYPE_NAME) {
                    lView = mLayoutInflater.inflate(R.layout.player_card_name_row, viewGroup, false);
                    lView.setEnabled(false);

                    lCardNameHolder = new CardNameHolder();
                    lView.setTag(lCardNameHolder);

                    lCardNameHolder.playerName = (TextView) lView.findViewById(R.id.player_name);
                    lCardNameHolder.numberAndPos = (TextView) lView.findViewById(R.id.player_number_position);
                    lCardNameHolder.twitterHandle = (TextView) lView.findViewById(R.id.player_twitter);
                    lCardNameHolder.playerHeadShot = (RemoteImageView) lView.findViewById(R.id.player_image);
                } else if (getItemViewType(position) == VIEW_TYPE_INFO) {
                    lView = mLayoutInflater.inflate(R.layout.player_card_info_row, viewGroup, false);
                    lView.setEnabled(false);

                    lCardInfoHolder = new CardInfoHolder();
                    lView.setTag(lCardInfoHolder);

                    lCardInfoHolder.playerBirthDate = (TextView) lView.findViewById(R.id.player_birthdate);
                    lCardInfoHolder.playerBirthplace = (TextView) lView.findViewById(R.id.player_birthplace);
                    lCardInfoHolder.playerHeight = (TextView) lView.findViewById(R.id.player_height);
                    lCardInfoHolder.playerWeight = (TextView) lView.findViewById(R.id.player_weight);
                } else if (getItemViewType(position) == VIEW_TYPE_TEAM) {
                    lView = mLayoutInflater.inflate(R.layout.player_card_team_row, viewGroup, false);
                    lView.setEnabled(false);

                    lCardTeamHolder = new CardTeamHolder();
                    lView.setTag(lCardTeamHolder);

                    lCardTeamHolder.currentClub = (ImageView) lView.findViewById(R.id.club_shield);
                } else if (getItemViewType(position) == VIEW_TYPE_HEADER) {
                    lView = mLayoutInflater.inflate(R.layout.player_card_header_row, viewGroup, false);
                    lView.setEnabled(false);
                } else if (getItemViewType(position) == VIEW_TYPE_STAT) {
                    lView = mLayoutInflater.inflate(R.layout.player_card_stat_row, viewGroup, false);
                    lView.setEnabled(false);

                    lCardStatHolder = new CardStatHolder();
                    lView.setTag(lCardStatHolder);

                    lCardStatHolder.statYear = (TextView) lView.findViewById(R.id.stat_year);
                    lCardStatHolder.clubName = (TextView) lView.findViewById(R.id.club_name);
                    lCardStatHolder.gamesPlayed = (TextView) lView.findViewById(R.id.games_played);
                    lCardStatHolder.minPlayed = (TextView) lView.findViewById(R.id.min_played);
                    lCardStatHolder.goals = (TextView) lView.findViewById(R.id.goals);
                    lCardStatHolder.assists = (TextView) lView.findViewById(R.id.assists);
                } else if (getItemViewType(position) == VIEW_TYPE_STAT_TOTAL) {
                    lView = mLayoutInflater.inflate(R.layout.player_card_stat_total_row, viewGroup, false);
                    lView.setEnabled(false);

                    lCardStatHolder = new CardStatHolder();
                    lView.setTag(lCardStatHolder);

                    lCardStatHolder.gamesPlayed = (TextView) lView.findViewById(R.id.games_played);
                    lCardStatHolder.minPlayed = (TextView) lView.findViewById(R.id.min_played);
                    lCardStatHolder.goals = (TextView) lView.findViewById(R.id.goals);
                    lCardStatHolder.assists = (TextView) lView.findViewById(R.id.assists);
                } else if (getItemViewType(position) == VIEW_TYPE_BIO_LINK) {
                    // The bio row has no holder; its click listener is set again on every bind
                    // below.
                    lView = mLayoutInflater.inflate(R.layout.player_card_bio_link_row, viewGroup, false);
                } else {
                    // Any other type gets a club row layout so a view is still returned;
                    // getItemViewType as written never yields such a type.
                    Log.e("PlayerCardAdapter", "View doesn't exist for pos=" + position);
                    lView = mLayoutInflater.inflate(R.layout.player_card_team_row, viewGroup, false);
                }
            }

            // Each branch below fills the holder that matches the type resolved for this position.
            if (getItemViewType(position) == VIEW_TYPE_NAME && lPlayer != null) {
                //PLAYER NAME
                lCardNameHolder.playerName.setText(lPlayer.getFullName().toUpperCase());

                //NUMBER AND POSITION
                lCardNameHolder.numberAndPos.setText("#" + lPlayer.getJerseyNumber() + " " + lPlayer.getPosition());

                //TWITTER
                if (lPlayer.getTwitterHandle() != null && lPlayer.getTwitterHandle().length() > 0) {
                    // Captured as a final local so the listener opens the handle shown when this
                    // row was bound; a null or empty handle hides the view with GONE instead.
                    final String lTwittlerHandle = lPlayer.getTwitterHandle();
                    lCardNameHolder.twitterHandle.setText("@" + lTwittlerHandle);
                    lCardNameHolder.twitterHandle.setVisibility(View.VISIBLE);
                    lCardNameHolder.twitterHandle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent lIntent = new Intent(Intent.ACTION_VIEW);
                            lIntent.setData(Uri.parse("http://twitter.com/" + lTwittlerHandle));
                            startActivity(lIntent);
                        }
                    });
                } else {
                    lCardNameHolder.twitterHandle.setVisibility(View.GONE);
                }

                //PLAYER IMAGE
                if (lPlayer.getHeadShotUrl() != null) {
                    // Spaces are percent-encoded so the address parses: "head shot.png" becomes
                    // "head%20shot.png". Other characters pass through unchanged.
                    String lUrlStr = lPlayer.getHeadShotUrl().replace(" ", "%20");
                    lCardNameHolder.playerHeadShot.setImageUrl(lUrlStr);
                    lCardNameHolder.playerHeadShot.loadImage();
                }
            } else if (getItemViewType(position) == VIEW_TYPE_INFO) {
                if (lPlayer != null) {
                    // A weight of zero counts as unknown; INVISIBLE rather than GONE keeps the
                    // space the view takes in the row's layout.
                    if (lPlayer.getWeight() != 0) {
                        lCardInfoHolder.playerWeight.setVisibility(View.VISIBLE);
                        lCardInfoHolder.playerWeight.setText(lPlayer.getWeight() + " lbs");
                    } else {
                        lCardInfoHolder.playerWeight.setVisibility(View.INVISIBLE);
                    }

                    if (lPlayer.getHeight() != 0) {
                        lCardInfoHolder.playerHeight.setVisibility(View.VISIBLE);
                        // Height is stored in inches and shown as feet and inches: 74 gives 74 /
                        // 12 = 6 and 74 % 12 = 2, displayed as 6'2".
                        lCardInfoHolder.playerHeight.setText((lPlayer.getHeight() / 12) + "'" + (lPlayer.getHeight() % 12) + "\"");
                    } else {
                        lCardInfoHolder.playerHeight.setVisibility(View.INVISIBLE);
                    }

                    if (lPlayer.getBirthdate() != null) {
                        lCardInfoHolder.playerBirthDate.setText(mDateFormat.format(lPlayer.getBirthdate()));
                    }

                    if (lPlayer.getBirthplace() != null) {
                        lCardInfoHolder.playerBirthplace.setText(lPlayer.getBirthplace().toUpperCase());
                    }
                }
            } else if (getItemViewType(position) == VIEW_TYPE_TEAM) {
                // The club row always shows the club from the intent, not a team taken from the
                // card.
                lCardTeamHolder.currentClub.setImageResource(mClub.getLargeIconId(getApplicationContext()));
            } else if (getItemViewType(position) == VIEW_TYPE_HEADER) {
                // With no season stats the header is hidden with GONE, so the club row is followed
                // directly by the totals row.
                if (mPlayerCard.getPlayerStats().size() > 0) {
                    lView.setVisibility(View.VISIBLE);
                } else {
                    lView.setVisibility(View.GONE);
                }
            } else if (getItemViewType(position) == VIEW_TYPE_STAT) {
                if (lStat != null) {
                    lCardStatHolder.assists.setText(String.valueOf(lStat.getAssists()));
                    // The stat's club is text, upper-cased for display like the player's name.
                    lCardStatHolder.clubName.setText(lStat.getClub().toUpperCase());
                    lCardStatHolder.gamesPlayed.setText(String.valueOf(lStat.getGamesPlayed()));
                    lCardStatHolder.goals.setText(String.valueOf(lStat.getGoals()));
                    lCardStatHolder.minPlayed.setText(String.valueOf(lStat.getMinutesPlayed()));
                    lCardStatHolder.statYear.setText(String.valueOf(lStat.getYear()));
                }
            } else if (getItemViewType(position) == VIEW_TYPE_STAT_TOTAL) {
                // Totals may be null, and then the whole row is hidden. Only the counts are set,
                // because the totals holder has no year or club fields.
                if (lStat != null) {
                    lCardStatHolder.assists.setText(String.valueOf(lStat.getAssists()));
                    lCardStatHolder.gamesPlayed.setText(String.valueOf(lStat.getGamesPlayed()));
                    lCardStatHolder.goals.setText(String.valueOf(lStat.getGoals()));
                    lCardStatHolder.minPlayed.setText(String.valueOf(lStat.getMinutesPlayed()));
                    lView.setVisibility(View.VISIBLE);
                } else {
                    lView.setVisibility(View.GONE);
                }
            } else if (getItemViewType(position) == VIEW_TYPE_BIO_LINK) {
                // The link appears only when a bio exists. Tapping it opens WebViewActivity with
                // the bio as the article body, the player's full name as its title, the club's
                // small icon and the bio navigation title.
                if (lPlayer != null && lPlayer.getBio() != null) {
                    lView.setVisibility(View.VISIBLE);

                    lView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent lIntent = new Intent(PlayerCardActivity.this.getBaseContext(), WebViewActivity.class);
                            lIntent.putExtra("article_body", lPlayer.getBio());
                            lIntent.putExtra("article_title", lPlayer.getFullName());
                            lIntent.putExtra("siteId", PlayerCardActivity.this.getString(R.string.site_id_news_article));
                            lIntent.putExtra("icon_id", mClub.getSmallIconId(getApplicationContext()));
                            lIntent.putExtra("title_id", R.string.navigation_bio);
                            startActivity(lIntent);
                        }
                    });
                } else {
                    lView.setVisibility(View.GONE);
                }
            }

            return lView;
        }
    }
}
