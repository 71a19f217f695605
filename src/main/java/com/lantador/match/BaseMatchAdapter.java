/*
 * Binds a list of Match objects to rows inflated from a layout id chosen by the caller, reusing
 * rows through a view holder stored in each row's tag. setMatches replaces the whole list, rereads
 * the hide-scores preference and notifies the list, so a preference change shows only after the
 * next setMatches. getView fills team names and shields and an optional competition label. It then
 * shows a kickoff time for upcoming matches, or scores and a status for the rest. Subclasses can
 * override getViewHolder and initializeViewHolder to add views to the holder.
 */
package com.lantador.match;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantador.R;
import com.lantador.controls.ClubIconView;
import com.lantador.data.Club;
import com.lantador.data.Competition;
import com.lantador.data.Match;
import com.lantador.utilities.DateUtils;
import com.lantador.utilities.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for {@link Match}.
 */
public class BaseMatchAdapter extends BaseAdapter
{
    /**
     * Adapter-owned list; getCount and getItem read only from it, and setMatches refills it.
     */
    private final ArrayList<Match> mMatches;

    private final Context mContext;

    private final int mResourceId;

    private final LayoutInflater mLayoutInflater;

    private boolean mHideScores;

    public BaseMatchAdapter(Context context, int resourceId)
    {
        mMatches = new ArrayList<Match>();
        // The application context is kept for resources and preferences, while the inflater comes
        // from the context passed in.
        mContext = context.getApplicationContext();
        mResourceId = resourceId;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    protected Context getContext()
    {
        return mContext;
    }

    public void setMatches(List<Match> matches)
    {
        // Read here rather than in getView, so every row of one data set uses the same setting.
        mHideScores = UserPrefs.getHideScores(mContext);
        mMatches.clear();
        if (matches != null)
        {
            mMatches.addAll(matches);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return mMatches.size();
    }

    @Override
    public Match getItem(int position)
    {
        // Throws for a position outside 0 to getCount() - 1.
        return mMatches.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * findViewById returns null for ids the layout lacks; only the two score views are
     * null-checked later, so layouts must contain all the others.
     */
    protected void initializeViewHolder(MatchViewHolder holder, View view)
    {
        holder.matchStatus = (TextView) view.findViewById(R.id.game_status);

        holder.homeShield = (ClubIconView) view.findViewById(R.id.home_shield);
        holder.homeName = (TextView) view.findViewById(R.id.home_name);
        holder.homeScore = (TextView) view.findViewById(R.id.home_score);

        holder.awayShield = (ClubIconView) view.findViewById(R.id.away_shield);
        holder.awayName = (TextView) view.findViewById(R.id.away_name);
        holder.awayScore = (TextView) view.findViewById(R.id.away_score);

        holder.competitionType = (TextView) view.findViewById(R.id.competition_type);
    }

    protected MatchViewHolder getViewHolder()
    {
        return new MatchViewHolder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        MatchViewHolder holder;

        // A new row gets a holder in its tag; a recycled row reuses that tag, which must be a
        // MatchViewHolder.
        if (view == null)
        {
            view = mLayoutInflater.inflate(mResourceId, parent, false);
            holder = getViewHolder();
            initializeViewHolder(holder, view);
            view.setTag(holder);
        }
        else
        {
            holder = (MatchViewHolder) view.getTag();
        }

        Match match = getItem(position);
        Club home = match.getHomeTeam();
        Club away = match.getAwayTeam();

        // Set the home team info section of the view.
        holder.homeName.setText(home.getFullname());
        holder.homeShield.setClub(home);

        // Set the away team info section of the view.
        holder.awayName.setText(away.getFullname());
        holder.awayShield.setClub(away);

        Competition lCompetition = match.getCompetition();
        // Competitions other than id 98 show their short title; a null competition or id 98 hides
        // the label.
        if (lCompetition != null && lCompetition.getId() != 98)
        {
            holder.competitionType.setVisibility(View.VISIBLE);
            holder.competitionType.setText(lCompetition.getShortTitle());
            holder.competitionType.setTextColor(mContext.getResources().getColor(R.color.mls_grey_light));
        }
        else
        {
            holder.competitionType.setVisibility(View.GONE);
        }

        // Every branch below sets the visibility, text and colors of these views, so a recycled
        // row never keeps values from its previous match.
        TextView homeScore = holder.homeScore;
        TextView awayScore = holder.awayScore;
        TextView status = holder.matchStatus;

        if (match.isUpcoming())
        {
            if (homeScore != null && awayScore != null)
            {
                homeScore.setVisibility(View.GONE);
                awayScore.setVisibility(View.GONE);
            }

            // The pattern puts the date on one line and the time on the next.
            status.setText(DateUtils.formatDateForUserPrefs(mContext, match.getDate(), "MMM dd\nh:mma"));
            status.setTextColor(mContext.getResources().getColor(R.color.mls_grey_light));
            // Removes a background left on a recycled row that last showed a match which was not
            // final.
            status.setBackgroundDrawable(null);
        }
        else
        {
            if (homeScore != null && awayScore != null)
            {
                // Hidden scores still leave the status text; only the numbers disappear.
                if (mHideScores)
                {
                    homeScore.setVisibility(View.GONE);
                    awayScore.setVisibility(View.GONE);
                }
                else
                {
                    homeScore.setVisibility(View.VISIBLE);
                    awayScore.setVisibility(View.VISIBLE);
                    homeScore.setText(match.getHomeTeamScore());
                    awayScore.setText(match.getAwayTeamScore());
                }
            }
            status.setText(match.getStatus());
            // Final games are greyed out
            if (match.isFinal())
            {
                status.setTextColor(mContext.getResources().getColor(R.color.mls_grey_light));
                status.setBackgroundColor(Color.TRANSPARENT);
            }
            else
            {
                // Matches that are neither upcoming nor final get white text on a colored
                // background.
                status.setTextColor(Color.WHITE);
                status.setBackgroundColor(0xfffcaf62);
            }
        }

        return view;
    }

    /**
     * Holds a row's views so getView avoids repeated findViewById calls; its private fields are
     * still readable by BaseMatchAdapter as the enclosing class.
     */
    public static class MatchViewHolder
    {
        private TextView matchStatus;

        private ClubIconView homeShield;
        private TextView homeName;
        private TextView homeScore;

        private ClubIconView awayShield;
        private TextView awayName;
        private TextView awayScore;

        private TextView competitionType;
    }
}
