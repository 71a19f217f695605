/*
 * Merges a home team's and a visitor team's stats arrays into one list of GenericStat rows,
 * matched by key, each holding both teams' values. populateStats sorts both input arrays by order
 * and then name, and pairs each home stat with the visitor stat that has the same key. It then
 * adds the visitor-only stats and finally sorts the rows by order and then name in sortStats.
 * CompositeComparator supplies the order-then-name tie-break in both steps.
 */
package com.lantador.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class GenericStats {

  public class StatOrderComparator implements Comparator<GenericStat> {

    @Override
    public int compare(GenericStat stat1, GenericStat stat2){
      return (stat1.order < stat2.order ? -1 : (stat1.order == stat2.order ? 0 : 1 ));
    }
  }

  public class StatNameComparator implements Comparator<GenericStat> {

    @Override
    public int compare(GenericStat stat1, GenericStat stat2){
      return stat1.name.compareTo(stat2.name);
    }
  }
  
  /**
   * Consults the minor comparator only when the major one reports a tie.
   */
  private static class CompositeComparator<T> implements Comparator<T> {
    private Comparator<T> major;
    private Comparator<T> minor;
    
    public CompositeComparator(Comparator<T> major,Comparator<T> minor){
        this.major = major;
        this.minor = minor;
    }

    @Override
    public int compare(T o1, T o2){
        int result = major.compare(o1, o2);
        if(result == 0) {
            result = minor.compare(o1, o2);
        }
       
        return result;
    }
  }

  public static class JSONObjectOrderComparator implements Comparator<JSONObject> {

    @Override
    public int compare(JSONObject stat1, JSONObject stat2){
      // optInt yields 0 for a missing order, so stats without one sort ahead of those with
      // positive orders here, although their rows later default to 30.
      int stat1Order = stat1.optInt("order");
      int stat2Order = stat2.optInt("order");
      
      return (stat1Order < stat2Order ? -1 : (stat1Order == stat2Order ? 0 : 1 ));
    }
  }

  public static class JSONObjectTitleComparator implements Comparator<JSONObject> {

    @Override
    public int compare(JSONObject stat1, JSONObject stat2){
      String stat1Title = stat1.optString("name");
      String stat2Title = stat2.optString("name");
      
      return stat1Title.compareTo(stat2Title);
    }
  }

  public static class GenericStat {
    public String   key = "";
    public String   name = "";
    public int      order = 30;
    
    public String   homeValue = "";
    public String   visitorValue = "";

    public GenericStat(String key) {
      this.key = key;
    }
    
    /**
     * The key comes from the home stat only. The name falls back from the home name to the visitor
     * name to the home key, and the order from home to visitor to 30. For example, home {key:
     * shots} with visitor {name: Shots, order: 2} gives the name Shots and order 2.
     */
    public static GenericStat createStat(JSONObject homeStat, JSONObject visitorStat) {
      GenericStat stat = new GenericStat(homeStat.optString("key"));
      
      stat.homeValue = homeStat.optString("value");
      stat.visitorValue = visitorStat.optString("value");
      stat.name = homeStat.optString("name", visitorStat.optString("name", homeStat.optString("key")));
      stat.order = homeStat.optInt("order", visitorStat.optInt("order", 30));

      return stat;
    }
  }

  /**
   * Rows are only ever appended here and never cleared, so each populateStats call adds to earlier
   * results.
   */
  private ArrayList<GenericStat>  mStats = new ArrayList<GenericStat>();

  public ArrayList<GenericStat> getStats() {
    return mStats;
  }

  public void populateStats(JSONObject homeTeam, JSONObject visitorTeam) {

    JSONArray homeStats = homeTeam.optJSONArray("stats");
    JSONArray visitorStats = visitorTeam.optJSONArray("stats");
    int x = 0;
    int y = 0;

    ArrayList<JSONObject> processedHomeStats = new ArrayList<JSONObject>();
    ArrayList<JSONObject> processedVisitorStats = new ArrayList<JSONObject>();
    
    for(x = 0; x < homeStats.length(); x++){
      processedHomeStats.add(homeStats.optJSONObject(x));
    }
    
    for(x = 0; x < visitorStats.length(); x++){
      processedVisitorStats.add(visitorStats.optJSONObject(x));
    }
    
    CompositeComparator<JSONObject> compositeComparator = new CompositeComparator<JSONObject>(
      new JSONObjectOrderComparator (),
      new JSONObjectTitleComparator ());
    
    // Sorting both lists the same way usually puts matching keys at the same index, which the fast
    // path below checks before falling back to a linear scan.
    Collections.sort(processedHomeStats, compositeComparator);
    Collections.sort(processedVisitorStats, compositeComparator);

    for(x = 0; x < processedHomeStats.size(); x++){
      JSONObject homeStat = processedHomeStats.get(x);
      String homeStatKey = homeStat.optString("key");
      JSONObject visitorStat;
      
      // Example: home sorted as [A, B] and visitor as [B]. A fails both the same-index check and
      // the scan, so it gets an empty visitor stat. B, at index 1, is past the end of the visitor
      // list and is found by the scan at index 0.
      if (x < processedVisitorStats.size() && (visitorStat = processedVisitorStats.get(x)).optString("key").equals(homeStatKey)) {
        mStats.add(GenericStat.createStat(homeStat, visitorStat));
        continue;
      } else {
        Boolean foundItem = false;
        
        for(y = 0; y < processedVisitorStats.size(); y++){
          visitorStat = processedVisitorStats.get(y);

          if(visitorStat.optString("key").equals(homeStatKey)){
            foundItem = true;
            mStats.add(GenericStat.createStat(homeStat, visitorStat));

            break;
          }
        }
          
        if (foundItem == false) {
          mStats.add(GenericStat.createStat(homeStat, new JSONObject()));
        }        
      }
    }

    // Adds each visitor stat whose key has no home stat, paired with an empty home object, so its
    // home value is empty.
    for(x = 0; x < processedVisitorStats.size(); x++){
      JSONObject visitorStat = processedVisitorStats.get(x);
      String visitorStatKey = visitorStat.optString("key");
      Boolean foundItem = false;
          
      for(y = 0; y < processedHomeStats.size(); y++){
        JSONObject homeStat = processedHomeStats.get(y);

        if (homeStat.optString("key").equals(visitorStatKey)) {
          foundItem = true;
          break;
        }
      }
        
      if (foundItem == false) {
        mStats.add(GenericStat.createStat(new JSONObject(), visitorStat));
      }        
    }
    
    this.sortStats();
  }

  private void sortStats() {

    CompositeComparator<GenericStat> compositeComparator = new CompositeComparator<GenericStat>(
        new StatOrderComparator (),
        new StatNameComparator ());

    Collections.sort(mStats, compositeComparator);
  }
}
