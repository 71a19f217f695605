/*
 * Builds one row of a lineup formation from inflated lineup_player views and then fills them with
 * players. create lays the views out in one of four shapes and records them in mPlayers in the
 * order positions will be assigned. addPlayers walks that list, writing the jersey number and
 * names from consecutive formation positions, and sets tapping a player to open the player card.
 * create must run before addPlayers, and the index it returns lets the caller continue with the
 * next row.
 */
package com.lantador.controls;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantador.R;
import com.lantador.activities.PlayerCardActivity;
import com.lantador.data.FormationPosition;
import com.lantador.data.Player;

import java.util.ArrayList;

public class LineupRow extends LinearLayout
{	
	private ArrayList<LinearLayout> mPlayers;
	
	public LineupRow (Context context)
	{
		super(context);
                
        // Width fills the parent, and weight 1 lets rows in a vertical parent share its height
        // equally.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        this.setOrientation(HORIZONTAL);
        this.setLayoutParams(layoutParams);
	}
	
	/**
	 * Cases are tried in order: arrow with exactly 5 players, diamond with exactly 8, then
	 * centerLast, then centerAll. If none match, no views are added and mPlayers stays empty, so
	 * addPlayers assigns nobody.
	 */
	public void create(int numPlayers, boolean centerAll, boolean centerLast, boolean arrow, boolean diamond)
	{
		mPlayers = new ArrayList<LinearLayout>(numPlayers);
		LinearLayout v = null;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(arrow && numPlayers == 5) //handles arrow shape formation
        {
            this.setGravity(Gravity.CENTER);
            // Inflating with a null root ignores the layout file's root params, which is why
            // player views get explicit LinearLayout params here.
            v = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
            v.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout v2 = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
            v2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout container2 = new LinearLayout(getContext());
            container2.setOrientation(VERTICAL);
            container2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout container3 = new LinearLayout(getContext());
            container3.setOrientation(HORIZONTAL);
            container3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout v3 = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
            v3.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            v3.setPadding(0, 0, 5, 0);
            LinearLayout v4 = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
            v4.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            v4.setPadding(5, 0, 0, 0);
            LinearLayout v5 = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
            container3.addView(v3);
            container3.addView(v4);
            container2.addView(v5);
            container2.addView(container3);

            // Left to right, the row shows v, then a middle column of v5 above the pair v3 and v4,
            // then v2; the three columns have weight 1 each.
            this.addView(v);
            this.addView(container2);
            this.addView(v2);
            
            // The list order fixes which position each view gets: starting from index i, v2 on the
            // right gets i, v3 i+1, v5 i+2, v4 i+3 and v on the left i+4.
            mPlayers.add(v2);
            mPlayers.add(v3);
            mPlayers.add(v5);
            mPlayers.add(v4);
            mPlayers.add(v);
        }
        else if(diamond && numPlayers == 8)
        {
            // diamond shaped: | | |_| |
            LinearLayout container0 = new LinearLayout(getContext());
            container0.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container0.setOrientation(HORIZONTAL);
            
            LinearLayout v6 = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
            v6.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            LinearLayout v7 = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
            // v7 and v9 have no weight, so in container0 they keep their content width plus 10 px
            // side padding, while v6 and v10 split the remaining width.
            v7.setPadding(10, 0, 10, 0);
            
            LinearLayout v9 = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
            v9.setPadding(10, 0, 10, 0);
            
            LinearLayout v10 = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
            v10.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            container0.addView(v6);
            container0.addView(v7);
            container0.addView(v9);
            container0.addView(v10);
            
            LinearLayout container1 = new LinearLayout(getContext());
            container1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container1.setOrientation(HORIZONTAL);
            container1.setGravity(Gravity.CENTER);
            
            LinearLayout v2 = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
            v2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            LinearLayout container2 = new LinearLayout(getContext());
            container2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            container2.setOrientation(VERTICAL);
            
            LinearLayout v5 = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
            v5.setPadding(10, 0, 10, 10);
            
            LinearLayout v8 = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
            v8.setPadding(10, 10, 10, 0);
            
            container2.addView(v5);
            container2.addView(v8);
            
            LinearLayout v4 = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
            v4.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            container1.addView(v2);
            container1.addView(container2);
            container1.addView(v4);
            
            // The row switches to vertical, so container1 (v2, the v5-over-v8 column, v4) sits
            // above container0 (v6, v7, v9, v10).
            this.setOrientation(VERTICAL);
            this.addView(container1);
            this.addView(container0);
            
            // Positions run through the bottom line right to left (v10, v9, v7, v6), then v8, v4
            // and v2, and finally v5 at the top of the middle column.
            mPlayers.add(v10);
            mPlayers.add(v9);
            mPlayers.add(v7);
            mPlayers.add(v6);
            mPlayers.add(v8);
            mPlayers.add(v4);
            mPlayers.add(v2);
            mPlayers.add(v5);
        }
        else if(centerLast) // handles single row
        {
            this.setGravity(Gravity.CENTER);
            // Empty RelativeLayouts of weight 1 at both ends act as spacers, so the players share
            // the width with two blank slots: with 3 players, each view gets a fifth.
            RelativeLayout rl = new RelativeLayout(getContext());
            rl.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            this.addView(rl);               
            for (int i=0; i < numPlayers; i++){
                v = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
                v.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                v.setPadding(10, 0, 10, 0);
                this.addView(v);
                // Inserting at index 0 reverses the order, so the first position goes to the
                // rightmost player: views A, B, C from left to right are filled as C, B, A.
                mPlayers.add(0,v);
            }
            
            rl = new RelativeLayout(getContext());
            rl.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            this.addView(rl);
        }
        else if(centerAll)
        {
            // Same reversed order as above but without spacers, so the players split the full
            // width equally.
            for (int i=0; i < numPlayers; i++){
                v = (LinearLayout) inflater.inflate(R.layout.lineup_player, null);
                v.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                this.addView(v);
                mPlayers.add(0,v);
            }
        }
	}
	
	public int addPlayers(FormationPosition[] positions, int playerIdx)
	{
        // Each view takes the next position, so positions must hold at least playerIdx plus the
        // number of views in this row.
        for(LinearLayout lineupLayout : mPlayers)
        {
            // match the lineup players to the players in the lineup
               final Player player = positions[playerIdx].getPlayer();
               TextView playerNumber = (TextView) lineupLayout.findViewById(R.id.player_number);
               playerNumber.setText(player.getJerseyNumber());
               TextView firstName = (TextView) lineupLayout.findViewById(R.id.player_first_name);
               firstName.setText(player.getFirstName()); 
               TextView lastName = (TextView) lineupLayout.findViewById(R.id.player_last_name);

               lastName.setText(player.getLastName()); 
               // Only players with a team get a click handler; the others show their text but do
               // nothing when tapped.
               if(player != null && player.getTeam() != null)
               {
	               lineupLayout.setOnClickListener(new View.OnClickListener() {					
					@Override
					public void onClick(View view) {
		                   Intent lIntent = new Intent(getContext(), PlayerCardActivity.class);
		                   // The player card receives player_id, club_id from the player's team,
		                   // and the lineup up action.
		                   lIntent.putExtra("player_id", player.getId());
		                   lIntent.putExtra("club_id", player.getTeam().getId());
		                   lIntent.putExtra("up_action", PlayerCardActivity.UP_ACTION_LINEUP);
		                   getContext().startActivity(lIntent);
		                } 
		           }); 
               }
               playerIdx++;
        }
        
        // Returns the index after the last position used, for example 6 when a 4-player row starts
        // at 2, so the next row continues from there.
        return playerIdx;
	}
}
