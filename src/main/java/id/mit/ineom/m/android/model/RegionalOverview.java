/*
 * Turns one region's JSON overview into per-tier down and total site counts for 2G, 3G and 4G plus
 * a time-sorted chart series, then renders those counts as a table of strings. The constructor
 * fills the two tier maps and the chart list. getOverViewRowData later reads both maps together,
 * one row per GroupType, so both maps need an entry for each tier it visits, while
 * getMaxChartValue reads only the chart list. OverviewGroup and ChartData objects are built from
 * nested JSON objects inside the constructor, and ChartComparator fixes the chart order.
 */
package id.mit.ineom.m.android.model;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegionalOverview {

    /**
     * Top-level JSON keys read by the constructor; the tier objects under DOWN and TOTAL are
     * themselves keyed by GroupType names such as "GOLD".
     */
    public static final String TOTAL = "total";
    public static final String DOWN = "down";
    public static final String CHART_DATA = "chart_data";
    public static final String TIME = "time";
    public static final String VALUE = "value";

    /**
     * Optional keys: when absent the id becomes 0 and the name "".
     */
    public static final String SITE_AREA_ID = "sitearea_id";
    public static final String SITE_AREA_NAME = "sitearea_name";


    private int siteAreaId;
    private String siteAreaName;
    /**
     * Both maps are keyed by tier, and after a complete parse each holds exactly four entries, one
     * per GroupType.
     */
    private Map<GroupType, OverviewGroup> overviewGroupDown;
    private Map<GroupType, OverviewGroup> overviewGroupTotal;
    private List<ChartData> chartDataList;

    /**
     * Reads the fields in a fixed order and stops at the first JSONException, which is only
     * printed. Fields not yet reached keep their defaults, so a payload without a "down" object
     * leaves both maps and the chart list null, and a missing tier inside "down" leaves the down
     * map empty.
     */
    public RegionalOverview(JSONObject jsonObject) {
        JSONObject downObject, totalObject;
        JSONArray chartDataArray;
        try {
            siteAreaId = jsonObject.has(SITE_AREA_ID) ? jsonObject.getInt(SITE_AREA_ID) : 0;
            siteAreaName = jsonObject.has(SITE_AREA_NAME) ? jsonObject.getString(SITE_AREA_NAME) : "";

            downObject = jsonObject.getJSONObject(DOWN);
            overviewGroupDown = new HashMap<>();
            if (downObject != null) {
                overviewGroupDown = new HashMap<>();
                // org.json's getJSONObject throws when a key is absent, so each of the four tier
                // keys must be present before anything is put into the map.
                JSONObject silver = downObject.getJSONObject(GroupType.SILVER.name());
                JSONObject bronze = downObject.getJSONObject(GroupType.BRONZE.name());
                JSONObject platinum = downObject.getJSONObject(GroupType.PLATINUM.name());
                JSONObject gold = downObject.getJSONObject(GroupType.GOLD.name());
                overviewGroupDown.put(GroupType.SILVER, new OverviewGroup(GroupType.SILVER.name(), silver));
                overviewGroupDown.put(GroupType.BRONZE, new OverviewGroup(GroupType.BRONZE.name(), bronze));
                overviewGroupDown.put(GroupType.PLATINUM, new OverviewGroup(GroupType.PLATINUM.name(), platinum));
                overviewGroupDown.put(GroupType.GOLD, new OverviewGroup(GroupType.GOLD.name(), gold));
            }

            totalObject = jsonObject.getJSONObject(TOTAL);
            overviewGroupTotal = new HashMap<>();
            if (totalObject != null) {
                overviewGroupTotal = new HashMap<>();
                JSONObject silver = totalObject.getJSONObject(GroupType.SILVER.name());
                JSONObject bronze = totalObject.getJSONObject(GroupType.BRONZE.name());
                JSONObject platinum = totalObject.getJSONObject(GroupType.PLATINUM.name());
                JSONObject gold = totalObject.getJSONObject(GroupType.GOLD.name());
                overviewGroupTotal.put(GroupType.SILVER, new OverviewGroup(GroupType.SILVER.name(), silver));
                overviewGroupTotal.put(GroupType.BRONZE, new OverviewGroup(GroupType.BRONZE.name(), bronze));
                overviewGroupTotal.put(GroupType.PLATINUM, new OverviewGroup(GroupType.PLATINUM.name(), platinum));
                overviewGroupTotal.put(GroupType.GOLD, new OverviewGroup(GroupType.GOLD.name(), gold));

            }

            chartDataArray = jsonObject.getJSONArray(CHART_DATA);
            chartDataList = new ArrayList<>();
            if (chartDataArray != null) {
                for (int i = 0; i < chartDataArray.length(); i++) {
                    chartDataList.add(new ChartData(chartDataArray.getJSONObject(i)));
                }
                // Sorting happens only here at parse time; a list passed to setChartDataList is
                // stored as given, without re-sorting.
                Collections.sort(chartDataList, new ChartComparator());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<ChartData> getChartDataList() {
        return chartDataList;
    }

    /**
     * Copies the list and returns the largest value by integer comparison, for example 12 from
     * values 3, 12 and 7; on an empty list Collections.max throws NoSuchElementException.
     */
    public int getMaxChartValue() {
        Collection<ChartData> chartDataCollection = new ArrayList<>(chartDataList);
        ChartData maxChartValue = Collections.max(chartDataCollection, new Comparator<ChartData>() {
            @Override
            public int compare(ChartData left, ChartData right) {
                return Integer.compare(left.getValue(), right.getValue());
            }
        });
        return maxChartValue.getValue();
    }

    /**
     * Builds a (tiers + 1) by 6 table: one row per tier in GroupType declaration order (PLATINUM,
     * GOLD, SILVER, BRONZE), then a TOTAL row. The columns are tier name, down 2G, down 3G, down
     * 4G, total sites over all three technologies, and the down percentage of that total.
     */
    public String[][] getOverViewRowData(Locale locale) {
        // The row count comes from the down map's size, while the tier of each row comes from
        // GroupType.values(), so the loop below looks up the first size() tiers in both maps.
        String[][] overViewRowData = (String[][]) Array.newInstance(String.class, overviewGroupDown.size() + 1, 6);
        GroupType[] groupTypes = GroupType.values();
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        // "#.##" keeps at most two decimals, drops trailing zeros and uses the locale's separator:
        // 100/3 prints "33.33", 20.0 prints "20", and a comma-decimal locale prints "33,33".
        NumberFormat percentageFormat = new DecimalFormat("#.##", symbols);

        // Running sums for the TOTAL row; totalPercentage adds the per-tier percentages, not
        // counts.
        float totalPercentage = 0f;
        int totalDownCount2G = 0;
        int totalDownCount3G = 0;
        int totalDownCount4G = 0;
        int totalGroupCountAll = 0;

        for (int i = 0; i < overViewRowData.length - 1; i++) {
            OverviewGroup groupDown = overviewGroupDown.get(groupTypes[i]);
            OverviewGroup groupTotal = overviewGroupTotal.get(groupTypes[i]);

            for (int j = 0; j < overViewRowData[i].length; j++) {
                int downRowTotal = groupDown.get_2G() + groupDown.get_3G() + groupDown.get_4G();
                int groupRowTotal = groupTotal.get_2G() + groupTotal.get_3G() + groupTotal.get_4G();

                switch (j) {
                    case 0:
                        overViewRowData[i][j] = groupDown.getType();
                        break;
                    case 1:
                        overViewRowData[i][j] = String.valueOf(groupDown.get_2G());
                        totalDownCount2G += groupDown.get_2G();
                        break;
                    case 2:
                        overViewRowData[i][j] = String.valueOf(groupDown.get_3G());
                        totalDownCount3G += groupDown.get_3G();
                        break;
                    case 3:
                        overViewRowData[i][j] = String.valueOf(groupDown.get_4G());
                        totalDownCount4G += groupDown.get_4G();
                        break;
                    case 4:
                        overViewRowData[i][j] = String.valueOf(groupRowTotal);
                        totalGroupCountAll += groupRowTotal;
                        break;
                    case 5:
                        // With a zero total, this float division yields NaN (0/0) or Infinity
                        // (n/0) rather than throwing, which is why the next lines print "0" and
                        // keep the value out of the sum.
                        float percentage = ((float) downRowTotal * 100f / (float) groupRowTotal);
                        overViewRowData[i][j] = (groupRowTotal == 0) ? "0" : percentageFormat.format(percentage);
                        // a group without sites counts as 0 %
                        if (groupRowTotal != 0) {
                            totalPercentage += percentage;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // The TOTAL row sums the down counts and the tier totals, but its percentage is the plain
        // mean of the four tier percentages, with a zero-site tier counted as 0 and still in the
        // divisor. Example: tiers at 20, 0, 10 and 30 percent give (20+0+10+30)/4 = 15, whatever
        // the tier sizes.
        int lastIndex = overViewRowData.length - 1;
        overViewRowData[lastIndex][0] = "TOTAL";
        overViewRowData[lastIndex][1] = String.valueOf(totalDownCount2G);
        overViewRowData[lastIndex][2] = String.valueOf(totalDownCount3G);
        overViewRowData[lastIndex][3] = String.valueOf(totalDownCount4G);
        overViewRowData[lastIndex][4] = String.valueOf(totalGroupCountAll);
        overViewRowData[lastIndex][5] = percentageFormat.format(totalPercentage / (float) GroupType.values().length);

        return overViewRowData;
    }

    public Map<GroupType, OverviewGroup> getOverviewGroupDown() {
        return overviewGroupDown;
    }

    public Map<GroupType, OverviewGroup> getOverviewGroupTotal() {
        return overviewGroupTotal;
    }

    public int getSiteAreaId() {
        return siteAreaId;
    }

    public String getSiteAreaName() {
        return siteAreaName;
    }

    public void setChartDataList(List<ChartData> chartDataList) {
        this.chartDataList = chartDataList;
    }

    public void setOverviewGroupDown(HashMap<GroupType, OverviewGroup> overviewGroupDown) {
        this.overviewGroupDown = overviewGroupDown;
    }

    public void setOverviewGroupTotal(HashMap<GroupType, OverviewGroup> overviewGroupTotal) {
        this.overviewGroupTotal = overviewGroupTotal;
    }

    public void setSiteAreaId(int siteAreaId) {
        this.siteAreaId = siteAreaId;
    }

    public void setSiteAreaName(String siteAreaName) {
        this.siteAreaName = siteAreaName;
    }

    /**
     * Compares time labels as strings, character by character, so "09:00" sorts before "10:00" but
     * "9:00" sorts after it; times need a fixed-width format to come out in time order.
     */
    private static class ChartComparator implements Comparator<ChartData> {
        @Override
        public int compare(ChartData left, ChartData right) {
            return left.getTime().compareTo(right.getTime());
        }
    }

    /**
     * Keys of the per-technology counts inside each tier's JSON object, read by OverviewGroup.
     */
    public static final String _2G = "_2G";
    public static final String _3G = "_3G";
    public static final String _4G = "_4G";

    /**
     * Declaration order sets the row order in getOverViewRowData, and the names double as JSON
     * keys, so renaming or reordering a constant changes both the table and what the constructor
     * reads.
     */
    enum GroupType {
        PLATINUM,
        GOLD,
        SILVER,
        BRONZE
    }

    /**
     * Counts for one tier across 2G, 3G and 4G, plus the tier name. As an inner class it needs an
     * enclosing RegionalOverview. singleValue is set only by the five-argument constructor or its
     * setter, so the JSON constructor leaves it at 0.
     */
    private class OverviewGroup {
        private int _2G, _3G, _4G, singleValue;
        private String type;

        public OverviewGroup(String type, int _2G, int _3G, int _4G, int singleValue) {
            this.type = type;
            this._2G = _2G;
            this._3G = _3G;
            this._4G = _4G;
            this.singleValue = singleValue;
        }

        public int getSingleValue() {
            return singleValue;
        }

        public String getType() {
            return type;
        }

        public int get_2G() {
            return _2G;
        }

        public int get_3G() {
            return _3G;
        }

        public int get_4G() {
            return _4G;
        }

        public void setSingleValue(int singleValue) {
            this.singleValue = singleValue;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void set_2G(int _2G) {
            this._2G = _2G;
        }

        public void set_3G(int _3G) {
            this._3G = _3G;
        }

        public void set_4G(int _4G) {
            this._4G = _4G;
        }

        /**
         * A missing technology key becomes 0. Keys are read in the order 2G, 3G, 4G, so a
         * non-numeric 3G value throws, is printed, and leaves 3G and 4G at 0 while 2G keeps its
         * value.
         */
        OverviewGroup(String type, JSONObject jsonGroup) {
            this.type = type;

            try {
                _2G = jsonGroup.has(RegionalOverview._2G) ? jsonGroup.getInt(RegionalOverview._2G) : 0;
                _3G = jsonGroup.has(RegionalOverview._3G) ? jsonGroup.getInt(RegionalOverview._3G) : 0;
                _4G = jsonGroup.has(RegionalOverview._4G) ? jsonGroup.getInt(RegionalOverview._4G) : 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One chart point, an integer value at a time label; as a non-static inner class it can only
     * be created through a RegionalOverview instance.
     */
    public class ChartData {
        private int value;
        private String time;

        public ChartData(int value, String time) {
            this.value = value;
            this.time = time;
        }

        public String getTime() {
            return time;
        }

        public int getValue() {
            return value;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /**
         * A missing "value" gives 0 and a missing "time" gives "", so the sort comparator never
         * meets a null time. The time is read first, so a value that is not a number leaves 0.
         */
        ChartData(JSONObject jsonChartData) {
            try {
                time = jsonChartData.has(TIME) ? jsonChartData.getString(TIME) : "";
                value = jsonChartData.has(VALUE) ? jsonChartData.getInt(VALUE) : 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
