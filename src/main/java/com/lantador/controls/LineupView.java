package com.lantador.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lantador.data.FormationPosition;

import java.util.ArrayList;

/**
 * Shows the 11 starting players of a match on the field.
 * <p>
 * The lineup is composed of several {@link LineupRow}.
 */
public class LineupView extends LinearLayout {
    
    /**
     * Each row format packs a layout type in bits 4-5 and a player count in the low four bits. For
     * example, 0x25 is a stacked row of 5 players and 0x12 is a centered row of 2.
     */
    private static final int TYPE_FULL = 0x0;
    private static final int TYPE_CENTERED = 0x10;
    private static final int TYPE_STACKED = 0x20;
    private static final int TYPE_DIAMOND = 0x30;
    
    private static final int MASK_TYPE = 0x30;
    private static final int MASK_NUMBER = 0x0F;
    
    /**
     * Each formation lists its outfield rows top to bottom, and the counts always add up to 10.
     * The goalkeeper row is added separately. The int is the formation written as digits, e.g.
     * 4231.
     */
    public enum FormationType {
        F442(new int[] { 0x12, 0x04, 0x04 }, 442),
        F433(new int[] { 0x03, 0x03, 0x04 }, 433),
        F451(new int[] { 0x11, 0x25, 0x04 }, 451),
        F4411(new int[] { 0x11, 0x11, 0x04, 0x04 }, 4411),
        F4141(new int[] { 0x11, 0x04, 0x11, 0x04 }, 4141),
        F4231(new int[] { 0x11, 0x13, 0x12, 0x04 }, 4231),
        F4321(new int[] { 0x11, 0x12, 0x13, 0x04 }, 4321),
        F532(new int[] { 0x12, 0x13, 0x05 }, 532),
        F541(new int[] { 0x11, 0x04, 0x05 }, 541),
        F352(new int[] { 0x12, 0x25, 0x13 }, 352),
        F343(new int[] { 0x13, 0x04, 0x13 }, 343),
        F4222(new int[] { 0x12, 0x12, 0x12, 0x04 }, 4222),
        F3511(new int[] { 0x11, 0x11, 0x25, 0x13 }, 3511),
        F3421(new int[] { 0x11, 0x12, 0x04, 0x13 }, 3421),
        F3412(new int[] { 0x12, 0x11, 0x04, 0x13 }, 3412),
        /**
         * 0x38 is a single diamond row of 8 players, which covers the 1-2-1-2 midfield and both
         * forwards.
         */
        F41212(new int[] { 0x12, 0x38 }, 41212);
        
        private int[] rowFormats;
        private int type;
        
        FormationType(int[] fmt, int type) {
            this.rowFormats = fmt;
            this.type = type;
        }
        
        public int[] getRowFormats() {
            return rowFormats;
        }
        
        /**
         * Matches the numeric formation, e.g. 433. Returns null for an unknown number, and init()
         * then builds nothing.
         */
        public static FormationType valueOf(int type) {
            for (FormationType t : FormationType.values()) {
                if (t.type == type)
                    return t;
            }
            return null;
        }
    }
    
    private ArrayList<LineupRow> mRows;
    
    public LineupView(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
    }
    
    public LineupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
    }
    
    /**
     * Makes the layout of the rows according to the given formation.
     * 
     * @param formation Values from the {@link FormationType}.
     */
    public void init(FormationType formation) {
        // A null formation leaves the view and any previous rows untouched.
        if (formation != null) {
            int[] formats = formation.getRowFormats();
            mRows = new ArrayList<LineupRow>(formats.length);
            
            // Create the field lines:
            for (int i : formats) {
                int numPlayers = (i & MASK_NUMBER);
                // Exactly one of these four flags is true, because MASK_TYPE only yields the four
                // TYPE values.
                boolean full = (i & MASK_TYPE) == TYPE_FULL;
                boolean centered = (i & MASK_TYPE) == TYPE_CENTERED;
                boolean stacked = (i & MASK_TYPE) == TYPE_STACKED;
                boolean diamond = (i & MASK_TYPE) == TYPE_DIAMOND;
                
                LineupRow row = new LineupRow(getContext());
                row.create(numPlayers, full, centered, stacked, diamond);
                // Views are appended top to bottom, but the row is inserted at the front of mRows.
                // mRows therefore runs bottom to top.
                addView(row);
                mRows.add(0, row);
            }
            
            // Create the extra single-player row for the goal keeper:
            LineupRow row = new LineupRow(getContext());
            // The goalkeeper row is the bottom view and the first entry of mRows, so it receives
            // players[0].
            row.create(1, false, true, false, false);
            addView(row);
            mRows.add(0, row);
        }
    }
    
    /**
     * Call this before init() on a populated view. Otherwise init() appends a second set of rows
     * below the first.
     */
    public void reset() {
        // Remove from view:
        removeAllViews();
        // Remove from memory:
        if (mRows != null)
            mRows.clear();
    }
    
    /**
     * Adds the player names on the corresponding positions on the field.
     * 
     * @param players The corresponding players for this match. All positions must
     *            be present.
     */
    public void addPlayers(FormationPosition[] players) {
        // Any array not of exactly 11 players is ignored, as is a call before init(). A null array
        // throws.
        if (players.length == 11 && mRows != null) {
            int offset = 0;
            for (LineupRow r : mRows) {
                // Each row starts reading at the returned offset of the previous row, walking
                // goalkeeper first, then upward.
                offset = r.addPlayers(players, offset);
            }
        }
    }
}
